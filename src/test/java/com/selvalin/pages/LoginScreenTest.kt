package com.selvalin.pages

import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @get:Rule
    val compose = createComposeRule()

    @Before
    fun start() {
        StubApi.server
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "login") {
                composable("login") { LoginScreen(navController) }
                composable("my") { Text("my") }
                composable("home") {}
            }
        }
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun loginWaitsForTheAgreementToBeAccepted() {
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("velriza")
        fields[1].performTextInput("123456")
        compose.onNodeWithText("提交").performClick()
        compose.onNodeWithText("是否已阅读且同意用户协议和隐私政策？").assertExists()
        assertNull(TokenManager.getToken(MyApplication.instance))

        compose.onNodeWithText("确定").performClick()
        compose.onNodeWithText("提交").performClick()
        idleUntil { shown("my") }
        idleUntil { TokenManager.getToken(MyApplication.instance) != null }
    }

    @Test
    fun sendCodeReportsTheServersAnswer() {
        compose.onNodeWithText("验证码登录").performClick()
        val phone = compose.onAllNodes(hasSetTextAction())[0]
        phone.performTextInput("23456789012")
        compose.onNodeWithText("获取验证码").performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送失败" }
        compose.onNodeWithText("获取验证码").assertExists()

        phone.performTextClearance()
        phone.performTextInput("13900000031")
        compose.onNodeWithText("获取验证码").performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "验证码发送成功" }
        compose.onNodeWithText("获取验证码").assertDoesNotExist()
    }
}

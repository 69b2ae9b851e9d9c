package com.selvalin.pages

import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.selvalin.viewModel.InfoViewModel
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZhuxiaoCodeTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun cancellationNeedsACodeThenLogsOutAndClearsTheTokens() {
        val phone = "13900000031"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        TokenManager.saveTokenRong(MyApplication.instance, "im-token")
        val model = InfoViewModel()
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "zhuxiaocode") {
                composable("zhuxiaocode") { ZhuXiaoCodePage(navController, model) }
                composable("home") { Text("首页") }
            }
        }
        val cancel = compose.onNode(hasText("注销账号") and hasClickAction())

        compose.onNodeWithText("获取验证码").performClick()
        idleUntil { model.cancelCode.isNotEmpty() }
        cancel.performClick()
        compose.waitForIdle()
        assertNotNull(StubApi.server.user(phone))
        assertNotNull(TokenManager.getToken(MyApplication.instance))

        compose.onNode(hasSetTextAction()).performTextInput("123456")
        cancel.performClick()
        idleUntil { TokenManager.getToken(MyApplication.instance) == null }
        assertNull(MyApplication.instance.getSharedPreferences("token_prefs", 0).getString("token_rong", null))
        assertNull(StubApi.server.user(phone))
        compose.onNodeWithText("首页").assertExists()
    }
}

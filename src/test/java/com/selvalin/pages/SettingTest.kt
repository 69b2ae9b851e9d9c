package com.selvalin.pages

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.selvalin.viewModel.connectIM
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun logoutClearsTheTokensAndLogsOutOfIm() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13900000021"))
        connectIM(runBlocking { ApiClient.api.getImToken() }.data)
        idleUntil { RongCoreClient.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED }

        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "setting") {
                composable("setting") { SettingPage(navController) }
                composable("home") {}
            }
        }
        compose.onNodeWithText("退出登录").performClick()
        compose.onNodeWithText("确定").performClick()
        idleUntil { RongCoreClient.getInstance().currentConnectionStatus == ConnectionStatus.UNCONNECTED }
        assertNull(TokenManager.getToken(MyApplication.instance))
    }
}

/*
 * Drives the settings and account-cancellation screens of the running app against the stub server.
 * The first test connects IM with a server-issued token and checks that each agreement sheet loads
 * its text into a WebView. It then checks that cancelling the logout dialog keeps the token and
 * the IM connection, while confirming it clears both stored tokens and disconnects. The second
 * test checks that cancellation without a code changes nothing. Once a code has been sent and
 * typed, the user is deleted on the server and signed out.
 */
package com.selvalin.jobs

import android.content.Context
import android.webkit.WebView
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.viewModel.connectIM
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Settings (agreements, logout) and account cancellation, reached from the my page's user row. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Reads the IM token straight from the token_prefs preferences under token_rong, so the checks
     * see what is stored rather than what TokenManager returns.
     */
    private fun imToken() = MyApplication.instance.getSharedPreferences("token_prefs", Context.MODE_PRIVATE).getString("token_rong", null)

    private fun openSettings(phone: String) {
        app.start()
        app.tap("我的")
        // The user row is labelled 玩家用户 plus the last four digits of the phone: 13930000024 gives
        // 玩家用户0024.
        app.tap("玩家用户" + phone.takeLast(4))
        app.until { shows("设置中心") }
    }

    @Test
    fun settingsShowTheAgreementsAndLogoutClearsTheTokensAndLogsOutOfIm() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13930000024"))
        // The IM token is fetched with the account token saved just above, then stored and
        // connected, so that logout has a live IM connection to end.
        val im = runBlocking { ApiClient.api.getImToken() }.data
        TokenManager.saveTokenRong(MyApplication.instance, im)
        connectIM(im)
        openSettings("13930000024")

        for ((item, text) in listOf("用户协议" to "使用本服务即表示同意本协议。", "隐私政策" to "我们仅在提供服务所需范围内收集信息。")) {
            app.tap(item)
            // The sheet counts as open only once some WebView's last loadDataWithBaseURL content,
            // as recorded by Robolectric, contains the agreement's text.
            app.until { views().any { it is WebView && shadowOf(it).lastLoadDataWithBaseURL?.data?.contains(text) == true } }
            app.tap("Close sheet")
        }

        app.tap("退出登录")
        app.tap("取消")
        assertNotNull(TokenManager.getToken(MyApplication.instance))
        assertEquals(ConnectionStatus.CONNECTED, RongCoreClient.getInstance().currentConnectionStatus)

        app.tap("退出登录")
        app.tap("确定")
        app.until { shows("顶级账号") }
        assertNull(TokenManager.getToken(MyApplication.instance))
        assertNull(imToken())
        assertEquals(ConnectionStatus.UNCONNECTED, RongCoreClient.getInstance().currentConnectionStatus)
    }

    @Test
    fun cancellationNeedsTheSentCodeThenLogsOutAndTheAccountIsGone() {
        val phone = "13930000009"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        TokenManager.saveTokenRong(MyApplication.instance, "im-token")
        openSettings(phone)
        app.tap("账号注销")
        app.until { shows("注销账号 $phone") }

        // Taps the second node with that text; since no code was typed, the screen stays and the
        // server still holds the user.
        app.tap("注销账号", 2) // an empty code: nothing is sent
        assertTrue(app.shows("注销账号 $phone"))
        assertNotNull(StubApi.server.user(phone))

        app.tap("获取验证码")
        app.until { toast() == "验证码发送成功" }
        app.type("请输入验证码", "123456")
        app.tap("注销账号", 2)
        app.until { shows("顶级账号") }
        assertEquals("注销成功", app.toast())
        assertNull(StubApi.server.user(phone))
        assertNull(TokenManager.getToken(MyApplication.instance))
        assertNull(imToken())
    }
}

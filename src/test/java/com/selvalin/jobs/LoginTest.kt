/*
 * Drives the login page reached as a guest from 我的收藏. Password login must ask for agreement before
 * it signs in. It must also leave the new token out of what OkHttp logs. Code login refuses a
 * number the server cannot send to, and refuses an empty code. A successful login shows the user
 * on 我的, connects IM, and stores the IM token the server holds for that user.
 */
package com.selvalin.jobs

import android.content.Context
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Login, opened as a guest by a link that needs a user (我的收藏). */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = RunningApp()

    private fun openLogin() {
        app.start()
        app.tap("我的")
        app.tap("我的收藏")
        app.until { shows("验证码登录") }
    }

    /** Signed in: the my page shows the user, and IM is connected with the IM token the stand-in issued. */
    private fun assertSignedIn(phone: String, name: String) {
        app.until { shows("玩家$name") }
        assertEquals(ConnectionStatus.CONNECTED, RongCoreClient.getInstance().currentConnectionStatus)
        // The stored IM token must equal the imToken field of the server's user record.
        assertEquals(StubApi.server.user(phone)!!["imToken"], MyApplication.instance.getSharedPreferences("token_prefs", Context.MODE_PRIVATE).getString("token_rong", null))
    }

    @Test
    fun passwordLoginAsksForTheAgreementFirst() {
        // what OkHttp logs; the app is not debuggable, so no request or answer body is among it
        val logged = mutableListOf<String>()
        val okHttpLog = Logger.getLogger("okhttp3.OkHttpClient")
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged += record.message }
            override fun flush() {}
            override fun close() {}
        }
        okHttpLog.addHandler(handler)
        openLogin()
        app.type("请输入手机号码", "13800138000") // the stand-in's seeded user, who has a password
        app.type("请输入密码", "123456")
        app.tap("提交")
        // Without ticking the agreement, 提交 opens the agreement question and no token is saved.
        assertTrue(app.shows("是否已阅读且同意用户协议和隐私政策？"))
        assertNull(TokenManager.getToken(MyApplication.instance))

        // Confirming the dialog counts as agreeing, so the second 提交 signs in.
        app.tap("确定")
        app.tap("提交")
        assertSignedIn("13800138000", "维瑞用户")
        okHttpLog.removeHandler(handler)
        val token = TokenManager.getToken(MyApplication.instance)!!
        assertFalse(logged.any { token in it })
    }

    @Test
    fun codeLoginSendsTheCodeAndRefusesAnEmptyOne() {
        val phone = "13930000012"
        openLogin()
        app.tap("验证码登录")
        app.type("请输入手机号码", "23456789012")
        app.tap("获取验证码")
        // 23456789012 is refused by the server: the toast says so and 获取验证码 stays on the button.
        app.until { toast() == "验证码发送失败" }
        assertTrue(app.shows("获取验证码"))

        // The number field is found by the number it now holds and overwritten with a valid one.
        app.type("23456789012", phone)
        app.tap("获取验证码")
        app.until { toast() == "验证码发送成功" }
        // After a successful send the 获取验证码 label is no longer shown.
        assertFalse(app.shows("获取验证码"))
        app.tap("已阅读且同意")
        app.tap("提交")
        // With the agreement ticked but no code typed, submission is refused with a toast and no
        // token is saved.
        app.until { toast() == "请输入验证码" }
        assertNull(TokenManager.getToken(MyApplication.instance))

        app.type("请输入验证码", "123456")
        app.tap("提交")
        // The name is 用户 plus the last four digits of the phone: 13930000012 gives 用户0012.
        assertSignedIn(phone, "用户0012")
    }
}

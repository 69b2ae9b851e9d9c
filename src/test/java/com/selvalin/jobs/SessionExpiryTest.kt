/*
 * Checks that a request answered 401 ends the session. After start, the token is logged out
 * directly on the server through a raw POST to member/logOut. The app's next call, made on opening
 * the my page, then gets 401. That must clear the saved token, show the expiry toast and open the
 * login page.
 */
package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aRequestAnswered401ClearsTheTokenAndOpensLogin() {
        val token = StubApi.server.issueToken("13910000003")
        TokenManager.saveToken(MyApplication.instance, token)
        app.start()
        app.until { shows("我的") }
        // the session ends on the server's side (signed out elsewhere): it no longer knows the token
        (URL(StubApi.server.baseUrl() + "member/logOut").openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            setRequestProperty("Token", token)
            assertEquals(200, responseCode)
        }

        app.tap("我的")
        app.until { shows("请输入手机号码") }
        assertEquals("登录已过期，请重新登录", app.toast())
        // Clearing the token means the next start would also begin signed out.
        assertNull(TokenManager.getToken(MyApplication.instance))
    }
}

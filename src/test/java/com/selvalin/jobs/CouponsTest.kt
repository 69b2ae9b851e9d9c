/*
 * Signs in a seeded user with one coupon and opens 优惠券 from 我的. It checks the coupon's name,
 * amount and expiry text, then reveals its code with 立即使用. Tapping the code must put it on the
 * system clipboard and show a 复制成功 toast.
 */
package com.selvalin.jobs

import android.content.ClipboardManager
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CouponsTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theUsersCouponIsListedAndItsCodeShownAndCopied() {
        // the stand-in's seeded user with one coupon
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13920000001"))
        app.start()
        app.tap("我的")
        app.tap("优惠券")
        app.until { shows("老用户返利券") }
        // Each text is also the failure message, so a missing label names itself.
        for (text in listOf("120", "有效期至：2026-04-01")) assertTrue(text, app.shows(text))

        app.tap("立即使用")
        app.until { shows("VZ-OLD-0503") }
        app.tap("VZ-OLD-0503")
        app.until { toast() == "复制成功" }
        val clipboard = MyApplication.instance.getSystemService(ClipboardManager::class.java)
        assertEquals("VZ-OLD-0503", clipboard.primaryClip!!.getItemAt(0).text)
    }
}

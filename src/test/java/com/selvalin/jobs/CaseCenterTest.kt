/*
 * Opens 追回案例 from home and checks that two case cards stand in one row, the first to the left of
 * the second. It also checks that tapping a case starts a view intent whose data ends with that
 * case's image file path.
 */
package com.selvalin.jobs

import android.content.Intent
import com.selvalin.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CaseCenterTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theCasesStandInTwoColumnsAndOpenTheirLink() {
        app.start()
        app.until { shows("追回案例") }
        app.tap("追回案例")
        app.until { shows("王牌账号72小时成交") && shows("寄售账号找回包赔案例") }
        val first = app.at("王牌账号72小时成交")
        val second = app.at("寄售账号找回包赔案例")
        assertEquals(first.y, second.y)
        assertTrue(first.x < second.x)

        app.tap("寄售账号找回包赔案例")
        // The opened link is read from the intents that the main activity started, through its
        // Robolectric shadow.
        val opened = shadowOf(app.main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString!!.endsWith("/files/case2.png"))
    }
}

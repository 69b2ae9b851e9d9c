/*
 * Checks that the two WeChat callback activities are exported under their fixed class names, and
 * that each, started with an explicit intent, finishes itself during setup.
 */
package com.selvalin.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WeChatCallbackTest {
    /** WeChat starts them by their fixed names, from outside the app. */
    @Test
    fun eachCallbackActivityStartsAndEnds() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        for (name in listOf("com.velriza.wxapi.WXEntryActivity", "com.velriza.wxapi.WXPayEntryActivity")) {
            val component = ComponentName(context.packageName, name)
            // getActivityInfo throws when the manifest declares no such component, so this also
            // checks the declaration.
            assertTrue(name, context.packageManager.getActivityInfo(component, 0).exported)
            @Suppress("UNCHECKED_CAST")
            val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, Intent().setComponent(component)).setup().get()
            assertTrue(name, activity.isFinishing)
        }
    }
}

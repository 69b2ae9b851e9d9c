package com.selvalin.jobs

import com.selvalin.RunningApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HelpTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun eachShortcutOpensItsHelpTab() {
        app.start()
        app.until { shows("如何购买") }
        // shortcut, its number among those labels, what its tab shows: the built-in text where the
        // stand-in's help centre has no article of that title (如何出售, 如何购买)
        for ((shortcut, n, content) in listOf(
            Triple("业务介绍", 1, "一、出售账号和回收账号"),
            Triple("业务介绍", 2, "首付：所有号码固定收取50%的首付。"),
            Triple("企业资质", 1, "营业执照与增值电信业务经营许可证。"),
            Triple("如何出售", 1, "出售流程"),
            Triple("如何购买", 1, "购买流程"),
        )) {
            app.tap(shortcut, n)
            app.until { texts().any { content in it } }
            app.back()
            app.until { shows("顶级账号") }
        }
    }
}

/*
 * Opens three in-app web pages: news from home, and data overview and account security from the my
 * page. Each must show its title and load its URL with inApp=true and the saved token. The user
 * signed in here sees the data-overview entry, which MyPageTest shows is hidden for another user.
 */
package com.selvalin.jobs

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Walks the view tree depth first and collects every WebView, without searching inside a
     * WebView.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun opens(title: String, url: String) {
        app.until { shows(title) && webViews(main.get().window.decorView).isNotEmpty() }
        // single() fails if the page holds more than one WebView. lastLoadedUrl is the URL the
        // shadow recorded from loadUrl.
        assertEquals(url, shadowOf(webViews(app.main.get().window.decorView).single()).lastLoadedUrl)
    }

    /** The stand-in's first user, the one on its data-overview whitelist. */
    @Test
    fun eachWebPageOpensWithItsTitleAndTheSignedInUrl() {
        val token = StubApi.server.issueToken("13800138000")
        TokenManager.saveToken(MyApplication.instance, token)
        app.start()
        app.until { shows("最新资讯") }
        app.tap("最新资讯")
        opens("最新资讯", "https://m1.shop.example/mobile/articles?inApp=true&token=$token")
        app.back()

        app.tap("我的")
        app.tap("数据概览")
        opens("数据概览", "https://m1.shop.example/mobile/dataScre?inApp=true&token=$token")
        app.back()

        app.tap("玩家维瑞用户")
        app.tap("账号安全")
        opens("账号安全", "https://m1.shop.example/mobile/secure?inApp=true&token=$token")
    }
}

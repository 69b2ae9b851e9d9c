package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyPageTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun myPageShowsTheUserAndOpensEachLink() {
        val phone = "13930000011"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        app.start()
        app.tap("我的")
        app.until { shows("玩家用户0011") }
        // The user map holds the id as a Double, and toInt drops the fraction to match the page's
        // "ID: n" text.
        assertTrue(app.shows("ID: " + (StubApi.server.user(phone)!!["id"] as Double).toInt()))
        assertFalse(app.texts().any { it.isNotEmpty() && it.all(Char::isDigit) }) // the order entries' counts are 0: no badge
        assertFalse(app.shows("数据概览")) // a user off the whitelist

        val footer = "Copyright 2020-至今"
        for ((link, page) in listOf(
            "玩家用户0011" to "设置中心", "logo" to "设置中心", "我的收藏" to "我的收藏", "浏览记录" to "我的足迹",
            "优惠券" to "优惠券", "全部订单" to "我卖的", "待审核" to "我卖的", "审核通过" to "我卖的", "审核失败" to "我卖的",
            "商品管理" to "我卖的", "认证中心" to "实名认证后，方可在平台交易", "联系客服" to "未链接", "回收中心" to "挂牌代售",
        )) {
            app.tap(link)
            app.until { !shows(footer) && shows(page) }
            app.back()
            app.until { shows(footer) }
        }
    }
}

/*
 * Checks the home page for a signed-in user. It must list products on sale while hiding sold and
 * unreviewed ones, and show a greeting that ends with the user's name, the banners, the case box,
 * the shortcut row and the count of completed trades. A keyword search from home must open the buy
 * list filtered to that keyword.
 */
package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun homeShowsItsSectionsAndTheUserAndSearchesTheBuyList() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13910000001"))
        app.start()
        // top accounts: the stand-in's products on sale, not the sold or unreviewed ones
        app.until { shows("[G1001] 王牌段位 冰川M416 满级账号") && texts().any { it.endsWith("，玩家用户0001") } }
        assertFalse(app.texts().any { "已售出账号" in it || "待审核 战神段位账号" in it })
        // banners, case box with its count of completed trades, shortcut row
        for (text in listOf("快速找到心仪账号", "发布账号信息，高效变现", "追回案例", "安全中心", "最新资讯", "企业资质", "如何出售", "如何购买", "找客服")) {
            assertTrue(text, app.shows(text))
        }
        val texts = app.texts()
        // The completed count is the text right after 已完成 in screen order, expected to be 1.
        assertEquals("1", texts[texts.indexOf("已完成") + 1])

        app.type("请输入游戏名称或商品编号", "龙骑士")
        // Submits the search from the keyboard's action on the field that now shows 龙骑士, not from
        // a button.
        app.imeAction("龙骑士")
        app.until { shows("综合排序") && shows("[G1004] 王牌段位 龙骑士套装 可二次实名") && !shows("[G1001] 王牌段位 冰川M416 满级账号") }
        // The query stays shown in the buy list's search field.
        assertTrue(app.shows("龙骑士"))
    }
}

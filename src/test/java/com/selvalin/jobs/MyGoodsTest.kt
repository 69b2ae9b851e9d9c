package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** My sold and for-sale goods, of the stand-in's seeded user (whose orders only are read here). */
@RunWith(RobolectricTestRunner::class)
class MyGoodsTest {
    @get:Rule
    val app = RunningApp()

    @Before
    fun signIn() = TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13800138000"))

    private fun lists(vararg accounts: String) = accounts.all { app.shows("账号：$it") }

    /** The my page's 待审核 opens the tab 审核中; the tabs send the codes 0/2/1/3 as type. */
    @Test
    fun eachSoldGoodsTabListsTheOrdersOfItsStatus() {
        app.start()
        app.tap("我的")
        app.tap("待审核")
        app.until { lists("pubg_ares_902") }
        assertFalse(lists("pubg_ace_901") || lists("pubg_diamond_903"))
        app.tap("查看合同") // under review: no contract yet
        assertEquals("合同暂未生成", app.toast())

        app.tap("审核通过")
        app.until { lists("pubg_ace_901") }
        assertFalse(lists("pubg_ares_902"))
        app.tap("审核失败")
        app.until { lists("pubg_diamond_903") }
        assertFalse(lists("pubg_ace_901"))
        app.tap("全部")
        app.until { lists("pubg_ace_901", "pubg_ares_902", "pubg_diamond_903") }
    }

    /**
     * No screen opens forSaleGoods/{index}, nor does the NavHost declare it a deep link: it is reached as the my page
     * reaches goods/{index}, by the app's NavController. The tabs don't filter (report/released takes no type): each
     * lists every order, which shows its own status.
     */
    @Test
    @Config(qualifiers = "h800dp") // the three orders' cards on one screen
    fun eachForSaleGoodsTabListsTheOrdersWithTheirStatus() {
        app.start()
        app.tap("我的")
        app.navigate("forSaleGoods/1")
        app.until { shows("我的代售") }
        for (tab in listOf("全部", "审核中", "审核通过", "审核失败")) {
            app.tap(tab, app.texts().count { it == tab }) // the sticky tab, after the cards that show a status
            app.until { lists("steam_sale_911", "epic_sale_912", "steam_sale_913") }
        }
        val texts = app.texts()
        fun status(account: String) = texts.drop(texts.indexOf("账号：$account")).first { it.startsWith("审核") }
        assertEquals(listOf("审核通过", "审核中", "审核失败"), listOf("steam_sale_911", "epic_sale_912", "steam_sale_913").map(::status))
    }
}

/*
 * Checks that 我的收藏 and 浏览记录 are empty for a fresh user. Each gains a product once it is collected
 * or opened from the buy list, and the entry opens that product's detail page.
 */
package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavouritesAndHistoryTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aCollectedProductIsListedInTheFavouritesAndOpens() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13920000211"))
        app.start()
        app.tap("我的")
        app.tap("我的收藏")
        app.until { shows("暂无数据") }
        // Back returns to 我的, so the buy tab can be reached from the bottom bar.
        app.back()

        app.tap("我要买")
        app.tap("[B1003] 钻石段位 Epic 新手号")
        app.tap("收藏")
        app.until { toast() == "收藏成功" }
        app.back()
        app.tap("我的")
        app.tap("我的收藏")
        app.tap("[B1003] 钻石段位 Epic 新手号")
        app.until { shows("商品编号：B1003") }
    }

    @Test
    fun anOpenedProductIsListedInTheHistoryAndOpens() {
        val phone = "13920000221"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        app.start()
        app.tap("我的")
        app.tap("浏览记录")
        app.until { shows("暂无数据") }
        app.back()

        app.tap("我要买")
        app.tap("[A1002] 战神段位 黄金AKM")
        app.until { shows("商品编号：A1002") }
        // Opening the detail page records the product on the server's user record under foot. The
        // id is compared as 102.0, the Double form in which the server holds it.
        assertEquals(listOf(102.0), StubApi.server.user(phone)!!["foot"])
        app.back()
        app.tap("我的")
        app.tap("浏览记录")
        app.tap("[A1002] 战神段位 黄金AKM")
        app.until { shows("商品编号：A1002") }
    }
}

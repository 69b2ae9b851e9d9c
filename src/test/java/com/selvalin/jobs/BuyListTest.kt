package com.selvalin.jobs

import com.selvalin.RunningApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class BuyListTest {
    @get:Rule
    val app = RunningApp()

    /** The product codes the list shows, in order. */
    private fun listed() = app.texts().filter { it.startsWith("[") }.map { it.substringBefore("]").drop(1) }

    private fun lists(vararg codes: String) = app.until { listed() == codes.toList() }

    /** The first products of a list longer than the screen. */
    private fun begins(vararg codes: String) = app.until { listed().take(codes.size) == codes.toList() }

    @Test
    fun sortChipsAndTheFilterSheetNarrowTheListThatLoadsMoreAtItsEnd() {
        app.start()
        app.tap("我要买")
        begins("G1001", "G1004", "A1002", "A1005")
        // ten a page: the eleventh comes when the end of the list shows
        app.scrollUntil { listed().lastOrNull() == "E0925" }

        app.tap("综合排序")
        app.tap("价格从高到低")
        begins("G1004", "A1005", "G1001", "A1002")

        app.tap("特价")
        lists("A1005", "G1001", "B1003")
        // self-operated; the special-offer choice is dropped
        app.tap("官方自营")
        lists("G1004", "G1001")
        app.tap("官方自营")
        begins("G1004", "A1005", "G1001", "A1002")

        // the sheet: a price range, then an attribute, then a keyword, each confirmed
        app.tap("筛选")
        app.type("最低价", "1000")
        app.type("最高价", "5000")
        app.tap("确定")
        lists("A1005", "G1001", "A1002")
        app.tap("筛选")
        // the sheet's, the last one: the list's cards under it show their attributes too
        app.tap("黄金AKM", app.texts().count { it == "黄金AKM" })
        app.tap("确定")
        lists("A1005", "A1002")
        app.tap("筛选")
        app.type("请输入游戏名称或商品编号", "双皮肤", 2)
        app.tap("确定")
        lists("A1005")

        // a name that no product has
        app.type("请输入游戏名称或商品编号", "不存在的账号")
        app.tap("搜索")
        app.until { listed().isEmpty() && shows("暂无数据") }
    }
}

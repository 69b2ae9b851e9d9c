/*
 * Builds a CategoryViewModel and checks that its sheet tabs begin with 价格 and that its attribute
 * values are keyed by id.
 */
package com.selvalin.viewModel

import com.selvalin.StubApi
import com.selvalin.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryViewModelTest {

    @Test
    fun sheetTabsStartWithPriceAndLeaveOutTheServer() {
        // Referencing StubApi.server initialises it before the view model is built.
        StubApi.server
        val model = CategoryViewModel()
        idleUntil { model.attrData.value != null }

        assertEquals(listOf("价格", "段位", "账号类型", "稀有皮肤", "可二次实名"), model.cateData.value!!.map { it.name })
        val attrs = model.attrData.value!!
        assertEquals(setOf(2, 3, 4, 5), attrs.keys)
        assertEquals(listOf("王牌", "战神", "钻石"), attrs.getValue(2).map { it.name })
    }
}

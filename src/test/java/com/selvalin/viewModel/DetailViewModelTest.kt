/*
 * Checks DetailViewModel's attribute handling for product 104, passed as itemId through the saved
 * state. The table keeps every property with a value, while the selling points keep only one. A
 * second test checks that CategoryPropertyViewModel still loads properties when attributeIds is
 * null.
 */
package com.selvalin.viewModel

import androidx.lifecycle.SavedStateHandle
import com.selvalin.StubApi
import com.selvalin.components.GoodType
import com.selvalin.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailViewModelTest {

    @Test
    fun sellingPointsAndTableComeFromTheProductsAttributes() {
        StubApi.server
        val model = DetailViewModel(SavedStateHandle(mapOf("itemId" to "104")))
        // The attributes load asynchronously, so the test polls until the table is filled.
        idleUntil { model.uiState2.attrList.isNotEmpty() }

        // the table keeps every property with a value; the selling points leave out "是" and "steam账号"
        assertEquals(
            listOf("账号类型" to "steam账号", "稀有皮肤" to "龙骑士套装", "可二次实名" to "是"),
            model.uiState2.attrList.map { it.name to it.attrValue }
        )
        assertEquals(listOf("龙骑士套装"), model.uiState2.attrArr)
    }

    @Test
    fun aProductWithNoAttributeIdsStillGetsItsProperties() {
        StubApi.server
        val model = CategoryPropertyViewModel(GoodType(productCategoryId = 3310, attributeIds = null))
        // loading turns false when the request ends, whether it succeeded or failed, so error is
        // checked next.
        idleUntil { !model.uiState.loading }
        assertNull(model.uiState.error)
        assertTrue(model.uiState.data.isNotEmpty())
    }
}

/*
 * Tests FilterViewModel paging. The filter asks for one product per page. The first page holds
 * product 105, and more remain. A loadMore made while no network is active fails and clears the
 * loading flag. A retry once online appends 102 and ends the list. A second test checks that the
 * route's searchStr filters products by name.
 */
package com.selvalin.viewModel

import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.idleUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    @Test
    fun filteredProductListComesPageByPage() {
        StubApi.server
        val model = FilterViewModel(SavedStateHandle())
        idleUntil { model.products.value.isNotEmpty() }

        // both attributes, a price range, and price high to low, one product a page
        model.updateFilter(
            FilterState(
                pageSize = 1, attributeIds = listOf(15, 17),
                priceSectionStart = "1000", priceSectionEnd = "5000", priceOrderBy = 3
            )
        )
        // Price high to low puts 105 before 102, and pageSize 1 leaves 102 for the next page.
        idleUntil { model.products.value.map { it.id } == listOf(105L) }
        assertTrue(model.hasMore.value)

        // a page that failed to load, offline, is asked for again
        val manager = MyApplication.instance.getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        // Making the active network null makes the next request fail; the saved info is restored
        // afterwards.
        shadowOf(manager).setActiveNetworkInfo(null)
        model.loadMore()
        // Waiting for isLoadingMore to be false as well ensures the failed attempt is over before
        // the retry.
        idleUntil { model.uiState.error != null && !model.isLoadingMore.value }
        shadowOf(manager).setActiveNetworkInfo(online)
        model.loadMore()
        idleUntil { model.products.value.size == 2 }
        assertEquals(listOf(105L, 102L), model.products.value.map { it.id })
        // Only two products match, so the second page exhausts the list.
        assertFalse(model.hasMore.value)
    }

    @Test
    fun searchTermOfTheRouteFiltersByName() {
        StubApi.server
        // game/{searchStr}, as the home search opens it
        val model = FilterViewModel(SavedStateHandle(mapOf("searchStr" to "战神")))
        idleUntil { model.products.value.map { it.id } == listOf(102L, 105L) }
    }
}

package com.selvalin.pages

import androidx.compose.runtime.State
import com.selvalin.components.GoodType
import com.selvalin.viewModel.FilterViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Calls loadMore only while no load or refresh is running and more pages exist.
 */
internal class LoadMoreCollector(
    private val viewModel: FilterViewModel,
    private val products: State<List<GoodType>>,
    private val isLoadingMore: State<Boolean>,
    private val isRefreshing: State<Boolean>,
    private val hasMore: State<Boolean>,
) : FlowCollector<Int?> {
    /**
     * With 20 products lastIndex is 19, so index 17 or higher triggers; null never does.
     */
    override suspend fun emit(value: Int?) {
        // Request the next page once the first visible item is near the end of the list.
        if (value != null && value >= products.value.lastIndex - 2 && !isLoadingMore.value && !isRefreshing.value && hasMore.value) {
            viewModel.loadMore()
        }
    }
}

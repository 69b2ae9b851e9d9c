/*
 * Watches the index of the first visible list item and passes each new value to LoadMoreCollector,
 * which decides whether to load another page.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.selvalin.components.GoodType
import com.selvalin.viewModel.FilterViewModel

private suspend fun loadMoreOnScroll(
    listState: LazyListState,
    viewModel: FilterViewModel,
    products: State<List<GoodType>>,
    isLoadingMore: State<Boolean>,
    isRefreshing: State<Boolean>,
    hasMore: State<Boolean>,
) {
    // The flow emits only when the index changes; collect suspends until the caller's coroutine is
    // cancelled.
    snapshotFlow { listState.firstVisibleItemIndex() }
        .collect(
            LoadMoreCollector(
                viewModel = viewModel,
                products = products,
                isLoadingMore = isLoadingMore,
                isRefreshing = isRefreshing,
                hasMore = hasMore,
            ),
        )
}

/**
 * Null while nothing is laid out, e.g. an empty list; the collector ignores null.
 */
private fun LazyListState.firstVisibleItemIndex(): Int? {
    return layoutInfo.visibleItemsInfo.firstOrNull()?.index
}

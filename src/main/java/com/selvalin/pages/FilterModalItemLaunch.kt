/*
 * Turns scrolling into selection changes. It observes the list's first visible index as a snapshot
 * flow and feeds each new index to a FilterModalFirstVisibleCollector.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.selvalin.viewModel.CategoryViewModel
import kotlinx.coroutines.CoroutineScope

class FilterModalItemLaunch(
    private val listState: LazyListState,
    private val selectedItem: Int,
    private val viewModel: CategoryViewModel,
    private val isClicking: MutableState<Boolean>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the index differs from the last one, and selectedItem is
        // fixed when this object is built.
        snapshotFlow { listState.firstVisibleItemIndex }
            .collect(
                FilterModalFirstVisibleCollector(
                    selectedItem = selectedItem,
                    viewModel = viewModel,
                    isClicking = isClicking
                )
            )
    }
}

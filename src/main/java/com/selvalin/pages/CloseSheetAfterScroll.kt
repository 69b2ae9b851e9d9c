/*
 * Scrolls the list to the top, then hides the filter sheet once the suspending scroll returns.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState
import com.selvalin.viewModel.FilterViewModel

private suspend fun closeSheetAfterScroll(listState: LazyListState, viewModel: FilterViewModel) {
    listState.scrollToItem(index = 0, scrollOffset = 0)
    viewModel.updateShowSheet(false)
}

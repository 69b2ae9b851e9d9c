/*
 * Jumps the list to its first item at zero offset, without animating.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTopAfterFilter(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}

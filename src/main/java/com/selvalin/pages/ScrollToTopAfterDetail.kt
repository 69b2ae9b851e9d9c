/*
 * Moves the list instantly to its first item, with zero offset.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTopAfterDetail(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}

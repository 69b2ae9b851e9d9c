/*
 * Jumps the list straight to its first item at zero offset, with no animation.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState

private suspend fun scrollToTopOnReset(listState: LazyListState) {
    listState.scrollToItem(0, 0)
}

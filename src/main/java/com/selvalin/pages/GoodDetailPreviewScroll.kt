/*
 * Scrolls to a fixed list item picked by index, then clears isClick.
 */
package com.selvalin.pages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

internal suspend fun scrollToPreviewItem(
    index: Int,
    listState: LazyListState,
    imgList: List<String>,
    isClick: MutableState<Boolean>,
) {
    if (index == 1) {
        // The target depends on the image count: 5 images give item 9, with a -110 pixel offset.
        listState.animateScrollToItem(imgList.size + 4, -110)
    }
    if (index == 0) {
        listState.animateScrollToItem(3, -110)
    }

    // Only index 0 or 1 scrolls. Any index still clears isClick.
    isClick.value = false
}

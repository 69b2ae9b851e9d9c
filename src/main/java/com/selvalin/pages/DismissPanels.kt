/*
 * Closes the bottom panel and the emoji picker and clears focus; dismissPanelsOnTap runs this on
 * every detected tap, passing the tap offset along without reading it.
 */
package com.selvalin.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

fun dismissPanels(
    focusManager: FocusManager,
    showBottom: MutableState<Boolean>,
    showEmojiPicker: MutableState<Boolean>,
    offset: Offset
) {
    // Because force is false, focus that a component has captured is kept.
    focusManager.clearFocus(false)
    showBottom.value = false
    showEmojiPicker.value = false
}

suspend fun PointerInputScope.dismissPanelsOnTap(
    focusManager: FocusManager,
    showBottom: MutableState<Boolean>,
    showEmojiPicker: MutableState<Boolean>
) {
    detectTapGestures { dismissPanels(focusManager, showBottom, showEmojiPicker, it) }
}

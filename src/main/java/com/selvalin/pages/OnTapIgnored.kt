/*
 * Installs a tap detector whose handler does nothing, so taps on this element trigger no action.
 */
package com.selvalin.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private fun onTapIgnored(offset: Offset) {}

suspend fun PointerInputScope.ignoreTaps() {
    detectTapGestures { onTapIgnored(it) }
}

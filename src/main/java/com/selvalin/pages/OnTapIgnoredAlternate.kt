/*
 * Works the same as ignoreTaps: it detects taps and drops each one through an empty handler.
 */
package com.selvalin.pages

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

private fun onTapIgnored(offset: Offset) {
}

suspend fun PointerInputScope.ignoreTapsAlternate() {
    detectTapGestures { onTapIgnored(it) }
}

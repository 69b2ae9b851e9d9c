package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The emoji draws with the device's emoji font, so its look varies.
 */
val stickerPickerEmojiText: @Composable RowScope.() -> Unit = {
    Text(
        text = "😀 Emoji",
    )
}

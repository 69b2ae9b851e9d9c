/*
 * Embeds EmojiPickerView at full width and 200 dp height. stickerPickerEmojiText is a separate
 * Emoji label for a RowScope button slot.
 */
package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.emoji2.emojipicker.EmojiPickerView

val stickerPickerEmojiText: @Composable RowScope.() -> Unit = {
    Text(
        text = "😀 Emoji",
    )
}

// 表情面板：androidx 的 EmojiPickerView，点一个表情交给 onEmojiSelected
@Composable
fun StickerPicker(onEmojiSelected: (String) -> Unit) {
    // The listener is set in factory, which runs once per view, so it keeps calling the
    // onEmojiSelected passed at first composition.
    AndroidView(
        factory = { context -> EmojiPickerView(context).apply { setOnEmojiPickedListener { onEmojiSelected(it.emoji) } } },
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
    )
}

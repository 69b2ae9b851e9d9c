package com.selvalin.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The emoji draws with the device's emoji font, so its look varies.
 */
val stickerPickerEmojiText: @Composable RowScope.() -> Unit = {
    Text(
        text = "😀 Emoji",
    )
}

// 表情面板：Unicode 表情区（U+1F600–U+1F64F）的表情，点一个交给 onEmojiSelected
@Composable
fun StickerPicker(onEmojiSelected: (String) -> Unit) {
    val emojis = remember { (0x1F600..0x1F64F).map { String(Character.toChars(it)) } }
    LazyVerticalGrid(
        columns = GridCells.Fixed(8),
        modifier = Modifier
            .fillMaxWidth()
            .height(200.dp)
            .background(Color.White)
    ) {
        items(emojis) { emoji ->
            Text(
                text = emoji,
                fontSize = 24.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clickable { onEmojiSelected(emoji) }
                    .padding(6.dp)
            )
        }
    }
}

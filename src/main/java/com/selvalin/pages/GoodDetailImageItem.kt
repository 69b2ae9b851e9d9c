/*
 * Draws one image of a lazy list inside a white card with rounded bottom corners. Tapping the card
 * writes to the shared preview state, so the preview shows that image's URL.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal class GoodDetailImageItem(
    private val items: List<String>,
    private val showPreviewDelegate: MutableState<Boolean>,
    private val imageUrlDelegate: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = this.items[index]
        // Modifier order matters here. The outer 12dp horizontal padding sits outside the
        // background, so the white card is inset. Clickable comes before the inner 12dp padding,
        // so the whole card, padding included, responds to taps.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 0.dp,
                        bottomStart = 8.dp,
                        bottomEnd = 8.dp
                    )
                )
                .clickable {
                    PreviewClickAction(item,showPreviewDelegate,imageUrlDelegate).invoke()
                }
                .padding(12.dp)
        ) {
            ResizedAsyncImageSimple(item)
        }
    }
}

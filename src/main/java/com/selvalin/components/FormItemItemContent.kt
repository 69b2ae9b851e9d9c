/*
 * Renders one image thumbnail for a lazy list item, with a small close badge that deletes that
 * image. The image is looked up in items by the index the lazy list passes in. Deletion works on
 * the separate imagesInlined list, and FormItemDeleteImageAction sends the result through
 * onValueChangeInlined.
 */
package com.selvalin.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import kotlin.Unit

/**
 * The list that is shown and the list that is edited on delete are held apart, so a click removes
 * the shown image only if that image also appears in imagesInlined.
 */
internal class FormItemItemContent(
    private val items: List<String>,
    private val imagesInlined: List<String>,
    private val onValueChangeInlined: (FormValue) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within items, or the lookup throws; the string is handed unchanged to
        // AsyncImage as its model.
        val image = items[index]
        // The padding spaces thumbnails apart; the badge below is offset 4 dp up and outward past
        // the thumbnail's top-end corner.
        Box(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp),
        ) {
            // Crop fills the fixed 80 dp square and the clip rounds its corners, so images of any
            // aspect ratio show at the same size.
            AsyncImage(
                model = image,
                contentDescription = "上传的图片",
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
            // Small delete badge on the image's top-end corner
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "删除图片",
                modifier = Modifier
                    .size(16.dp)
                    .align(Alignment.TopEnd)
                    .offset(4.dp, (-4).dp)
                    .background(Color.Black.copy(alpha = 0.7f), CircleShape)
                    .padding(2.dp)
                    .clickable(
                        onClick = {
                            FormItemDeleteImageAction(imagesInlined, image, onValueChangeInlined)()
                        },
                    ),
                tint = Color.White,
            )
        }
    }
}

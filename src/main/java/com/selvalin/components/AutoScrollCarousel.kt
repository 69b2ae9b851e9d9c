/*
 * Shows a horizontal carousel of drawable images, each as wide as the space it is given, and
 * advances it one item every intervalMs, wrapping from the last item back to the first. The layout
 * and the timer effect share one carousel state. The effect reads the current item from that state
 * and asks it to animate, so a manual swipe changes where the next step starts. A helper converts
 * the window's container width from pixels to dp.
 */
package com.selvalin.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.carousel.HorizontalUncontainedCarousel
import androidx.compose.material3.carousel.rememberCarouselState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalWindowInfo
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutoScrollCarousel(
    items: List<Int>,
    intervalMs: Long = 5_000
) {
    // The item count is read through this lambda from the items passed in.
    val listState = rememberCarouselState { items.size }
    val scope = rememberCoroutineScope()

    // 自动轮播效果
    LaunchedEffect(items.size) {
        // An empty list would make the modulo below divide by zero.
        if (items.isEmpty()) return@LaunchedEffect
        delay(intervalMs)
        while (true) {
            // With 3 items and current item 2, (2 + 1) % 3 = 0, so the carousel jumps back to the
            // first image.
            val nextPosition = (listState.currentItem + 1) % items.size
            // The scroll runs in its own coroutine, so the loop does not wait for the animation,
            // and the next delay starts right away.
            scope.launch {
                listState.animateScrollToItem(nextPosition)
            }
            delay(intervalMs)
        }
    }

    val screenWidthPx = LocalResources.current.displayMetrics.widthPixels
    val windowWidthDp = rememberWindowWidthDp()
    // ************* VERTICAL =========
    Column(
        modifier = Modifier.padding(top = 2.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Supplies maxWidth so that each carousel item fills the full available width.
        BoxWithConstraints {
            HorizontalUncontainedCarousel(
                state = listState,
                itemWidth = maxWidth,
                itemSpacing = 12.dp
            ) { page ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each list entry is used as a drawable resource id; Fit keeps the image's
                    // aspect ratio within the row width.
                    Image(
                        painter = painterResource(items[page]),
                        contentDescription = "logo",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    }
}

// Width of the window's container in dp.
@Composable
fun rememberWindowWidthDp(): Dp {
    val windowInfo = LocalWindowInfo.current
    // Divides the pixel width by the current density; for example, 1080 px at density 2.75 gives
    // about 392.7 dp.
    return with(LocalDensity.current) { windowInfo.containerSize.width.toDp() }
}

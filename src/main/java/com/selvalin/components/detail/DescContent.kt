/*
 * Draws a white card with rounded top corners that holds a scrollable row of two fixed tabs, and a
 * preview renders it with a sample GoodType. The tab row keeps no selection of its own: the caller
 * supplies the selected position, gets taps through a callback and must pass the new position back
 * for the highlight to move.
 */
package com.selvalin.components.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvalin.components.GoodType

/**
 * index picks the highlighted tab and defaults to 0, the first label; onClick gets the tapped
 * position, 0 or 1.
 */
@Composable
fun DescContent(
    modifier: Modifier = Modifier,
    data: GoodType,
    onClick: (Int) -> Unit,
    index: Int = 0,
){
    // Padding comes before clip and background, so the 12dp side margins and 6dp top gap stay
    // outside the white area; the bottom corners stay square.
    Column(
        modifier = modifier
            .padding(start = 12.dp, top = 6.dp, end = 12.dp, bottom = 0.dp)
            .clip(
                RoundedCornerShape(
                    topStart = 8.dp,
                    topEnd = 8.dp,
                    bottomStart = 0.dp,
                    bottomEnd = 0.dp
                )
            )
            .background(color = Color(0xFFFFFFFF)),
    ) {

        // 定义Tab列表
        val tabList = listOf("商品截图", "商品描述")

        // Zero edgePadding lines the first tab up with the card edge, and the empty divider drops
        // the row's default bottom line.
        SecondaryScrollableTabRow(
            selectedTabIndex = index,
            containerColor = Color.White,
            edgePadding = 0.dp,
            indicator = {
                // 选中项下方的指示条
                Row (modifier = Modifier
                    .tabIndicatorOffset(index)
                    .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center){
                    // tabIndicatorOffset moves the enclosing Row to the selected tab's bounds, and
                    // the Row centers this 24 by 3 dp bar under that tab; RoundedCornerShape(50)
                    // makes the bar's ends fully round.
                    Box(modifier = Modifier
                        .width(24.dp)
                        .height(3.dp)
                        .background(color = Color(0xFFFFBB00), shape = RoundedCornerShape(50))

                    )
                }
            },
            divider = {},
        ) {
            tabList.forEachIndexed { idx, item ->
                val selected = index == idx
                // Long labels may wrap to a second line and are cut with an ellipsis after that.
                Tab(
                    selected = selected,
                    onClick = {onClick(idx)},
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = {
                        Text(text = item, overflow = TextOverflow.Ellipsis, maxLines = 2)
                    },
                    selectedContentColor = Color(0xFF000000),
                    unselectedContentColor = Color(0xFF666666),
                )
            }

        }
    }
}




@Preview(
    name = "DescContent Renders Card",
    showBackground = true
)
@Composable
fun DescContentDemo() {
    val dummyType = GoodType(
        id = 214381L,
        price = 21888.0,
    )
    Column {
        // With index left at its default and a no-op callback, the preview always shows the first
        // tab selected.
        DescContent(data = dummyType,onClick={})
    }
}

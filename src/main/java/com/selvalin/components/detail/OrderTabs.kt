/*
 * Renders two styles of tab strip over the same four label entries, plus a wrapper that builds a
 * fixed GoodType and hands it to DescContent. OrderTabsContent uses the Material3 scrollable tab
 * row with a custom indicator, while OrderTabsContent2 lays out its labels in a LazyRow and draws
 * the indicator itself. Neither tab composable keeps its own selection. The caller passes the
 * selected position in and receives the tapped position through onClick, so the highlight moves
 * only after the caller recomposes with the new index.
 */
package com.selvalin.components.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SecondaryScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvalin.R
import com.selvalin.components.GoodType
import com.selvalin.components.SelectItemItemType2

@Composable
fun OrderTabs() {
    // Only id is passed, so every other GoodType field takes its declared default.
    val loadData = GoodType(
        id = 214381L,
    )
    // DescContent gets a no-op click handler, so taps inside it have no effect from this wrapper.
    Column {
        // 渲染 GoodType
        DescContent(
            data = loadData,
            onClick = {}
        )
    }
}

/**
 * The opt-in is required because SecondaryScrollableTabRow is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OrderTabsContent(onClick: (Int) -> Unit, index: Int = 0) {
    // Entries are in display order, but their value fields run 0, 2, 1, 3. Position 1 holds value
    // 2 and position 2 holds value 1, and onClick reports the position, not the value.
    val tabs = listOf(
        SelectItemItemType2(value = 0, label = "全部"),
        SelectItemItemType2(value = 2, label = "审核中"),
        SelectItemItemType2(value = 1, label = "审核通过"),
        SelectItemItemType2(value = 3, label = "审核失败"),
    )
    Column(
        modifier = Modifier
            .padding(start = 10.dp, top = 6.dp, end = 12.dp)
    ) {
        // contentColor is white, but each Tab sets its own selected and unselected colors, so
        // labels render black or grey. edgePadding of 0 drops the leading inset, and the empty
        // divider removes the bottom line.
        SecondaryScrollableTabRow(
            selectedTabIndex = index,
            containerColor = Color.White,
            contentColor = Color.White,
            edgePadding = 0.dp,
            indicator = {
                // 选中标签下方居中的短指示条
                Row(
                    modifier = Modifier
                        .tabIndicatorOffset(index)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center
                ) {
                    // The indicator is a 24 by 3 dp pill with fully rounded ends (50 percent
                    // corners). The enclosing Row is given the selected tab's offset and width,
                    // then centers the pill within it.
                    Box(
                        modifier = Modifier
                            .width(24.dp)
                            .height(3.dp)
                            .background(Color(0xFFFFBB00), RoundedCornerShape(50))
                    )
                }
            },
            divider = {}
        ) {
            // Selection is by position. The tab at i is selected when index equals i, so index 2
            // highlights the third entry, whose value is 1.
            tabs.forEachIndexed { i, item ->
                Tab(
                    selected = index == i,
                    onClick = { onClick(i) },
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 0.dp),
                    enabled = true,
                    text = {
                        Text(
                            text = item.label,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    },
                    selectedContentColor = Color(0xFF000000),
                    unselectedContentColor = Color(0xFF666666)
                )
            }
        }
    }
}

/**
 * Draws the labels 16 dp apart with no tab row, coloring and changing the font of the selected
 * one. It composes the pill directly beneath that label instead of using an indicator slot.
 */
@Composable
fun OrderTabsContent2(
    onClick: (index: Int) -> Unit, selectedIndex: Int = 0
) {
    // selectedIndex is compared with each entry's index here, never with its value, matching what
    // onClick reports.
    val list = listOf(
        SelectItemItemType2(value = 0, label = "全部"),
        SelectItemItemType2(value = 2, label = "审核中"),
        SelectItemItemType2(value = 1, label = "审核通过"),
        SelectItemItemType2(value = 3, label = "审核失败"),
    )
    val tabPositions = remember { mutableStateListOf<Int>() } // 存储每个标签的位置
    val density = LocalDensity.current
    Column(
        modifier = Modifier
            .padding(start = 10.dp, end = 12.dp)
    ) {
        Box {
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                itemsIndexed(list) { index, item ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Box(
                            modifier = Modifier
                                .wrapContentWidth()
                                .widthIn(min = 0.dp)
                                .padding(vertical = 8.dp)
                                .onGloballyPositioned { coordinates ->
                                    val position = coordinates.positionInParent().x.toInt()
                                    // Overwrites the slot for this index when it already exists
                                    // and otherwise appends. Repeated layout passes therefore
                                    // update the stored x instead of growing the list.
                                    if (tabPositions.size > index) {
                                        tabPositions[index] = position
                                    } else {
                                        tabPositions.add(position)
                                    }
                                }
                                .clickable {
                                    // clickable follows padding in the modifier chain, so only the
                                    // inner text area responds to taps, not the 8 dp above and
                                    // below it.
                                    onClick(index)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = item.label,
                                color = if (selectedIndex == index) {
                                    // The selected label is black and uses R.font.pingfangziti;
                                    // every other label is grey and uses R.font.pingfangziti1.
                                    Color(0xFF000000)
                                } else {
                                    Color(0xFF666666)
                                },
                                fontFamily = FontFamily(
                                    Font(
                                        if (selectedIndex == index) R.font.pingfangziti else R.font.pingfangziti1
                                    )
                                ),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // The pill is composed only under the selected item. Its Row fills the
                        // item Column, whose width follows the label, so the pill sits centered
                        // under the text and only that item gains the extra 3 dp of height.
                        if (selectedIndex == index) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .width(24.dp)
                                        .height(3.dp)
                                        .background(Color(0xFFFFBB00), RoundedCornerShape(50))
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

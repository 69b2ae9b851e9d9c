/*
 * Draws one row of the category list. The row is highlighted when its index matches selectedItem.
 * A click marks isClicking and then updates the view model's selection. A count badge is taken
 * from cateCount by the item's id.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.viewModel.CategoryPropertyData
import com.selvalin.viewModel.CategoryViewModel

/**
 * selectedItem is the value passed in at construction, so a changed selection shows only when the
 * caller builds a new instance with the new index.
 */
class ItemsIndexedItemContent(
    private val items: List<CategoryPropertyData>,
    private val selectedItem: Int,
    private val viewModel: CategoryViewModel,
    private val isClicking: MutableState<Boolean>,
    private val cateCount: SnapshotStateMap<Any, Int>
) {
    @Composable
    operator fun invoke(
        itemsIndexed: LazyItemScope,
        index: Int
    ) {
        // Throws if index falls outside items, so the caller's item count must match this list.
        val item = items[index]
        // For example, with selectedItem 2 only the row at index 2 gets the white background and
        // amber text, and every other row stays transparent with black text.
        val isSelected = selectedItem == index
        val containerColor =
            if (isSelected)
                Color(0xFFFFFFFF)
            else
                Color.Transparent
        // indication is null, so a tap shows no ripple or highlight. The onClick lambda is
        // remembered per viewModel and index.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(42.dp)
                .background(containerColor, RectangleShape)
                .padding(horizontal = 8.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = remember(viewModel, index) {
                        {
                            // Set before the selection update so FilterModalFirstVisibleCollector
                            // ignores scroll-driven index changes while this click is pending.
                            if (index != viewModel.selectedItem) isClicking.value = true
                            // Runs on every tap, even on the row that is already selected. In that
                            // case isClicking stays unchanged because the check above fails.
                            viewModel.updateSelectedItem(index)
                        }
                    }
                ),
            contentAlignment = Alignment.Center
        ) {
            Box {
                Text(
                    text = item.name,
                    color = if (isSelected) Color(0xFFFFBB00) else Color.Black,
                    fontSize = 12.sp
                )
                // Count badge in the top-right corner, shown only for positive counts
                cateCount[item.id]?.let { count ->
                    if (count > 0) {
                        // The 14dp circle is shifted 6dp right and 6dp up from the text's top-end
                        // corner, so it overhangs the label.
                        Box(
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(6.dp, (-6).dp)
                                .size(14.dp)
                                .background(Color(0xFFFFBB00), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // A count of 3 shows as "3". Zero or negative counts, and ids missing
                            // from the map, show no badge.
                            Text(
                                text = cateCount[item.id].toString(),
                                color = Color.White,
                                fontSize = 10.sp
                            )
                        }
                    }
                }
            }
        }
    }
}

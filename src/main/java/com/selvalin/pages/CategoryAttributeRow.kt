/*
 * Draws a flat run of tappable attribute chips for one category. Taps edit two shared snapshot
 * lists in place, so every reader of those lists recomposes when they change.
 */
package com.selvalin.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvalin.R
import com.selvalin.viewModel.AttrDataItemType
import com.selvalin.viewModel.CategoryPropertyData

/**
 * One chip per attribute of the category. A tap toggles the attribute in selectedKeys and keeps the
 * category's id in selectedGroupsKeys while any of its attributes is selected.
 */
@Composable
fun CategoryAttributeRow(
    item: CategoryPropertyData,
    attrData: State<Map<Int, List<AttrDataItemType>>>,
    selectedKeys: SnapshotStateList<Int>,
    selectedGroupsKeys: SnapshotStateList<Int>
) {
    // A category id with no entry in attrData gives an empty list, and no chips are drawn.
    val attrs = attrData.value[item.id].orEmpty()
    attrs.forEach { attr ->
        val selected = attr.id in selectedKeys
        // The first padding gives a 4dp outer margin. The padding after clickable pads the text
        // inside the coloured, tappable area.
        Text(
            text = attr.name,
            modifier = Modifier
                .padding(4.dp)
                .background(if (selected) Color(0xFFFFBB00) else Color(0xFFF2F2F2), RoundedCornerShape(12.dp))
                .clickable {
                    if (selected) {
                        selectedKeys.remove(attr.id)
                        // After a removal, the group id is dropped only if none of this category's
                        // attributes remain selected. For example, with attributes 1 and 2 both
                        // selected, untapping 1 leaves 2, so the group id stays.
                        if (attrs.none { it.id in selectedKeys }) selectedGroupsKeys.remove(item.id)
                    } else {
                        selectedKeys.add(attr.id)
                        // The guard keeps the group id from being added twice when a second
                        // attribute of the same category is selected.
                        if (item.id !in selectedGroupsKeys) selectedGroupsKeys.add(item.id)
                    }
                }
                .padding(horizontal = 8.dp, vertical = 4.dp),
            color = Color.Black,
            fontSize = 12.sp,
            fontFamily = FontFamily(Font(R.font.pingfangziti))
        )
    }
}

/*
 * Renders one entry of a lazy filter list: a bold group title, a marker label when the group's id
 * is in selectedGroupsKeys, then either price inputs or attribute options. Index 0 always gets the
 * two price fields. Every other index hands its group, attrData and both selection lists to
 * CategoryAttributeRow inside a flow layout. Price edits go through viewModel.updatePriceSection,
 * which always receives both a start and an end. The price strings are fixed when the object is
 * built, so new values reach the fields only when the caller builds a new instance.
 */
package com.selvalin.pages

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import com.selvalin.R
import com.selvalin.viewModel.AttrDataItemType
import com.selvalin.viewModel.CategoryPropertyData
import com.selvalin.viewModel.CategoryViewModel

/**
 * Holds the list and view model so the lazy list can call invoke per index. The selection lists
 * are snapshot state, so reading them here recomposes this entry when they change.
 */
internal class FilterModalItemLambda(
    private val items: List<CategoryPropertyData>,
    private val selectedGroupsKeys: SnapshotStateList<Int>,
    private val priceSectionStart: String,
    private val viewModel: CategoryViewModel,
    private val priceSectionEnd: String,
    private val attrData: State<Map<Int, List<AttrDataItemType>>>,
    private val selectedKeys: SnapshotStateList<Int>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = this.items[index]
        Column(modifier = Modifier.padding(vertical = 4.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = item.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.pingfangziti))
                )
                // This is a plain membership check on the group id, so duplicate ids in the list
                // still show the marker only once.
                val shouldShowSelected = selectedGroupsKeys.contains(item.id)
                if (shouldShowSelected) {
                    Text(
                        text = "已选",
                        modifier = Modifier.padding(start = 6.dp),
                        color = Color(0xFFFFBB00),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                }
            }
            // The first group carries the price range inputs instead of attribute options
            if (index == 0) {
                // Both fields take weight 1f, so they split the row width equally after the dash
                // and its 8dp padding on each side.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(end = 16.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each field sends both bounds to updatePriceSection. The other bound is
                    // the value captured at this composition, so editing one side keeps the other.
                    PriceField(
                        Modifier.weight(1f).border(1.dp, Color(0x1AFFFFFF), RoundedCornerShape(8.dp)),
                        priceSectionStart,
                        {start -> viewModel.updatePriceSection(start,priceSectionEnd)}
                    ) {}
                    Text(text = "-", modifier = Modifier.padding(horizontal = 8.dp), color = Color(0xFF999999))
                    PriceField(
                        Modifier.weight(1f).border(1.dp, Color(0x1AFFFFFF), RoundedCornerShape(8.dp)),
                        priceSectionEnd,
                        {end -> viewModel.updatePriceSection(priceSectionStart,end)}
                    ) {}
                }
            } else {
                // Children that CategoryAttributeRow emits wrap after every second one, so five
                // children are laid out in lines of 2, 2 and 1.
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalArrangement = Arrangement.Center,
                    maxItemsInEachRow = 2
                ) {
                    CategoryAttributeRow(item, attrData, selectedKeys, selectedGroupsKeys)
                }
            }
        }
    }
}

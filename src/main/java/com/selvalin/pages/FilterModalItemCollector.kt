package com.selvalin.pages

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selvalin.viewModel.AttrDataItemType
import com.selvalin.viewModel.CategoryPropertyData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Rebuilds, for each category id, how many of its attributes are among the selected keys; the
 * category column's badges read these counts.
 */
class FilterModalItemCollector(
    private val cateData: State<List<CategoryPropertyData>>,
    private val cateCount: SnapshotStateMap<Any, Int>,
    private val attrData: State<Map<Int, List<AttrDataItemType>>>,
    private val selectedKeys: SnapshotStateList<Int>
) : FlowCollector<List<Int>> {
    override suspend fun emit(value: List<Int>) {
        cateCount.clear()
        cateData.value.forEach { item ->
            cateCount[item.id] = attrData.value[item.id].orEmpty().count { it.id in value }
        }
    }
}

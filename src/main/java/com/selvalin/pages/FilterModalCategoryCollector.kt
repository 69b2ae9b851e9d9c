/*
 * Watches the selected keys as a Compose snapshot flow and hands each changed copy of the list to
 * a FilterModalItemCollector. That collector is built from the same category data, counts,
 * attribute data and selected-key list that this class holds.
 */
package com.selvalin.pages

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.selvalin.viewModel.AttrDataItemType
import com.selvalin.viewModel.CategoryPropertyData
import kotlinx.coroutines.CoroutineScope

class FilterModalCategoryCollector(
    private val selectedKeys: SnapshotStateList<Int>,
    private val cateData: State<List<CategoryPropertyData>>,
    private val cateCount: SnapshotStateMap<Any, Int>,
    private val attrData: State<Map<Int, List<AttrDataItemType>>>
) {
    /**
     * The call suspends for as long as the collection runs, because a snapshotFlow does not
     * complete on its own, so it belongs in a coroutine that is cancelled when the screen goes
     * away.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Re-emits a copy of the selected keys every time the list changes
        snapshotFlow { selectedKeys.toList() }
            .collect(
                FilterModalItemCollector(
                    cateData = cateData,
                    cateCount = cateCount,
                    attrData = attrData,
                    selectedKeys = selectedKeys
                )
            )
    }
}

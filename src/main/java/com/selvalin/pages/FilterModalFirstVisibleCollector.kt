/*
 * Sends first-visible-index changes to the view model as the selected item, unless a click is
 * pending or the index already equals the selected item.
 */
package com.selvalin.pages

import androidx.compose.runtime.MutableState
import com.selvalin.viewModel.CategoryViewModel
import kotlinx.coroutines.flow.FlowCollector

class FilterModalFirstVisibleCollector(
    private val selectedItem: Int,
    private val viewModel: CategoryViewModel,
    private val isClicking: MutableState<Boolean>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        if (!isClicking.value && selectedItem != value) viewModel.updateSelectedItem(value)
    }
}

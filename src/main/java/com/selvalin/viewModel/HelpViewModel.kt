/*
 * Holds a fixed list of five help entries and a selected position as Compose state, so composables
 * that read them recompose when they change. The starting position comes from the "index"
 * navigation argument. On creation it fetches records from the API and fills in entry content by
 * matching record titles to entry labels. A failed fetch is only printed, and the built-in list
 * stays.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.R
import com.selvalin.api.ApiClient
import com.selvalin.pages.HelpItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HelpViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
)
    : ViewModel() {
    val index = savedStateHandle.get<String>("index")
    /**
     * A missing argument gives 0 and "3" gives 3, but a non-numeric string makes toInt throw
     * during construction; the value is not checked against the list size.
     */
    private val currentIndexState = mutableStateOf(index?.toInt() ?: 0)
    private val itemsState = mutableStateOf(listOf(
        HelpItem(R.drawable.pink,R.drawable.union_red, "业务介绍"),
        HelpItem(R.drawable.bw,R.drawable.union_blue, "分期业务"),
        HelpItem(R.drawable.gs,R.drawable.union_green, "企业资质", "<p>企业资质内容</p>"),
        HelpItem(R.drawable.os,R.drawable.union_orange, "如何出售", "<p>出售流程</p>"),
        HelpItem(R.drawable.gs,R.drawable.union_green, "如何购买", "<p>购买流程</p>")))
    var currentIndex
        get() = currentIndexState.value
        set(value) { currentIndexState.value = value }
    var items
        get() = itemsState.value
        /**
         * The setter is private, so only getData replaces the list.
         */
        private set(value) { itemsState.value = value }

    init { getData() }
    fun getData() {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.helpCenter(1,5, 8)
                // Replace the content of each item whose label matches a record title
                items = items.map { item ->
                    res.data.records.find { it.title == item.label }?.let { type ->
                        item.copy(content = type.content ?: "-")
                    } ?: item
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }
}

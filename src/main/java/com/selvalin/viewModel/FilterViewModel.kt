/*
 * Holds a product list screen's filter, paged results and UI flags, and loads pages from
 * ApiClient.api.getProducts. Every load goes through fetchItems, which snapshots the current
 * FilterState, launches a request, and then either replaces or appends to products. updateFilter
 * and refresh restart at page 1. loadMore bumps pageNum first and joins the stored fetchJob before
 * clearing its flag. Sort text, dropdown and sheet visibility are plain Compose state set through
 * their update methods.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.selvalin.api.ApiClient
import com.selvalin.components.GoodType
import com.selvalin.components.UiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val searchStr  = savedStateHandle.get<String>("searchStr")
    var uiState by mutableStateOf(UiState())
        private set

    /**
     * Starts with the product name from the saved-state key searchStr, or an empty string when it
     * is absent; other fields keep FilterState defaults.
     */
    private val _filterState = MutableStateFlow(FilterState(productName = searchStr ?: ""))  // 可选，用于初始传入
    val filterState: StateFlow<FilterState> = _filterState

    private val _products = MutableStateFlow<List<GoodType>>(emptyList())
    val products: StateFlow<List<GoodType>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore = _hasMore.asStateFlow()
    var expanded by mutableStateOf(false)
        private set
    var selectedText by mutableStateOf("综合排序")
        private set
    var showSheet by mutableStateOf(false)
        private set

    private val _events = MutableSharedFlow<String>() // 用于发射提示消息
    val events: SharedFlow<String> = _events.asSharedFlow()

    init {
        fetchItems(reset = true)
    }
    private var fetchJob: Job? = null
    /**
     * Set by the last fetch to finish; refresh reads it after joining to decide whether to emit
     * its message.
     */
    private var lastFetchOk = false

    private fun fetchItems(reset: Boolean) {
        // 在启动协程前取当前筛选条件
        val state = _filterState.value
        // The job is stored before fetchItems returns, so callers can join it right after the
        // call.
        fetchJob = viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val res = ApiClient.api.getProducts(
                    pageNum = state.pageNum,
                    pageSize = state.pageSize,
                    productCategoryId = 3310,
                    productName = state.productName ?: "",
                    attributeIds = Gson().toJson(state.attributeIds ?: emptyList<Int>()), // 将attributeIds转换为字符串
                    serviceType = state.serviceType ?: "",
                    priceSectionStart = state.priceSectionStart ?: "",
                    priceSectionEnd = state.priceSectionEnd ?: "",
                    specialOffer = state.specialOffer ?: "",
                    priceOrderBy = state.priceOrderBy
                )
                println(res.msg)
                val newProducts = res.data.records
                _products.value = if (reset) newProducts else _products.value + newProducts
                // A reset replaces the list and any other load appends to it. With total 25 and
                // pageSize 10, pages 1 to 3 give sizes 10, 20 and 25, so hasMore turns false only
                // after the third page.
                _hasMore.value = _products.value.size < res.data.total
                uiState = uiState.copy(loading = false, data = res)
                lastFetchOk = true
            } catch (e: Exception) {
                lastFetchOk = false
                // When an appended page fails, this undoes loadMore's page increment so the next
                // loadMore retries that page; for example, a failed page 3 sets pageNum back to 2.
                // It is skipped if the filter changed meanwhile.
                if (!reset && _filterState.value == state) {
                    _filterState.value = state.copy(pageNum = state.pageNum - 1)
                }
                uiState = uiState.copy(loading = false, error = e.message)
            }
        }
    }

    fun updateFilter(newState: FilterState) {
        // Any filter change restarts paging at page 1 and replaces the list.
        _filterState.value = newState.copy(pageNum = 1)
        fetchItems(reset = true)
    }

    fun loadMore() {
        // Ignores calls while a previous load-more is pending, so pageNum is not bumped twice.
        if (_isLoadingMore.value) return
        viewModelScope.launch {
            _isLoadingMore.value = true
            _filterState.value = _filterState.value.copy(pageNum = _filterState.value.pageNum + 1)
            fetchItems(reset = false)
            // Waits for the fetch just launched, so the flag clears only after the results or the
            // error are applied.
            fetchJob?.join()
            _isLoadingMore.value = false
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            _filterState.value = _filterState.value.copy(pageNum = 1)
            fetchItems(reset = true)
            fetchJob?.join()
            _isRefreshing.value = false
            // The success message is sent only when the joined fetch succeeded; failures surface
            // through uiState.error instead.
            if (lastFetchOk) _events.emit("刷新成功")
        }
    }
    fun updateExpanded(value: Boolean) {
        expanded = value
    }
    fun updateSelectedText(value: String) {
        selectedText = value
    }
    fun updateShowSheet(value: Boolean) {
        showSheet = value
    }
}

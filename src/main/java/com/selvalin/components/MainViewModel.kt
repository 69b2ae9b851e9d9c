/*
 * Holds home page state. fetchItems loads one fixed page of one category into uiState, and pv
 * sends a browse count. isRefreshing is a separate flow for pull-to-refresh, and the finally block
 * clears it whether the fetch succeeds or fails.
 */
package com.selvalin.components

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MainViewModel : ViewModel() {
    var uiState by mutableStateOf(UiState())
        private set

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    // 首页顶级账号
    fun fetchItems() {
        viewModelScope.launch {
            _isRefreshing.value = true
            uiState = uiState.copy(loading = true)
            try {
                // Always asks for page 1, size 10, in category 3310, so nothing here pages
                // further.
                val res = ApiClient.api.getItems(pageNum = 1, pageSize = 10, categoryId = 3310)
                // A success also clears any error left by an earlier failure.
                uiState = uiState.copy(data = res, loading = false, error = null)
            } catch (e: Exception) {
                // On failure, data from the last success stays in uiState and only loading and
                // error change.
                uiState = uiState.copy(loading = false, error = e.message)
            } finally {
                _isRefreshing.value = false
            }
        }
    }

    //统计pv
    fun pv() {
        viewModelScope.launch {
            try {
                ApiClient.api.getStatBrowsePv()
            } catch (e: Exception) {
                // A pv failure is only printed, and uiState is left untouched.
                e.printStackTrace()
            }
        }
    }
}

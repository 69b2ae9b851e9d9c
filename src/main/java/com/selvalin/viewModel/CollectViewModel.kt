/*
 * Loads GoodType items from the collectList API into products at construction, on refresh, on
 * load-more and on filter change, all through loadItems, which replaces or appends the list and
 * records loading and error in uiState. The starting tab comes from the "index" navigation
 * argument, and the sheet, dropdown and sort label change only through the update functions.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.api.ApiClient
import com.selvalin.components.GoodType
import com.selvalin.components.SelectItemItemType2

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CollectViewModel @Inject constructor(  private val savedStateHandle: SavedStateHandle):ViewModel() {

    val index:String? = savedStateHandle["index"]

     /**
      * Falls back to tab 0 when index is null; a non-numeric index makes toInt throw during
      * construction.
      */
     var selectedIndex by mutableIntStateOf(index?.toInt() ?: 0)

     /**
      * List position and value differ: the second entry has value 2, so a selected position is not
      * the status value.
      */
     val titles by mutableStateOf(listOf(SelectItemItemType2(value = 0, label = "全部"),
         SelectItemItemType2(value = 2, label = "审核中"),SelectItemItemType2(value = 1, label = "审核通过"),
     SelectItemItemType2(value = 3, label = "审核失败")
         ))

     var uiState by mutableStateOf(UiState2())
         private set

    private val _filterState = MutableStateFlow(GoodsState())
    val filterState: StateFlow<GoodsState> = _filterState

    private val _products = MutableStateFlow<List<GoodType>>(emptyList())
    val products: StateFlow<List<GoodType>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()
    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()
    private val _hasMore = MutableStateFlow(false)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    var showSheet by mutableStateOf(false)
        private set
    var expanded by mutableStateOf(false)
        private set
    var selectedText by mutableStateOf("综合排序")
        private set



    /**
     * With no replay or buffer, emit suspends until current collectors receive the message, and a
     * message emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()
    init {

        fetchItems(true)
    }



    fun updateShowSheet(value:Boolean) {
        showSheet = value
    }
    fun updateSelectedText(value:String) {
        selectedText = value
    }
    fun updateExpanded(value:Boolean) {
        expanded = value
    }


    private fun fetchItems(reset: Boolean) {

        val filter = _filterState.value
        viewModelScope.launch {
            loadItems(reset)
        }
    }

    /**
     * Returns true on success and false when the request throws, and refresh uses this to decide
     * on its message. Because the exception is caught here, callers still reach their flag resets.
     */
    private suspend fun loadItems(reset: Boolean): Boolean {
        uiState = uiState.copy(loading = true)
        return try {
            val response = ApiClient.api.collectList()
            val newItems = response.data
            _products.value = if (reset) newItems else _products.value + newItems
            _hasMore.value = false
            uiState = uiState.copy(loading = false, error = null)
            true
        } catch (e: Exception) {
            uiState = uiState.copy(loading = false, error = e.message)
            false
        }
    }

     /**
      * Calls callback with the server message only on success; on an exception it is never called.
      */
     private fun lookContract(id:Int,callback:(String)->Unit) {

        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val signingState = ApiClient.api.signingStatus(id)
                callback(signingState.msg)
            }catch (e:Exception) {
                // Failures are ignored
            }


        }
    }



    fun loadMore() {
        // Ignores calls while a previous load-more is running, so repeated triggers start one
        // request.
        if (_isLoadingMore.value) return
        _isLoadingMore.value = true

        viewModelScope.launch {
            val nextPage = _filterState.value.pageNum + 1
            _filterState.value = _filterState.value.copy(pageNum = nextPage)
            loadItems(reset = false)
            _isLoadingMore.value = false

        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            // Example: after loading up to pageNum 3, refresh stores 1, so the next loadMore moves
            // to 2.
            _filterState.value = _filterState.value.copy(pageNum = 1)
            val ok = loadItems(reset = true)
            _isRefreshing.value = false
            if (ok) _events.emit("刷新成功")
        }
    }


    fun updateFilter(newState: GoodsState) {

        // Overwrites any pageNum from the caller with 1, since a new filter restarts from the
        // first page and replaces the list.
        _filterState.value = newState.copy(pageNum = 1)
        fetchItems(reset = true)



    }

    }

/*
 * Loads a paged list of GoodType records through ApiClient.api.footPageList and exposes it with
 * paging flags, a filter and screen-level UI state. refresh, loadMore and updateFilter each set
 * pageNum in _filterState first and then call fetchItems, which reads that filter once and
 * launches the request as fetchJob. refresh and loadMore join that job so their busy flags stay up
 * until it ends. Sheet, dropdown, sort text and tab values are Compose state, while list, filter
 * and flags are StateFlows, and one-off messages go out through events.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.api.ApiClient
import com.selvalin.components.GoodType
import com.selvalin.components.SelectItemItemType2

import dagger.hilt.android.lifecycle.HiltViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class FootViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    val index = savedStateHandle.get<String>("index")
    /**
     * Tab ids are not in display order: the second tab carries id 2 and the third id 1.
     */
    private val titlesState = mutableStateOf(
        listOf(
            SelectItemItemType2(0, "全部"),
            SelectItemItemType2(2, "审核中"),
            SelectItemItemType2(1, "审核通过"),
            SelectItemItemType2(3, "审核失败"),
        )
    )

    val titles: List<SelectItemItemType2>
        get() = titlesState.value

    private val uiStateState = mutableStateOf(UiState2())
    /**
     * The saved "index" string seeds the tab index through toInt, so a non-numeric value throws
     * while the view model is built; a missing key gives 0.
     */
    private val selectedIndexState = mutableIntStateOf(index?.toInt() ?: 0)

    private val _filterState = MutableStateFlow(GoodsState())
    val filterState: StateFlow<GoodsState> = _filterState

    private val _products = MutableStateFlow<List<GoodType>>(emptyList())
    val products: StateFlow<List<GoodType>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    private val showSheetState = mutableStateOf(false)
    private val expandedState = mutableStateOf(false)
    private val selectedTextState = mutableStateOf("综合排序")
    var expanded: Boolean
        get() = expandedState.value
        private set(value) {
            expandedState.value = value
        }

    var selectedText: String
        get() = selectedTextState.value
        private set(value) {
            selectedTextState.value = value
        }

    var selectedIndex: Int
        get() = selectedIndexState.intValue
        set(value) {
            selectedIndexState.intValue = value
        }

    var showSheet: Boolean
        get() = showSheetState.value
        private set(value) {
            showSheetState.value = value
        }

    var uiState: UiState2
        get() = uiStateState.value
        private set(value) {
            uiStateState.value = value
        }

    /**
     * With no replay or buffer, a message emitted while nothing collects is lost.
     */
    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * Holds only the latest fetch; starting another fetch replaces this reference without
     * cancelling the earlier job.
     */
    private var fetchJob: Job? = null


    private fun fetchItems(reset: Boolean) {
        // The filter is read before launching, so the request and the failure rollback both use
        // the state as it was at call time.
        val state = _filterState.value
        fetchJob = viewModelScope.launch {
            uiState = uiState.copy(loading = true, error = null)
            try {
                val response = ApiClient.api.footPageList(
                    state.pageNum, state.pageSize,

                    )
                println(response.msg)
                val newList = response.data.records
                // A reset replaces the list; otherwise pages append, e.g. 10 loaded plus 10 new
                // gives 20.
                _products.value = if (reset) newList else _products.value + newList

                // With total 25 and pages of 10, sizes 10 and 20 keep hasMore true, while 25 sets
                // it false.
                _hasMore.value = _products.value.size < response.data.total
                uiState = uiState.copy(loading = false)
            } catch (e: Exception) {
                // On failure the loaded list and hasMore keep their previous values, and only the
                // error is recorded. A failed load-more gives its page back, unless the filter
                // changed meanwhile.
                if (!reset && _filterState.value == state) _filterState.value = state.copy(pageNum = state.pageNum - 1)
                uiState = uiState.copy(loading = false, error = e.message)
            }
        }
    }

    fun updateSelectedText(value: String) {
        selectedText = value
    }

    fun updateShowSheet(value: Boolean) {
        showSheet = value
    }

    fun loadMore() {
        if (_isLoadingMore.value) return
        viewModelScope.launch {
            _isLoadingMore.value = true
            // The page must advance before fetchItems reads the filter, e.g. page 2 requests page
            // 3, and a failure puts it back to 2.
            _filterState.value = _filterState.value.copy(pageNum = _filterState.value.pageNum + 1)
            fetchItems(reset = false)
            // Joining keeps isLoadingMore true until the page arrives or fails, which is what the
            // guard above relies on.
            fetchJob?.join()
            _isLoadingMore.value = false
        }
    }

    /**
     * Passes the response message to the callback; any exception is swallowed, so the callback
     * never runs on failure.
     */
    private fun lookContract(footId: Int, callback: (String) -> Unit) {
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val response = ApiClient.api.signingStatus(footId)
                callback(response.msg)
            } catch (_: Exception) {
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            // Refresh always restarts at page 1, and the reset replaces the whole list.
            _filterState.value = _filterState.value.copy(pageNum = 1)
            fetchItems(reset = true)
            fetchJob?.join()
            _isRefreshing.value = false
            // fetchItems clears the error when it starts, so a non-null error here comes from this
            // refresh.
            if (uiState.error == null) _events.emit("刷新成功")
        }
    }

    fun updateExpanded(value: Boolean) {
        expanded = value
    }

    fun updateFilter(newState: GoodsState) {
        // Any page in the new filter is discarded in favour of page 1; unlike refresh, this raises
        // no refreshing flag and emits no message.
        _filterState.value = newState.copy(pageNum = 1)
        fetchItems(reset = true)
    }

    init {
        fetchItems(reset = true)
    }
}

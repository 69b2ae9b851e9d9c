/*
 * Keeps a paged goods list filtered by review status and feeds it to the UI through state flows
 * and Compose state. Every load goes through loadItems, which reads page number, page size and
 * type from a GoodsState, replaces or appends the returned records, and updates hasMore and
 * uiState. The filter state holds the page last loaded successfully: updateFilter and refresh
 * reset it to page 1, while loadMore advances it only after a good load. Sheet and sort-label
 * fields are plain UI state set by their update methods, and signingStatus opens a contract link
 * or shows a toast.
 */
package com.selvalin.viewModel

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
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
class GoodsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * When present this must be a numeric string from 0 to 3, because it is parsed with toInt and
     * then used to index titles; null falls back to the first tab.
     */
    val index: String? = savedStateHandle["index"]

    /**
     * Tab order differs from the type values sent to the server: tab 1 sends 2 and tab 2 sends 1.
     */
    val titles by mutableStateOf(
        listOf(
            SelectItemItemType2(value = 0, label = "全部"),
            SelectItemItemType2(value = 2, label = "审核中"),
            SelectItemItemType2(value = 1, label = "审核通过"),
            SelectItemItemType2(value = 3, label = "审核失败"),
        )
    )

    var uiState by mutableStateOf(UiState2())
        private set

    var selectedIndex by mutableIntStateOf(index?.toInt() ?: 0)

    /**
     * The initial type comes from the selected tab, so with index "1" the first request asks for
     * type 2.
     */
    private val _filterState = MutableStateFlow(GoodsState(type = titles[selectedIndex].value))
    val filterState: StateFlow<GoodsState> = _filterState

    private val _products = MutableStateFlow<List<GoodsOrderData>>(emptyList())
    val products: StateFlow<List<GoodsOrderData>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    // 选择排序添加状态管理
    var showSheet by mutableStateOf(false)
        private set
    var expanded by mutableStateOf(false)
        private set
    var selectedText by mutableStateOf("综合排序")
        private set

    init {
        fetchItems(reset = true)
    }

    /**
     * The filter snapshot is taken before launching, so a later filter change cannot alter this
     * request.
     */
    private fun fetchItems(reset: Boolean) {
        val currentState = _filterState.value
        viewModelScope.launch {
            loadItems(reset, currentState)
        }
    }

    /**
     * Returns true on success; on failure the list is left unchanged and the exception message
     * goes to uiState.error.
     */
    private suspend fun loadItems(reset: Boolean, currentState: GoodsState): Boolean {
        uiState = uiState.copy(loading = true)
        return try {
            val response = ApiClient.api.manager(currentState.pageNum, currentState.pageSize, 3310, currentState.type)
            println( response.msg)
            val newItems = response.data.records
            // With reset false the page is appended, so 20 existing items plus 20 new ones give
            // 40.
            _products.value = if (reset) newItems else _products.value + newItems
            // 假设API返回总条数
            _hasMore.value = _products.value.size < response.data.total
            uiState = uiState.copy(loading = false, data = response)
            true
        } catch (e: Exception) {
            uiState = uiState.copy(loading = false, error = e.message)
            false
        }
    }

    private fun lookContract(id:Int, data: (msg:String) -> Unit){
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val response = ApiClient.api.signingStatus(id)
                data(response.msg)
            } catch (_: Exception) {

            }
        }
    }

    fun loadMore() {
        // Calls made while a page is still loading are dropped.
        if (_isLoadingMore.value) return

        _isLoadingMore.value = true
        viewModelScope.launch {
            // The next page is kept in the filter state only once it has loaded, and only if the
            // filter did not change meanwhile.
            val current = _filterState.value
            val nextState = current.copy(pageNum = current.pageNum + 1)
            if (loadItems(reset = false, nextState) && _filterState.value == current) _filterState.value = nextState
            _isLoadingMore.value = false
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            // The page is reset before loading, so the refreshed list starts at the first page and
            // the next loadMore requests page 2.
            _filterState.value = _filterState.value.copy(pageNum = 1)
            val ok = loadItems(reset = true, _filterState.value)
            _isRefreshing.value = false
            // The shared flow has no replay, so the success message reaches only collectors active
            // at that moment.
            if (ok) _events.emit("刷新成功")
        }
    }

    fun updateFilter(newState: GoodsState) {
        // Any page number in the given state is discarded; a new filter always starts at page 1
        // and replaces the list.
        _filterState.value = newState.copy(pageNum = 1)
        fetchItems(reset = true)
    }

    fun updateExpanded(value:Boolean){
        expanded = value
    }

    fun updateShowSheet(value:Boolean){
        showSheet = value
    }

    fun updateSelectedText(value:String){
        selectedText = value
    }

    private val _events = MutableSharedFlow<String>()
    val events: SharedFlow<String> = _events.asSharedFlow()

    /**
     * 查看合同
     */
    fun signingStatus(signFlowId: String) {
        viewModelScope.launch {
            try {
                val response = ApiClient.api.signingStatus(signFlowId)
                // On code 200 the message field carries the contract address, which is opened with
                // a view intent; any other code shows that message as a toast.
                if (response.code == 200) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(response.msg)).apply {
                        // started from the application context, so a new task is required
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    MyApplication.instance.startActivity(intent)
                } else {
                    Toast.makeText(MyApplication.instance, response.msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Network or parsing failures show the exception message, or a default text when
                // it has none.
                Toast.makeText(MyApplication.instance, e.message ?: "查看合同失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}

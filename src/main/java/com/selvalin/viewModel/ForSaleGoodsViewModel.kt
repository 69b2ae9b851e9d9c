/*
 * Keeps the state of a list screen and loads the list through ApiClient.api.reportReleased, using
 * the account number from the current ForSaleListSearchParams. refresh, loadMore and updateFilter
 * first change the page number in the filter flow and then call fetchItems. fetchItems then
 * replaces or appends the products flow and updates the loading and error fields of uiState.
 * refresh waits on the job that fetchItems stores in fetchJob, then clears isRefreshing and emits
 * a one-off message on events. signingStatus asks the API for a signing link and opens it, or else
 * shows the returned message.
 */
package com.selvalin.viewModel

import android.content.Intent
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.net.toUri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.components.BaseApiRes
import com.selvalin.components.SelectItemItemType2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForSaleGoodsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val index: String? = savedStateHandle["index"]

    var uiState by mutableStateOf(UiState3())
        private set

    private val _filterState = MutableStateFlow(ForSaleListSearchParams())
    val filterState: StateFlow<ForSaleListSearchParams> = _filterState

    private val _products =
        MutableStateFlow(emptyList<ReportReleasedRes>())
    val products: StateFlow<List<ReportReleasedRes>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(false)
    val hasMore = _hasMore.asStateFlow()

    private var fetchJob: Job? = null


    var showSheet by mutableStateOf(false)
        private set


    // 下拉框逻辑
    var expanded by mutableStateOf(false)
        private set
    var selectedText by mutableStateOf("综合排序")
        private set
    /**
     * The first value of each item is not its position in the list: the second entry carries 2 and
     * the third carries 1.
     */
    val titles by mutableStateOf(
        listOf(
            SelectItemItemType2(0, "全部"),
            SelectItemItemType2(2, "审核中"),
            SelectItemItemType2(1, "审核通过"),
            SelectItemItemType2(3, "审核失败")
        )
    )


    /**
     * The flow is created with no replay and no buffer, so an event emitted while nothing collects
     * is dropped.
     */
    private val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()


    /**
     * When the saved-state index is present, it must parse as an integer, because toInt throws
     * otherwise; when it is absent, the selection starts at 0.
     */
    var selectedIndex by mutableIntStateOf(index?.toInt() ?: 0)

    init {
        fetchItems(reset = true)
    }

    private fun fetchItems(reset: Boolean) {
        // The filter is read before launching, so a change made while the request runs applies
        // only to the next call; only accountNo from it is sent.
        val searchParams = _filterState.value

        // Each call replaces fetchJob without cancelling the earlier job, so refresh joins only
        // the latest request.
        fetchJob = viewModelScope.launch {
            uiState = uiState.copy(loading = true, error = null)
            try {
                val response = ApiClient.api
                val res = response.reportReleased(searchParams.accountNo)
                System.out.println(res.msg)
                val newItems = res.data


                // With reset true the list is replaced; with false it is appended, so 3 loaded
                // items plus 2 new ones give 5.
                _products.value =
                    if (!reset) _products.value + newItems else newItems
                _hasMore.value = false

                uiState = uiState.copy(data = BaseApiRes(), loading = false)
            } catch (e: Exception) {
                uiState = uiState.copy(loading = false, error = e.message)
            }
        }
    }



    private fun lookContract(
        id: Int,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                val response = ApiClient.api
                val res = response.signingStatus(id)
                callback(res.msg)
            } catch (e: Exception) {

            }

        }
    }

    fun loadMore() {
        if (_isLoadingMore.value) return  // 正在加载时不重复触发
        viewModelScope.launch {
            _isLoadingMore.value = true
            // Moves the page forward, for example from 1 to 2, before fetching in append mode.
            _filterState.value = _filterState.value.copy(pageNum = _filterState.value.pageNum + 1)
            fetchItems(reset = false)
            _isLoadingMore.value = false
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true

            // 重置页码
            _filterState.value = _filterState.value.copy(pageNum = 1)

            fetchItems(reset = true)
            // Suspends until the request ends, so isRefreshing stays true for the whole load and
            // uiState.error reflects this request.
            fetchJob?.join()

            _isRefreshing.value = false
            // The success message is emitted only when the fetch left no error.
            if (uiState.error == null) _events.emit("刷新成功")
        }
    }

    fun signingStatus(
        signFlowId: String
    ) {
        viewModelScope.launch {
            try {
                val response = ApiClient.api
                val res = response.signingStatus(signFlowId)

                if (res.code ==200){
                    // On code 200, the msg field carries the URI to open.
                    val intent = Intent(Intent.ACTION_VIEW, res.msg.toUri())
                    // The activity is started from the application context, not from an Activity,
                    // and Android requires a new task for that.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    MyApplication.instance.startActivity(intent)
                } else {
                    Toast.makeText(MyApplication.instance,res.msg,Toast.LENGTH_SHORT).show()
                }



            } catch (e: Exception) {

            }

        }

    }


    // 修改状态：从外部控制筛选项
    fun updateFilter(newState: ForSaleListSearchParams) {
        // Whatever page the caller passes, the new filter starts from page 1 and the list is
        // replaced.
        _filterState.value = newState.copy(pageNum = 1) // 筛选改变时重置页码
        fetchItems(reset = true)
    }


    fun updateExpanded(value: Boolean) {
        expanded = value
    }

    fun updateShowSheet(value: Boolean) {
        showSheet = value
    }

    fun updateSelectedText(value: String) {
        selectedText = value
    }

}

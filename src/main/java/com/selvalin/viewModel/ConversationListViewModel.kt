/*
 * Holds the state of a conversation list screen and loads it page by page from RongCoreClient.
 * Private and group conversations go into products, and a map from group id to title goes into
 * groupTitlesState. The paging cursor is timeStamp in filterState. Refresh, incoming messages and
 * a new connection reset it to 0 and replace the list, while loadMore moves it to the last
 * conversation's operationTime and appends. Every page load goes through fetchItems, which also
 * starts a group-info lookup, and the two listeners are registered in init and removed in
 * onCleared.
 */
package com.selvalin.viewModel

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.components.UiState
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.ReceivedProfile
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ConversationListViewModel : ViewModel() {
    /**
     * loading doubles as the guard in fetchItems: while it is true, further fetchItems calls
     * return at once. error carries the last result text or error code.
     */
    var uiState by mutableStateOf(UiState())
        private set

    /**
     * Carries the paging cursor timeStamp (0 means start from the newest), the page size count and
     * topPriority. loadMore, refresh and the message listener rewrite timeStamp, and updateFilter
     * replaces the whole state.
     */
    private val _filterState = MutableStateFlow(ConversationListState())
    val filterState: StateFlow<ConversationListState> = _filterState

    /**
     * Conversations in the order the client returns them; loadMore reads the last element's
     * operationTime as its next cursor.
     */
    private val _products = MutableStateFlow<List<Conversation>>(mutableListOf())
    val products: StateFlow<List<Conversation>> = _products

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()


    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true) // 是否还有更多数据
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()

    var showSheet by mutableStateOf(false)
        private set

    var expanded by mutableStateOf(false)
        private set

    var selectedText by mutableStateOf("综合排序")
        private set

    /**
     * Created with no replay, so a text emitted while nothing collects events is dropped; refresh
     * sends its success text here.
     */
    private val _events = MutableSharedFlow<String>()

    /**
     * Every incoming message resets the cursor to 0 and refetches with reset=true, so the list is
     * replaced by the newest page instead of being appended to.
     */
    private val messageListener = object: OnReceiveMessageWrapperListener() {
        override fun onReceivedMessage(message: Message, profile: ReceivedProfile) {
            _filterState.value = _filterState.value.copy(timeStamp = 0)
            fetchItems(true)
            Log.d("TAG", "RONYUN 收到消息 ${message.content} ")
        }
    }
    // 关键点：在类内部定义一个类型明确的监听器
    private val connectionStatusListener = object : IRongCoreListener.ConnectionStatusListener {
        // Ignores every status other than CONNECTED; refresh itself re-reads the status before
        // loading.
        override fun onChanged(status: IRongCoreListener.ConnectionStatusListener.ConnectionStatus?) {
            if (status == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
                //连接成功
                refresh()
            }
        }
    }
    /**
     * Both listener properties are declared above this block, so they are already initialized when
     * registered here. The first page is requested immediately with the initial filter state.
     */
    init {
        fetchItems(true)
        RongCoreClient.addOnReceiveMessageListener(messageListener)
        RongCoreClient.addConnectionStatusListener(connectionStatusListener)

    }

    val events: SharedFlow<String> = _events.asSharedFlow()


    var title by mutableStateOf("")
        private set
    /**
     * Public and settable from outside; refresh overwrites it with the client's current status
     * before deciding whether to load.
     */
    var statusV by mutableStateOf(RongCoreClient.getInstance().currentConnectionStatus)

    /**
     * Maps a group targetId to a display title such as "Team(5)" for a group named Team with 5
     * members, filled asynchronously by getGroupInfos.
     */
    var groupTitlesState by mutableStateOf<Map<String, String>>(emptyMap())
        private set


    /**
     * Requests one page and returns as soon as the coroutine is launched, so the result arrives
     * later through the client callback. reset=true replaces products and groupTitlesState;
     * reset=false appends only when the cursor is non-zero. callback runs only after a non-empty
     * page has been stored.
     */
    private fun fetchItems(reset: Boolean, callback: () -> Unit = {}) {
        val currentState = _filterState.value
        Log.d("TAG", "RONYUN uiState.loading ${uiState.loading}")
        //如果正在加载=>停止
        if(uiState.loading) {Log.d("TAG", "RONYUN 阻止了 ${uiState.loading}") ; return }

        viewModelScope.launch {
            // 标记请求开始
            uiState = uiState.copy(loading = true)
            Log.d("TAG", "RONYUN set  loading ${uiState.loading}")
            try {
                val conversationTypeArray =
                    listOf(
                        io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                        io.rong.imlib.model.Conversation.ConversationType.GROUP
                    );
                Log.d("TAG", "RONYUN getConversationListByPage ${uiState.loading}")
                // Arguments after the callback are the cursor as start time, the page size,
                // whether topPriority is true, and the two conversation types from the list above.
                RongCoreClient.getInstance().getConversationListByPage(
                    object : IRongCoreCallback.ResultCallback<List<Conversation>>() {
                        override fun onSuccess(conversations: List<Conversation>?) {
                            if (conversations != null && conversations.isNotEmpty()) {
                                // 只获取字段为 群聊的组
                                val groupTargetType = conversations.filter {
                                    it?.conversationType == io.rong.imlib.model.Conversation.ConversationType.GROUP
                                }

                                // Group conversations' targetIds are used as the group ids for the
                                // title lookup.
                                val targetIdS = groupTargetType.mapNotNull {
                                    it?.targetId
                                }
                                // The title lookup runs on its own; the list below is stored
                                // without waiting for it, and reset decides whether titles replace
                                // or merge.
                                getGroupInfos(targetIdS , reset)
                                // 更新列表
                                _products.value =  if (!reset && _filterState.value.timeStamp.toInt() != 0) {
                                    (_products.value + conversations).toList()
                                } else {
                                    // Chosen when reset is true or the cursor is 0. For example, a
                                    // refresh with cursor 0 returning 20 items leaves exactly
                                    // those 20, while loadMore with cursor 5000 and reset false
                                    // appends to the earlier list instead.
                                    conversations.toList()
                                }
                                Log.d("TAG", "RONYUN 获取会话列表" + Gson().toJson(_products.value))
                                _hasMore.value = conversations.isNotEmpty()
                                // Clearing loading here lets the next fetchItems call through.
                                uiState = uiState.copy(loading = false, error = "获取成功")
                                callback()
                            } else {
                                // A null or empty page means there is nothing more to load:
                                // hasMore turns false, products stays as it was and callback is
                                // not run.
                                _hasMore.value = false
                                Log.d("TAG", "暂无新会话信息")
                            }
                        }

                        // Both failure paths clear loading so later loads are not blocked, and
                        // store the code as text in error.
                        override fun onFail(errorCode: Int) {
                            uiState = uiState.copy(loading = false, error = errorCode.toString())
                        }

                        override fun onError(code: IRongCoreEnum.CoreErrorCode?) {
                            uiState = uiState.copy(loading = false, error = code.toString())
                        }
                        // Clears loading before handing the list to the base class's onCallback.
                        override fun onCallback(conversations: List<Conversation>?) {
                            Log.d("TAG", "RONYUN onCallback ${uiState.loading}")
                            uiState = uiState.copy(loading = false, error = "onCallback")
                            super.onCallback(conversations)
                        }
                    },
                    currentState.timeStamp, // 分页起始时间
                    currentState.count,                        // 每页条数
                    currentState.topPriority == true,
                    conversationTypeArray[0],conversationTypeArray[1]
                )
            } catch (e: Exception) {
                // Covers an exception thrown by the request call itself; failures the client
                // reports go to onFail or onError above.
                Log.d("TAG", "RONYUN catch ${uiState.loading}")
                // 异常处理
                uiState = uiState.copy(
                    loading = false,
                    error = e.message
                )
            }
        }
    }

    /**
     * Turns each returned group into a title of the form name(memberCount). A failed lookup leaves
     * the map as it was.
     */
    fun getGroupInfos(groupIds: List<String>,startTime0: Boolean  ){
        viewModelScope.launch {
            RongCoreClient.getInstance().getGroupsInfo(groupIds, object :IRongCoreCallback.ResultCallback<List<GroupInfo>>(){
                override fun onError(e: IRongCoreEnum.CoreErrorCode?) {

                }

                override fun onSuccess(groupInfos: List<GroupInfo>?) {
                    val  groupTitles = mutableMapOf<String, String>()
                    groupInfos?.forEach { tValue ->
                        groupTitles[tValue.groupId] = "${tValue.groupName}(${tValue.membersCount})"
                    }
                    // Merging keeps older entries and lets new titles win for the same id. For
                    // example, {g1=A(3)} merged with {g1=A(4), g2=B(2)} gives {g1=A(4), g2=B(2)},
                    // while startTime0 true keeps only this batch.
                    groupTitlesState = if(!startTime0) groupTitlesState + groupTitles else groupTitles
                }

            })
        }
    }

    /**
     * 下拉触底加载更多数据
     */
    fun loadMore() {
        // Returns while an earlier loadMore coroutine still has the flag set.
        if (_isLoadingMore.value) return
        // On the first page the call stores the last item's operationTime as the paging cursor
        // and fetches the next page. An empty list leaves the cursor at 0 and fetches nothing.
        if (_filterState.value.timeStamp.toInt() == 0) {
                _products.value.lastOrNull()?.let {
                    _filterState.value = _filterState.value.copy(timeStamp = it.operationTime)
                    fetchItems(false)
                }
            return
        }
        // Once a cursor exists, each call moves it to the current last item's operationTime. For
        // example, a last item at 4200 makes 4200 the cursor, and the page fetched from there is
        // appended.
        viewModelScope.launch {
            _isLoadingMore.value = true
            // 基于当前列表最后一个我的最后更新时间
            val lastTime = _products.value.lastOrNull()
            lastTime?.let {
                _filterState.value = _filterState.value.copy(timeStamp = it.operationTime)
            }
            fetchItems(false)
            _isLoadingMore.value = false
        }
    }

    /**
     * Unregisters the listeners added in init, so the client stops calling into this view model
     * after it is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        RongCoreClient.removeOnReceiveMessageListener(messageListener)
        RongCoreClient.removeConnectionStatusListener(connectionStatusListener)
    }

    /**
     * Fetches a fresh IM token from the API, stores it with TokenManager, passes it to connectIM
     * and then refreshes. An empty token or any exception ends with the same toast, and nothing is
     * stored. If the client is still unconnected when refresh runs, refresh stops with its own
     * toast, and the connection listener calls refresh again once CONNECTED is reported.
     */
    fun reConnect(){
        viewModelScope.launch {
            try {
                TokenManager.getToken(MyApplication.instance)
                val res = ApiClient.api.getImToken()
                if(!res.data.isNullOrEmpty()){
                    TokenManager.saveTokenRong(MyApplication.instance,res.data)
                    connectIM(res.data)
                    refresh()
                }else{
                    Toast.makeText(MyApplication.instance, "imToken 获取失败", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Log.d("TAG", "RONYUN reConnect catch ${e.message}")
                Toast.makeText(MyApplication.instance, "imToken 获取失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
    fun updateShowSheet(value: Boolean) {
        showSheet = value
    }

    /**
     * Clears only the loading flag and leaves error untouched, so a later fetchItems call is no
     * longer turned away.
     */
    fun reSetLoading(){
        uiState = uiState.copy(
            loading = false
        )
    }

    /**
     * While the status is UNCONNECTED, this only shows a toast. Otherwise it resets the cursor to
     * 0 so fetchItems(true) replaces products and group titles.
     */
    fun refresh() {
        viewModelScope.launch {
            statusV = RongCoreClient.getInstance().currentConnectionStatus
            if (statusV == IRongCoreListener.ConnectionStatusListener.ConnectionStatus.UNCONNECTED) {
                Toast.makeText(MyApplication.instance, "未链接", Toast.LENGTH_SHORT).show()
                return@launch
            }
            _isRefreshing.value = true
            _filterState.value =  _filterState.value.copy(timeStamp = 0)
            fetchItems( true){
                // The callback is invoked from the client's result callback, outside any
                // coroutine, and emit suspends, so a coroutine is launched to send the text.
                viewModelScope.launch {
                    _events.emit("刷新成功")
                }
            }
            _isRefreshing.value = false
        }
    }

    /**
     * Replaces the whole filter, cursor included; the new values take effect on the next
     * fetchItems call.
     */
    fun updateFilter(newState: ConversationListState) {
        _filterState.value = newState
    }

    fun updateExpanded(value: Boolean) {
        expanded = value
    }

    fun updateSelectedText(value: String) {
        selectedText = value
    }

}

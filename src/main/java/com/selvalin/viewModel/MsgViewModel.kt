/*
 * Backs one chat conversation screen with RongIM. It reads the conversation type, target id, title
 * and product id from the navigation arguments, loads message history and keeps it in a StateFlow
 * ordered oldest to newest. Incoming messages, sent messages and read receipts all update that
 * list or the read-time map. The init block sets up the filter, loads user info, quick replies,
 * the first history page, the cooperative list, group members and the product, then registers the
 * IM listeners; onCleared removes the same listeners. Paging goes from loadMore to a cursor update
 * in filterState to fetchItems, which runs a remote history query followed by a local one.
 * uiState.loading is the guard that keeps fetchItems from starting while a load is in progress.
 */
package com.selvalin.viewModel

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CooperativeService
import com.selvalin.api.SendMsgReq
import com.selvalin.api.UserInfoType
import com.selvalin.components.GoodType
import com.selvalin.components.UiState
import com.selvalin.components.msgComp.SystemFirstArr
import com.selvalin.components.msgComp.SystemFirstContent
import com.selvalin.components.msgComp.SystemFirstMessage
import com.selvalin.components.myRoom.AppDatabase
import com.selvalin.components.myRoom.MessageRead
import com.selvalin.pages.phoneHide
import dagger.hilt.android.lifecycle.HiltViewModel
import io.rong.imlib.IRongCallback
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.listener.OnReceiveMessageWrapperListener
import io.rong.imlib.listener.OnSubscribeEventListener
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.GroupMemberInfo
import io.rong.imlib.model.GroupMemberRole
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.MessagePushConfig
import io.rong.imlib.model.PagingQueryOption
import io.rong.imlib.model.PagingQueryResult
import io.rong.imlib.model.ReceivedProfile
import io.rong.imlib.model.SubscribeEvent
import io.rong.imlib.model.SubscribeEventRequest
import io.rong.imlib.model.SubscribeInfoEvent
import io.rong.message.TextMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle, which carries the navigation arguments read once below.
 */
@HiltViewModel
class MsgViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Set to true at the start of loadMore. It goes back to false when a live message arrives and
     * when the history callbacks finish, whether they succeed or fail.
     */
    var isHistoryLoading = false

    /**
     * Holds the size of the last non-empty page from the local history query. That query requests
     * 10 messages.
     */
    var lastLoadCount: Int = 0

    var isFirstLoad: Boolean = true

    private var lastMessageId = -1

    // 直接在构造时读取 SavedStateHandle
    val conversationType: String?  = savedStateHandle.get<String>("conversationType")
    /**
     * For groups the code splits this value on '_' and parses the second piece as the numeric user
     * id for the quick-reply API. For example, "g_42" gives 42.
     */
    val targetId: String?          = savedStateHandle.get<String>("targetId")
    val conversationTitle: String? = savedStateHandle.get<String>("title")

    /**
     * Stays null until getData finishes, then holds a success with the user info or a failure with
     * the exception. sendMessage reads the phone number from the success case.
     */
    private val _useInfoState: MutableStateFlow<Result<UserInfoType>?> = MutableStateFlow(null)
    val useInfoState: StateFlow<Result<UserInfoType>?> = _useInfoState

    /**
     * fetchGood runs only when this value is non-empty.
     */
    val productId: String? = savedStateHandle["productId"]

    /**
     * Maps a message UId to the time its read receipt arrived. The map is always replaced by a new
     * one rather than mutated, so Compose sees each change.
     */
    var readTimesMap by mutableStateOf<Map<String, Long>>(emptyMap())
        private set

    /**
     * loading is written by both fetchGood and fetchItems, and fetchItems returns without querying
     * while it is true.
     */
    var uiState by mutableStateOf(UiState())
        private set

    /**
     * Together with the offset below, this holds the list scroll position on the view model. The
     * value is -1 until the screen stores one.
     */
    var lastFirstVisibleIndex by mutableStateOf(-1)

    var lastFirstVisibleOffset by mutableStateOf(-1)

    var expandedQuoted by mutableStateOf(false)

    /**
     * Set by onLongClickFn to the message that was long-pressed.
     */
    var quotedMsg by mutableStateOf<Message?>(null)

    var product by mutableStateOf(GoodType())
        private set

    /**
     * Holds the conversation type, the target id and the paging cursor (sendTime and
     * oldestMessageId) that fetchItems reads.
     */
    private val _filterState = MutableStateFlow(ConversationOneState())
    val filterState: StateFlow<ConversationOneState> = _filterState

    private val _quickMessageList = MutableStateFlow<List<QuickMessageListType>>(emptyList())
    val quickMessageList: StateFlow<List<QuickMessageListType>> = _quickMessageList

    /**
     * Despite its name, this holds the chat messages, ordered oldest first so the newest is last.
     * Every writer assigns a new list.
     */
    private val _products = MutableStateFlow<List<Message>>(ArrayList())
    val messages: StateFlow<List<Message>> = _products

    /**
     * Filled from the first page of up to 20 group members, and only for group conversations.
     */
    private val _groupMembers = MutableStateFlow<List<GroupMemberInfo>>(emptyList())
    val groupMembers: StateFlow<List<GroupMemberInfo>> = _groupMembers

    private val _cooperativeList = MutableStateFlow<List<CooperativeService>>(ArrayList())
    val cooperativeList: StateFlow<List<CooperativeService>> = _cooperativeList

    /**
     * Both this flag and isLoadingMore are set around a fetchItems call. That call returns once
     * its coroutine is launched, so the flags clear before the history result comes back.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    private val _isLoadingMore = MutableStateFlow(false)
    val isLoadingMore: StateFlow<Boolean> = _isLoadingMore.asStateFlow()

    private val _hasMore = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMore.asStateFlow()


    /**
     * Written only by subscribeEventListener, which is registered only for private conversations.
     */
    var isOnline by mutableStateOf<Boolean>(false)
        private set

    var showSheet by mutableStateOf(false)
        private set

    var expanded by mutableStateOf(false)
        private set

    var selectedText by mutableStateOf("")
        private set

    /**
     * This flow has no replay and no buffer, so a value emitted while nothing is collecting is
     * dropped.
     */
    private val _events = MutableSharedFlow<String>()
    val events = _events.asSharedFlow()

    /**
     * This listener and the request and listeners below are declared above init. Property
     * initializers and init blocks run in source order, so moving them below init would leave them
     * null when init registers them.
     */
    private val subscribeEventListener = object : OnSubscribeEventListener() {
        override fun onEventChange(events: List<SubscribeInfoEvent>) {
            var onlineFound = false
            // The label lets a match in the inner loop leave both loops at once. The result is
            // true if any ONLINE_STATUS event has a detail with eventValue above 0. For example,
            // details [0] and then [1] give true. An empty event list gives false.
            outer@ for (event in events) {
                val subscribeType = event.subscribeType
                if (subscribeType === SubscribeEvent.SubscribeType.ONLINE_STATUS) {
                    val details = event.details
                    // An event with null or empty details is skipped, and the loop moves to the
                    // next event.
                    if (details.isNullOrEmpty()) continue@outer
                    for (detail in details) {
                        val eventValue = detail.eventValue
                        if (eventValue > 0) {
                            onlineFound = true
                            break@outer
                        }
                    }
                }
            }
            // 赋值结果
            isOnline = onlineFound
        }

        override fun onSubscriptionChangedOnOtherDevices(events: List<SubscribeEvent>) {

        }

        override fun onSubscriptionSyncCompleted(type: SubscribeEvent.SubscribeType) {}

    }

    val type = SubscribeEvent.SubscribeType.ONLINE_STATUS
    val expiry = 3 * 60 * 1000 // 3分钟
    /**
     * The same request object is passed to subscribeEvent in init and to unSubscribeEvent in
     * onCleared. The expiry evaluates to 3 * 60 * 1000 = 180000.
     */
    val request = SubscribeEventRequest(type, expiry, listOf(targetId))

    /**
     * Both the success and the error result of the subscription are ignored.
     */
    private val subscribeEventCallback = object : IRongCoreCallback.SubscribeEventCallback<List<String>> {
        override fun onSuccess() {
        }

        override fun onError(errorCode: Int, failedUserIds: List<String>?) {
        }
    }

    private val messageListener = object : OnReceiveMessageWrapperListener() {
        // The filter compares only targetId, not the conversation type. A matching message is
        // appended after the newest one.
        override fun onReceivedMessage(message: Message, profile: ReceivedProfile) {
            // 只收本会话的消息
            if (message.targetId != targetId) return
            isHistoryLoading=false
            _products.value = _products.value + listOf(message)
            val content = message.content
            Log.d("TAG", "$content -$targetId  ")
        }
    }

    /**
     * For each loaded message that has a matching receipt, this writes MessageRead(uid, true,
     * time) to Room and then rebuilds readTimesMap with every UId in the batch stamped with the
     * current time. With three loaded messages and two matches, there are two database writes and
     * two map rebuilds.
     */
    private val readReceiptListener = IRongCoreListener.MessageReadReceiptV5Listener { responses ->
        Log.d("TAG", "responses size = ${responses.size}")
        _products.value.forEach { message ->
            responses.find { it.messageUId == message.uId }?.let { response ->
                val t = System.currentTimeMillis()
                // This scope is separate from viewModelScope, so the Room write is not cancelled
                // when the view model is cleared.
                CoroutineScope(Dispatchers.IO).launch {
                    val dao = AppDatabase.getInstance(MyApplication.instance).messageReadDao()
                    dao.insertOrUpdate(
                        MessageRead(
                            response.messageUId,
                            true,
                            t
                        )
                    )
                }
                readTimesMap = readTimesMap.toMutableMap().apply {
                    responses.forEach {
                        put(it.messageUId, System.currentTimeMillis())
                    }
                }
            }
        }
    }

    init {
        // Only "private" and "group" change the type. Any other value keeps the default from
        // ConversationOneState.
        if (conversationType == "private") {
            _filterState.value = _filterState.value.copy(
                conversationType = ConversationType.PRIVATE
            )
        }
        if (conversationType == "group") {
            _filterState.value = _filterState.value.copy(
                conversationType = ConversationType.GROUP
            )
        }
        // When targetId is null, the default target in the filter is kept.
        targetId?.let {
            _filterState.value = _filterState.value.copy(
               targetId = it
            )
        }
        getData()
        if(conversationType=="group"){
            try{
                // For example, "g_42" splits into ["g", "42"] and gives user 42. A missing second
                // piece or a non-number throws, and the catch below handles it.
                val targetIdC = targetId?.split('_')
                if(targetIdC != null){
                    // The empty callback means this call only fills _quickMessageList.
                    chatMessageList(targetIdC[1].toInt()) { }
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

        }
        Log.d("TAG", "$conversationType -$targetId  ")
        // reset = true makes the first page replace the list instead of being prepended.
        fetchItems(reset = true)
        getCooperativeValuePage()
        if (!productId.isNullOrEmpty()) {
            fetchGood()
        }
        // The listener is registered on the static client and removed in onCleared.
        RongCoreClient.addOnReceiveMessageListener(messageListener)

        Log.d("TAG", "RONYUN addMessageReadReceiptV5Listener")
        RongCoreClient.getInstance().addMessageReadReceiptV5Listener(readReceiptListener)

        // The online-status subscription is made only for private chats. onCleared checks the same
        // condition before undoing it.
        if (conversationType == "private") {
            RongCoreClient.getInstance().subscribeEvent(request, subscribeEventCallback)
            RongCoreClient.getInstance().addSubscribeEventListener(subscribeEventListener)
        }
    }

    var title by mutableStateOf("")
        private set

    var groupTitlesState by mutableStateOf<Map<String, String>>(emptyMap())
        private set

    /**
     * Finds the quick reply whose id equals contentId and sends its problem text into the chat as
     * a TextMessage. Once that send succeeds, it posts the stored answer to the backend together
     * with the user id and target id. Nothing is sent if there is no match or the answer is null.
     */
    fun sendGroupMessage(
        contentId:Long
    ) {
        try{
            val targetIdParts = targetId?.split('_')
            targetIdParts?.let { parts ->
                val userId = parts[1]
                chatMessageList(userId.toInt()
                    ,{
                        // id is converted to Long before comparing, because contentId is a Long.
                        val answerType = it.firstOrNull { typeA -> typeA.id?.toLong() == contentId }
                        Log.d("TAG", "RONYUN ${answerType} - ${it} - $contentId")
                        answerType?.answer?.let { answer ->
                            val content = TextMessage.obtain(answerType.problem)
                            // This lambda runs from the onSuccess of sendMessage, after the
                            // problem text has been appended to the list.
                            sendMessage(content, {
                                viewModelScope.launch {
                                    try {
                                        ApiClient.api.sendGroupMessage(SendMsgReq(userId, targetId, answer))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            })
                        }
                    }
                )
            }
        } catch (e: Exception) {
            // This catches a target id without a second '_' piece or with a non-numeric one.
            e.printStackTrace()
        }
    }

    fun updateShowSheet(value: Boolean) { showSheet = value }
    fun updateExpanded(value: Boolean) { expanded = value }
    fun updateSelectedText(value: String) { selectedText = value }

    /**
     * Replaces the whole read-time map. The receipt listener later builds on whatever this call
     * set.
     */
    fun updateMessages(list: Map<String, Long>) {
        readTimesMap = list
    }

    /**
     * Fills _useInfoState from the info API, wrapping the outcome as a Result success or failure.
     */
    fun getData() {
        viewModelScope.launch {
            try {
                val resp = ApiClient.api.getInfo()
                // 成功：包装好用户
                _useInfoState.value = Result.success(resp.data)
            } catch (e: Exception) {
                // 失败：把异常包装进去
                _useInfoState.value = Result.failure(e)
            }
        }
    }

    /**
     * Called from init only when productId is non-empty. It loads the product into product and
     * reports failure through uiState.error.
     */
    private fun fetchGood() {
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try{
                val ds = ApiClient.api.getProduct(productId?:"")
                product = ds.data
                uiState = uiState.copy(loading = false)
            }catch (e:Exception){
                uiState = uiState.copy(loading = false, error = e.message)
            }
        }
    }

    /**
     * Any type other than "group" is treated as private. The cutoff is two seconds past the local
     * clock. For example, at 10000 ms local time the cutoff is 12000 ms.
     */
    fun clearMessagesUnread() {
        val conversationTypeObject: ConversationType = if (conversationType == "group") {
            ConversationType.GROUP
        } else {
            ConversationType.PRIVATE
        }
        val timestamp = System.currentTimeMillis() + 2000
        RongIMClient.getInstance().clearMessagesUnreadStatus(
            conversationTypeObject,
            targetId,
            timestamp,
            object : RongIMClient.OperationCallback() {
                override fun onSuccess() {
                    Log.d("TAG", "RONYUN 清除会话未读标记成功ooo")
                }

                override fun onError(errorCode: RongIMClient.ErrorCode) {
                    Log.d("TAG", "")
                }
            }
        )
    }

    /**
     * Resetting sendTime to 0 makes the remote query start from the newest message.
     * oldestMessageId is kept as given.
     */
    fun updateFilter(newState: ConversationOneState) {
        _filterState.value = newState.copy(sendTime = 0L)
        fetchItems(reset = true)
    }

    /**
     * Runs two chained queries. The first asks the server for 10 messages from sendTime, where 0
     * means the newest, and only logs the result. On success, the second reads 10 local messages
     * older than oldestMessageId, where -1 means starting from the latest, and that page updates
     * _products.
     */
    private fun fetchItems(reset: Boolean) {
        val latestFilter = _filterState.value
        // This guard drops the call while another load holds uiState.loading.
        if (uiState.loading) {
            return
        }
        viewModelScope.launch {
            uiState = uiState.copy(loading = true)
            try {
                Log.d("TAG", "RONYUN oldestMessageId ${_filterState.value.oldestMessageId}")
                RongIMClient.getInstance().getRemoteHistoryMessages(
                    _filterState.value.conversationType,
                    _filterState.value.targetId,
                    _filterState.value.sendTime,
                    10,
                    object : RongIMClient.ResultCallback<List<Message>>() {
                        override fun onError(e: RongIMClient.ErrorCode) {
                            Log.d("TAG", "${e.getMessage()}")
                            uiState = uiState.copy(loading = false, error = e.toString())
                            isHistoryLoading=false
                        }

                        override fun onFail(errorCode: Int) {
                            super.onFail(errorCode)
                            Log.d("TAG", "$errorCode")
                            uiState = uiState.copy(loading = false, error = "onFail")
                            isHistoryLoading=false
                        }

                        override fun onCallback(t: List<Message>?) {
                            super.onCallback(t)
                            uiState = uiState.copy(loading = false, error = "onCallback")
                        }

                        override fun onSuccess(t: List<Message>?) {
                            Log.d("TAG", "RONYUN 历史消息本地数量 ${t?.size?.toString()}")
                            RongIMClient.getInstance().getHistoryMessages(
                                _filterState.value.conversationType,
                                _filterState.value.targetId,
                                _filterState.value.oldestMessageId,
                                10,
                                object : RongIMClient.ResultCallback<List<Message>>() {
                                    override fun onSuccess(conversations: List<Message>) {
                                        // An empty page leaves the list untouched but still clears
                                        // loading.
                                        val newItems = conversations.takeIf { it.isNotEmpty() }
                                        newItems?.let {
                                            lastLoadCount = it.size
                                            // 最新消息在最后
                                            _products.value = if (reset || _filterState.value.sendTime.toInt() == 0) {
                                                // 初次加载：直接倒序
                                                it.reversed()
                                            } else {
                                                // 加载更多：倒序并插入到前面
                                                val reversedList = it.reversed()
                                                reversedList + _products.value
                                            }
                                            // This line is reached only for a non-empty page, so
                                            // last() has an element.
                                            Log.d("TAG", "${Gson().toJson(_products.value.last())}")
                                            _hasMore.value = it.isNotEmpty()
                                        }
                                        uiState = uiState.copy(loading = false, error = "")
                                        isHistoryLoading=false
                                    }

                                    override fun onError(e: RongIMClient.ErrorCode) {
                                        Log.d("TAG", "${e.getMessage()}")
                                        uiState = uiState.copy(loading = false, error = e.toString())
                                        isHistoryLoading=false
                                    }

                                    override fun onFail(errorCode: Int) {
                                        super.onFail(errorCode)
                                        Log.d("TAG", "$errorCode")
                                        uiState = uiState.copy(loading = false, error = "onFail")
                                        isHistoryLoading=false
                                    }

                                    override fun onCallback(t: List<Message>?) {
                                        super.onCallback(t)
                                        uiState = uiState.copy(loading = false, error = "onCallback")

                                    }

                                }
                            )
                        }
                    }
                )

            } catch (e: Exception) {
                uiState = uiState.copy(loading = false, error = e.message)
                Log.d("TAG", "${e.message}")
            }
        }
    }

    /**
     * Uses the oldest loaded message, the first in the list, as the next cursor. For example, if
     * the list starts at messageId 120 and the cursor is -1, the next load reads messages before
     * 120. If that load added nothing older, the first id is still 120, which now equals the
     * cursor, so later calls return early.
     */
    fun loadMore() {
        isHistoryLoading=true
        val nextPage = _products.value.firstOrNull()
        val lastMessageId = nextPage?.messageId
        Log.d("TAG", "RONYUN  loadMore $lastMessageId _filterState${_filterState.value.oldestMessageId}")
        // With an empty list, lastMessageId is null and never equals the Int cursor, so the call
        // goes ahead with the filter unchanged.
        if (_isLoadingMore.value || lastMessageId == _filterState.value.oldestMessageId) {
                return
        }
        viewModelScope.launch {
            _isLoadingMore.value = true
            nextPage?.let {
                var nowFilter =  _filterState.value
                // Setting a non-zero sendTime also makes the success branch prepend the page
                // instead of replacing the list.
                _filterState.value = nowFilter.copy(oldestMessageId = it.messageId, sendTime = it.sentTime)
            }
            fetchItems(reset = false)
            _isLoadingMore.value = false
        }
    }

    fun refresh() {
        viewModelScope.launch {
            _isRefreshing.value = true
            // This goes back to the newest page: sendTime 0 and oldestMessageId -1.
            _filterState.value = _filterState.value.copy(sendTime = 0L, oldestMessageId = -1)
            fetchItems(reset = true)
            _isRefreshing.value = false
            // The event is emitted after the fetch is launched, not after it completes.
            _events.emit("")
        }
    }

    /**
     * Undoes the registrations made in init, including the private-only subscription.
     */
    public override fun onCleared() {
        super.onCleared()
        RongCoreClient.removeOnReceiveMessageListener(messageListener)
        RongCoreClient.getInstance().removeMessageReadReceiptV5Listener(readReceiptListener)
        if (conversationType == "private") {
            RongCoreClient.getInstance().unSubscribeEvent(request, subscribeEventCallback)
            RongCoreClient.getInstance().removeSubscribeEventListener(subscribeEventListener)
        }
    }

    /**
     * Stores the long-pressed message as quotedMsg and shows a toast with empty text.
     */
    fun onLongClickFn(item: Message) {
        quotedMsg = item
        Toast.makeText(
            MyApplication.instance,
            "",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Any type other than "group" is sent as private. A read receipt is requested. Only the
     * message returned by onSuccess is appended, and only then does callback run. Attach and error
     * results are ignored.
     */
    fun sendMessage(content: MessageContent, callback: () -> Unit = {}) {
        val conversationTypeObject: ConversationType = if (conversationType == "group") {
            ConversationType.GROUP
        } else {
            ConversationType.PRIVATE
        }
        val message = Message.obtain(targetId, conversationTypeObject, content)
        message.setNeedReceipt(true)

        // 发送带自定义推送内容的消息
        _useInfoState.value?.getOrNull()?.phone?.let { phone ->
            message.messagePushConfig = MessagePushConfig.Builder()
                .setPushTitle(phoneHide(phone))
                .build()
        }
        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
            override fun onAttached(msg: Message) {

            }

            override fun onSuccess(msg: Message) {
                // 设置回传数据
                _products.value = _products.value + listOf(msg)
                callback.invoke()
            }

            override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode) {

            }

        })
    }

    /**
     * Loads the cooperative list. For groups it then requests up to 20 members of any role.
     */
    fun getCooperativeValuePage() {
        viewModelScope.launch {
            try{
                val response = ApiClient.api.cooperativeValuePage()
                _cooperativeList.value=response.data
                if(conversationType=="group"){
                    RongCoreClient.getInstance().getGroupMembersByRole(
                        targetId,
                        GroupMemberRole.Undef,
                        PagingQueryOption().apply {
                            setCount(20)
                            setOrder(false)
                        },
                        object:IRongCoreCallback.PageResultCallback<GroupMemberInfo>{
                            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?) {
                                TODO("Not yet implemented")
                            }

                            override fun onSuccess(result: PagingQueryResult<GroupMemberInfo>?) {
                                // Null entries are dropped. An empty or null page leaves the
                                // previous member list in place.
                                val data = result?.data?.takeIf { it.isNotEmpty() }
                                val pp = mutableListOf<GroupMemberInfo>()
                                data?.let {
                                    for (item in it) {
                                        if (item != null) {
                                            pp.add(item)}
                                    }
                                    _groupMembers.value= pp
                                }
                            }
                        }
                    )
                }
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
    }

    /**
     * Calls the callback on the main-thread scope. A 200 response stores the list and passes it
     * on. Any other code or an exception passes an empty list.
     */
    fun chatMessageList(userId: Int,callback: (List<QuickMessageListType>) -> Unit) {
        viewModelScope.launch {
            try{
                val response = ApiClient.api.chatMessageList(userId)
                if(response.code==200){
                    _quickMessageList.value=response.data
                    callback(response.data)
                }else{
                    callback(emptyList())
                }
            }catch (e: Exception){
                e.printStackTrace()
                callback(emptyList())
            }
        }
    }

    /**
     * Unlike the overload above, this one does not store the list. When the list is non-empty, it
     * sends a SystemFirstMessage into the given conversation that carries each problem with its
     * id. The send result is ignored, and the message is not added to _products.
     */
    fun chatMessageList(userId: Int,targetId: String,conversationType: ConversationType,callback: (List<QuickMessageListType>) -> Unit) {
        viewModelScope.launch {
            try{
                val response = ApiClient.api.chatMessageList(userId)
                if(response.code==200){
                    if(response.data.isNotEmpty()){
                        val myData = response.data
                        // Each item becomes SystemFirstArr(problem, id as Long). A null id stays
                        // null.
                        val originalItem = myData.map { 
                                SystemFirstArr(it.problem,it.id?.toLong())
                            }
                        val systemFirstMessage = SystemFirstMessage.obtain(SystemFirstContent(originalItem))
                        val content =
                            Message.obtain(targetId, conversationType, systemFirstMessage)
                        content.setNeedReceipt(true)
                        RongIMClient.getInstance().sendMessage(
                            content,
                            null,
                            null,
                            object : IRongCallback.ISendMessageCallback {
                                override fun onAttached(message: Message) {}
                                override fun onSuccess(message: Message) {}
                                override fun onError(
                                    message: Message,
                                    errorCode: RongIMClient.ErrorCode
                                ) {
                                }
                            }
                        )
                    }
                    // The callback receives the data even when the list is empty.
                    callback(response.data)
                }else{
                    callback(emptyList())
                }
            }catch (e: Exception){
                e.printStackTrace()
                callback(emptyList())
            }
        }
    }

}

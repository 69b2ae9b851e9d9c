/*
 * Loads the cooperative-service list when created and again on each later call, exposing it and a
 * refreshing flag as state flows for the UI. chatMessageList fetches a user's quick-message
 * entries. When any exist, it sends them as one SystemFirstMessage to the given IM conversation,
 * then hands the entries to the caller. sendPrologue asks the server to send an opening message
 * and runs its callback whatever the outcome. Every network call runs in viewModelScope, so work
 * still pending when the view model is cleared is cancelled.
 */
package com.selvalin.viewModel

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import com.selvalin.api.CooperativeService
import com.selvalin.components.msgComp.SystemFirstArr
import com.selvalin.components.msgComp.SystemFirstContent
import com.selvalin.components.msgComp.SystemFirstMessage
import io.rong.imlib.IRongCallback
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecycleMerchantModel : ViewModel() {

    /**
     * Starts empty until the first load succeeds; a failed load keeps the previous list.
     */
    private val _cooperativeList = MutableStateFlow<List<CooperativeService>>(mutableListOf())
    val cooperativeList: StateFlow<List<CooperativeService>> = _cooperativeList

    /**
     * Set true when getCooperativeValuePage starts a request and reset to false on both success
     * and failure.
     */
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()

    /**
     * Compose state, so readers recompose when it changes; nothing in this class reads or writes
     * it.
     */
    var filterName by mutableStateOf("")

    init {
        getCooperativeValuePage()
    }

    fun chatMessageList(
        userId:Int,
        targetId:String,
        conversationType: Conversation.ConversationType,
        callback: (List<QuickMessageListType>) -> Unit
    ){
        // Any non-200 code or thrown exception gives the callback an empty list, so callers cannot
        // tell a failure from having no entries.
        viewModelScope.launch {
            try {
                val apiService = ApiClient.api
                val response = apiService.chatMessageList(userId)
                if(response.code==200){
                    if(response.data.isNotEmpty()){
                        // Each entry's first and third components become the id and title; a null
                        // id stays null instead of failing the Long conversion.
                        val systemFirstArrList = response.data.map { (id, _, title) ->
                            SystemFirstArr(
                                title,
                                id?.toLong()
                            )
                        }
                        val systemFirstMessage = SystemFirstMessage.obtain(
                            SystemFirstContent(systemFirstArrList)
                        )
                        val message = Message.obtain(
                            targetId,
                            conversationType,
                            systemFirstMessage
                        )

                        message.setNeedReceipt(true)

                        RongIMClient.getInstance().sendMessage(message, null, null, object : IRongCallback.ISendMessageCallback {
                            override fun onSuccess(msg: Message) {
                                Log.d("TAG","RONYUN SystemFirstMessage onSuccess")
                            }
                            override fun onError(msg: Message, errorCode: RongIMClient.ErrorCode) {
                                Log.d("TAG","RONYUN SystemFirstMessage onError")
                            }
                            override fun onAttached(msg: Message) {
                                Log.d("TAG","RONYUN SystemFirstMessage onAttached")
                            }

                        })
                    }

                    // Runs right after the send is issued, not after it completes; the send
                    // outcome is only logged.
                    callback(response.data)
                }else{
                    callback(emptyList())
                }
            }catch (e:Exception){
                e.printStackTrace()
                callback(emptyList())
            }
        }
    }

    fun getCooperativeValuePage(){
        viewModelScope.launch {
            try{
                _isRefreshing.value = true
                val apiService = ApiClient.api
                val response = apiService.cooperativeValuePage()
                _cooperativeList.value = response.data
                _isRefreshing.value = false
            }catch (e:Exception){
                e.printStackTrace()
                _isRefreshing.value = false
            }
        }
    }

   fun sendPrologue(userId:Int,targetId:String,callback: () -> Unit){
       viewModelScope.launch {
           try{
               val apiService = ApiClient.api
               val response = apiService.sendPrologue(userId,targetId)
               if(response.code==200){
                   // The callback runs on 200, on other codes and on exceptions alike, so it
                   // signals completion, not success.
                   callback()
               }else{
                   callback()
               }
           }catch (e:Exception){
               e.printStackTrace()
               callback()
           }
       }
    }

}

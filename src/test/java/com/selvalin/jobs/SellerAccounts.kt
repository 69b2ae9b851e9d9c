package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.CardType
import com.selvalin.api.CheckCardsReq
import com.selvalin.api.PostRealAuthenticationReq
import com.selvalin.api.TokenManager
import com.selvalin.pages.SendMessageCallback
import com.selvalin.viewModel.connectIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/** Users of these job tests (phones 1394000xxxx) as they stand before the app starts, and the other side of their chats. */
object SellerAccounts {
    /** A user who signed in earlier (token saved), chat open or closed for them; returns their IM id. */
    fun signIn(phone: String, chatOpen: Boolean = true): String {
        StubApi.server.openChat(phone, chatOpen)
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        return runBlocking { ApiClient.api.getImToken() }.data!!
    }

    /** The signed-in user's real name verified earlier: both sides of an id card uploaded and checked. */
    fun verifyRealName() {
        val api = ApiClient.api
        fun card(side: Byte) = MultipartBody.Part.createFormData("file", "card.png", byteArrayOf(side).toRequestBody())
        runBlocking {
            val front = api.uploadFile(card(1)).data.filePath!!
            val read = api.checkCards(CheckCardsReq(front, CardType.FRONT)).data
            api.nameauth(PostRealAuthenticationReq(read.name, read.idNum, read.key, front, api.uploadFile(card(2)).data.filePath!!))
        }
    }

    /** [imId] (customer service "72", a merchant) on their own device: connected, does [act], then gone; the app's user connects again if [back]. */
    fun asOtherSide(imId: String, back: String? = null, act: () -> Unit) {
        connectIM(imId)
        act()
        if (back == null) RongIMClient.getInstance().logout() else connectIM(back)
    }

    /** The started app's user connected to IM as they do it: 消息, 重新链接, then back to 首页. */
    fun connectFromMessages(app: RunningApp) {
        app.tap("消息")
        app.until { shows("重新链接") }
        app.tap("重新链接")
        app.until { !shows("未链接") }
        app.tap("首页")
    }

    fun send(targetId: String, type: Conversation.ConversationType, content: MessageContent) =
        RongIMClient.getInstance().sendMessage(Message.obtain(targetId, type, content), null, null, SendMessageCallback())
}

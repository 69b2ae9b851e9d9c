/*
 * Exercises MsgViewModel and ConversationListViewModel against the in-memory RongCoreClient, where
 * the connected IM token is itself the user id, so a token from signIn also serves as the other
 * side's targetId. Tests switch users with connect, which logs out and then reconnects. A message
 * or read receipt for a user who is not connected waits in the client and is handed over when that
 * user connects. The client answers through posts to the main looper, so each step waits with
 * idleUntil on the view model's state instead of reading it at once.
 */
package com.selvalin.viewModel

import androidx.lifecycle.SavedStateHandle
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.components.msgComp.GoodCardMessage
import com.selvalin.components.msgComp.GoodCardType
import com.selvalin.components.myRoom.AppDatabase
import com.selvalin.idleUntil
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.Message
import io.rong.imlib.model.SubscribeEvent
import io.rong.imlib.model.SubscribeEventRequest
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgViewModelTest {

    /** Signs the phone's user in and returns the IM token the server issues it. */
    private fun signIn(phone: String): String {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        // The data is the IM token: connect uses it to sign in to the IM client, and the tests
        // also pass it as a chat's targetId, because the client takes a token as its user id.
        return runBlocking { ApiClient.api.getImToken() }.data!!
    }

    private fun connect(imToken: String) {
        // Logging out clears the current user first, so the status wait below cannot be met by the
        // previous user's connection before connectIM switches users.
        RongIMClient.getInstance().logout()
        connectIM(imToken)
        idleUntil { RongCoreClient.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED }
    }

    private fun chat(targetId: String) =
        MsgViewModel(SavedStateHandle(mapOf("conversationType" to "private", "targetId" to targetId, "title" to "")))

    @Test
    fun sentTextIsInTheConversationListAndTheHistory() {
        connect(signIn("13900000001"))
        val chat = chat("72")
        // The first history load has finished, so the message that shows up next comes from the
        // send.
        idleUntil { !chat.uiState.loading }
        chat.sendMessage(TextMessage.obtain("在吗"))
        idleUntil { chat.messages.value.isNotEmpty() }

        val list = ConversationListViewModel()
        idleUntil { list.products.value.isNotEmpty() }
        // The client builds one conversation per type and target from its latest message, so the
        // single text to 72 gives exactly one entry.
        assertEquals(listOf("72"), list.products.value.map { it.targetId })

        // This second chat sent nothing itself, so its text can only come from the stored history
        // for 72.
        val reopened = chat("72")
        idleUntil { reopened.messages.value.isNotEmpty() }
        assertEquals(listOf("在吗"), reopened.messages.value.map { (it.content as TextMessage).content })
    }

    @Test
    fun goodCardArrivesWithItsFields() {
        val buyer = signIn("13900000002")
        val seller = signIn("13900000003")
        connect(buyer)
        val toSeller = chat(seller)
        val card = GoodCardType("https://cdn.example/p.png", "P100", "王牌账号", 99.5, 7L, "https://example/7", true)
        // The seller is not connected while the card is sent, so the client holds it for the
        // seller until the seller connects.
        toSeller.sendMessage(GoodCardMessage.obtain(card))
        idleUntil { toSeller.messages.value.isNotEmpty() }
        toSeller.onCleared()

        RongIMClient.getInstance().logout()
        // The chat is opened before the seller connects, so it is already open when connect hands
        // over the waiting card. This makes the card arrive as a received message rather than
        // through a history load, which gives null while nobody is connected.
        val fromBuyer = chat(buyer)
        connect(seller)
        idleUntil { fromBuyer.messages.value.isNotEmpty() }
        val received = fromBuyer.messages.value.single()
        // Direction is worked out for the viewing user: the buyer sent the card, so the connected
        // seller sees it as RECEIVE.
        assertEquals(Message.MessageDirection.RECEIVE, received.messageDirection)
        // The card is stored as encoded bytes and rebuilt through its tag's byte[] constructor, so
        // this equality checks that every field survived that round trip.
        assertEquals(card, (received.content as GoodCardMessage).content)
    }

    @Test
    fun readMessageIsRecordedInTheReadReceiptTable() {
        val buyer = signIn("13900000004")
        val seller = signIn("13900000005")
        connect(buyer)
        val toSeller = chat(seller)
        toSeller.sendMessage(TextMessage.obtain("看一下"))
        idleUntil { toSeller.messages.value.isNotEmpty() }
        // The uId is assigned by the client on send, and the read receipt for this message will
        // carry it.
        val uid = toSeller.messages.value.single().uId

        connect(seller)
        val fromBuyer = chat(buyer)
        idleUntil { fromBuyer.messages.value.isNotEmpty() }
        // The client queues a read receipt only for a message sent with needReceipt set, and holds
        // it for the buyer, who is not connected now.
        fromBuyer.clearMessagesUnread()
        fromBuyer.onCleared()

        // Reconnecting as the buyer hands over the waiting receipt. toSeller was never cleared, so
        // both the row in the read-receipt table and its readTimesMap entry come from that one
        // receipt.
        connect(buyer)
        val dao = AppDatabase.getInstance(MyApplication.instance).messageReadDao()
        idleUntil { runBlocking { dao.isMessageRead(uid) } == true }
        assertTrue(uid in toSeller.readTimesMap)
    }

    @Test
    fun quickQuestionInAMerchantGroupIsAskedAndAnswered() {
        connect(signIn("13900000006"))
        // the merchant list names a group userId_merchantId and creates it with the merchant and service
        val groupId = "1001_81"
        // The signed-in user creates the group and becomes its owner, with 81 and 72 invited. That
        // makes three members, which is why the wait below expects groupMembers of size 3.
        RongCoreClient.getInstance().createGroup(
            GroupInfo().apply { setGroupId(groupId); setGroupName("星辰回收") }, listOf("81", "72"),
            object : IRongCoreCallback.ExamineCreateGroupCallback {
                override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode) {}
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?, errorKeys: MutableList<String>?) {}
            })
        val chat = MsgViewModel(SavedStateHandle(mapOf("conversationType" to "group", "targetId" to groupId, "title" to "")))
        idleUntil { chat.quickMessageList.value.size == 2 && chat.groupMembers.value.size == 3 }

        // The checks expect two results: the last message the API server stored for this group is
        // the answer, and the chat's own messages show only the question as a text.
        chat.sendGroupMessage(2)
        idleUntil { StubApi.server.messages().any { it["groupId"] == groupId } }
        assertEquals("验号通过后2小时内到账。", StubApi.server.messages().last()["content"])
        assertEquals(listOf("多久到账？"), chat.messages.value.map { (it.content as TextMessage).content })
    }

    @Test
    fun loadingMoreConversationsFetchesTheNextPageAndStopsAtAnEmptyPage() {
        connect(signIn("13940000102"))
        for (targetId in listOf("72", "73")) {
            val chat = chat(targetId)
            chat.sendMessage(TextMessage.obtain("在吗"))
            idleUntil { chat.messages.value.isNotEmpty() }
        }
        val list = ConversationListViewModel()
        // Both conversations show with the default page size before the page is cut to one.
        idleUntil { list.products.value.size == 2 }
        // Conversations are listed newest first. The text to 73 was sent last, and the client's
        // sent times strictly increase, even within one millisecond, so the one-item first page is
        // 73.
        list.updateFilter(list.filterState.value.copy(count = 1)) // one conversation a page
        list.refresh()
        idleUntil { list.products.value.size == 1 && !list.uiState.loading }

        list.loadMore() // the cursor: the last conversation's time, and the page after it
        // Worked through: the first page ends at 73's sent time t73. The next page asks only for
        // conversations whose latest message is older than t73, which leaves 72.
        idleUntil { list.products.value.size == 2 }
        list.loadMore() // nothing older
        // The following request, for conversations older than 72's time, gives an empty page, and
        // that turns hasMore off.
        idleUntil { !list.hasMore.value }
        assertEquals(listOf("73", "72"), list.products.value.map { it.targetId })
    }

    @Test
    fun aClosedChatNoLongerFollowsItsTargetsOnlineStatus() {
        val buyer = signIn("13900000007")
        val seller = signIn("13900000008")
        connect(buyer)
        val closed = chat(seller)
        idleUntil { !closed.uiState.loading }
        closed.onCleared()

        connect(seller) // the seller comes online, as another chat with the seller reports
        val request = SubscribeEventRequest(SubscribeEvent.SubscribeType.ONLINE_STATUS, 3 * 60 * 1000, listOf(seller))
        var reported = false
        // The seller is now the connected user, so the client reports the seller as online. It
        // does so to every registered event listener, in the same posted task that calls
        // onSuccess.
        RongCoreClient.getInstance().subscribeEvent(request, object : IRongCoreCallback.SubscribeEventCallback<List<String>> {
            override fun onSuccess() { reported = true }
            override fun onError(errorCode: Int, failedUserIds: List<String>?) {}
        })
        idleUntil { reported }
        // Once reported is true, every listener still registered has already seen the seller
        // online, so isOnline staying false shows that the closed chat's listener is gone.
        assertFalse(closed.isOnline)
    }

    @Test
    fun refreshAfterLoadingOlderMessagesShowsTheLatestPageAgain() {
        connect(signIn("13900000009"))
        val first = chat("74")
        idleUntil { !first.uiState.loading }
        // Twelve distinct texts, sent in order, so each has a later sent time than the one before
        // it.
        val texts = (1..12).map { "第${it}条" }
        texts.forEach { first.sendMessage(TextMessage.obtain(it)) }
        idleUntil { first.messages.value.size == 12 }

        val chat = chat("74")
        idleUntil { chat.messages.value.size == 10 } // a page is ten
        // loadMore asks for messages older than the oldest one shown, which gives the first two
        // texts and makes 12 in all.
        chat.loadMore()
        idleUntil { chat.messages.value.size == 12 }
        chat.refresh()
        // Waiting for fewer than 12 catches the refresh's result, which is the newest page of ten
        // again.
        idleUntil { chat.messages.value.size < 12 }
        // texts.takeLast(10) is the 3rd to the 12th text in sending order, so messages.value is
        // expected to hold them oldest first.
        assertEquals(texts.takeLast(10), chat.messages.value.map { (it.content as TextMessage).content })
    }
}

package com.selvalin.pages

import android.net.Uri
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.components.msgComp.GoodCardMessage
import com.selvalin.idleUntil
import com.selvalin.viewModel.MsgViewModel
import com.selvalin.viewModel.RecycleMerchantModel
import com.selvalin.viewModel.connectIM
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.GroupInfo
import io.rong.imlib.model.QuitGroupConfig
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class ConversationPageTest {
    @get:Rule
    val compose = createComposeRule()

    private lateinit var navController: NavHostController
    private lateinit var chat: MsgViewModel

    /** Signs the phone's user in and connects IM. */
    private fun signIn(phone: String) {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        RongIMClient.getInstance().logout()
        connectIM(runBlocking { ApiClient.api.getImToken() }.data)
        idleUntil { RongCoreClient.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED }
    }

    /** Opens the chat page on [route]. */
    private fun openChat(route: String, picked: Uri? = null) {
        // the gallery answers every pick with [picked]
        val gallery = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = object : ActivityResultRegistry() {
                override fun <I, O> onLaunch(
                    requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?
                ) {
                    dispatchResult(requestCode, picked)
                }
            }
        }
        compose.setContent {
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides gallery) {
                navController = rememberNavController()
                NavHost(navController, startDestination = "start") {
                    composable("start") {}
                    composable(
                        "conversationPage/{conversationType}/{targetId}/{title}/{productId}",
                        arguments = listOf(navArgument("productId") {
                            type = NavType.StringType
                            nullable = true
                            defaultValue = ""
                        })
                    ) {
                        chat = viewModel { MsgViewModel(createSavedStateHandle()) }
                        ConversationPage(navController, chat)
                    }
                    composable("detail/{itemId}") { Text("detail " + it.arguments?.getString("itemId")) }
                }
            }
        }
        compose.runOnUiThread { navController.navigate(route) }
        compose.waitForIdle()
        idleUntil { !chat.uiState.loading }
    }

    private fun sent() = chat.messages.value.map { it.content }

    @Test
    fun anEmptyFieldSendsNothingAndTypedTextIsSent() {
        signIn("13900000031")
        openChat("conversationPage/private/72/客服/")
        compose.onNodeWithText("发送").performClick()
        compose.waitForIdle()
        assertEquals(emptyList<Any>(), sent())

        compose.onNode(hasSetTextAction()).performTextInput("在吗")
        compose.onNodeWithText("发送").performClick()
        idleUntil { sent().isNotEmpty() }
        assertEquals(listOf("在吗"), sent().map { (it as TextMessage).content })
        compose.onNodeWithText("未读").assertExists()
        compose.onNodeWithText("请输入消息内容").assertExists()
    }

    @Test
    fun aLongPressedMessageIsQuotedInTheReply() {
        signIn("13900000032")
        openChat("conversationPage/private/72/客服/")
        chat.sendMessage(TextMessage.obtain("价格多少"))
        idleUntil { sent().isNotEmpty() }
        val quoted = chat.messages.value.single()

        compose.onNodeWithText("价格多少").performTouchInput { longClick() }
        compose.onAllNodesWithText("价格多少").assertCountEquals(2)
        compose.onNode(hasSetTextAction()).performTextInput("便宜点")
        compose.onNodeWithText("发送").performClick()
        idleUntil { sent().size == 2 }

        val reply = sent().last() as ReferenceMessage
        assertEquals("便宜点", reply.editSendText)
        assertEquals(quoted.uId, reply.referMsgUid)
        assertEquals("价格多少", (reply.referMsg as TextMessage).content)
        compose.onAllNodesWithText("价格多少").assertCountEquals(2)
    }

    @Test
    fun aPickedImageIsUploadedAndSentAsAnImageMessage() {
        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        val file = File(MyApplication.instance.cacheDir, "shot.png").apply { writeBytes(bytes) }
        signIn("13900000033")
        openChat("conversationPage/private/72/客服/", Uri.fromFile(file))

        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithContentDescription("发送图片").performClick()
        idleUntil { sent().isNotEmpty() }

        val image = sent().single() as ImageMessage
        assertArrayEquals(bytes, URL(image.imageUri.toString()).readBytes())
        // stored like any other message: the history reads it back
        val reopened = MsgViewModel(SavedStateHandle(mapOf("conversationType" to "private", "targetId" to "72")))
        idleUntil { reopened.messages.value.isNotEmpty() }
        assertEquals(image.imageUri, (reopened.messages.value.single().content as ImageMessage).imageUri)
    }

    @Test
    fun theRouteProductIsSentAsACardThatOpensTheProduct() {
        signIn("13900000034")
        openChat("conversationPage/private/72/客服/101")
        idleUntil { chat.product.id == 101L }

        compose.onNodeWithContentDescription("更多").performClick()
        compose.onNodeWithText("发送商品").performClick()
        idleUntil { sent().isNotEmpty() }
        val card = (sent().single() as GoodCardMessage).content!!
        assertEquals(101L, card.id)
        assertEquals("G1001", card.productCode)

        compose.onNodeWithText("查看商品").performClick()
        compose.onNodeWithText("detail 101").assertExists()
        assertEquals("detail/{itemId}", navController.currentDestination?.route)
    }

    @Test
    fun aMerchantGroupAsksATappedQuestionAndListsItsMembers() {
        signIn("13900000035")
        // as the merchant list makes it: userId_merchantId, owned by the merchant, with the quick questions
        val groupId = "1035_81"
        val core = RongCoreClient.getInstance()
        core.createGroup(GroupInfo().apply { setGroupId(groupId); setGroupName("回收群") }, listOf("81", "72"),
            object : IRongCoreCallback.ExamineCreateGroupCallback {
                override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode) {}
                override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?, errorKeys: MutableList<String>?) {}
            })
        core.transferGroupOwner(groupId, "81", false, QuitGroupConfig(), object : IRongCoreCallback.OperationCallback() {
            override fun onSuccess() {}
            override fun onError(errorCode: IRongCoreEnum.CoreErrorCode) {}
        })
        RecycleMerchantModel().chatMessageList(81, groupId, Conversation.ConversationType.GROUP) {}
        openChat("conversationPage/group/$groupId/回收群/")
        idleUntil { sent().isNotEmpty() && chat.groupMembers.value.size == 3 }

        compose.onNodeWithText("多久到账？").performClick()
        idleUntil { StubApi.server.messages().any { it["groupId"] == groupId } }
        assertEquals("验号通过后2小时内到账。", StubApi.server.messages().last()["content"])

        compose.onNodeWithContentDescription("Back").performClick()
        compose.onNodeWithText("晚秋小助理").assertExists()
        compose.onNodeWithText("群主").assertExists()
        compose.onNodeWithText("星辰回收").performClick()
        compose.waitForIdle()
        val entry = navController.currentBackStackEntry!!
        assertEquals("81", entry.arguments?.getString("targetId"))
        assertEquals("星辰回收", entry.arguments?.getString("title"))
    }
}

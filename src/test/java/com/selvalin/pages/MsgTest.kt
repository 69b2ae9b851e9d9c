package com.selvalin.pages

import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.selvalin.viewModel.connectIM
import io.rong.imlib.IRongCoreListener.ConnectionStatusListener.ConnectionStatus
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.TextMessage
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MsgTest {
    @get:Rule
    val compose = createComposeRule()

    /** Signs the phone's user in and returns the IM token the server issues it. */
    private fun signIn(phone: String): String {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        return runBlocking { ApiClient.api.getImToken() }.data!!
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun reconnectingListsTheMessageThatWaited() {
        val seller = signIn("13900000051")
        val buyer = signIn("13900000052")
        connectIM(seller)
        idleUntil { RongCoreClient.getInstance().currentConnectionStatus == ConnectionStatus.CONNECTED }
        RongIMClient.getInstance().sendMessage(
            Message.obtain(buyer, Conversation.ConversationType.PRIVATE, TextMessage.obtain("你好")), null, null, SendMessageCallback()
        )
        RongIMClient.getInstance().logout()

        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "msg") {
                composable("msg") { Msg(navController) }
                composable("conversationPage/{conversationType}/{targetId}/{title}/{productId}") {
                    Text("chat " + it.arguments?.getString("conversationType") + " " + it.arguments?.getString("targetId"))
                }
            }
        }
        compose.onNodeWithText("未链接").assertExists()
        compose.onNodeWithText("重新链接").performClick()
        idleUntil { shown("你好") }
        compose.onNodeWithText("未链接").assertDoesNotExist()
        compose.onNodeWithText("1").assertExists()

        compose.onNodeWithText(seller).performClick()
        compose.onNodeWithText("chat private $seller").assertExists()
    }
}

/*
 * Follows a signed-in seller from the messages tab into a product's customer-service chat. There
 * it sends, in order, an empty message, a text with a picked emoji, a quoted reply, the product
 * card and an image. sent() reads the stored private conversation with target 72 through the IM
 * client's callback API and waits until it answers. The test then checks the four stored messages
 * by type and content. Acting as the other side, it marks them read and expects the chat to turn
 * from 未读 to 已读. Last, it opens the product from the chat.
 */
package com.selvalin.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.emoji2.emojipicker.EmojiView
import com.selvalin.RunningApp
import com.selvalin.components.msgComp.GoodCardMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.message.ImageMessage
import io.rong.message.ReferenceMessage
import io.rong.message.TextMessage
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
// the emoji picker lists only the emoji that the font draws, which takes the real graphics
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChatTest {
    @get:Rule
    val app = RunningApp()

    /** What the IM replacement holds of the chat with customer service, oldest first. */
    private fun sent(): List<MessageContent> {
        var got: List<Message>? = null
        // Asks for at most 20 messages; an error answer is turned into an empty list, so the wait
        // below ends either way.
        RongIMClient.getInstance().getHistoryMessages(ConversationType.PRIVATE, "72", -1, 20, object : RongIMClient.ResultCallback<List<Message>>() {
            override fun onSuccess(t: List<Message>) { got = t }
            override fun onError(e: RongIMClient.ErrorCode) { got = emptyList() }
        })
        // The callback sets got asynchronously; app.until waits for it rather than blocking on the
        // call.
        app.until { got != null }
        return got!!.reversed().map { it.content }
    }

    @Test
    fun aProductChatSendsTextEmojiQuoteCardAndImageAndShowsThemReadButNoEmptyMessage() {
        val me = SellerAccounts.signIn("13940000191")
        app.start()
        SellerAccounts.connectFromMessages(app)
        app.tap("[G1001] 王牌段位 冰川M416 满级账号")
        app.until { shows("咨询") }
        app.tap("咨询")
        app.until { shows("客服") && shows("请输入消息内容") }

        app.tap("发送")
        // Tapping 发送 with an empty field must store nothing in the conversation.
        assertEquals(emptyList<MessageContent>(), sent())

        app.type("请输入消息内容", "在吗")
        app.tap("😀 Emoji")
        // the picker is the library's view: its emoji are views, not Compose nodes
        app.until { views().any { it is EmojiView && it.emoji == "😂" } }
        // The emoji is clicked as a plain view, because the picker's entries are found through the
        // view tree and not through Compose semantics.
        app.views().first { it is EmojiView && it.emoji == "😂" }.performClick()
        app.tap("发送")
        // 未读 marks the message as not yet read by the other side, which is changed further down.
        app.until { shows("在吗😂") && shows("未读") }

        app.longPress("在吗😂")
        app.until { texts().count { it == "在吗😂" } == 2 } // and in the quote bar
        app.type("请输入消息内容", "便宜点")
        app.tap("发送")
        app.until { shows("便宜点") }

        app.tap("更多")
        app.tap("发送商品")
        app.until { shows("G1001") }

        val bytes = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 1, 2, 3)
        // A fixed small byte array is written to a cache file, and that file's URI becomes the
        // picked image.
        val shot = Uri.fromFile(File(app.main.get().cacheDir, "shot.png").apply { writeBytes(bytes) })
        app.tap("更多")
        app.tap("发送图片")
        val main = shadowOf(app.main.get())
        // Answers the activity the chat started for a result with RESULT_OK and the file URI, as a
        // picker would.
        main.receiveResult(main.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(shot))
        // Four messages are stored (text, reply, card and image); the empty send added none.
        app.until { sent().size == 4 }

        val (text, reply, card, image) = sent()
        assertEquals("在吗😂", (text as TextMessage).content)
        assertEquals("在吗😂", ((reply as ReferenceMessage).referMsg as TextMessage).content)
        // The card is expected to carry id 101 for the product this chat was opened from.
        assertEquals(101L, (card as GoodCardMessage).content!!.id)
        // The image message's URI must be readable and give back exactly the bytes written above.
        assertArrayEquals(bytes, URL((image as ImageMessage).imageUri.toString()).readBytes())

        // customer service reads them on its own device
        SellerAccounts.asOtherSide("72", back = me) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(ConversationType.PRIVATE, me, System.currentTimeMillis(),
                object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {}
                    override fun onError(errorCode: RongIMClient.ErrorCode) {}
                })
        }
        app.until { shows("已读") && !shows("未读") }

        app.tap("查看商品")
        app.until { shows("立即购买") }
    }
}

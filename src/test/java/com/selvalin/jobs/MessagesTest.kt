/*
 * Drives the messages tab end to end. Before the app starts, SellerAccounts signs a user in and,
 * acting as other IM accounts, sends them a private message and creates a group holding one
 * message. The test reconnects from the offline state and checks both conversations with their
 * unread badges. It then filters the list by name and opens the group. Returning from it must
 * reload the list, with the group now read. A group started meanwhile from a merchant's page must
 * appear as well.
 */
package com.selvalin.jobs

import android.Manifest
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation.ConversationType
import io.rong.imlib.model.GroupInfo
import io.rong.message.TextMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun reconnectingListsTheWaitingConversationsThatFilterByNameAndOpen() {
        val me = SellerAccounts.signIn("13940000101")
        // The private message comes from IM id "72", so the list titles that conversation with the
        // id itself.
        SellerAccounts.asOtherSide("72") { SellerAccounts.send(me, ConversationType.PRIVATE, TextMessage.obtain("你好")) }
        SellerAccounts.asOtherSide("81") {
            // The group has three members: the creating side "81", the user and "72". That is why
            // its list title reads 回收群(3). Both creation callbacks are left empty, so the outcome
            // is not checked here.
            RongCoreClient.getInstance().createGroup(GroupInfo().apply { setGroupId("g101"); setGroupName("回收群") }, listOf(me, "72"),
                object : IRongCoreCallback.ExamineCreateGroupCallback {
                    override fun onSuccess(processCode: IRongCoreEnum.CoreErrorCode) {}
                    override fun onError(errorCode: IRongCoreEnum.CoreErrorCode?, errorKeys: MutableList<String>?) {}
                })
            SellerAccounts.send("g101", ConversationType.GROUP, TextMessage.obtain("请发账号截图"))
        }
        app.start()
        app.tap("消息")
        // The app starts disconnected from IM, and only 重新链接 connects it and loads the waiting
        // conversations.
        app.until { shows("未链接") }

        app.tap("重新链接")
        app.until { shows("你好") && shows("请发账号截图") }
        assertFalse(app.shows("未链接"))
        assertTrue(app.shows("72") && app.shows("回收群(3)"))
        // Each conversation holds one unread message, so exactly two badge texts read "1".
        assertEquals(2, app.texts().count { it == "1" })

        // The first argument of type finds the field by the text it currently shows. That is why
        // the next call addresses the field by the text just typed into it.
        app.type("请输入游戏名称或商品编号", "无此会话")
        assertTrue(app.shows("暂无数据"))
        app.type("无此会话", "回收")
        assertTrue(app.shows("回收群(3)"))
        assertFalse(app.shows("你好"))

        app.tap("回收群(3)")
        app.until { shows("发送") && shows("请发账号截图") }

        // shown again, the list is loaded again: the group read, and a group the user started meanwhile
        app.back()
        app.until { shows("回收群(3)") && texts().none { it == "1" } }
        app.type("回收", "") // the filter cleared
        app.tap("首页")
        // Location permission is granted before the merchant page opens. Tapping 星辰回收 starts a
        // group titled with the masked phone and the merchant name.
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app.tap("发布账号信息，高效变现")
        app.until { shows("星辰回收") }
        app.tap("星辰回收")
        app.until { shows("多久到账？") }
        app.back()
        app.back()
        app.tap("消息")
        app.until { shows("139****0101_星辰回收(3)") && shows("你好") }
    }
}

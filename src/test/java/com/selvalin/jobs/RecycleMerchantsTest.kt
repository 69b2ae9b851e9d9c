/*
 * A signed-in user connects to IM from the messages tab and then searches the recycle merchants.
 * Opening 星辰回收 creates a group whose id is the user's numeric id joined to "_81", and the server
 * records the merchant's greeting in it. Tapping a quick question sends it into the group, and the
 * answer follows. The group's member page then lists the assistant and the owner, and the
 * merchant's own page shows it offline.
 */
package com.selvalin.jobs

import android.Manifest
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecycleMerchantsTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aFoundMerchantStartsAGroupChatThatAnswersAQuickQuestionAndListsItsMembers() {
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        SellerAccounts.signIn("13940000201")
        // The id is stored as a Double, so it passes through Long to lose the fraction; e.g. 12.0
        // becomes "12_81".
        val groupId = (StubApi.server.user("13940000201")!!["id"] as Double).toLong().toString() + "_81"
        app.start()
        SellerAccounts.connectFromMessages(app)
        app.tap("发布账号信息，高效变现")
        app.until { shows("回收商户") && shows("星辰回收") && shows("极速回收") }

        app.type("输入商户名称关键字", "无此商户")
        assertTrue(app.shows("暂无数据"))
        app.type("无此商户", "星辰")
        assertFalse(app.shows("极速回收"))
        app.tap("星辰回收")
        app.until { shows("多久到账？") }
        assertEquals("您好，我是星辰回收，请问有什么可以帮您？", StubApi.server.messages().single { it["groupId"] == groupId }["content"])

        app.tap("多久到账？")
        app.until { StubApi.server.messages().any { it["groupId"] == groupId && it["content"] == "验号通过后2小时内到账。" } }
        // Two copies of the question show: the quick-question chip and the sent message.
        app.until { texts().count { it == "多久到账？" } == 2 } // asked in the group

        app.tap("Back") // the members
        app.until { shows("晚秋小助理") && shows("群主") }
        app.tap("星辰回收")
        app.until { shows("离线") && shows("星辰回收") }
    }
}

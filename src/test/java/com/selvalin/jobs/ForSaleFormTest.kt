/*
 * Drives the 挂牌代售 form from 回收中心 for a seller. A verified user's form missing only the WeChat
 * field is refused with a toast and nothing reaches the server. Filling that field submits it, and
 * the server holds exactly one entry with the typed values. An unverified user gets the real-name
 * dialog on opening the form and again on submitting, and nothing is held.
 */
package com.selvalin.jobs

import com.selvalin.RunningApp
import com.selvalin.StubApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ForSaleFormTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aFullFormIsSubmittedAndHeldOneMissingFieldIsRefused() {
        SellerAccounts.signIn("13940000161")
        SellerAccounts.verifyRealName()
        app.start()
        app.tap("我的")
        app.tap("回收中心")
        app.tap("挂牌代售")
        app.until { shows("账号来源") }

        app.tap("自己注册")
        app.type("请输入账号", "steam161")
        app.type("请输入游戏密码", "pw161")
        app.type("请输入价格", "888")
        app.type("请输入联系号码", "13940000161")
        app.tap("提交")
        // Every other field is filled, so the toast names exactly the missing one, and the server
        // must hold no entry for the account.
        assertEquals("请输入微信号", app.toast())
        assertTrue(StubApi.server.forSale().none { it["accountNo"] == "steam161" })

        app.type("请输入微信号", "wx161")
        app.tap("提交")
        app.until { toast() == "提交成功" && shows("立即回收") }
        val held = StubApi.server.forSale().single { it["accountNo"] == "steam161" }
        // Checks the held entry's fields in a fixed order; tradeType is expected to be "1" after
        // 自己注册 was chosen.
        assertEquals(listOf("1", "pw161", "888", "13940000161", "wx161"), listOf("tradeType", "accountPwd", "cost", "phone", "wechat").map { held[it] })
    }

    @Test
    fun anUnverifiedUserGetsTheRealNameDialogAndNothingIsHeld() {
        SellerAccounts.signIn("13940000162")
        app.start()
        app.tap("我的")
        app.tap("回收中心")
        app.tap("挂牌代售")
        app.until { shows("请先实名认证？") }
        app.tap("取消")

        app.tap("自己注册")
        // All five fields are filled, so the real-name check is the only thing that can stop the
        // submission.
        listOf("账号" to "steam162", "游戏密码" to "pw162", "价格" to "888", "联系号码" to "13940000162", "微信号" to "wx162")
            .forEach { (field, value) -> app.type("请输入$field", value) }
        app.tap("提交")
        app.until { shows("请先实名认证？") }
        assertTrue(StubApi.server.forSale().none { it["accountNo"] == "steam162" })
        assertTrue(app.shows("账号来源"))
    }
}

package com.selvalin.jobs

import com.selvalin.RunningApp
import com.selvalin.StubApi
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SellPageTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun consignAndRecycleGoWhereTheChatAnswerSends() {
        SellerAccounts.signIn("13940000141")
        app.start()
        app.tap("我的")
        app.tap("回收中心")
        app.until { shows("挂牌代售") && shows("立即回收") }

        // chat open: the for-sale form and the recycle merchants
        app.tap("挂牌代售")
        app.until { shows("账号来源") }
        app.back()
        app.tap("立即回收")
        app.until { shows("回收商户") }
        app.back()

        // chat closed: the customer service is named and recycling takes the form
        StubApi.server.openChat("13940000141", false)
        app.tap("挂牌代售")
        app.until { toast() == "请联系客服" }
        app.tap("立即回收")
        app.until { shows("下一步") }
    }
}

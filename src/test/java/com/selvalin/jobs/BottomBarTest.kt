package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BottomBarTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun eachTabAndTheSellButtonOpenTheirPage() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13910000002"))
        app.start()
        app.until { shows("顶级账号") }
        app.tap("我要买")
        app.until { shows("综合排序") && selected("我要买") }
        app.tap("我的")
        app.until { shows("我卖的") && selected("我的") }
        // the centre button, an image without a label
        app.tap("图片")
        app.until { shows("挂牌代售") && shows("立即回收") }
        app.back()
        app.until { shows("顶级账号") && selected("首页") }
        // chat is open for a signed-in user
        app.tap("消息")
        app.until { selected("消息") && !shows("顶级账号") }
    }

    @Test
    fun messagesAreNotOpenToAGuest() {
        app.start()
        app.until { shows("顶级账号") }
        app.tap("消息")
        app.until { ShadowToast.showedToast("暂未开放") }
        // the stand-in answers a guest 401, which the view model takes as chat not open
        assertFalse(app.selected("消息"))
    }
}

/*
 * Walks the bottom bar of the running app. A signed-in user opens each tab and the centre sell
 * button. A guest who taps 消息 gets a toast and the tab stays unselected. A sign-in started from a
 * link that needs a user lands on 我的, and from there one tap on 首页 goes home. Each page is
 * recognised by its text and by which tab is selected.
 */
package com.selvalin.jobs

import com.selvalin.MyApplication
import com.selvalin.R
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import javax.imageio.ImageIO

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
        // the centre button, an image without a label: its art carries a word on its block
        val art = ImageIO.read(MyApplication.instance.resources.openRawResource(R.drawable.wy_sell))
        // More than one distinct pixel colour in the wy_sell drawable shows it is not blank. This
        // matters because the button is reached only through its 图片 description.
        assertTrue((0 until art.width).flatMap { x -> (0 until art.height).map { y -> art.getRGB(x, y) } }.toSet().size > 1)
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

    @Test
    fun afterASignInThatALinkAskedForOneTapOnHomeOpensHome() {
        app.start()
        app.tap("我的")
        app.tap("我的收藏")
        app.until { shows("验证码登录") }
        app.type("请输入手机号码", "13800138000")
        app.type("请输入密码", "123456")
        app.tap("已阅读且同意")
        app.tap("提交")
        // After the sign-in, the app shows the signed-in user on 我的 rather than the page the link
        // asked for.
        app.until { shows("玩家维瑞用户") && selected("我的") }
        app.tap("首页")
        app.until { shows("顶级账号") && selected("首页") }
    }
}

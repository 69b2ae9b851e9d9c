package com.selvalin.jobs

import android.content.ClipboardManager
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProductDetailTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aListedProductShowsItsPicturesPointsAndTableIsCollectedCopiedAndAskedAboutInChat() {
        val phone = "13920000061"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        app.start()
        app.tap("我要买")
        app.tap("[G1004] 王牌段位 龙骑士套装 可二次实名")
        app.until { shows("商品编号：G1004") }
        // selling points leave out "是" and "steam账号"; the table names each property with its values
        app.until { shows("商品亮点") && shows("稀有皮肤") }
        val texts = app.texts()
        assertEquals(listOf("1", "龙骑士套装"), texts.subList(texts.indexOf("x") + 1, texts.indexOf("x") + 3))
        for (row in listOf("账号类型", "steam账号", "稀有皮肤", "龙骑士套装", "可二次实名", "是")) assertTrue(row, row in texts)

        // the second of its two pictures opens in the preview
        app.tapPicture(2)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().onBackPressed()
        app.settle()

        app.tap("收藏")
        app.until { toast() == "收藏成功" }
        assertEquals(listOf(104.0), StubApi.server.user(phone)!!["collects"])

        app.tap("商品编号：G1004")
        app.until { toast() == "复制成功" }
        val clipboard = MyApplication.instance.getSystemService(ClipboardManager::class.java)
        assertEquals("G1004", clipboard.primaryClip!!.getItemAt(0).text)

        // chat closed for this user: a note instead of the chat
        StubApi.server.openChat(phone, false)
        app.tap("咨询")
        app.until { toast() == "暂未开放，请联系客服" }
        StubApi.server.openChat(phone, true)

        // both buttons open the support chat about this product
        app.tap("咨询")
        app.tap("更多")
        app.until { shows("发送商品") }
        app.back()
        app.until { shows("立即购买") }
        app.tap("立即购买")
        app.tap("更多")
        app.until { shows("发送商品") }
    }
}

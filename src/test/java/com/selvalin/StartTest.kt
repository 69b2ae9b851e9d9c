package com.selvalin

import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theLauncherFollowsTheSplashToHomeWithTheBottomBar() {
        app.start()
        app.until { shows("顶级账号") }
        for (text in listOf("请输入游戏名称或商品编号", "首页", "我要买", "消息", "我的")) assertTrue(text, app.shows(text))
    }
}

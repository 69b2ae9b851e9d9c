package com.selvalin.pages

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.selvalin.viewModel.GoodsViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GoodsTest {
    @get:Rule
    val compose = createComposeRule()

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** The tab positions 全部/审核中/审核通过/审核失败 send the codes 0/2/1/3 as type, from the route's index on. */
    @Test
    fun eachTabListsTheOrdersOfItsStatus() {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken("13800138000"))
        val model = GoodsViewModel(SavedStateHandle(mapOf("index" to "1")))
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "goods") {
                composable("goods") { Goods(navController, model) }
            }
        }
        idleUntil { compose.waitForIdle(); shown("账号：pubg_ares_902") }
        check(!shown("账号：pubg_ace_901") && !shown("账号：pubg_diamond_903"))

        compose.onNodeWithText("审核通过").performClick()
        idleUntil { compose.waitForIdle(); shown("账号：pubg_ace_901") }
        check(!shown("账号：pubg_ares_902"))

        compose.onNodeWithText("审核失败").performClick()
        idleUntil { compose.waitForIdle(); shown("账号：pubg_diamond_903") }
        check(!shown("账号：pubg_ace_901"))
    }
}

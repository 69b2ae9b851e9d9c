package com.selvalin.pages

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.StubApi
import com.selvalin.idleUntil
import com.selvalin.viewModel.FilterViewModel
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterTest {
    @get:Rule
    val compose = createComposeRule()

    @Test
    fun sortMenuAndQuickChipsChangeTheRequest() {
        StubApi.server
        lateinit var model: FilterViewModel
        compose.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "game") {
                composable("game") { Filter(navController, viewModel<FilterViewModel>().also { model = it }) }
            }
        }
        fun shown(vararg ids: Long) = idleUntil { model.products.value.map { it.id } == ids.toList() }
        shown(101, 104, 102, 105, 103, 106)

        compose.onNodeWithText("综合排序").performClick()
        compose.onNodeWithText("价格从高到低").performClick()
        shown(104, 105, 101, 102, 103, 106)

        // special offers only, still by price
        compose.onNodeWithText("特价").performClick()
        shown(105, 101, 103)

        // self-operated; the special-offer choice is dropped
        compose.onNodeWithText("官方自营").performClick()
        shown(104, 101)
    }
}

/*
 * Renders the GetGuaranteed composable with real graphics and checks which badges it draws, left
 * to right, for several GoodType values. A badge is not found by its drawable id. The window is
 * drawn into a bitmap, the pixel at the centre of each node described as 图片 is sampled, and that
 * colour is matched to the nearest of five reference colours taken from the badge drawables. One
 * state-backed item is swapped through the cases, so the same composition redraws for each one.
 */
package com.selvalin.components.iconComp

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.core.app.ApplicationProvider
import com.selvalin.R
import com.selvalin.components.GoodType
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GetGuaranteedTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * The map is re-keyed from drawable id to the colour at the centre of that drawable, so a
     * sampled screen colour can be looked up against it; two badges with the same centre colour
     * would collapse into one entry.
     */
    private val badgeColours = mapOf(
        R.drawable.compensation_guaranteed to "包赔",
        R.drawable.zhbp to "找回包赔",
        R.drawable.mfbp to "免费包赔",
        R.drawable.gfyh to "官方验号",
        R.drawable.official_sales_agency to "官方代售",
    ).mapKeys { (id, _) ->
        val bitmap = BitmapFactory.decodeResource(ApplicationProvider.getApplicationContext<android.app.Application>().resources, id)
        bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    }

    // Names each badge drawn, left to right, by the colour at its centre.
    private fun shownBadges(): List<String> {
        // The whole decor view is drawn into an ARGB bitmap once per call, so every badge is
        // sampled from the same frame.
        val view = rule.activity.window.decorView
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(screen))
        return rule.onAllNodesWithContentDescription("图片").fetchSemanticsNodes().map { node ->
            val centre = node.boundsInWindow.center
            val c = screen.getPixel(centre.x.toInt(), centre.y.toInt())
            // The badge chosen is the nearest one by summed absolute red, green and blue
            // differences. A sample of (200,40,40) against keys (210,40,40) and (40,40,200) scores
            // 10 and 320, so the first key is picked.
            badgeColours.minBy { (k, _) ->
                abs(Color.red(k) - Color.red(c)) + abs(Color.green(k) - Color.green(c)) + abs(Color.blue(k) - Color.blue(c))
            }.value
        }
    }

    @Test
    fun badgesFollowSysCodeTypeAndProductCode() {
        // The item is held in Compose state, so assigning it in the loop recomposes the content
        // set once below rather than building a new tree.
        var item by mutableStateOf(GoodType(sysCode = "BBB", type = 0, productCode = "G123"))
        rule.setContent { Row { GetGuaranteed(item) } }
        assertEquals(listOf("包赔", "找回包赔"), shownBadges())

        // The expected badges per case: with sysCode AAA and type 0, a productCode starting with G
        // gives 官方代售 in place of 官方验号, while GX12, or type 1, shows no badge.
        val cases = listOf(
            GoodType(sysCode = "AAA", type = 0, productCode = "A123") to listOf("官方验号", "找回包赔", "免费包赔"),
            GoodType(sysCode = "AAA", type = 0, productCode = "") to listOf("官方验号", "找回包赔", "免费包赔"),
            GoodType(sysCode = "AAA", type = 0, productCode = "G123") to listOf("官方代售", "找回包赔", "免费包赔"),
            GoodType(sysCode = "AAA", type = 0, productCode = "GX12") to emptyList(),
            GoodType(sysCode = "AAA", type = 1, productCode = "G123") to emptyList(),
        )
        for ((good, expected) in cases) {
            item = good
            // waitForIdle lets the recomposition finish before the screen is sampled; without it
            // the previous case's badges could be read.
            rule.waitForIdle()
            // The productCode is the failure message, so a failing case can be told apart from the
            // others.
            assertEquals(good.productCode, expected, shownBadges())
        }
    }
}

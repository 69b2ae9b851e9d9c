// The start: runs the app in its host, Robolectric, on the API stand-in. It launches the launcher
// activity, follows the splash to MainActivity, then does the user's taps given in -Dtaps
// ("|" between them): "text" taps the first node showing that text or description, "text#2" the
// second, "hint=value" types value into the field showing hint. After the start and after each
// tap it prints the screen's texts and saves target/start/NN.png.
package com.selvalin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @get:Rule
    val compose = createEmptyComposeRule()

    private val out = File("target/start").apply { mkdirs() }
    private var shot = 0
    private var toast: String? = null
    private lateinit var main: ActivityScenario<MainActivity>

    @Test
    fun start() {
        println("API stand-in: " + StubApi.server.baseUrl())
        val splash = ActivityScenario.launch(SplashActivity::class.java)
        var next: Intent? = null
        splash.onActivity { activity ->
            while (next == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                next = shadowOf(activity).nextStartedActivity
            }
        }
        println("splash -> " + next!!.component!!.className)
        main = ActivityScenario.launch(next)
        show("start")
        for (tap in System.getProperty("taps", "").split("|").filter { it.isNotBlank() }) {
            val (text, value) = tap.split("=", limit = 2).let { it[0] to it.getOrNull(1) }
            if (value != null) {
                compose.onNode(hasSetTextAction() and hasText(text, substring = true)).performTextInput(value)
            } else {
                val (label, n) = text.split("#").let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
                val byText = compose.onAllNodesWithText(label).fetchSemanticsNodes().size
                val nodes = if (byText > 0) compose.onAllNodesWithText(label) else compose.onAllNodes(hasContentDescription(label))
                nodes[n - 1].performClick()
            }
            show(tap)
        }
    }

    /** Lets the app settle, then prints the texts of every window and saves a screenshot. */
    private fun show(step: String) {
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        compose.waitForIdle()
        println("== $step")
        val roots = compose.onAllNodes(isRoot())
        for (root in roots.fetchSemanticsNodes(atLeastOneRootRequired = false)) print(root, "  ")
        ShadowToast.getTextOfLatestToast()?.let { if (it != toast) println("  toast: $it") }
        toast = ShadowToast.getTextOfLatestToast()
        val file = File(out, "%02d.png".format(shot++))
        main.onActivity { activity ->
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("  screenshot: $file")
    }

    private fun print(node: SemanticsNode, indent: String) {
        val texts = (node.config.getOrNull(SemanticsProperties.EditableText)?.let { listOf("[$it]") } ?: emptyList()) +
            (node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList())
        if (texts.isNotEmpty()) println(indent + texts.joinToString(" "))
        node.children.forEach { print(it, indent) }
    }
}

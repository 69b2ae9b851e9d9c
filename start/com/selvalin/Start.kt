// The start: runs the app in its host, Robolectric, on the API stand-in (mvn -Pstart, see the README).
// It launches the launcher activity and follows the splash to MainActivity, then does the user's taps
// given in -Dtaps, "|" between them: "text" taps what shows that text or description, "text#2" the
// second such, "hint=value" types value into the field showing hint. After the start and after each
// tap it prints the screen's texts and saves target/start/NN.png.
package com.selvalin

import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.logging.LogManager

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class Start {
    @get:Rule
    val app = RunningApp()

    private var shot = 0
    private var toast: String? = null

    @Test
    fun start() {
        LogManager.getLogManager().reset()
        app.start()
        println("API stand-in: " + StubApi.server.baseUrl())
        show(app, "start")
        for (tap in System.getProperty("taps", "").split("|").filter { it.isNotBlank() }) {
            val (label, value) = tap.split("=", limit = 2).let { it[0] to it.getOrNull(1) }
            if (value != null) {
                app.type(label, value)
            } else {
                val (text, n) = label.split("#").let { it[0] to (it.getOrNull(1)?.toInt() ?: 1) }
                app.tap(text, n)
            }
            show(app, tap)
        }
    }

    private fun show(app: RunningApp, step: String) {
        // until the texts stay the same for a second (a first visit to a screen loads its classes)
        var texts = app.texts()
        var same = 0
        for (round in 1..50) {
            app.settle(250)
            same = if (app.texts() == texts) same + 1 else 0
            texts = app.texts()
            if (same == 4) break
        }
        println("== $step")
        app.texts().forEach { println("  $it") }
        app.toast()?.let { if (it != toast) println("  toast: $it") }
        toast = app.toast()
        val file = File("target/start/%02d.png".format(shot++))
        app.screenshot(file)
        println("  screenshot: $file")
    }
}

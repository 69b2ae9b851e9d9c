package com.selvalin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.arch.core.internal.SafeIterableMap
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.lang.reflect.Modifier
import java.time.Duration
import kotlin.coroutines.cancellation.CancellationException

/**
 * The app as its user starts it, on the API stand-in: the launcher activity, its splash followed to
 * MainActivity. Taps and typing go through the Compose semantics tree, as an accessibility service's do,
 * with the app's own main-thread dispatching. A JUnit rule: [start] it in the test.
 */
@OptIn(InternalComposeUiApi::class)
class RunningApp : ExternalResource() {
    private val roots = mutableListOf<ViewRootForTest>()
    lateinit var main: ActivityController<MainActivity>

    fun start(): RunningApp {
        StubApi.server
        // as under Compose's test rule: an endless animation (a spinner, a popup following its anchor) ends at once
        // instead of asking for frames forever
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        // the semantics tree kept current, as with an accessibility service on
        shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(AccessibilityManager::class.java)).setEnabled(true)
        ViewRootForTest.onViewCreatedCallback = { roots.add(it.apply { forceAccessibilityForTesting(true) }) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: Intent? = null
        while (next == null) {
            idle(100)
            next = shadowOf(splash.get()).nextStartedActivity
        }
        main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        settle()
        return this
    }

    /** Closes the app and lets its last frames run, so that no UI dispatch stays queued for the next test. */
    override fun after() {
        if (::main.isInitialized) main.pause().stop().destroy()
        idle(1000)
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        ViewRootForTest.onViewCreatedCallback = null
    }

    /** Runs the main looper for [ms] of app time. */
    fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Lets requests answer and the screen redraw: about [ms] of real time. */
    fun settle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            idle(50)
            Thread.sleep(10)
        }
    }

    /** Settles until [done] holds. */
    fun until(timeoutMs: Long = 10_000, done: RunningApp.() -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting; the screen shows ${texts()}" }
            settle(50)
        }
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun nodes(merged: Boolean = true) = roots.filter { it.view.isAttachedToWindow }.flatMap {
        all(if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode)
    }

    private fun SemanticsNode.texts() = (config.getOrNull(SemanticsProperties.EditableText)?.let { listOf(it.text) } ?: emptyList()) +
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList())

    /** The texts on the screen, windows and dialogs included, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    fun shows(text: String) = text in texts()

    /** The [n]th node showing [label] as its text or description, scrolling the lists down to find it. */
    private fun find(label: String, n: Int): SemanticsNode {
        fun matches() = nodes().filter { label in it.texts() || label in (it.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList()) }
        repeat(10) {
            matches().getOrNull(n - 1)?.let { return it }
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll -> scroll to it.size.height } }
                .forEach { (scroll, height) -> scroll(0f, height / 2f) }
            settle(100)
        }
        error("no \"$label\" (#$n) on the screen: ${texts()}")
    }

    /** The node showing [label] or, going up, the first that takes [action] itself or has an unlabelled control beside it that does (a checkbox beside its text). */
    private fun perform(label: String, n: Int, action: SemanticsPropertyKey<AccessibilityAction<() -> Boolean>>) {
        var node: SemanticsNode? = find(label, n)
        while (node != null && node.config.getOrNull(action) == null) {
            val from = node.id
            val parent = node.parent
            val siblings = parent?.children?.map { it.id } ?: emptyList()
            node = parent?.children?.filter { it.config.getOrNull(action) != null && it.texts().isEmpty() }
                ?.minByOrNull { Math.abs(siblings.indexOf(it.id) - siblings.indexOf(from)) } ?: parent
        }
        checkNotNull(node) { "\"$label\" can't be tapped" }.config[action].action!!.invoke()
        settle()
    }

    fun tap(label: String, n: Int = 1) = perform(label, n, SemanticsActions.OnClick)

    fun longPress(label: String, n: Int = 1) = perform(label, n, SemanticsActions.OnLongClick)

    /** Types [value] into the field showing [hint] (its placeholder or its text). */
    fun type(hint: String, value: String) {
        val field = nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .firstOrNull { field -> all(field).any { node -> node.texts().any { hint in it } } }
        checkNotNull(field) { "no field \"$hint\" on the screen: ${texts()}" }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
    }

    fun back() {
        main.get().onBackPressedDispatcher.onBackPressed()
        settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** Draws the main window and the dialogs over it. */
    fun screenshot(file: File) {
        val decor = main.get().window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        roots.map { it.view.rootView }.distinct().filter { it !== decor && it.isAttachedToWindow }.forEach { view ->
            val at = IntArray(2).also { view.getLocationOnScreen(it) }
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Presses the keyboard's action key (search, send) in the field showing [text]. */
    fun imeAction(text: String) {
        val field = nodes(merged = false).firstOrNull { it.config.getOrNull(SemanticsActions.OnImeAction) != null && all(it).any { node -> node.texts().any { text in it } } }
        checkNotNull(field) { "no field \"$text\" on the screen: ${texts()}" }.config[SemanticsActions.OnImeAction].action!!()
        settle()
    }

    /** Where the [n]th node showing [label] lies in its window. */
    fun at(label: String, n: Int = 1): Offset = find(label, n).positionInWindow

    /** Whether a node showing [label] is the selected one of its group (a tab). */
    fun selected(label: String) = nodes().any { label in it.texts() && it.config.getOrNull(SemanticsProperties.Selected) == true }

    /** The Android views in the screen's windows (a WebView in a sheet, ...), in tree order. */
    fun views(): List<View> {
        fun all(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { all(group.getChildAt(it)) } } ?: emptyList())
        return roots.filter { it.view.isAttachedToWindow }.flatMap { all(it.view) }
    }

    /**
     * Navigates the app's own NavHost to [route], as its screens' `navigate(route)` calls do: for a route the NavHost
     * registers and no screen opens. The controller is found where the NavHost hands it on, as an observer of the
     * activity's lifecycle.
     */
    fun navigate(route: String) {
        fun fields(of: Any) = of.javaClass.declaredFields.filter { !Modifier.isStatic(it.modifiers) }.map { it.isAccessible = true; it.get(of) }
        val observers = fields(main.get().lifecycle).filterIsInstance<SafeIterableMap<Any, Any>>().single()
        observers.flatMap { fields(it.key) }.filter { it?.javaClass?.name?.startsWith("androidx.navigation") == true }.flatMap { fields(it!!) }.filterIsInstance<NavHostController>().first().navigate(route)
        settle()
    }

    /** Types [value] into the [n]th field showing [hint], as into a sheet's field over a page that shows the same hint. */
    fun type(hint: String, value: String, n: Int) {
        val field = nodes(merged = false).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
            .filter { field -> all(field).any { node -> node.texts().any { hint in it } } }.getOrNull(n - 1)
        checkNotNull(field) { "no field \"$hint\" (#$n) on the screen: ${texts()}" }.config[SemanticsActions.SetText].action!!(AnnotatedString(value))
        settle()
    }

    /** Taps the [n]th picture on the screen that takes a tap: a control that shows no text and has no description. */
    fun tapPicture(n: Int) {
        val pictures = nodes().filter {
            it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() && it.config.getOrNull(SemanticsProperties.ContentDescription).isNullOrEmpty()
        }
        checkNotNull(pictures.getOrNull(n - 1)) { "no picture #$n on the screen: ${texts()}" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Scrolls the lists down, half a screen at a time, until [done] holds, as a list that loads more at its end is read. */
    fun scrollUntil(done: RunningApp.() -> Boolean) = until {
        done() || false.also {
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll -> scroll to it.size.height } }
                .forEach { (scroll, height) -> scroll(0f, height / 2f) }
        }
    }
}

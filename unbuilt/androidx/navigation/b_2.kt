/*
 * Implements one function object whose behaviour is picked by an integer kind fixed at
 * construction, with two captured values (target, extra) and a per-call argument. Each invoke
 * casts those three values to the types its branch expects and either forwards them to a static
 * helper or runs a short step of its own, such as placing a layout item, drawing an outline,
 * filling in semantics, updating state or shutting down a recomposer. Kind 16 builds a new kind-17
 * instance to do its drawing, so those two branches work as a pair. Kind 24 is the largest: it
 * matches a font request against a family's fonts by weight and style, loads the first usable
 * typeface through a shared cache, and hands any uncached asynchronous fonts to a coroutine. Kind
 * 25 is the companion cache update for that result.
 */
package androidx.navigation

import a2.v_2
import android.content.Context
import android.net.Uri
import android.view.View
import androidx.collection.t0_2
import androidx.compose.ui.layout.u_2
import androidx.lifecycle.q_2
import androidx.navigation.compose.ComposeNavigator
import com.selvalin.lambdas.d0_2
import com.selvalin.lambdas.j2_2
import com.selvalin.lambdas.k2_2
import com.selvalin.lambdas.l2_2
import com.selvalin.lambdas.n1_2
import com.selvalin.lambdas.r1_2
import c2.c1_2
import c2.d1_2
import com.selvalin.components.myRoom.MessageRead
import com.selvalin.components.myRoom.MessageReadDao_Impl
import d3.b0_2
import d3.n_2
import e1.c6_2
import e1.e2_2
import e1.l8_2
import e1.m7_2
import e1.r3_2
import app.compose.ui.l0_2
import app.compose.ui.t_2
import g0.g1_2
import g1.p0_2
import g3.e0_2
import gun0912.tedimagepicker.TedImagePickerActivity
import gun0912.tedimagepicker.builder.TedImagePickerBaseBuilder
import i1.i0_2
import i1.o0_2
import i1.s1_2
import i1.s2_2
import i1.z3_2
import k3.j0_2
import k3.j_2
import k3.k_2
import k3.m_2
import k3.s_2
import k3.w0_2
import k3.x0_2
import k3.y0_2
import k3.y_2
import k3.z_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.contextmenu.j1_2
import app.contextmenu.k1_2
import app.contextmenu.u2_2
import z4.h0_2
import java.util.concurrent.CancellationException
import kotlin.math.roundToInt

/**
 * A multi-purpose lambda: kind selects the branch in invoke, while target and extra are the
 * captured values that branch casts. A kind whose branch expects other types fails with
 * ClassCastException on the first cast.
 */
class b_2(val kind: Int, val target: Any?, val extra: Any?) : (Any?) -> Any? {

    // Stores or drops the resolved result for the request key, depending on whether it may be cached.
    private fun updateCache(value: Any?): Any? {
        // All three casts happen before the lock is taken, so a wrong argument type fails without
        // touching the cache.
        val cache = target as x0_2
        val key = extra as w0_2
        val result = value as y0_2
        // Both the put and the remove run under cache.a's monitor, so this update cannot
        // interleave with other code that locks the same object while reading or writing cache.b.
        synchronized(cache.a) {
            // When result.e() is false, the key's entry is removed rather than left stale, so the
            // next lookup for the same request misses and resolves again.
            if (result.e()) {
                cache.b.put(key, result)
            } else {
                cache.b.remove(key)
            }
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 to 28 each have their own branch; every other value, including the 29 used by
        // the secondary constructor, falls through to the final else.
        return when (kind) {
            // Kinds 0, 1, 2, 6, 18 and 19 only cast and forward to a static helper, and the
            // helper's return value becomes the result of invoke.
            0 -> NavController.c(target as NavDestination, extra as NavController, p1 as NavOptionsBuilder)
            1 -> androidx.navigation.compose.NavHostKt.r(target as z3_2, extra as ComposeNavigator, p1 as o0_2)
            2 -> androidx.navigation.compose.NavHostKt.x(target as NavHostController, extra as q_2, p1 as o0_2)
            3 -> {
                val node = target as n1_2
                val placeable = extra as u_2
                val scope = p1 as u_2.a_2
                // The node's flag chooses between the C helper and scope.s with a trailing 0f; in
                // both paths the node's a and b are converted through scope.m0 first.
                if (node.c) {
                    u_2.a_2.C(scope, placeable, scope.m0(node.a), scope.m0(node.b))
                } else {
                    scope.s(placeable, scope.m0(node.a), scope.m0(node.b), 0f)
                }
                Unit
            }
            4 -> {
                val node = target as r1_2
                val placeable = extra as u_2
                val scope = p1 as u_2.a_2
                // Same placement as kind 3, but r1_2 keeps its choice in e rather than c.
                if (node.e) {
                    u_2.a_2.C(scope, placeable, scope.m0(node.a), scope.m0(node.b))
                } else {
                    scope.s(placeable, scope.m0(node.a), scope.m0(node.b), 0f)
                }
                Unit
            }
            5 -> {
                val owner = target as l2_2
                val view = extra as View
                // owner.t counts how many callers currently use the view through this owner.
                val listener = owner.u
                // The listener is attached only for the first user of the view.
                if (owner.t == 0) {
                    h0_2.d_2.m(view, listener)
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    // The insets request runs before the listener is registered, so a view that is
                    // already attached still gets insets dispatched.
                    view.addOnAttachStateChangeListener(listener)
                    h0_2.r(view, listener)
                }
                // The count rises on every call, including later ones that skip the attachment,
                // and the k2_2 built from owner and view is returned.
                owner.t++
                k2_2(owner, view)
            }
            6 -> MessageReadDao_Impl.executeWithMessageRead(target as MessageReadDao_Impl, extra as MessageRead, p1 as n6.a_2)
            7 -> {
                val path = target as c2.h_2
                val owner = extra as e2_2
                val scope = p1 as e2.c_2
                // z1() runs before the path is drawn; owner.k must be set by now, because the !!
                // throws NullPointerException when it is null.
                scope.z1()
                val animatable = owner.k!!
                val color = animatable.d()
                // The colour is read from the animatable at draw time, so each redraw uses its
                // current value.
                e2.f_2.r1(scope, path, d1_2(color), 0f, null, 60)
                Unit
            }
            8 -> {
                val owner = target as c6_2
                val animatable = extra as u.b_2<*, *>
                val layer = p1 as androidx.compose.ui.graphics.g_2
                // The offset comes from the owner's state and the height from the layer's packed
                // size, where the low 32 bits hold the float bits.
                val offset = owner.e.j.a()
                val height = Float.fromBits((layer.b() and 0xffffffffL).toInt())
                // Skipping NaN values and zero height avoids dividing by zero in the pivot below.
                // For example, offset 20 and height 100 give (20 + 100) / 100 = 1.2 as the second
                // coordinate.
                if (!offset.isNaN() && !height.isNaN() && height != 0f) {
                    // The animated fraction drives the two scale values computed by r3_2.d and
                    // r3_2.e.
                    val fraction = (animatable.d() as Number).toFloat()
                    layer.h(r3_2.d(layer, fraction))
                    layer.r(r3_2.e(layer, fraction))
                    layer.n0(c2.x0_2.b(0.5f, (offset + height) / height))
                }
                Unit
            }
            9 -> {
                val label = target as String
                val onClick = extra as () -> Any?
                val semantics = p1 as d3.h0_2
                // Sets b0_2.t to 1f, adds the label text, then adds a click action that wraps
                // onClick in an ActionLambda of kind 2 with a null label.
                semantics.b(b0_2.t, 1f)
                d3.f0_2.b(label, semantics)
                val action = unnamed.ActionLambda(2, onClick)
                semantics.b(n_2.c, d3.a_2(null, action))
                Unit
            }
            10 -> {
                val holder = target as p0_2
                val previous = extra as j2_2
                val next = p1 as j2_2
                // The holder's value is replaced with a new pair object on every call, so
                // observers of holder.b see a fresh value even when previous and next are
                // unchanged.
                holder.b.value = d0_2(previous, next)
                Unit
            }
            11 -> {
                val spanProvider = target as l0_2
                val lineProvider = extra as f0.u_2
                // The argument is a line index; lineConfig.a is the first item index on that line
                // and lineConfig.b holds its spans.
                val lineConfig = spanProvider.b(p1 as Int)
                var index = lineConfig.a
                val spans = lineConfig.b
                val list = ArrayList<Pair<Int, s3.a_2>>(spans.size)
                var startSlot = 0
                // Each item claims span slots starting where the previous one ended. For example,
                // spans 2 and 1 with first index 5 give item 5 slots 0 to 2 and item 6 slots 2 to
                // 3. Each slot range is turned into constraints by the line provider.
                for (i in 0 until spans.size) {
                    val span = spans[i].a.toInt()
                    val constraints = s3.a_2.a(lineProvider.a(startSlot, span))
                    list.add(Pair(index, constraints))
                    index++
                    startSlot += span
                }
                // The list has exactly one pair per span, in the line's order, and is empty for a
                // line with no spans.
                list
            }
            12 -> {
                val lineProvider = target as f0.u_2
                val itemProvider = extra as t_2
                val index = p1 as Int
                val spanProvider = lineProvider.f
                // The item's span comes from the provider's f, and the item is measured as if it
                // started at slot 0 with that span.
                val span = spanProvider.e(index)
                itemProvider.d(index, 0, span, lineProvider.a(0, span), itemProvider.d)
            }
            13 -> {
                val holder = target as g1_2
                val key = extra
                // holder.c.i(key) runs before g1_2.b, and the branch returns whatever g1_2.b
                // returns.
                holder.c.i(key)
                g1_2.b(holder, key)
            }
            14 -> {
                val registry = target as s1.h_2
                val saver = extra as s1.e_2
                val restored = p1 as Map<String, List<Any?>>
                // Builds and returns a new g1_2 from the registry, the restored map and the saver.
                g1_2(registry, restored, saver)
            }
            15 -> {
                val scope = target as CoroutineScope
                val state = extra as l8_2
                val value = p1 as v_2
                // Starts a coroutine in the given scope without waiting for it; invoke returns
                // Unit at once, while g1.w_2 carries the value and the state.
                scope.launch(block = g1.w_2(value, state, null) as suspend CoroutineScope.() -> Unit)
                Unit
            }
            16 -> {
                val shape = target as c1_2
                val colors = extra as m7_2.a
                val cacheScope = p1 as z1.f_2
                // The outline is created from the cache scope's size and layout direction, so it
                // is rebuilt whenever the cache scope reruns this block.
                val outline = shape.createOutline(cacheScope.a.b(), cacheScope.a.layoutDirection, cacheScope)
                // The drawing step is a kind-17 instance that captures the outline and colours, so
                // the draw pass reuses them rather than creating the outline again.
                val draw = b_2(17, outline, colors)
                cacheScope.e(z1.e_2(draw))
            }
            17 -> {
                val outline = target as c2.o0_2
                val colors = extra as m7_2.a
                // Draws the outline captured by kind 16, using the colour returned by colors.a()
                // at the time of drawing.
                c2.p0_2.a(p1 as e2.f_2, outline, colors.a())
                Unit
            }
            18 -> TedImagePickerActivity.w(target as TedImagePickerActivity, extra as Uri, p1 as t9.b_2)
            19 -> TedImagePickerBaseBuilder.f(target as TedImagePickerBaseBuilder, extra as Context, p1 as u9.i_2)
            20 -> {
                val state: z3_2 = target as s1_2
                val placeables = extra as ArrayList<*>
                val scope = p1 as u_2.a_2
                val placeAll = h0.w_2(placeables, 0)
                // scope.a stays true only while placeAll runs over the placeables, starting at
                // index 0, and is cleared right after.
                scope.a = true
                placeAll.invoke(scope)
                scope.a = false
                // The value is read and discarded; placement does not use it.
                state.value
                Unit
            }
            21 -> {
                val node = target as h0.m0_2
                val delta = p1 as Float
                val state = node.b
                // The drag delta is turned into whole pages by dividing by state.p(), with 0 when
                // p() is 0 to avoid dividing by zero. For example, delta 250 with p() 100 gives
                // 2.5, which rounds to 3, so the target is k() + 3 before state.j adjusts it.
                val steps = (if (state.p() != 0) delta / state.p() else 0f).roundToInt()
                val page = state.j(state.k() + steps)
                state.s.f(page)
                Unit
            }
            22 -> {
                val composition = target as i0_2
                val modified = extra as t0_2?
                composition.s(p1)
                if (modified != null) {
                    modified.d(p1)
                }
                Unit
            }
            23 -> {
                val recomposer = target as s2_2
                var cause = extra as Throwable?
                var throwable = p1 as Throwable?
                synchronized(recomposer.b) {
                    if (cause != null) {
                        if (throwable != null) {
                            // A cancellation from the completing job is dropped; any other
                            // throwable is kept as a suppressed exception on the original cause,
                            // so both errors stay visible.
                            if (throwable is CancellationException) {
                                throwable = null
                            }
                            if (throwable != null) {
                                cause!!.addSuppressed(throwable!!)
                            }
                        }
                    } else {
                        cause = null
                    }
                    // A null cause is stored as null, so an orderly shutdown leaves no error
                    // recorded, while the state always moves to ShutDown.
                    recomposer.d = cause
                    recomposer.t.value = s2_2.d_2.ShutDown
                }
                Unit
            }
            24 -> {
                val resolver = target as s_2
                val request = extra as w0_2
                val onAsyncCompletion = p1 as (Any?) -> Any?
                val listResolver = resolver.d
                val loader = resolver.a
                val fallback = resolver.f
                val family = request.a
                var result: Any? = null
                if (family is k3.w_2) {
                    val fonts = family.d
                    val weight = request.b
                    val style = request.c
                    // Exact weight and style first.
                    var matched = ArrayList<k3.q_2>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        if (font.b() == weight) {
                            if (font.c() == style) {
                                matched.add(font)
                            }
                        }
                    }
                    if (matched.isEmpty()) {
                        val sameStyle = ArrayList<k3.q_2>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (font.c() == style) {
                                sameStyle.add(font)
                            }
                        }
                        val candidates: List<k3.q_2> = if (!sameStyle.isEmpty()) sameStyle else fonts
                        val weightValue = weight.a
                        // For a weight below k3.f0_2.c, the closest lighter weight wins, then the
                        // closest heavier one. For example, with candidates 300 and 700 and a
                        // request of 350, lighter is 300 and heavier is 700, so 300 is picked.
                        if (weight.compareTo(k3.f0_2.c) < 0) {
                            // Light request: prefer the closest lighter weight.
                            var lighter: k3.f0_2? = null
                            var heavier: k3.f0_2? = null
                            for (i in 0 until candidates.size) {
                                val fontWeight = candidates[i].b()
                                val value = fontWeight.a
                                if (value < weightValue) {
                                    if (lighter == null || value > lighter.a) {
                                        lighter = fontWeight
                                    }
                                } else {
                                    // At this point value is not below the request, so equality
                                    // means an exact weight match, which ends the search for both
                                    // directions at once.
                                    if (value <= weightValue) {
                                        lighter = fontWeight
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || value < heavier.a) {
                                        heavier = fontWeight
                                    }
                                }
                            }
                            if (lighter == null) {
                                lighter = heavier
                            }
                            matched = ArrayList(candidates.size)
                            for (i in 0 until candidates.size) {
                                val font = candidates[i]
                                // Every candidate with the chosen weight is kept, so several fonts
                                // of one weight stay in file order; if no weight was found,
                                // matched ends up empty.
                                if (font.b() == lighter) {
                                    matched.add(font)
                                }
                            }
                        } else {
                            val middleWeight = k3.f0_2.d
                            // Above the middle weight the closest heavier weight wins and the
                            // closest lighter one is used only when none is heavier. For example,
                            // with candidates 300 and 700 and a request of 650, 700 is picked.
                            if (weight.compareTo(middleWeight) > 0) {
                                // Bold request: prefer the closest heavier weight.
                                var lighter: k3.f0_2? = null
                                var heavier: k3.f0_2? = null
                                for (i in 0 until candidates.size) {
                                    val fontWeight = candidates[i].b()
                                    val value = fontWeight.a
                                    if (value < weightValue) {
                                        if (lighter == null || value > lighter.a) {
                                            lighter = fontWeight
                                        }
                                    } else {
                                        if (value <= weightValue) {
                                            lighter = fontWeight
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || value < heavier.a) {
                                            heavier = fontWeight
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if (font.b() == lighter) {
                                        matched.add(font)
                                    }
                                }
                            } else {
                                // Middle request: search up to the middle weight, then above it.
                                var lighter: k3.f0_2? = null
                                var heavier: k3.f0_2? = null
                                for (i in 0 until candidates.size) {
                                    val fontWeight = candidates[i].b()
                                    // This first pass only considers weights at or below the
                                    // middle weight and prefers the closest one above the request
                                    // in that range, falling back to the closest below it.
                                    if (fontWeight.a <= middleWeight.a) {
                                        val value = fontWeight.a
                                        if (value < weightValue) {
                                            if (lighter == null || value > lighter.a) {
                                                lighter = fontWeight
                                            }
                                        } else {
                                            if (value <= weightValue) {
                                                lighter = fontWeight
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || value < heavier.a) {
                                                heavier = fontWeight
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matched = ArrayList(candidates.size)
                                for (i in 0 until candidates.size) {
                                    val font = candidates[i]
                                    if (font.b() == lighter) {
                                        matched.add(font)
                                    }
                                }
                                // When nothing at or below the middle weight matched, a second
                                // pass looks only at weights from the middle weight upward, again
                                // preferring the closest heavier match.
                                if (matched.isEmpty()) {
                                    val lowerBound: k3.f0_2? = k3.f0_2.d
                                    var lighterMatch: k3.f0_2? = null
                                    var heavierMatch: k3.f0_2? = null
                                    for (i in 0 until candidates.size) {
                                        val fontWeight = candidates[i].b()
                                        if (lowerBound == null || fontWeight.a >= lowerBound.a) {
                                            val value = fontWeight.a
                                            if (value < weightValue) {
                                                if (lighterMatch == null || value > lighterMatch.a) {
                                                    lighterMatch = fontWeight
                                                }
                                            } else {
                                                if (value <= weightValue) {
                                                    lighterMatch = fontWeight
                                                    heavierMatch = lighterMatch
                                                    break
                                                }
                                                if (heavierMatch == null || value < heavierMatch.a) {
                                                    heavierMatch = fontWeight
                                                }
                                            }
                                        }
                                    }
                                    if (heavierMatch != null) {
                                        lighterMatch = heavierMatch
                                    }
                                    matched = ArrayList(candidates.size)
                                    for (i in 0 until candidates.size) {
                                        val font = candidates[i]
                                        if (font.b() == lighterMatch) {
                                            matched.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The loop walks matched in order and stops at the first font that yields a
                    // typeface; fonts skipped before that point either failed or were collected in
                    // pending.
                    val cache = listResolver.a
                    val count = matched.size
                    var i = 0
                    var pending: MutableList<k3.q_2>? = null
                    while (true) {
                        val loaded: Pair<List<k3.q_2>?, Any?>
                        if (i < count) {
                            val font = matched[i]
                            // The loading strategy is 0, z_2.c or z_2.d; any other value throws
                            // IllegalStateException.
                            val loadingStrategy = font.a()
                            if (loadingStrategy != 0) {
                                if (loadingStrategy == z_2.c) {
                                    val loadedTypeface: Any?
                                    val entry = synchronized(cache.c) {
                                        val key = k_2.b_2(font, loader.cacheKey)
                                        var cached = cache.a.get(key)
                                        if (cached == null) {
                                            cached = cache.b.d(key)
                                        }
                                        cached
                                    }
                                    if (entry != null) {
                                        loadedTypeface = entry.a
                                    } else {
                                        // A loader exception becomes null and is cached as such,
                                        // so this font is skipped and the next matched font is
                                        // tried.
                                        loadedTypeface = runCatching { loader.b(font) }.getOrNull()
                                        k_2.a(cache, font, loader, loadedTypeface)
                                    }
                                    if (loadedTypeface == null) {
                                        i++
                                        continue
                                    }
                                    val resolved = k3.d0_2.a(request.d, loadedTypeface, font, request.b, request.c)
                                    loaded = Pair(pending, resolved)
                                } else {
                                    if (loadingStrategy != z_2.d) {
                                        val message = "Unknown font type $font"
                                        throw IllegalStateException(message)
                                    }
                                    val key = k_2.b_2(font, loader.cacheKey)
                                    // Fonts with this strategy are never loaded here; only an
                                    // existing cache entry can satisfy them on this path.
                                    val entry = synchronized(cache.c) {
                                        var cached = cache.a.get(key)
                                        if (cached == null) {
                                            cached = cache.b.d(key)
                                        }
                                        cached
                                    }
                                    // Not cached yet: remember it for the asynchronous load.
                                    if (entry == null) {
                                        if (pending == null) {
                                            pending = mutableListOf(font)
                                        } else {
                                            pending.add(font)
                                        }
                                        i++
                                        continue
                                    }
                                    val loadedTypeface = entry.a
                                    // A cached null means an earlier load failed, so the font is
                                    // skipped rather than queued again.
                                    if (loadedTypeface == null) {
                                        i++
                                        continue
                                    }
                                    val resolved = k3.d0_2.a(request.d, loadedTypeface, font, request.b, request.c)
                                    loaded = Pair(pending, resolved)
                                }
                            } else {
                                val loadedTypeface: Any?
                                val entry = synchronized(cache.c) {
                                    val key = k_2.b_2(font, loader.cacheKey)
                                    var cached = cache.a.get(key)
                                    if (cached == null) {
                                        cached = cache.b.d(key)
                                    }
                                    cached
                                }
                                if (entry != null) {
                                    loadedTypeface = entry.a
                                } else {
                                    // For strategy 0, a loader exception is replaced by the
                                    // fallback typeface for the request, and that fallback value
                                    // is what gets cached.
                                    loadedTypeface = try {
                                        loader.b(font)
                                    } catch (e: Exception) {
                                        fallback.invoke(request)
                                    }
                                    k_2.a(cache, font, loader, loadedTypeface)
                                }
                                // A null from the cache or the loader also falls back, so this
                                // strategy always yields a typeface and ends the loop.
                                val usedTypeface = loadedTypeface ?: fallback.invoke(request)
                                val resolved = k3.d0_2.a(request.d, usedTypeface, font, request.b, request.c)
                                loaded = Pair(pending, resolved)
                            }
                        } else {
                            // When every matched font was skipped or queued, or matched is empty,
                            // the fallback typeface for the request is used.
                            loaded = Pair(pending, fallback.invoke(request))
                        }
                        val remaining = loaded.first
                        val typeface = loaded.second
                        // With nothing queued, the typeface is returned at once as a finished
                        // result.
                        if (remaining == null) {
                            result = y0_2.b_2(typeface)
                            break
                        }
                        // Otherwise the queued fonts go to j_2 together with the typeface already
                        // chosen, and a coroutine starts undispatched, so its first step runs on
                        // the caller's thread before launch returns.
                        val asyncLoader = j_2(remaining, typeface, request, listResolver.a, onAsyncCompletion, loader)
                        listResolver.b.launch(
                            start = CoroutineStart.UNDISPATCHED,
                            block = y_2(asyncLoader, null) as suspend CoroutineScope.() -> Unit
                        )
                        // The caller gets a result wrapping the asynchronous loader instead of a
                        // finished typeface; onAsyncCompletion is passed to j_2 along with the
                        // queued fonts.
                        result = y0_2.a_2(asyncLoader)
                        break
                    }
                } else {
                    result = null
                }
                // result is null only for families that are not k3.w_2, since the matching path
                // always sets it before leaving the loop.
                if (result == null) {
                    val platformResolver = resolver.e.a
                    val requestFamily = request.a
                    val requestStyle = request.c
                    val requestWeight = request.b
                    // A null family or an m_2 family resolves through platformResolver.a from
                    // weight and style alone; a k3.i0_2 family also passes the family; a j0_2
                    // family takes its typeface from its d value.
                    val fallbackResult: y0_2.b_2? = if (requestFamily != null && requestFamily !is m_2) {
                        if (requestFamily is k3.i0_2) {
                            y0_2.b_2(platformResolver.b(requestFamily, requestWeight, requestStyle))
                        } else if (requestFamily is j0_2) {
                            y0_2.b_2((requestFamily.d as o3.h_2).a())
                        } else {
                            null
                        }
                    } else {
                        y0_2.b_2(platformResolver.a(requestWeight, requestStyle))
                    }
                    // Any other family type leaves no result and throws IllegalStateException.
                    if (fallbackResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = fallbackResult
                }
                result
            }
            25 -> updateCache(p1)
            26 -> {
                val previous = target as l3.l0_2
                val onChange = extra as (Any?) -> Any?
                val value = p1 as l3.l0_2
                // onChange fires only when the new value is not equal to the previous one by
                // equals, so repeated equal values cause no callback.
                if (previous != value) {
                    onChange.invoke(value)
                }
                Unit
            }
            27 -> {
                val measurables = target as List<*>
                val owner = extra as k1_2
                val scope = p1 as u_2.a_2
                // A null list from l0.p_2.e means nothing is placed.
                val placements = l0.p_2.e(measurables, owner.a)
                if (placements != null) {
                    for (i in 0 until placements.size) {
                        val entry = placements[i] as Pair<*, *>
                        val placeable = entry.first as u_2
                        val offsetProvider = entry.second as (() -> Any?)?
                        val offset: Long = if (offsetProvider != null) {
                            (offsetProvider.invoke() as s3.k_2).a
                        } else {
                            0L
                        }
                        u_2.a_2.x(scope, placeable, offset)
                    }
                }
                Unit
            }
            28 -> {
                val state = target as s1_2
                val source = extra as a0.l_2
                // Builds and returns l0.j2_2 from the state and the source.
                l0.j2_2(state, source)
            }
            else -> {
                val entry = target as g3.b_2.d_2
                // flags.p() is read as a bit mask: bit 1 adds annotation style b, bit 2 adds c and
                // bit 4 adds d.
                val flags = (extra as j1_2).b
                val builder = p1 as l0.r1_2
                val annotation = entry.a as g3.i_2
                val styles = annotation.a()
                val base: e0_2? = if (styles != null) styles.a else null
                // Each flag set in the state adds its style on top of the previous ones.
                var withFirst: e0_2? = if ((1 and flags.p()) != 0) annotation.a()?.b else null
                // Styles are merged in order base, first, second, third, with each later style
                // passed to the earlier one's c. For example, flags 5 merge base with b and then
                // with d, skipping c.
                if (base != null) {
                    withFirst = base.c(withFirst)
                }
                var withSecond: e0_2? = if ((2 and flags.p()) != 0) annotation.a()?.c else null
                if (withFirst != null) {
                    withSecond = withFirst.c(withSecond)
                }
                val third: e0_2? = if ((flags.p() and 4) != 0) annotation.a()?.d else null
                // When no earlier style exists, the third style is used alone, and it is null too
                // when bit 4 is clear.
                val combined = if (withSecond != null) withSecond.c(third) else third
                val ref = kotlin.jvm.internal.g0_2()
                // The merged style, the entry and a new reference object go into an i_2 of kind
                // 15, and builder.a.b's result replaces builder.b.
                builder.b = builder.a.b(i_2(ref, entry, combined, 15))
                Unit
            }
        }
    }

    /**
     * Builds the kind-29 instance handled by the final else branch, with entry as target and state
     * as extra; host is not stored.
     */
    constructor(host: u2_2, entry: g3.b_2.d_2, state: j1_2) : this(29, entry, state)
}

/*
 * Runs one of three three-argument bodies chosen by the integer a, with b and c as values captured
 * at construction and the invoke arguments supplied at call time. Branch 0 casts everything and
 * forwards it to RouteSerializerKt.a. Branch 1 resolves a Typeface from a style's font fields
 * through the resolver in c and attaches it as a span over a range of the Spannable in b. Every
 * other value of a handles a change on the state in b: it lazily creates an unbounded channel,
 * launches a coroutine from w_2 once, and sends a computed delta into the channel.
 */
package androidx.navigation.serialization

import android.graphics.Typeface
import android.text.Spannable
import androidx.navigation.NavType
import g3.e0_2
import j3.m_2
import k3.b0_2
import k3.c0_2
import k3.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import q2.e_2
import y.j_2
import y.w_2
import y.x_2

// Several three-argument lambda bodies merged into one class; [a] selects which one runs.
class c_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The value of a is fixed at construction, so one instance always runs the same branch,
        // and any value other than 0 or 1 falls through to the last branch.
        when (a) {
            0 -> {
                return RouteSerializerKt.a(
                    b as Map<*, *>,
                    c as RouteBuilder<*>,
                    p1 as Int,
                    p2 as String,
                    p3 as NavType<*>
                )
            }

            1 -> {
                val spannable = b as Spannable
                val resolveTypeface = c as o3.c_2
                val style = p1 as e0_2
                val start = p2 as Int
                val end = p3 as Int
                // Missing style fields fall back to defaults before the resolver is called: weight
                // to f0_2.g, style to 0 and synthesis to c0_2.e.
                val fontWeight = style.c ?: f0_2.g
                val fontStyle = style.d?.a ?: 0
                val fontSynthesis = style.e?.a ?: c0_2.e
                // The resolver's result is cast to Typeface, so anything else it returns throws
                // ClassCastException here.
                val typeface = resolveTypeface.invoke(
                    style.f,
                    fontWeight,
                    b0_2.a(fontStyle),
                    c0_2.a(fontSynthesis)
                ) as Typeface
                spannable.setSpan(m_2(typeface), start, end, 33)
                return Unit
            }

            else -> {
                val state = b as x_2
                val node = c as q2.d_2
                val change = p1 as p2.b0_2
                val previous = p2 as p2.b0_2
                val offset = p3 as b2.c_2
                // Field j is reset to 0 on every call, even when the predicate below rejects the
                // change.
                state.j = 0L
                // Only a change accepted by predicate d does any further work; a rejected change
                // just returns Unit.
                if (state.d.invoke(change) as Boolean) {
                    if (!state.i) {
                        // The channel is created at most once, and its capacity of Int.MAX_VALUE
                        // means trySend below does not fail for lack of room while the channel is
                        // open.
                        if (state.g == null) {
                            state.g = Channel(Int.MAX_VALUE)
                        }
                        // The flag is set before the launch, so later accepted changes reuse the
                        // running coroutine instead of starting another; nothing in this branch
                        // clears it.
                        state.i = true
                        state.coroutineScope.launch(
                            block = w_2(state, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    e_2.a(node, change, 0L)
                    val delta = b2.c_2.f(previous.c, offset.a_5)
                    // The delta is queued without suspending, and the result of trySend is
                    // ignored.
                    state.g?.trySend(j_2.c_2(delta, null))
                }
                return Unit
            }
        }
    }
}

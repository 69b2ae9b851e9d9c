/*
 * Runs one of five one-argument bodies chosen by a, using captured values c, d and e and the
 * integer b. The three constructors fill the same fields from arguments in different orders, and
 * the third always selects branch 0. Branches 0 and 2 only cast their inputs and forward them to
 * RouteSerializerKt.c and OrderTabsKt.orderTabItems. Branch 1 places each placeable at a
 * precomputed main-axis position with a cross-axis offset from its alignment. Branch 3 records,
 * for each object read during a derived-state calculation, the smallest level seen, and rejects a
 * read of the state itself. The default branch hands a cursor rectangle to a scroller and places
 * the content at the scroller's negated offset.
 */
package androidx.navigation.serialization

import androidx.collection.o0_2
import androidx.compose.ui.layout.u_2
import androidx.navigation.NavArgumentBuilder
import com.selvalin.lambdas.w1_2
import com.selvalin.lambdas.y1_2
import com.selvalin.components.detail.OrderTabsKt
import e0.g0_2
import i1.j0_2
import app.contextmenu.l2_2
import app.contextmenu.s2_2
import app.contextmenu.w0_2
import s3.o_2
import t1.t_2

// Several one-argument lambda bodies merged into one class; [a] selects which one runs.
class d_2 : (Any?) -> Any? {
    /**
     * Selects the branch in invoke; any value above 3 runs the default branch.
     */
    @JvmField
    val a: Int

    /**
     * Captured values whose meaning depends on the branch; b is the one integer capture, used as a
     * cross-axis size, a level offset or a scroller argument.
     */
    @JvmField
    val c: Any?

    @JvmField
    val d: Any?

    @JvmField
    val b: Int

    @JvmField
    val e: Any?

    override fun invoke(p1: Any?): Any? {
        // Each branch casts the captures to the types it needs, so an instance built with
        // mismatched values fails with ClassCastException only when invoked.
        when (a) {
            0 -> {
                return RouteSerializerKt.c(
                    c as yg.b_2,
                    b,
                    d as Map<*, *>,
                    e as String,
                    p1 as NavArgumentBuilder
                )
            }

            1 -> {
                val placeables = c as Array<u_2?>
                val measurePolicy = d as y1_2
                val positions = e as IntArray
                val scope = p1 as u_2.a_2
                // The counter i walks positions in step with placeables, so positions needs at
                // least as many entries as there are placeables.
                var i = 0
                for (placeable in placeables) {
                    val next = i + 1
                    // Every slot in the array must be filled at this point; a null entry throws
                    // NullPointerException.
                    placeable!!
                    val parentData = placeable.f()
                    // Only parent data of type w1_2 supplies an alignment; any other data, or
                    // none, falls back to the alignment in measurePolicy.b.
                    val rowData = if (parentData is w1_2) parentData else null
                    val alignment = rowData?.c
                    val crossAxisSize = b
                    // The aligner gets the free cross-axis space, b minus placeable.b; with b =
                    // 100 and placeable.b = 40 it receives 60.
                    val crossPosition = if (alignment != null) {
                        alignment.a(crossAxisSize - placeable.b, o_2.Ltr)
                    } else {
                        measurePolicy.b.a(0, crossAxisSize - placeable.b)
                    }
                    u_2.a_2.u(scope, placeable, positions[i], crossPosition)
                    i = next
                }
                return Unit
            }

            2 -> {
                return OrderTabsKt.orderTabItems(
                    c as List<String>,
                    d as (Int) -> Unit,
                    b,
                    e as t_2,
                    p1 as g0_2
                )
            }

            3 -> {
                val derivedState = c as j0_2<*>
                val record = d as q1.d_2
                val readLevels = e as o0_2

                // The check compares identity, so reading the very state being calculated throws
                // at once rather than recursing.
                if (p1 === derivedState) {
                    throw IllegalStateException(
                        "A derived state calculation cannot read itself"
                    )
                }
                if (p1 is t1.f0_2) {
                    // The map keeps the smallest level per object: with record.a = 5 and b = 2 the
                    // level is 3, so a stored 4 becomes 3, and an absent key (negative index,
                    // treated as Int.MAX_VALUE) is stored as 3.
                    val level = record.a - b
                    val index = readLevels.a(p1)
                    val storedLevel =
                        if (index >= 0) readLevels.c[index] else Int.MAX_VALUE
                    readLevels.h(Math.min(level, storedLevel), p1)
                }
                return Unit
            }

            else -> {
                val scrollState = c as w0_2
                val measureScope = d as androidx.compose.ui.layout.r_2
                val placeable = e as u_2
                val scope = p1 as u_2.a_2
                val cursorOffset = scrollState.c
                val scrollerPosition = scrollState.b
                val transformedText = scrollState.d
                // The layout result may be null, and then null is passed on in place of its field
                // a.
                val layoutResult = scrollState.e.invoke() as s2_2?
                val cursorRect = l2_2.a(
                    scope,
                    cursorOffset,
                    transformedText,
                    layoutResult?.a,
                    measureScope.layoutDirection == o_2.Rtl,
                    placeable.a_5
                )
                scrollerPosition.a(y.w0_2.Horizontal, cursorRect, b, placeable.a_5)
                // The x position is the rounded negation of the scroller's value, so a value of
                // 12.6 places the content at -13, while y always stays 0.
                u_2.a_2.C(scope, placeable, Math.round(-scrollerPosition.a.a()), 0)
                return Unit
            }
        }
    }

    /**
     * Takes the integer b in third position; the next constructor takes it in fourth, and both
     * store the branch selector a last.
     */
    constructor(c: Any?, d: Any?, b: Int, e: Any?, a: Int) {
        this.a = a
        this.c = c
        this.d = d
        this.b = b
        this.e = e
    }

    constructor(c: Any?, d: Any?, e: Any?, b: Int, a: Int) {
        this.a = a
        this.c = c
        this.d = d
        this.e = e
        this.b = b
    }

    /**
     * Always selects branch 0, so these four values match the captures that branch forwards to
     * RouteSerializerKt.c.
     */
    constructor(c: yg.b_2, b: Int, d: Map<*, *>, e: String) {
        this.a = 0
        this.c = c
        this.b = b
        this.d = d
        this.e = e
    }

}

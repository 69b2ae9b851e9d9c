/*
 * Bundles several unrelated callbacks into one Function1, and caseIndex picks the body that runs.
 * Cases 0 to 4 pass the five captured values and the argument to navigation or page functions.
 * Cases 5 to 7 run their own bodies: 5 registers with a registry and stores the handle, 6 draws a
 * text cursor in a draw scope, and 7 fills an input request. Any other index runs a snapping step
 * that reports whether a next item was found. Each branch casts its slots to fixed types, so a
 * slot of the wrong type throws ClassCastException only when invoke runs.
 */
package androidx.navigation.internal

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.i_2
import com.selvalin.pages.buildCouponListItems
import com.selvalin.pages.buildGoodsList
import com.selvalin.pages.invokeDescContentAction
import com.selvalin.pages.populateLazyList
import com.selvalin.viewModel.ForSaleGoodsViewModel
import com.selvalin.viewModel.GoodsViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Shared lambda body; [caseIndex] selects which captured values and which body are used. */
internal class DispatchLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val fifth: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any, Any> {

    /**
     * The List comes last in this signature but is stored in the second slot. Case 3 reads third,
     * fourth, fifth and then second, so invokeDescContentAction gets the values in this
     * constructor's order.
     */
    constructor(first: CoroutineScope, third: i1.q1_2, fourth: i1.s1_2, fifth: e0.k0_2, second: List<*>) : this(
        first, second, third, fourth, fifth, 3
    )

    /**
     * The BooleanRef passed last lands in the first slot. No branch matches index 8, so instances
     * built here run the else branch.
     */
    constructor(
        second: y.j0_2,
        third: Ref.ObjectRef<*>,
        fourth: Ref.FloatRef,
        fifth: y.w1_2,
        first: Ref.BooleanRef
    ) : this(first, second, third, fourth, fifth, 8)

    /**
     * The argument type depends on the case: NavBackStackEntry for 0, an Int for 3, a Float for
     * the else branch, and other types elsewhere. Cases 6 and 7 return Unit and the else branch
     * returns a Boolean.
     */
    override fun invoke(arg: Any): Any {
        return when (caseIndex) {
            0 -> {
                NavControllerImpl.g(
                    first as Ref.BooleanRef,
                    second as List<NavBackStackEntry>,
                    third as kotlin.jvm.internal.i0_2,
                    fourth as NavControllerImpl,
                    fifth as Bundle?,
                    arg as NavBackStackEntry
                )
            }

            1 -> {
                buildCouponListItems(
                    first as i1.z3_2,
                    second as String,
                    third as i1.z3_2,
                    fourth as i1.s1_2,
                    fifth as i1.s1_2,
                    arg as e0.g0_2
                )
            }

            2 -> {
                populateLazyList(
                    first as ForSaleGoodsViewModel,
                    second as i1.z3_2,
                    third as i1.z3_2,
                    fourth as i1.s1_2,
                    fifth as i1.z3_2,
                    arg as e0.g0_2
                )
            }

            3 -> {
                invokeDescContentAction(
                    first as CoroutineScope,
                    third as i1.q1_2,
                    fourth as i1.s1_2,
                    fifth as e0.k0_2,
                    second as List<*>,
                    arg as Int
                )
            }

            4 -> {
                buildGoodsList(
                    first as GoodsViewModel,
                    second as i1.z3_2,
                    third as i1.z3_2,
                    fourth as Context,
                    fifth as i1.z3_2,
                    arg as e0.g0_2
                )
            }

            5 -> {
                val launcherHolder = first as d.a_2
                val registry = second as f.e_2
                val key = third as String
                val contract = fourth as g.a_2
                val callbackState = fifth as i1.s1_2
                // The handle returned by registry.d is written into launcherHolder.a before the
                // holder is passed to d.`b_2$a`, so that call already sees it.
                launcherHolder.a = registry.d(key, contract, b5.b_2(callbackState, 4))
                d.`b_2$a`(launcherHolder)
            }

            6 -> {
                val cursorAlpha = first as u0.k_2
                val offsetMapping = second as l3.c0_2
                val textValue = third as l3.l0_2
                val fieldState = fourth as l0.h1_2
                val brush = fifth as c2.p_2
                val scope = arg as e2.c_2
                // scope.z1() runs on every call, even when alpha is zero and nothing else is
                // drawn.
                scope.z1()
                val alpha = cursorAlpha.c.a()
                // A zero alpha skips all layout and offset work for this frame.
                if (alpha != 0f) {
                    val selection = textValue.b
                    // The selection offset is the high 32 bits of textValue.b. For example, a
                    // value of (5L shl 32) or 9 passes 5 to offsetMapping.b.
                    val transformedOffset = offsetMapping.b((selection shr 32).toInt())
                    val layoutResult = fieldState.d()
                    val textLayout = layoutResult?.a
                    // With no layout result, the cursor position comes from a value built from
                    // four zeros, so left, top and bottom all start at 0.
                    val cursorRect = if (textLayout != null) {
                        textLayout.c(transformedOffset)
                    } else {
                        b2.d_2(0f, 0f, 0f, 0f)
                    }
                    // The width is floored to whole units and kept at least 1. For example, 2.7
                    // becomes 2 and 0.4 becomes 1.
                    var cursorWidth = Math.floor(scope.c1(l0.z1_2.a).toDouble()).toFloat()
                    if (cursorWidth < 1f) {
                        cursorWidth = 1f
                    }
                    val halfWidth = cursorWidth / 2
                    var left = cursorRect.a_5 + halfWidth
                    // The right bound is the high 32 bits of scope.b() read as a float, minus half
                    // the width. Left is clamped into halfWidth..maxLeft, and the lower bound is
                    // applied last, so it wins when the range is empty. With width 2 and a bound
                    // of 100, a left of 100.5 becomes 99.
                    val maxLeft = Float.fromBits((scope.b() shr 32).toInt()) - halfWidth
                    if (left > maxLeft) {
                        left = maxLeft
                    }
                    val clampedLeft = if (left < halfWidth) halfWidth else left
                    // Odd widths are centred on a half pixel so the line stays crisp.
                    val centerX = if (cursorWidth.toInt() % 2 == 1) {
                        // With width 1, a clampedLeft of 10.7 becomes 10.5. With width 2, it
                        // rounds to 11.
                        Math.floor(clampedLeft.toDouble()).toFloat() + 0.5f
                    } else {
                        Math.rint(clampedLeft.toDouble()).toFloat()
                    }
                    val top = cursorRect.b
                    // Offsets are packed as x in the high 32 bits and y in the low 32 bits.
                    val start = (centerX.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)
                    val bottom = cursorRect.d
                    val end = (centerX.toRawBits().toLong() shl 32) or (bottom.toRawBits().toLong() and 0xffffffffL)
                    // start and end share the same x and differ only in y, so the stroke is a
                    // vertical line from top to bottom of cursorWidth at the current alpha.
                    scope.a1(brush, start, end, cursorWidth, alpha, e2.f_2.a_2.b)
                }
                Unit
            }

            7 -> {
                val textValue = first as l3.l0_2
                val node: u0.x_2 = second as u0.b_2
                val options = third as l3.q_2
                val onEdit = fourth as i_2
                val onAction = fifth as Function1<Any?, Any?>
                val request = arg as u0.z_2
                val owner = node.a
                // The captured values are copied into the request. If node.a is null, the
                // owner-derived fields e, f and g are set to null.
                request.h = textValue
                request.i = options
                request.c = onEdit
                request.d = onAction
                request.e = owner?.u1()
                request.f = owner?.N0()
                request.g = owner?.viewConfiguration
                Unit
            }

            else -> {
                val snapping = second as y.j0_2
                val itemRef = third as Ref.ObjectRef<Any?>
                val offsetRef = fourth as Ref.FloatRef
                val scrollLogic = fifth as y.w1_2
                val continueRef = first as Ref.BooleanRef
                val target = arg as Float
                // If y.j0_2.d finds no next item, none of the refs change and false is returned.
                // Otherwise the item is merged into itemRef, offsetRef is recomputed through
                // scrollLogic.g and then i, and continueRef is cleared when y.i0_2.a accepts the
                // distance to target.
                val next = y.j0_2.d(snapping.e)
                if (next != null) {
                    snapping.e(next)
                    val merged = (itemRef.element as y.j0_2.a_2).a(next)
                    itemRef.element = merged
                    offsetRef.element = scrollLogic.i(scrollLogic.g(merged.a))
                    continueRef.element = !y.i0_2.a(offsetRef.element - target)
                }
                // MultiCaseLambda's default branch calls this with its running offset and calls
                // scope.a() when it gets true.
                next != null
            }
        }
    }

}

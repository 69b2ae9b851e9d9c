/*
 * Bundles two callbacks into one Function1, with the constructor fixing caseIndex. Case 0 passes
 * two BooleanRefs, a NavControllerImpl, the flag and a k_2 to NavControllerImpl.m along with the
 * back stack entry. Case 1 sets scale, alpha and colour on the graphics layer argument. In case 1,
 * isForward chooses fixed values driven by a boolean transition state over values read from two
 * float states.
 */
package androidx.navigation.internal

import androidx.compose.ui.graphics.g_2
import androidx.compose.ui.graphics.j_2
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref
import ld.k_2
import u.s0_2
import u.v1_2

internal class GraphicsLayerLambda : Function1<Any, Any> {

    @JvmField val caseIndex: Int
    /**
     * Both constructors set this flag. Case 0 forwards it and case 1 branches on it.
     */
    @JvmField val isForward: Boolean
    @JvmField val first: Any
    @JvmField val second: Any
    @JvmField val third: Any
    @JvmField val fourth: Any

    constructor(
        first: Ref.BooleanRef,
        second: Ref.BooleanRef,
        third: NavControllerImpl,
        isForward: Boolean,
        fourth: k_2
    ) {
        this.caseIndex = 0
        this.first = first
        this.second = second
        this.third = third
        this.isForward = isForward
        this.fourth = fourth
    }

    constructor(isForward: Boolean, first: s0_2, second: i1.s1_2, third: v1_2.d_2, fourth: v1_2.d_2) {
        this.caseIndex = 1
        this.isForward = isForward
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    override fun invoke(arg: Any): Any {
        return when (caseIndex) {
            0 -> {
                NavControllerImpl.m(
                    first as Ref.BooleanRef,
                    second as Ref.BooleanRef,
                    third as NavControllerImpl,
                    isForward,
                    fourth as k_2,
                    arg as NavBackStackEntry
                )
            }
            else -> {
                val transitionState = first as s0_2
                val colorState: i1.z3_2 = second as i1.s1_2
                val scaleState = third as i1.z3_2
                val alphaState = fourth as i1.z3_2
                val graphicsLayer = arg as g_2
                // When forward, a true transitionState.c gives scale 1 and alpha 1, and a false
                // one gives scale 0.8 and alpha 0. When not forward, scale and alpha come from
                // scaleState and alphaState, read as Number.
                val scale = if (isForward) {
                    if (transitionState.c.value as Boolean) 1f else 0.8f
                } else (scaleState.value as Number).toFloat()

                val alpha = if (isForward) {
                    if (transitionState.c.value as Boolean) 1f else 0f
                } else (alphaState.value as Number).toFloat()

                // The same scale value goes to both h and r, so the two are always equal.
                graphicsLayer.h(scale)
                graphicsLayer.r(scale)
                graphicsLayer.setAlpha(alpha)
                graphicsLayer.n0((colorState.value as j_2).a)
                Unit
            }
        }
    }

}

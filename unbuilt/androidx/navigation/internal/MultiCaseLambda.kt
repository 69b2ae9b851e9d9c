/*
 * Bundles several callbacks into one Function1 with four captured slots, and caseIndex picks the
 * body. Cases 0 to 3 forward to navigation or page functions with a NavBackStackEntry, an i1.o0_2
 * or a Uri. The other cases run their own bodies: 4 stores a computed value and passes on the
 * target, and 5 opens a text input session. Case 6 clamps an animatable, 7 advances a set of
 * animations for one frame, and 8 and the default branch apply scroll deltas. The frame-driven
 * cases keep their progress in Ref holders, so the values carry over between calls, and they call
 * scope.a() under the conditions noted below.
 */
package androidx.navigation.internal

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import com.selvalin.pages.forwardChatScreenUpload
import com.selvalin.pages.registerDownloadReceiver
import com.selvalin.pages.uploadBackImage
import com.selvalin.viewModel.LoadingViewModel
import com.selvalin.viewModel.MsgViewModel
import com.selvalin.viewModel.UploadViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/** Shared lambda body; [caseIndex] selects which captured values and which body are used. */
internal class MultiCaseLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int
) : kotlin.jvm.functions.Function1<Any, Any> {

    /**
     * The BooleanRef passed last is stored in the first slot, and case 6 reads it back as
     * clampedRef.
     */
    constructor(second: u.b_2, third: u.m_2, fourth: Function1<Any?, Any?>?, first: Ref.BooleanRef) : this(
        first, second, third, fourth, 6
    )

    override fun invoke(arg: Any): Any {
        return when (caseIndex) {
            0 -> {
                NavControllerImpl.a(
                    first as Ref.BooleanRef,
                    second as NavControllerImpl,
                    third as NavDestination,
                    fourth as Bundle?,
                    arg as NavBackStackEntry
                )
            }

            1 -> {
                registerDownloadReceiver(
                    first as Context,
                    second as i1.s1_2,
                    third as i1.s1_2,
                    fourth as i1.s1_2,
                    arg as i1.o0_2
                )
            }

            2 -> {
                uploadBackImage(
                    first as LoadingViewModel,
                    second as Context,
                    third as UploadViewModel,
                    fourth as i1.s1_2,
                    arg as Uri
                )
            }

            3 -> {
                forwardChatScreenUpload(
                    first as Context,
                    second as UploadViewModel,
                    third as MsgViewModel,
                    fourth as i1.s1_2,
                    arg as Uri
                )
            }

            4 -> {
                val target = first as g0.u0_2
                val source = second as g0.e0_2
                val coordinates = third as androidx.compose.ui.layout.d0_2
                val config = fourth as g0.r1_2
                // target.d is assigned before g0.j0_2(target) runs, so that call sees the new
                // value.
                target.d = g0.n1_2(source, coordinates, config)
                g0.j0_2(target)
            }

            5 -> {
                val fieldState = first as l0.h1_2
                val inputService = second as l3.m0_2
                val fieldValue = third as l3.l0_2
                val options = fourth as l3.q_2
                // When fieldState.b() is false, no session is created and only l0.o0_2() runs.
                if (fieldState.b()) {
                    val processor = fieldState.d
                    val onValueChange = fieldState.v
                    val onImeAction = fieldState.w
                    // Holds the session so the edit callback can reach it once it has been created.
                    val sessionRef = Ref.ObjectRef<Any?>()
                    // sessionRef.element is still null while platformService.g runs. It is set
                    // only after the session object is built.
                    val onEdit = androidx.navigation.i_2(processor, onValueChange, sessionRef, 16)
                    val platformService = inputService.a
                    platformService.g(fieldValue, options, onEdit, onImeAction)
                    val session = l3.r0_2(inputService, platformService)
                    // The new session is stored in three places: inputService.b, sessionRef and
                    // fieldState.e.
                    inputService.b.set(session)
                    sessionRef.element = session
                    fieldState.e = session
                }
                l0.o0_2()
            }

            6 -> {
                val animatable = second as u.b_2
                val targetState = third as u.m_2
                val block = fourth as Function1<Any?, Any?>?
                val clampedRef = first as Ref.BooleanRef
                val scope = arg as u.j_2
                // u.s1_2.i runs before the clamp. When u.b_2.a changes the value, the clamped
                // value is written to both animatable.c.b and targetState.b, block runs, scope.a()
                // is called and clampedRef is set. Otherwise only block runs.
                u.s1_2.i(scope, animatable.c)
                val valueState = scope.e
                val clamped = u.b_2.a(animatable, valueState.value)
                if (clamped != valueState.value) {
                    animatable.c.b.value = clamped
                    targetState.b.value = clamped
                    block?.invoke(animatable)
                    scope.a()
                    clampedRef.element = true
                } else {
                    block?.invoke(animatable)
                }
                Unit
            }

            7 -> {
                val overrideState: i1.z3_2 = first as i1.s1_2
                val transition = second as u.m0_2
                val scaleRef = third as Ref.FloatRef
                val scope = fourth as CoroutineScope
                val frameTime = arg as Long
                // When the override state holds a nested state, that state's number becomes the
                // play time instead of frameTime.
                val overrideValue = overrideState.value as i1.z3_2?
                val playTime = if (overrideValue != null) (overrideValue.value as Number).toLong() else frameTime
                val startTime = transition.c
                val animations = transition.a
                // Restart every animation when first run or when the duration scale has changed.
                if (startTime == Long.MIN_VALUE || scaleRef.element != u.s1_2.h(scope.coroutineContext)) {
                    // The start time is set to frameTime, not playTime, even when an override is
                    // present.
                    transition.c = frameTime
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        (content[i] as u.m0_2.a_2).h = true
                    }
                    scaleRef.element = u.s1_2.h(scope.coroutineContext)
                }
                val scale = scaleRef.element
                // With a zero scale, each animation jumps straight to animation.f.c and is marked
                // to restart. transition.d is left unchanged.
                if (scale == 0f) {
                    val content = animations.a
                    val size = animations.c
                    for (i in 0 until size) {
                        val animation = content[i] as u.m0_2.a_2
                        animation.d.value = animation.f.c
                        animation.h = true
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, a playTime of 1000, a
                    // start of 200 and a scale of 2 give 400, while a scale of 0.5 gives 1600.
                    val playTimeNanos = ((playTime - transition.c) / scale).toLong()
                    val content = animations.a
                    val size = animations.c
                    var allFinished = true
                    for (i in 0 until size) {
                        val animation = content[i] as u.m0_2.a_2
                        if (!animation.g) {
                            // transition.b is cleared whenever at least one unfinished animation
                            // is stepped.
                            transition.b.value = false
                            if (animation.h) {
                                // A restarting animation records the current scaled time as its
                                // start, so its elapsed time begins at 0.
                                animation.h = false
                                animation.i = playTimeNanos
                            }
                            val elapsed = playTimeNanos - animation.i
                            animation.d.value = animation.f.f(elapsed)
                            animation.g = animation.f.c(elapsed)
                        }
                        if (!animation.g) {
                            allFinished = false
                        }
                    }
                    // transition.d is true while any animation is unfinished. An empty list leaves
                    // allFinished true, so it becomes false.
                    transition.d.value = !allFinished
                }
                Unit
            }

            8 -> {
                val previousRef = first as Ref.FloatRef
                val scrollScope = second as y.h1_2
                val velocityRef = third as Ref.FloatRef
                val scope = arg as u.j_2
                // The delta is measured from the last value seen, and previousRef is updated
                // afterwards for the next frame. When more than 0.5 is left unconsumed, scope.a()
                // is called. For example, a delta of 10 with 9 consumed leaves 1, which triggers
                // it.
                val delta = (scope.e.value as Number).toFloat() - previousRef.element
                val consumed = scrollScope.d(delta)
                previousRef.element = (scope.e.value as Number).toFloat()
                // The velocity comes from applying scope.a.b() to scope.f.
                velocityRef.element = (scope.a.b().invoke(scope.f) as Number).toFloat()
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.a()
                }
                Unit
            }

            else -> {
                val offsetRef = first as Ref.FloatRef
                val snapping = second as y.j0_2
                val scrollScope = third as y.u0_2
                val shouldStop = fourth as DispatchLambda
                val scope = arg as u.j_2
                // When y.i0_2.a rejects the delta, it is scrolled through snapping.c. If y.i0_2.a
                // also rejects the leftover, scope.a() is called and the method returns early
                // without changing offsetRef.
                val delta = (scope.e.value as Number).toFloat() - offsetRef.element
                if (!y.i0_2.a(delta)) {
                    if (!y.i0_2.a(delta - snapping.c(scrollScope, delta))) {
                        scope.a()
                        return Unit
                    }
                    offsetRef.element += delta
                }
                // The result is cast to Boolean, which holds for DispatchLambda's default branch.
                // A true result calls scope.a().
                if (shouldStop.invoke(offsetRef.element) as Boolean) {
                    scope.a()
                }
                Unit
            }
        }
    }

}

/*
 * Packs four untyped argument slots and a case number into one function object. invoke casts the
 * slots back to the types that case expects. Cases 0 to 4 forward to a named function, while case
 * 5, case 6, case 7 and the fallback branch do their work inline. The two secondary constructors
 * fix the case number and decide which slot each parameter lands in, so their slot order and
 * invoke's casts must agree.
 */
package com.selvalin.pages

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.selvalin.lambdas.z1_2
import com.selvalin.components.GoodType
import com.selvalin.viewModel.CategoryViewModel
import com.selvalin.viewModel.ForSaleViewModel
import com.selvalin.viewModel.InfoViewModel
import com.selvalin.viewModel.MsgViewModel
import e1.c3_2
import e1.c6_2
import e1.d3_2
import e1.e3_2
import e1.f6_2
import i1.g3_2
import i1.o1_2
import i1.q_2
import j1.a_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import t1.t_2
import u.b_2
import u.e0_2
import u.l0_2
import u.m0_2
import u.t1_2
import w2.v1_2

/**
 * Zero-argument callback shared by several call sites; [caseIndex] selects what [invoke] runs.
 */
class PageLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int,
) : () -> Any? {

    /**
     * Puts navController in the second slot and the two states in the third and fourth, with case
     * 4; case 4 reads them back from those same slots.
     */
    constructor(viewModel: InfoViewModel, firstState: MutableState<*>, secondState: MutableState<*>, navController: NavController) : this(
        viewModel,
        navController,
        firstState,
        secondState,
        4
    )

    /**
     * Stores state in the third slot and callback in the fourth, with case 2.
     */
    constructor(viewModel: ForSaleViewModel, context: Context, callback: () -> Unit, state: MutableState<*>) : this(
        viewModel,
        context,
        state,
        callback,
        2
    )

    override fun invoke(): Any? {
        // Any caseIndex other than 0 to 7 falls through to the else branch, and a slot holding the
        // wrong type fails at its cast with a ClassCastException.
        when (this.caseIndex) {
            0 -> {
                return forwardChatScreenNav(
                    this.firstArg as MsgViewModel,
                    this.secondArg as z1_2,
                    this.thirdArg as MutableState<*>,
                    this.fourthArg as MutableState<*>
                )
            }

            1 -> {
                return resetCategoryFilters(
                    this.firstArg as CategoryViewModel,
                    this.secondArg as t_2,
                    this.thirdArg as t_2,
                    this.fourthArg as () -> Unit
                )
            }

            2 -> {
                // The slots are passed out of order: the fourth slot's callback comes before the
                // third slot's state, matching the secondary constructor's layout.
                return submitStep2(
                    this.firstArg as ForSaleViewModel,
                    this.secondArg as Context,
                    this.fourthArg as () -> Unit,
                    this.thirdArg as MutableState<*>
                )
            }

            3 -> {
                return invokeLaunchVerify(
                    this.firstArg as CoroutineScope,
                    this.secondArg as v1_2,
                    this.thirdArg as GoodType,
                    this.fourthArg as Context
                )
            }

            4 -> {
                // The navController sits in the second slot, per the matching constructor, but is
                // passed last.
                return submitCode(
                    this.firstArg as InfoViewModel,
                    this.thirdArg as MutableState<*>,
                    this.fourthArg as MutableState<*>,
                    this.secondArg as NavController
                )
            }

            5 -> {
                val owner = this.firstArg as c6_2
                val firstValue = this.secondArg as e0_2
                val secondValue = this.thirdArg as e0_2
                val thirdValue = this.fourthArg as e0_2

                // Copies the slots onto owner in order: second to f, third to g, fourth to d.
                owner.f = firstValue
                owner.g = secondValue
                owner.d = thirdValue
                return Unit
            }

            6 -> {
                val owner = this.firstArg as c6_2
                val scope = this.secondArg as CoroutineScope
                val holder = this.thirdArg as b_2
                val callback = this.fourthArg as () -> Unit

                // Both conditions must hold: the current value equals Expanded, and the f call
                // with PartiallyExpanded returns true.
                if (owner.e.g.value == f6_2.Expanded && owner.e.e().f(f6_2.PartiallyExpanded)) {
                    // The two coroutines are launched back to back in scope, with no ordering
                    // between them.
                    scope.launch(block = c3_2(holder, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = d3_2(owner, null) as suspend CoroutineScope.() -> Unit)
                } else {
                    val job = scope.launch(block = e3_2(owner, null) as suspend CoroutineScope.() -> Unit)
                    // Only this branch ties callback to anything, through a handler attached to
                    // the launched job's completion.
                    job.invokeOnCompletion(androidx.room.e_2(1, callback))
                }
                return Unit
            }

            7 -> {
                val logger = this.firstArg as q_2
                val observer = this.secondArg as a_2
                val holder1 = this.thirdArg as g3_2
                val request = this.fourthArg as o1_2

                val composerState = logger.N
                // The previous value is captured before any change so that the outer finally can
                // put it back.
                val prevObs = composerState.b

                // Each piece of composer state is restored even when the content throws
                try {
                    composerState.b = observer
                    val prevHolder = logger.H
                    val prevInvalids = logger.p
                    val prevBasicStates = logger.w

                    // p and w are cleared only for the duration of the g0 call; the inner finally
                    // restores their saved values.
                    logger.p = null
                    logger.w = null
                    try {
                        logger.H = holder1
                        // Despite its name, count holds the previous value of the e flag, which is
                        // forced to false around g0.
                        val count = composerState.e
                        try {
                            composerState.e = false
                            logger.g0(
                                request.a,
                                request.g,
                                request.b
                            )
                        } finally {
                            composerState.e = count
                        }
                    } finally {
                        logger.H = prevHolder
                        logger.p = prevInvalids
                        logger.w = prevBasicStates
                    }
                } finally {
                    composerState.b = prevObs
                }
                return Unit
            }

            else -> {
                val min = this.firstArg as Number
                val state = this.secondArg as m0_2.a_2
                val max = this.thirdArg as Number
                val scope = this.fourthArg as l0_2

                // State changes only when the pair differs from what is stored. For example,
                // stored (0, 10) with new (0, 20) updates, while (0, 10) again is a no-op; a boxed
                // Int 5 and a Double 5.0 count as different under equals.
                if (min != state.a || max != state.b) {
                    state.a = min
                    state.b = max
                    // f is rebuilt from scope, state.c and the new bounds before the flags are
                    // set.
                    state.f = t1_2(scope, state.c, min, max)
                    state.`this$0`.b.value = true
                    state.g = false
                    state.h = true
                }
                return Unit
            }
        }
    }
}

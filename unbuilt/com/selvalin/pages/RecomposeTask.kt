/*
 * Wraps one of two jobs in a one-argument function object, picked by the state field that each
 * constructor sets. State 1 runs a frame pass under trace sections. It runs an animation step when
 * needed, then repeatedly drains queued and pending work into lists, then applies the collected
 * results inside a nested snapshot. State 0 forwards the stored values and the argument to
 * buildFilterList. The ten fields are shared slots whose meaning depends on state, so the casts in
 * invoke must match what each constructor stored.
 */
package com.selvalin.pages

import android.os.Trace
import androidx.collection.t0_2
import androidx.navigation.NavController
import com.selvalin.viewModel.FilterViewModel
import i1.i0_2
import i1.s1_2
import i1.s2_2
import i1.v2_2
import i1.z3_2
import k1.c_2
import kotlinx.coroutines.CoroutineScope
import t1.b_2
import t1.g_2
import t1.j0_2
import t1.n_2

/**
 * Only the two constructors below call this one, so state is 0 or 1, and each slot holds what that
 * constructor put there.
 */
class RecomposeTask private constructor(
    @JvmField val state: Int,
    @JvmField val invalidations: List<*>,
    @JvmField val recomposer: Any?,
    @JvmField val scope: Any?,
    @JvmField val controller: Any?,
    @JvmField val pending: Any?,
    @JvmField val changes: Any?,
    @JvmField val pendingChanges: Any?,
    @JvmField val observer: Any?,
    @JvmField val flags: Any?,
) : Function1<Any?, Any?> {
    /**
     * Sets state 1, so the argument later passed to invoke is read as a Long frame time.
     */
    constructor(
        recomposer: s2_2,
        scope: t0_2<Any>,
        controller: t0_2<i0_2>,
        invalidations: MutableList<i0_2>,
        pending: MutableList<Any>,
        changes: t0_2<i0_2>,
        pendingChanges: MutableList<i0_2>,
        observer: t0_2<i0_2>,
        flags: Set<Any>,
    ) : this(
        state = 1,
        invalidations = invalidations,
        recomposer = recomposer,
        scope = scope,
        controller = controller,
        pending = pending,
        changes = changes,
        pendingChanges = pendingChanges,
        observer = observer,
        flags = flags,
    )

    /**
     * Sets state 0 and reuses the slots: the view model goes into recomposer, the coroutine scope
     * into scope and the NavController into flags, which is where invoke reads them back.
     */
    constructor(
        viewModel: FilterViewModel,
        coroutineScope: CoroutineScope,
        controller: e0.k0_2,
        pending: c2.m0_2,
        changes: s1_2<*>,
        invalidations: List<*>,
        pendingChanges: s1_2<*>,
        navController: NavController,
        observer: s1_2<*>,
    ) : this(
        state = 0,
        invalidations = invalidations,
        recomposer = viewModel,
        scope = coroutineScope,
        controller = controller,
        pending = pending,
        changes = changes,
        pendingChanges = pendingChanges,
        observer = observer,
        flags = navController,
    )

    /**
     * Any state other than 0 takes the frame path. A wrong argument type, such as a p1 that is not
     * a Long for state 1, fails at the cast.
     */
    override fun invoke(p1: Any?): Any? = when (state) {
        0 -> buildFilterList(recomposer as FilterViewModel, scope as CoroutineScope, controller as e0.k0_2, pending as c2.m0_2, changes as z3_2<*>, invalidations, pendingChanges as z3_2<*>, flags as NavController, observer as z3_2<*>, p1 as e0.g0_2)
        else -> runRecompose(recomposer as s2_2, scope as t0_2<Any>, controller as t0_2<i0_2>, invalidations as MutableList<i0_2>, pending as MutableList<Any>, changes as t0_2<i0_2>, pendingChanges as MutableList<i0_2>, observer as t0_2<i0_2>, flags as Set<Any>, p1 as Long)
    }

    /**
     * The collections come from the fields, so every invoke works on the same instances, and this
     * method fills and clears them. A failure in any phase goes to s2_2.I with a code (2 while
     * recomposing, 6 while applying) and to v2_2.a with every collection. The method then returns
     * early and skips the later phases and the final cleanup, though the trace section still ends.
     */
    private fun runRecompose(
        recomposer: s2_2,
        scope: t0_2<Any>,
        controller: t0_2<i0_2>,
        invalidations: MutableList<i0_2>,
        pending: MutableList<Any>,
        changes: t0_2<i0_2>,
        pendingChanges: MutableList<i0_2>,
        observer: t0_2<i0_2>,
        flags: Set<Any>,
        frameTime: Long,
    ) {
        // A() is read while holding the lock on b, and its result alone decides whether the
        // animation section runs.
        val animating = synchronized(recomposer.b) {
            recomposer.A()
        }
        if (animating) {
            Trace.beginSection("Recomposer:animation")
            try {
                // The try/finally keeps beginSection and endSection paired even if this call or
                // g_2.a_2.f() throws.
                recomposer.a.a(frameTime)
                g_2.a_2.f()
            } finally {
                Trace.endSection()
            }
        }
        Trace.beginSection("Recomposer:recompose")
        try {
            recomposer.J()
            // The first c entries of h.a are copied and h.g() is called under the same lock, so
            // other code that locks b sees both as one step.
            synchronized(recomposer.b) {
                val queued: c_2 = recomposer.h
                val items = queued.a
                val count = queued.c
                for (index in 0 until count) {
                    invalidations.add(items[index] as i0_2)
                }
                recomposer.h.g()
            }
            scope.e()
            controller.e()
            // The loop ends only when both invalidations and pending are empty. Pending is worked
            // through only in a pass that leaves no invalidations.
            while (true) {
                if (invalidations.isEmpty() && pending.isEmpty()) {
                    break
                }
                try {
                    // The size is read once, so only the entries present at this point are walked.
                    val size = invalidations.size
                    for (index in 0 until size) {
                        val composition = invalidations[index]
                        // Non-null results from G are kept for the apply phase, and d is called on
                        // controller for every composition either way.
                        val applied = recomposer.G(composition, scope)
                        if (applied != null) {
                            pendingChanges.add(applied)
                        }
                        controller.d(composition)
                    }
                } catch (e: Throwable) {
                    try {
                        s2_2.I(recomposer, e, 2)
                        v2_2.a(recomposer, invalidations, pending, pendingChanges, changes, observer, scope, controller)
                    } finally {
                        invalidations.clear()
                    }
                    return
                }
                invalidations.clear()
                // A rescan happens only when scope.c() is true or h still counts queued entries.
                if (scope.c() || recomposer.h.c != 0) {
                    synchronized(recomposer.b) {
                        val known = recomposer.C()
                        for (index in 0 until known.size) {
                            val composition = known[index]
                            // An entry from C() is added when controller.a returns false for it
                            // and its l accepts flags.
                            if (!controller.a(composition) && composition.l(flags)) {
                                invalidations.add(composition)
                            }
                        }
                        val queued: c_2 = recomposer.h
                        val count = queued.c
                        var moved = 0
                        // Each queued entry that controller.a rejects and that is not yet in
                        // invalidations is moved over. For example, with A, B and C queued and
                        // only A and C moved, moved ends at 2, B sits at slot 0 and remaining is
                        // 1.
                        for (index in 0 until count) {
                            val composition = queued.a[index] as i0_2
                            if (!controller.a(composition) && !invalidations.contains(composition)) {
                                invalidations.add(composition)
                                moved++
                            } else if (moved > 0) {
                                // Compacts the entries that stay queued.
                                queued.a[index - moved] = queued.a[index]
                            }
                        }
                        val remaining = count - moved
                        // ld.o_2.m is given the range from remaining up to the old count, with
                        // null and the array. c is then lowered so that only the kept entries
                        // count as queued.
                        ld.o_2.m(remaining, count, null, queued.a)
                        queued.c = remaining
                    }
                }
                if (invalidations.isEmpty()) {
                    try {
                        v2_2.c(pending, recomposer)
                        // Each result of F is added to changes with k, and v2_2.c runs again after
                        // every round until pending is empty.
                        while (pending.isNotEmpty()) {
                            for (element in recomposer.F(pending, scope)) {
                                changes.k(element)
                            }
                            v2_2.c(pending, recomposer)
                        }
                    } catch (e: Throwable) {
                        s2_2.I(recomposer, e, 2)
                        v2_2.a(recomposer, invalidations, pending, pendingChanges, changes, observer, scope, controller)
                        return
                    }
                }
            }
            // The apply phase runs inside a nested snapshot of the current one.
            val current = n_2.j()
            // The snapshot class depends on whether the current snapshot is a b_2: a j0_2 is built
            // from it if so, and a t1.k0_2 otherwise.
            val snapshot: g_2 = if (current is b_2) {
                j0_2(current, null, null, true, false)
            } else {
                t1.k0_2(current, null, true, false)
            }
            try {
                // The value from j() goes back to g_2.q in the inner finally, and snapshot.c()
                // runs in the outer finally, so both also run on early returns.
                val previous = snapshot.j()
                try {
                    if (pendingChanges.isNotEmpty()) {
                        try {
                            // Two passes: d on observer for every pending change first, then q on
                            // each, so no q runs before all the d calls are done.
                            for (index in 0 until pendingChanges.size) {
                                observer.d(pendingChanges[index])
                            }
                            for (index in 0 until pendingChanges.size) {
                                pendingChanges[index].q()
                            }
                        } catch (e: Throwable) {
                            try {
                                s2_2.I(recomposer, e, 6)
                                v2_2.a(recomposer, invalidations, pending, pendingChanges, changes, observer, scope, controller)
                            } finally {
                                pendingChanges.clear()
                            }
                            return
                        }
                        pendingChanges.clear()
                    }
                    // This block is reached only if the block above did not fail. observer.j
                    // receives the whole set before e() is called on each element.
                    if (changes.c()) {
                        try {
                            observer.j(changes)
                            // Walks the occupied slots of the set's table.
                            val elements = changes.b
                            val metadata = changes.a
                            // The metadata is read eight bytes per Long, and words 0 through size
                            // minus 2 are scanned, so with 3 words only words 0 and 1 are read.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var word = metadata[index]
                                    // A word is skipped when all eight of its bytes have the high
                                    // bit set and the low bit clear, since none of them can pass
                                    // the under-128 test. A word of eight 0x80 bytes gives exactly
                                    // the mask and is skipped.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // This gives 8 for every word before lastIndex and 7 for
                                        // lastIndex itself. With index 0 and lastIndex 1 the
                                        // inverse of -1 is 0, so 8; with equal indexes the inverse
                                        // of 0 shifts to 1, so 7.
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A low byte under 128 marks an occupied slot, whose
                                            // element sits at index times 8 plus slot.
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(index shl 3) + slot] as i0_2).e()
                                            }
                                            word = word shr 8
                                        }
                                        // A short count means the last word was just handled; the
                                        // check below ends the walk when that word was skipped.
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } catch (e: Throwable) {
                            try {
                                s2_2.I(recomposer, e, 6)
                                v2_2.a(recomposer, invalidations, pending, pendingChanges, changes, observer, scope, controller)
                            } finally {
                                changes.e()
                            }
                            return
                        }
                        changes.e()
                    }
                    // This is the same walk over observer, calling v() on each occupied element,
                    // and e() then empties observer on both paths.
                    if (observer.c()) {
                        try {
                            // Walks the occupied slots of the set's table.
                            val elements = observer.b
                            val metadata = observer.a
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var word = metadata[index]
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        val slotCount = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            if ((word and 0xffL) < 128L) {
                                                (elements[(index shl 3) + slot] as i0_2).v()
                                            }
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } catch (e: Throwable) {
                            try {
                                s2_2.I(recomposer, e, 6)
                                v2_2.a(recomposer, invalidations, pending, pendingChanges, changes, observer, scope, controller)
                            } finally {
                                observer.e()
                            }
                            return
                        }
                        observer.e()
                    }
                } finally {
                    g_2.q(previous)
                }
            } finally {
                snapshot.c()
            }
            // Reached only when no phase failed: z() runs under the lock on b, then m() runs on
            // the current snapshot and e() on controller and scope.
            synchronized(recomposer.b) {
                recomposer.z()
            }
            n_2.j().m()
            controller.e()
            scope.e()
            // This method clears recomposer.p only here, so its early returns leave it set.
            recomposer.p = null
        } finally {
            Trace.endSection()
        }
    }
}

/*
 * Runs one of fourteen argument-less bodies, a from 0 to 12 or any other value for the default,
 * using captured values b, c and d. Six branches only cast the captures and forward them to static
 * helpers, including room, view-model, certificate-pinner and connection-plan code. Others read
 * Compose-style state holders and either build a new object from their values or launch a
 * coroutine on a captured CoroutineScope. Branch 9 repositions a writer and joins a list read from
 * it with pending entries. The default branch resumes queued continuations from the end of a
 * vector while their bounds pass a check, then stores a result for the request in the holder.
 */
package androidx.room

import android.content.Context
import com.selvalin.components.AcIconListItem
import com.selvalin.components.AcIconListKt
import com.selvalin.viewModel.InfoChitchatModel
import com.selvalin.viewModel.MsgViewModel
import com.selvalin.viewModel.PublishViewModel
import e0.k0_2
import e0.m_2
import e0.p_2
import e1.c6_2
import e1.f6_2
import e1.l8_2
import e1.n3_2
import g0.k1_2
import g1.r_2
import h0.u_2
import i1.j0_2
import i1.k3_2
import i1.s1_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import app.contextmenu.t_2
import ld.a0_2
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import v2.d1_2
import w0.h1_2
import y.m2_2

// Several argument-less lambda bodies merged into one class; [a] selects which one runs.
class c_2 : () -> Any? {
    /**
     * Chosen at construction and never changed, so each instance always runs the same branch.
     */
    @JvmField
    val a: Int

    @JvmField
    val b: Any?

    @JvmField
    val d: Any?

    @JvmField
    val c: Any?

    constructor(b: MsgViewModel, d: String, c: String) {
        // This constructor always selects branch 2, whose call passes d before c to
        // onMessageAction.
        this.a = 2
        this.b = b
        this.d = d
        this.c = c
    }

    /**
     * General constructor; a caller must pair a with captures of the types that branch casts to,
     * or invoke throws ClassCastException.
     */
    constructor(b: Any?, c: Any?, d: Any?, a: Int) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
    }

    override fun invoke(): Any? {
        when (a) {
            0 -> return BaseRoomConnectionManager.DriverWrapper.a(
                b as BaseRoomConnectionManager,
                c as BaseRoomConnectionManager.DriverWrapper,
                d as String
            )

            1 -> return AcIconListKt.onIconItemClick(
                b as AcIconListItem,
                c as InfoChitchatModel,
                d as (AcIconListItem) -> Unit
            )

            2 -> return MsgViewModel.onMessageAction(b as MsgViewModel, d as String, c as String)
            3 -> return PublishViewModel.onPublishAction(
                b as PublishViewModel,
                c as Context,
                d as (Boolean) -> Unit
            )

            // Every call builds a new k1_2 and p_2 from the current state values, so nothing is
            // cached between calls.
            4 -> {
                val providerState = b as j0_2<*>
                val listState = c as k0_2
                val itemScope = d as e0.e_2
                val provider = providerState.value as m_2
                val keyIndexMap = k1_2(listState.e.e.value as fe.f_2, provider)
                return p_2(listState, provider, itemScope, keyIndexMap)
            }

            5 -> {
                val sheetState = b as c6_2
                val scope = c as CoroutineScope
                val targetState = d as c6_2
                // The launch happens only when predicate e.d accepts Expanded, yet the branch
                // returns true in both cases.
                if (sheetState.e.d.invoke(f6_2.Expanded) as Boolean) {
                    scope.launch(
                        block = n3_2(targetState, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return true
            }

            6 -> {
                val tooltipState = b as l8_2
                val scope = c as CoroutineScope
                val visibleState = d as s1_2<Boolean>
                // When the tooltip is not visible nothing happens; otherwise the launch and the
                // reset of visibleState both run.
                if (tooltipState.isVisible) {
                    scope.launch(
                        block = r_2(tooltipState, null) as suspend CoroutineScope.() -> Unit
                    )
                    visibleState.value = false
                }
                return Unit
            }

            7 -> {
                val contentState = b as s1_2<*>
                val keyState = c as s1_2<*>
                // The count is read fresh on each call and truncated by toInt, so a returned 3.9
                // gives 3.
                val itemCount = d as () -> Any?
                return u_2(
                    contentState.value as Function4<*, *, *, *, *>,
                    keyState.value as Function1<*, *>,
                    (itemCount.invoke() as Number).toInt()
                )
            }

            8 -> {
                val node = b as i0.g_2
                val rect = i0.g_2.D1(node, c as d1_2, d as a3.b_2)
                // Returns null whenever D1 yields no rectangle; otherwise the rectangle is passed
                // through node.a.p0.
                return if (rect != null) node.a.p0(rect) else null
            }

            9 -> {
                val anchor = b as i1.b_2?
                val writer = c as k3_2
                val pending = d as j1.e_2
                // With no anchor the writer is left where it is; otherwise it moves by the
                // difference between the anchor's position and writer.t.
                if (anchor != null) {
                    writer.a(writer.c(anchor) - writer.t)
                }
                val list = u1.b_2.a(writer, null, writer.t, null)
                val lastEntry = a0_2.O(list) as u1.c_2?
                val group = if (lastEntry != null) lastEntry.b else null
                var items = pending.a(group)
                // When a group exists and pending items are not empty, the first pending item is
                // replaced by a new entry with the same key but that group, and the rest keep
                // their order.
                if (group != null && !items.isEmpty()) {
                    val firstEntry = a0_2.E(items) as u1.c_2
                    val rest = a0_2.z(items as Iterable<*>)
                    val key = firstEntry.a
                    items = a0_2.V(
                        ld.q_2.c(u1.c_2(key, group)) as Collection<*>,
                        rest as Iterable<*>
                    )
                }
                // The result is the list read from the writer followed by the possibly rewritten
                // pending items.
                return a0_2.V(list as Collection<*>, items as Iterable<*>)
            }

            10 -> {
                val scope = b as CoroutineScope
                val state = c as s1_2<*>
                val interactionSource = d as h1_2
                // CoroutineStart.UNDISPATCHED runs the new coroutine on the calling thread until
                // its first suspension, before launch returns.
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = t_2(state, interactionSource, null) as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }

            11 -> return CertificatePinner.a(b as CertificatePinner, c as List<*>, d as String)

            12 -> return ConnectPlan.a(b as CertificatePinner, c as Handshake, d as Address)

            else -> {
                val node = b as y.e_2
                val holder = c as m2_2
                val request = d as y.c_2
                val queue = node.e
                // The loop ends only when the vector's size c reaches 0 or an entry's bounds fail
                // the check, so each pass must shrink the vector for the loop to stop.
                while (true) {
                    val vector = queue.a
                    var size = vector.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Entries are taken from the end, so the most recently added request is
                    // checked and resumed first.
                    size--
                    val bounds = (vector.a[size] as y.e_2.a_2).a.invoke()
                    // Stop at the first pending request whose bounds are not yet visible.
                    if (bounds != null && !node.F1(bounds, node.i)) {
                        break
                    }
                    val pendingVector = queue.a
                    val continuation =
                        (pendingVector.k(pendingVector.c - 1) as y.e_2.a_2).b
                    // An entry whose bounds are null is resumed without any check.
                    continuation.resume(Unit)
                }
                // Flag g is cleared only when E1 returns bounds that pass the same F1 check with
                // node.i.
                if (node.g) {
                    val bounds = node.E1()
                    if (bounds != null && node.F1(bounds, node.i)) {
                        node.g = false
                    }
                }
                // Runs after the queue has been handled, on every call, whatever the loop did.
                holder.e = y.e_2.D1(node, request)
                return Unit
            }
        }
    }
}

/*
 * Suspending function object that waits on the pointer event source for a menu status and stores
 * it in the shared mutable state.
 */
package app.contextmenu

import kotlinx.coroutines.CoroutineScope
import pointer.PointerEventSource
import runtime.MutableState

class ContextMenuCollector(
    val state: MutableState<ContextMenuStatus>,
    val source: PointerEventSource,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = awaitMenuStatus(source)
    }
}

/*
 * Jumps without animation to index messages.size at zero offset, so five messages give index 5.
 */
package com.selvalin.pages

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import io.rong.imlib.model.Message

suspend fun scrollToLatest(listState: LazyListState, messages: State<List<Message>>) {
    listState.scrollToItem(messages.value.size, 0)
}

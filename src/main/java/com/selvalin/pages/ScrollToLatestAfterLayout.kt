/*
 * Makes the same jump as scrollToLatest: the index equals the current message count, at zero pixel
 * offset, with no animation.
 */
package com.selvalin.pages

import androidx.compose.runtime.State
import androidx.compose.foundation.lazy.LazyListState
import io.rong.imlib.model.Message

suspend fun scrollToLatestAfterLayout(listState: LazyListState, messages: State<List<Message>>) {
    listState.scrollToItem(messages.value.size, 0)
}

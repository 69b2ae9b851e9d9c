package com.selvalin.pages

import androidx.compose.runtime.State
import e0.k0_2
import io.rong.imlib.model.Message

suspend fun scrollToLatest(listState: k0_2, messages: State<List<Message>>) {
    // Counted on each call, so newly added messages are included.
    val c = chatScreenMessages(messages).size
    listState.f(c, 0)
}

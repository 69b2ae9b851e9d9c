package com.selvalin.pages

import androidx.compose.runtime.State
import e0.k0_2
import io.rong.imlib.model.Message

suspend fun scrollToLatestAfterLayout(listState: k0_2, messages: State<List<Message>>) {
    // Recounts at call time, so messages added since composition are included.
    val c = chatScreenMessages(messages).size
    listState.f(c, 0)
}

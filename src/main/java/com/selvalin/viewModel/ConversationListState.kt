/*
 * Immutable conversation-list settings with defaults: timestamp 0, count 20, empty name,
 * topPriority true and an empty type list.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.Immutable
import io.rong.imlib.model.Conversation

@Immutable
data class ConversationListState(
    val timeStamp: Long = 0,
    val count: Int = 20,
    val name: String = "",
    val topPriority: Boolean? = true,
    val conversationTypes: List<Conversation.ConversationType>? = emptyList(),
)

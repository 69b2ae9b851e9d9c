/*
 * Immutable state for one conversation, defaulting to PRIVATE type, empty target id, send time 0
 * and oldestMessageId -1.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.Immutable
import io.rong.imlib.model.Conversation

@Immutable
data class ConversationOneState(
    val conversationType: Conversation.ConversationType = Conversation.ConversationType.PRIVATE, // 单聊
    val targetId: String = "",
    val sendTime: Long = 0,
    val oldestMessageId: Int = -1,

    )

/*
 * One row per message id, recording whether it was read and when.
 */
package com.selvalin.components.myRoom

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "message_read")
data class MessageRead(
    @PrimaryKey val messageId: String,
    val isRead: Boolean,
    val readTime: Long
)

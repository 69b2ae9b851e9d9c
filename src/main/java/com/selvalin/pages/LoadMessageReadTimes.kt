/*
 * Copies the view model's read-time map, overwrites the entries for shown messages that have a
 * stored row, and hands the merged map to updateMessages.
 */
package com.selvalin.pages

import androidx.compose.runtime.State
import com.selvalin.components.myRoom.AppDatabase
import com.selvalin.viewModel.MsgViewModel
import io.rong.imlib.model.Message

suspend fun loadMessageReadTimes(
    db: AppDatabase,
    viewModel: MsgViewModel,
    messages: State<List<Message>>
) {
    val dbReadTimes = db.messageReadDao().getAll()
    val readTimes = viewModel.readTimesMap.toMutableMap()
    for (msg in messages.value) {
        // The first matching row wins, and a message without a row keeps its existing entry.
        val r = dbReadTimes.find { it.messageId == msg.uId }
        if (r != null) {
            readTimes[r.messageId] = r.readTime
        }
    }
    viewModel.updateMessages(readTimes)
}

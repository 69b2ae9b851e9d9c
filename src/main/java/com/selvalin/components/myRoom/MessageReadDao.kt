/*
 * Suspend data access for read state: upsert by id, lookup by id, list all rows and delete by id.
 */
package com.selvalin.components.myRoom

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface MessageReadDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(record: MessageRead)

    /**
     * Returns null when no row exists for the id, which callers can tell apart from false.
     */
    @Query("SELECT isRead FROM message_read WHERE messageId = :id")
    suspend fun isMessageRead(id: String): Boolean?

    @Query("SELECT * FROM message_read")
    suspend fun getAll(): List<MessageRead>

    @Query("DELETE FROM message_read WHERE messageId = :id")
    suspend fun deleteReadRecord(id: String)
}

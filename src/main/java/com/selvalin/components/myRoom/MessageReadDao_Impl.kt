/*
 * Implements MessageReadDao by preparing SQL on a connection lent by performSuspending. Writes run
 * read-write inside a transaction, and reads run read-only outside one. Each statement is closed
 * by use once its rows are consumed. The insert adapter is built once in init and reused; its
 * REPLACE clause makes inserting an existing messageId overwrite that row.
 */
package com.selvalin.components.myRoom

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MemberVisibilityCanBePrivate", "ClassName")
class MessageReadDao_Impl(
  __db: RoomDatabase,
) : MessageReadDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfMessageRead: EntityInsertAdapter<MessageRead>

  init {
    this.__db = __db
    this.__insertAdapterOfMessageRead = object : EntityInsertAdapter<MessageRead>() {
      public override fun createQuery(): String =
          "INSERT OR REPLACE INTO `message_read` (`messageId`,`isRead`,`readTime`) VALUES (?,?,?)"

      // Parameters are 1-based in the order of the column list; for example isRead true binds 1.
      public override fun bind(statement: SQLiteStatement, entity: MessageRead) {
        statement.bindText(1, entity.messageId)
        val _tmp: Int = if (entity.isRead) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.readTime)
      }
    }
  }

  public override suspend fun insertOrUpdate(record: MessageRead): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfMessageRead.insert(_connection, record)
  }

  public override suspend fun isMessageRead(id: String): Boolean? = performSuspending(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT isRead FROM message_read WHERE messageId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      val _result: Boolean?
      if (_stmt.step()) {
        val _tmp: Int?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(0).toInt()
        }
        _result = _tmp?.let { it != 0 }
      } else {
        _result = null
      }
      return@use _result
    }
  }

  public override suspend fun getAll(): List<MessageRead> = performSuspending(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM message_read"
    _connection.prepare(_sql).use { _stmt ->
      val _columnIndexOfMessageId: Int = getColumnIndexOrThrow(_stmt, "messageId")
      val _columnIndexOfIsRead: Int = getColumnIndexOrThrow(_stmt, "isRead")
      val _columnIndexOfReadTime: Int = getColumnIndexOrThrow(_stmt, "readTime")
      val _result: MutableList<MessageRead> = mutableListOf()
      while (_stmt.step()) {
        val _item: MessageRead
        val _tmpMessageId: String
        _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
        val _tmpIsRead: Boolean
        val _tmp: Int
        _tmp = _stmt.getLong(_columnIndexOfIsRead).toInt()
        _tmpIsRead = _tmp != 0
        val _tmpReadTime: Long
        _tmpReadTime = _stmt.getLong(_columnIndexOfReadTime)
        _item = MessageRead(_tmpMessageId,_tmpIsRead,_tmpReadTime)
        _result.add(_item)
      }
      return@use _result
    }
  }

  public override suspend fun deleteReadRecord(id: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM message_read WHERE messageId = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      // A single step runs the delete; an id with no row deletes nothing and does not fail.
      _stmt.step()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<out Any>> = emptyList()
  }
}

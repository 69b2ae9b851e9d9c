/*
 * Backs AppDatabase at runtime. The open delegate creates, validates and drops the message_read
 * table and records a schema identity hash. The invalidation tracker watches that table, and the
 * DAO is built lazily on first request. The type-converter and auto-migration hooks return empty
 * collections, so no converters or automatic migrations take part.
 */
package com.selvalin.components.myRoom

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass
import androidx.sqlite.execSQL

@Suppress("UNCHECKED_CAST", "LocalVariableName", "MemberVisibilityCanBePrivate", "ClassName")
class AppDatabase_Impl : AppDatabase() {
  /**
   * lazy builds one MessageReadDao_Impl per database, on the first messageReadDao call.
   */
  private val _messageReadDao: Lazy<MessageReadDao> = lazy { MessageReadDao_Impl(this) }

  public override fun createOpenDelegate(): RoomOpenDelegate {
    // The version must match the @Database version. The first hash is the one createAllTables
    // stores in room_master_table, so the two strings must change together with the schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "f7d9afb52c0749af899d88a934304079", "277997462c4d1898b25a0b5aeb146314") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // Columns mirror MessageRead; the Boolean isRead is stored as INTEGER 0 or 1, and
        // messageId is the sole primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message_read` (`messageId` TEXT NOT NULL, `isRead` INTEGER NOT NULL, `readTime` INTEGER NOT NULL, PRIMARY KEY(`messageId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps room_master_table at one row holding the current
        // hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7d9afb52c0749af899d88a934304079')")
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // The expected shape must equal what the CREATE TABLE statement produces; a column type,
        // nullability or key position that differs fails validation.
        val _columnsMessageRead: MutableMap<String, TableInfo.Column> = mutableMapOf(
            "messageId" to TableInfo.Column(
          name = "messageId",
          type = "TEXT",
          notNull = true,
          primaryKeyPosition = 1,
          defaultValue = null,
          createdFrom = 1
      ),
      "isRead" to TableInfo.Column(
          name = "isRead",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
      ),
      "readTime" to TableInfo.Column(
          name = "readTime",
          type = "INTEGER",
          notNull = true,
          primaryKeyPosition = 0,
          defaultValue = null,
          createdFrom = 1
      ))
        val _foreignKeysMessageRead: MutableSet<TableInfo.ForeignKey> =
            mutableSetOf<TableInfo.ForeignKey>()
        val _indicesMessageRead: MutableSet<TableInfo.Index> = mutableSetOf<TableInfo.Index>()
        val _infoMessageRead: TableInfo = TableInfo("message_read", _columnsMessageRead,
            _foreignKeysMessageRead, _indicesMessageRead)
        val _existingMessageRead: TableInfo = TableInfo.read(connection, "message_read")
        // On mismatch it returns failure with the expected and found table descriptions side by
        // side, so the difference can be read from the message.
        if (!_infoMessageRead.equals(_existingMessageRead)) {
          return ValidationResult(false, """
              |message_read(com.selvalin.components.myRoom.MessageRead).
              | Expected:
              |""".trimMargin() + _infoMessageRead + """
              |
              | Found:
              |""".trimMargin() + _existingMessageRead)
        }
        return ValidationResult(true, null)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // FTS sync triggers are removed before any migration runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // The invalidation tracker is set up on each open so that observers learn of changes to
        // message_read.
        internalInitInvalidationTracker(connection)
      }

      // Used when the schema is rebuilt destructively, after which the tables are created again.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `message_read`")
      }
    }
    return _openDelegate
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    // message_read is the only tracked table; there are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "message_read")
  }

  public override fun clearAllTables() {
    // false because message_read declares no foreign keys.
    super.performClear(false, "message_read")
  }

  public override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // The DAO reports an empty converter list, since its columns map to built-in types.
    _typeConvertersMap.put(MessageReadDao::class, MessageReadDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * No automatic migrations are declared, so version changes depend on the builder's fallback.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun messageReadDao(): MessageReadDao = _messageReadDao.value
}

/*
 * Declares the Room database for the message_read table at schema version 2 and shares a single
 * instance.
 */
package com.selvalin.components.myRoom

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [MessageRead::class], version = 2)
abstract class AppDatabase : RoomDatabase() {

    abstract fun messageReadDao(): MessageReadDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getInstance(context: Context): AppDatabase {
            // Double-checked locking with the volatile field ensures that only one database is
            // built. Because no migrations are added, an older file is rebuilt and its read
            // records are lost.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "chat-database"
                ).fallbackToDestructiveMigration(false).build().also { INSTANCE = it }
            }
        }
    }
}

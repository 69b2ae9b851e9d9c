/*
 * Exercises the message-read DAO of the AppDatabase singleton. An unknown id reads as null, a
 * second insertOrUpdate for the same id replaces the first row rather than adding a second one,
 * and deleteReadRecord returns the id to null.
 */
package com.selvalin.components.myRoom

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun recordsAMessageAsReadAndReportsIt() = runBlocking {
        val dao = AppDatabase.getInstance(ApplicationProvider.getApplicationContext()).messageReadDao()
        assertNull(dao.isMessageRead("m1"))

        dao.insertOrUpdate(MessageRead("m1", isRead = false, readTime = 1L))
        dao.insertOrUpdate(MessageRead("m1", isRead = true, readTime = 2L))

        assertEquals(true, dao.isMessageRead("m1"))
        assertEquals(listOf(MessageRead("m1", true, 2L)), dao.getAll())
        dao.deleteReadRecord("m1")
        assertNull(dao.isMessageRead("m1"))
    }
}

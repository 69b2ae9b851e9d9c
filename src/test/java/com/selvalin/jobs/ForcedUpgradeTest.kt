/*
 * Checks the upgrade dialog shown at start when the stub server offers a newer version. A
 * non-forced offer can be dismissed with 稍后再说, and returning home does not ask again. A forced
 * offer hides 稍后再说. After 立即升级, the test does the download itself, then expects an install intent
 * for the downloaded package and one notification on apk_install_channel.
 */
package com.selvalin.jobs

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.selvalin.RunningApp
import com.selvalin.StubApi
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForcedUpgradeTest {
    @get:Rule
    val app = RunningApp()

    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Resets the server's offer after each test, so an upgrade offered here does not reach other
     * tests.
     */
    @After
    fun offerTheInstalledVersionAgain() = StubApi.server.offerAppVersion("1.0.0", 12, false)

    @Test
    fun laterReturnsHomeAndHomeDoesNotAskAgain() {
        StubApi.server.offerAppVersion("1.0.1", 13, false)
        app.start()
        app.until { shows("1.0.1") && shows("立即升级") }
        app.tap("稍后再说")
        app.until { shows("顶级账号") }
        app.tap("我要买")
        app.tap("首页")
        app.until { shows("顶级账号") }
        assertFalse(app.shows("立即升级"))
    }

    @Test
    fun aForcedUpgradeOffersNoLaterAndInstallsTheDownloadedPackage() {
        StubApi.server.offerAppVersion("1.0.2", 13, true)
        app.start()
        app.until { shows("1.0.2") && shows("立即升级") }
        assertFalse(app.shows("稍后再说"))
        app.tap("立即升级")

        // The system download manager's part: fetch the requested URL into the requested file.
        val manager = context.getSystemService(DownloadManager::class.java)!!
        // Takes the id of the first row in the DownloadManager query, which is the download that
        // 立即升级 queued.
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        val served = URL(request.uri.toString()).readBytes()
        // Fetches the requested URL and writes it to the requested destination, creating parent
        // folders, since Robolectric's DownloadManager does not download.
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(served)
        // The completion broadcast carries the download id, so the app can match it to the request
        // it made.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        app.until { shadowOf(app.main.get()).peekNextStartedActivity() != null }

        val install = shadowOf(app.main.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        // The install intent points to a content URI of the file provider; reading it must give
        // exactly the downloaded bytes.
        assertEquals("com.velriza.fileprovider", install.data!!.authority)
        assertArrayEquals(served, context.contentResolver.openInputStream(install.data!!)!!.readBytes())
        val notified = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals("apk_install_channel", notified.channelId)
    }
}

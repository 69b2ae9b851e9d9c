package com.selvalin.pages

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import com.selvalin.StubApi
import com.selvalin.idleUntil
import com.selvalin.viewModel.UpdateViewModel
import java.io.File
import java.net.URL
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppUpgradeTest {
    @get:Rule
    val compose = createComposeRule()

    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var navController: NavHostController
    private lateinit var home: UpdateViewModel

    /** Home's page opens the upgrade page, as its update check does. */
    private fun openUpgrade(versionName: String, forceUpdate: Boolean) {
        StubApi.server.offerAppVersion(versionName, 13, forceUpdate)
        compose.setContent {
            navController = rememberNavController()
            NavHost(navController, startDestination = "home") {
                composable("home") { home = viewModel(); Text("home") }
                composable("appUpgrade") { AppUpgrade(navController) }
            }
        }
        compose.runOnIdle { navController.navigate("appUpgrade") }
        idleUntil { compose.onAllNodesWithText(versionName).fetchSemanticsNodes().isNotEmpty() }
    }

    @After
    fun offerTheInstalledVersionAgain() = StubApi.server.offerAppVersion("1.0.0", 12, false)

    @Test
    fun laterIsRememberedForHomeAndNotOfferedForAForcedUpdate() {
        openUpgrade("1.0.1", forceUpdate = false)
        compose.onNodeWithText("稍后再说").performClick()
        compose.onNodeWithText("home").assertExists()
        assertTrue(home.later)

        compose.runOnIdle { home.appUpdateInfo = home.appUpdateInfo.copy(forceUpdate = true); navController.navigate("appUpgrade") }
        compose.onNodeWithText("立即升级").assertExists()
        compose.onNodeWithText("稍后再说").assertDoesNotExist()
    }

    @Test
    fun completedDownloadOpensTheInstallerOnTheFile() {
        openUpgrade("1.0.2", forceUpdate = true)
        compose.onNodeWithText("立即升级").performClick()

        // The system download manager's part: fetch the requested URL into the requested file.
        val manager = context.getSystemService(DownloadManager::class.java)!!
        val id = manager.query(DownloadManager.Query()).use { it.moveToFirst(); it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) }
        val request = shadowOf(shadowOf(manager).getRequest(id))
        val served = URL(request.uri.toString()).readBytes()
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(served)
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idleUntil { shadowOf(context as android.app.Application).peekNextStartedActivity() != null }

        val install = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.velriza.fileprovider", install.data!!.authority)
        assertArrayEquals(served, context.contentResolver.openInputStream(install.data!!)!!.readBytes())
        val notified = shadowOf(context.getSystemService(NotificationManager::class.java)!!).allNotifications.single()
        assertEquals("apk_install_channel", notified.channelId)
    }
}

/*
 * Walks a new user through the certification centre's real-name form. An empty submit sends
 * nothing and shows no toast. Uploading the front picture fills the name and id number. Submitting
 * without the back side is refused with a toast. After the back is picked, the submission succeeds
 * and the server's user record is marked verified. The pick helper answers the app's content
 * request with a file written to the cache, so no system picker runs.
 */
package com.selvalin.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The certification centre and its real-name form. */
@RunWith(RobolectricTestRunner::class)
class RealNameAuthTest {
    @get:Rule
    val app = RunningApp()

    /** Taps the unlabelled uploader beside [label] and picks a picture of [bytes] in the system picker. */
    private fun pick(label: String, bytes: ByteArray) {
        app.tap(label)
        val activity = app.main.get()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // The file name uses the first byte, so the front (1) and back (4) pictures become
        // distinct files, card1.png and card4.png.
        val file = File(activity.cacheDir, "card${bytes[0]}.png").apply { writeBytes(bytes) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun bothSidesUploadedFillTheNameAndNumberAndAreSubmitted() {
        val phone = "13930000018"
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        app.start()
        app.tap("我的")
        app.tap("认证中心")
        app.tap("去认证")
        app.until { shows("请输入姓名") }

        app.tap("提交") // name and number empty: nothing is sent, nothing said
        assertNull(app.toast())
        // A nameauthFlag still at 0.0 shows the empty submit never reached the server.
        assertEquals(0.0, StubApi.server.user(phone)!!["nameauthFlag"])

        pick("上传身份证正反面 (根据《中华人民共和国网络安全法》相关规定，使用网络服务需要完成实名认证。)", byteArrayOf(1, 2, 3))
        app.until { !shows("请输入姓名") && !shows("请输入身份证号码") }
        val filled = app.texts()
        // An 18-character id number, 17 digits then a digit or X, must be among the filled texts.
        // On failure, the message lists all the texts.
        assertTrue(filled.toString(), filled.any { it.matches(Regex("\\d{17}[\\dX]")) })
        app.tap("提交")
        assertEquals("请上传身份证背面", app.toast())

        pick("姓名", byteArrayOf(4, 5, 6))
        // The back picture's upload completes later, so each poll clears old toasts and submits
        // again until the reply changes.
        app.until { ShadowToast.reset(); tap("提交"); toast() != "请上传身份证背面" } // once the back side is in
        app.until { toast() == "提交成功" }

        val user = StubApi.server.user(phone)!!
        assertEquals(1.0, user["nameauthFlag"])
        // The name stored on the server must be one of the texts the form filled in from the front
        // picture.
        assertTrue(user["authName"] in filled)
        assertTrue((user["idcardFront"] as String).isNotEmpty() && (user["idcardBack"] as String).isNotEmpty())
        app.tap("认证中心")
        app.until { shows("已认证") }
    }
}

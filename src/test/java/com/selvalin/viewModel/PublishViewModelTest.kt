/*
 * Tests PublishViewModel under Robolectric: the face check from face info through the SDK's
 * verification page to the server's record, the first form step for a payee given by payment code,
 * and the failed face login when there is no face info. The face SDK classes on the test classpath
 * log in only when the input carries a face id, order number and sign. Their verification page
 * reports a pass for the logged-in order number as soon as it is created.
 */
package com.selvalin.viewModel

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.tencent.cloud.huiyansdk.ui.iKycActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PublishViewModelTest {
    private val app get() = ApplicationProvider.getApplicationContext<MyApplication>()
    /**
     * This is a getter, so each read builds and sets up a new activity.
     */
    private val activity get() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun passedFaceCheckIsRecordedThenTheProfileRefreshesAndTheCallbackRuns() {
        val phone = "13900000031"
        TokenManager.saveToken(app, StubApi.server.issueToken(phone))
        val model = PublishViewModel(SavedStateHandle())
        idleUntil { model.faceInfo.value != null }
        val orderNo = model.faceInfo.value!!.getOrThrow().orderNo

        // The activity is read once and kept: the verification page start is recorded on this
        // activity, and a second read of activity would build a different one.
        val host = activity
        var called = false
        model.startFace(host) { called = true }
        // Robolectric only records the start of the SDK's verification page; run it
        Robolectric.buildActivity(iKycActivity::class.java, shadowOf(host).nextStartedActivity).create()
        // faceBodyQueryResult waits 2 s on the main looper's clock before its callback
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); called }

        assertEquals(1.0, StubApi.server.user(phone)!!["faceauthFlag"])
        // The stored auth video is "face/" plus the order number that faceInfo carried, and the
        // refreshed profile must then show the same value.
        assertEquals("face/$orderNo", StubApi.server.user(phone)!!["authVideo"])
        idleUntil { model.useInfoState.value?.getOrNull()?.authVideo == "face/$orderNo" }
    }

    @Test
    fun alipayByPaymentCodeNeedsNoAccount() {
        StubApi.server
        val model = PublishViewModel(SavedStateHandle())
        // The payee is given only by receiveName and the picture in payPicList, and
        // validationStep1 must accept that.
        model.formState = FormState(
            accountNo = "a", accountPwd = "p", initEmailPic = "e", pickerValue = "2", uploadFormat = "1",
            receiveName = "张三", payPicList = listOf("code.png"), initialVoucher = listOf("1", "2", "3")
        )
        assertTrue(model.validationStep1(activity))
    }

    @Test
    fun withoutFaceInfoTheLoginFails() {
        StubApi.server
        val model = PublishViewModel(SavedStateHandle()) // signed out: getApp answers 401
        idleUntil { model.faceInfo.value != null }

        // startFace is expected to stop at the SDK login, which fails for an empty face id, order
        // number or sign and so never reaches this callback.
        model.startFace(activity) { fail("no verification without face info") }

        // The toast carries the SDK error's code and message as code=…, msg=…. Here these are the
        // two strings the SDK login sets for empty input.
        assertEquals(
            "人脸 登录失败: code=inputData, msg=faceId, orderNo or sign is empty",
            ShadowToast.getTextOfLatestToast()
        )
    }
}

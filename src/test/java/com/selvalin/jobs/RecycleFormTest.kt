/*
 * Tests the two-step recycle form that the my page reaches for a user whose chat is closed.
 * openForm signs in, optionally verifies the real name, and navigates to the form. fillAndSubmit
 * fills step one, answers the image picker with three cache files as one multi-item clip, then
 * fills step two's contacts and submits. One test lets the face SDK's activity run and pass, then
 * checks what the server stored, including the set GPS position. Another shows that an unverified
 * user never reaches face verification and nothing is published. The third opens both example
 * tips.
 */
package com.selvalin.jobs

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import com.selvalin.MyApplication
import com.selvalin.RunningApp
import com.selvalin.StubApi
import com.tencent.cloud.huiyansdk.ui.iKycActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RecycleFormTest {
    @get:Rule
    val app = RunningApp()

    /** Home, 我的, 回收中心, 立即回收 for a user whose chat is closed: the recycle form. */
    private fun openForm(phone: String, verified: Boolean) {
        // The closed chat is what makes 立即回收 open this form rather than the merchant list, as
        // SellPageTest also shows.
        SellerAccounts.signIn(phone, chatOpen = false)
        if (verified) SellerAccounts.verifyRealName()
        app.start()
        app.tap("我的")
        app.tap("回收中心")
        app.tap("立即回收")
        app.until { shows("下一步") }
    }

    /** Both steps filled as a user does, three vouchers from the picker, then 提交. */
    private fun fillAndSubmit(phone: String) {
        // Account and password end with the phone's last three digits, so each test's published
        // record can be found by accountNo, e.g. pubg151.
        app.type("请输入账号", "pubg${phone.takeLast(3)}")
        app.type("请输入游戏密码", "pw${phone.takeLast(3)}")
        app.type("请输入初始邮箱", "a@b.cn")
        app.tap("支付宝")
        app.tap("填写支付宝账号")
        app.type("请输入姓名", "张三")
        app.type("请输入支付宝账号", "zs@alipay.cn")
        app.tap("下一步")
        // Step one is refused while fewer than three vouchers are in; here there are none.
        assertEquals("请上传至少3张初始凭证", app.toast())

        val main = shadowOf(app.main.get())
        app.tap("+") // 初始凭证's picker: several images
        val pick = main.nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picked = (1..3).map { Uri.fromFile(File(app.main.get().cacheDir, "voucher$it.png").apply { writeBytes(byteArrayOf(it.toByte())) }) }
        // All three URIs travel in one ClipData, the shape a multi-select pick returns. The first
        // starts the clip and the other two are added as items.
        val clip = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])); addItem(ClipData.Item(picked[2])) }
        main.receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        // The picked images are handled asynchronously, so each poll taps 下一步 until step two's
        // 父亲姓名 field appears.
        app.until { tap("下一步"); shows("父亲姓名") }

        listOf("电话" to phone, "微信" to "wx${phone.takeLast(3)}", "父亲姓名" to "张父", "父亲联系方式" to "1", "母亲姓名" to "张母",
            "母亲联系方式" to "2", "朋友姓名(一)" to "甲", "朋友联系方式(一)" to "3", "朋友姓名(二)" to "乙", "朋友联系方式(二)" to "4")
            .forEach { (field, value) -> app.type("请输入$field", value) }
        app.tap("提交")
    }

    @Test
    fun stepOneWantsThreeVouchersFromThePickerAndStepTwoIsSubmittedThroughFaceVerification() {
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val gps = shadowOf(MyApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Longitude 116.4 is later read back from the published record, which shows the form used
        // this last known fix.
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9 })
        openForm("13940000151", verified = true)
        // The form shows an address starting with 模拟地址 once it has the location.
        app.until { texts().any { it.startsWith("模拟地址") } }

        fillAndSubmit("13940000151")
        // the face verification page, started by the SDK, passes
        val main = shadowOf(app.main.get())
        // Robolectric records started activities without running them. The queue is drained up to
        // the SDK's iKycActivity intent, which is then built and taken through setup() so the
        // verification passes.
        val face = generateSequence { main.nextStartedActivity }.first { it.component?.className == iKycActivity::class.java.name }
        Robolectric.buildActivity(iKycActivity::class.java, face).setup()
        app.until { toast() == "提交成功" && shows("挂牌代售") }
        // the form left: its GPS updates end, and the vouchers' upload copies are gone from the cache
        assertTrue(gps.locationUpdateListeners.isEmpty())
        assertTrue(app.main.get().cacheDir.list()!!.none { it.startsWith("upload_") })

        // single() also requires that exactly one record was published for this account.
        val held = StubApi.server.published().single { it["accountNo"] == "pubg151" }
        assertEquals("zs@alipay.cn", held["alipayAccount"])
        assertEquals(3, (held["initialVoucher"] as List<*>).size)
        assertEquals("乙", held["friendName2"])
        assertEquals(116.4, held["longitude"])
        assertTrue(held["address"].toString().startsWith("模拟地址"))
        // faceauthFlag 1.0 shows the face check was reported to the server.
        assertEquals(1.0, StubApi.server.user("13940000151")!!["faceauthFlag"])
    }

    @Test
    fun anUnverifiedUserIsAskedForTheirRealNameFirstAndTheirSubmissionIsRefused() {
        openForm("13940000152", verified = false)
        app.until { shows("请先实名认证？") }
        app.tap("取消")
        fillAndSubmit("13940000152")
        app.until { shows("请先实名认证？") }
        // Draining the started-activity queue shows the face SDK was never started for the
        // unverified user.
        assertTrue(generateSequence { shadowOf(app.main.get()).nextStartedActivity }.none { it.component?.className == iKycActivity::class.java.name })
        // The refused submission must leave no published record for pubg152.
        assertTrue(StubApi.server.published().none { it["accountNo"] == "pubg152" })
        app.tap("确定")
        app.until { shows("实名认证") && shows("请输入身份证号码") }
    }

    @Test
    fun theExamplesShowTipsOneAndTwo() {
        openForm("13940000231", verified = true)
        app.tap("查看示例")
        app.until { shows("初始凭证至少上传3张，每张图片不得超过5M") }
        app.back()
        // The second argument picks the second 查看示例 on screen, the one for tip two.
        app.tap("查看示例", 2)
        app.until { shows("类似这种的外卖，网购近期订单记录3张") }
        app.back()
        app.until { shows("下一步") }
    }
}

package com.selvalin.pages

import android.Manifest
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selvalin.MyApplication
import com.selvalin.StubApi
import com.selvalin.api.ApiClient
import com.selvalin.api.CardType
import com.selvalin.api.CheckCardsReq
import com.selvalin.api.FaceBodyQueryReq
import com.selvalin.api.PostRealAuthenticationReq
import com.selvalin.api.TokenManager
import com.selvalin.idleUntil
import com.selvalin.viewModel.ForSaleViewModel
import com.selvalin.viewModel.PublishViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PublishScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<ComponentActivity>()
    private lateinit var nav: NavHostController

    /** Signs the phone in (through the real-name and face checks if [verified]) and opens [form] over a home page. */
    private fun open(phone: String, verified: Boolean, form: @Composable (NavHostController) -> Unit) {
        TokenManager.saveToken(MyApplication.instance, StubApi.server.issueToken(phone))
        if (verified) runBlocking {
            val api = ApiClient.api
            fun card() = MultipartBody.Part.createFormData("file", "card.png", byteArrayOf(1, 2).toRequestBody())
            val front = api.uploadFile(card()).data.filePath!!
            val read = api.checkCards(CheckCardsReq(front, CardType.FRONT)).data
            api.nameauth(PostRealAuthenticationReq(read.name, read.idNum, read.key, front, api.uploadFile(card()).data.filePath!!))
            api.faceBodyQueryResult(FaceBodyQueryReq(api.faceBodyGetApp().data.orderNo))
        }
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, startDestination = "home") {
                composable("home") {}
                composable("form") { form(nav) }
                composable("authentication") {}
            }
        }
        compose.runOnIdle { nav.navigate("form") }
    }

    @Test
    fun anUnverifiedUserIsAskedToVerifyFirstAndSentToAuthentication() {
        open("13900000131", verified = false) { PublishScreen(it) }
        idleUntil { compose.onAllNodesWithText("请先实名认证？").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("确定").performClick()
        compose.runOnIdle { assertEquals("authentication", nav.currentDestination?.route) }
    }

    @Test
    fun nextStaysOnStepOneUntilThreeVouchersArePickedThroughTheSystemPicker() {
        lateinit var model: PublishViewModel
        open("13900000132", verified = true) { PublishScreen(it, viewModel<PublishViewModel>().also { m -> model = m }) }
        compose.onNodeWithText("银行卡").performScrollTo().performClick()
        compose.runOnIdle {
            model.formState = model.formState.copy(accountNo = "pubg132", accountPwd = "pw", initEmailPic = "a@b.cn", receiveName = "张三", receiveAccount = "6222")
        }
        compose.onNodeWithText("下一步").performClick()
        assertEquals("请上传至少3张初始凭证", ShadowToast.getTextOfLatestToast())

        compose.onAllNodesWithText("+")[0].performScrollTo().performClick() // 初始凭证's picker: several images
        val activity = compose.activity
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        val picked = (1..3).map { Uri.fromFile(File(activity.cacheDir, "voucher$it.png").apply { writeBytes(byteArrayOf(it.toByte())) }) }
        val clip = ClipData.newRawUri(null, picked[0]).apply { addItem(ClipData.Item(picked[1])); addItem(ClipData.Item(picked[2])) }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        idleUntil { model.formState.initialVoucher.size == 3 }

        compose.onNodeWithText("下一步").performClick()
        compose.onNodeWithText("父亲姓名").assertExists()
    }

    @Test
    fun alipayChoiceSendsTheAlipayAccountWithTheLocatedAddressThenLeaves() {
        shadowOf(MyApplication.instance).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val fix = Location(LocationManager.GPS_PROVIDER).apply { longitude = 116.4; latitude = 39.9 }
        shadowOf(MyApplication.instance.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
            .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix)
        lateinit var model: PublishViewModel
        open("13900000133", verified = true) { PublishScreen(it, viewModel<PublishViewModel>().also { m -> model = m }) }
        compose.onNodeWithText("支付宝").performScrollTo().performClick()
        compose.onNodeWithText("填写支付宝账号").performScrollTo().performClick()
        idleUntil { model.formState.address.isNotEmpty() }
        compose.runOnIdle {
            model.formState = model.formState.copy(
                accountNo = "pubg133", accountPwd = "pw", initEmailPic = "a@b.cn", receiveName = "张三", alipayAccount = "zs@alipay.cn",
                initialVoucher = listOf("v1", "v2", "v3"), phone = "13900000133", bossWechat = "wx", fatherName = "父", fatherPhone = "1",
                motherName = "母", motherPhone = "2", friendName1 = "甲", friendPhone1 = "3", friendName2 = "乙", friendPhone2 = "4"
            )
        }
        compose.onNodeWithText("下一步").performClick()
        compose.onNodeWithText("提交").performClick()
        idleUntil { nav.currentDestination?.route == "home" }

        val sent = StubApi.server.published().single { it["accountNo"] == "pubg133" }
        assertEquals("zs@alipay.cn", sent["alipayAccount"])
        assertEquals(116.4, sent["longitude"])
        assertTrue(sent["address"].toString().startsWith("模拟地址"))
    }

    @Test
    fun forSaleFormIsPublishedThenLeaves() {
        lateinit var model: ForSaleViewModel
        open("13900000134", verified = true) { PublishScreenForSale(it, viewModel<ForSaleViewModel>().also { m -> model = m }) }
        compose.onNodeWithText("自己注册").performScrollTo().performClick()
        compose.runOnIdle {
            model.formState = model.formState.copy(accountNo = "pubg134", accountPwd = "pw", cost = "888", phone = "13900000134", wechat = "wx")
        }
        compose.onNodeWithText("提交").performClick()
        idleUntil { nav.currentDestination?.route == "home" }
        assertEquals("1", StubApi.server.forSale().single { it["accountNo"] == "pubg134" }["tradeType"])
    }
}

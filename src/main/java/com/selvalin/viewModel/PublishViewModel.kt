/*
 * Backs a multi-step publish form: a FormState held in Compose state is restored from the
 * "publishData" cache at creation, checked field by field in validationStep1 and validationStep2,
 * and saved back to that cache at the start of each check. Creation also starts two background
 * requests, one filling useInfoState with the user profile and one filling faceInfo with the data
 * face verification needs. validationStep2 uses the profile to choose between submitting the form
 * at once and running startFace first, whose success path queries the result, refetches the
 * profile and then submits. isLoading is raised and lowered along these paths for the UI.
 * getCurrentLocation separately turns a longitude and latitude into an address through two AMap
 * web requests.
 */
package com.selvalin.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.log.Logger
import com.google.gson.reflect.TypeToken
import com.tencent.cloud.huiyansdk.ui.GuideActivity
import com.tencent.cloud.huiyansdk.ui.iKycActivity
import com.tencent.cloud.huiyansdkface.facelight.net.model.Param
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CacheManager
import com.selvalin.api.FaceBodyQueryReq
import com.selvalin.api.RetrofitClientGAODE
import com.selvalin.api.UserInfoType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

@HiltViewModel
class PublishViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    // 从 SavedStateHandle 读取协议内容
    val agreement: String? = savedStateHandle["agreement"]

    /**
     * This class only ever replaces the whole value with copies, so each change triggers
     * recomposition; both validation methods and the submit payload read this one value.
     */
    var formState by mutableStateOf(FormState())
    /**
     * Set true for the post-verification query and for each submit; cleared by getInfo's failure
     * path, the failed-verification path, faceBodyQueryResult's failure path and the end of each
     * submit.
     */
    var isLoading by mutableStateOf(false) // 加载中状态

    /**
     * validationStep2 reads idcardFront, idcardBack, nameauthFlag and authVideo from this state.
     * Until it loads, or if it fails, the id card photos count as missing and validationStep2
     * reports false.
     */
    fun getData() {
        // Any exception, including a network failure, is stored as a failed Result instead of
        // propagating, so readers use getOrNull and treat failure the same as data that has not
        // arrived.
        viewModelScope.launch {
            try {
                val response = ApiClient.api.getInfo()

                val info = response.data
                _useInfoState.value = Result.success(info)
            } catch (e: Exception) {

                _useInfoState.value = Result.failure(e)
            }
        }
    }


     /**
      * Two chained requests: convert the WGS84 point to GCJ-02, then reverse-geocode the converted
      * point. callback runs only when both replies report status "1"; every failure, exceptions
      * included, is only logged, so a caller must not rely on the callback to clear a pending
      * state.
      */
     fun getCurrentLocation(context: android.content.Context,lng:Double,lat:Double,callback: (String) -> Unit) {
        val AMAP_KEY = "YOUR_AMAP_KEY" // 自行申请

        viewModelScope.launch {

            // Step A: WGS84 转 GCJ-02
            try {
                val api = RetrofitClientGAODE.api
                // Longitude goes first: lng 116.4 and lat 39.9 are sent as "116.4,39.9".
                val wgsLocation = "$lng,$lat"

                val convertResponse = api.convertToGCJ02(
                    locations = wgsLocation,
                    key = AMAP_KEY
                )


                // An empty locations string counts as failure even with status "1", since there
                // would be nothing to geocode.
                if (convertResponse.status == "1" && !convertResponse.locations.isNullOrEmpty()) {
                    val gcjLocation = convertResponse.locations // "经度,纬度"
                    Log.d("Amap", "转换后的高德坐标: $gcjLocation")

                    // Step B: 逆向地理编码 (GCJ-02 转 地址)
                    val regeoResponse = api.getAddress(
                        location = gcjLocation,
                        key = AMAP_KEY
                    )

                    if (regeoResponse.status == "1") {
                        // A successful reply without regeocode or formattedAddress still calls
                        // callback, with an empty string.
                        val address = regeoResponse.regeocode?.formattedAddress ?: ""

                        Log.d("Amap", "对应的地址: $address")
                        callback(address)
                    } else {
                        Log.e("Amap", "逆向地理编码失败: ${regeoResponse.info}")
                    }

                } else {
                    Log.e("Amap", "坐标转换失败: ${convertResponse.info}")
                }
            } catch (e: Exception) {
                Log.e("Amap", "请求异常", e)
            }
        }
    }

    /**
     * The two requests are launched before the cache read; the cached form is applied first and
     * the agreement argument last, so a non-null agreement argument replaces any cached agreement.
     */
    init {
        getInfo()
        getData()
        // The TypeToken supplies the full FormState type so the cached entry is rebuilt as a
        // FormState.
        val type = object : TypeToken<FormState>() {}.type
        val data = CacheManager.getObject<FormState>(MyApplication.instance, "publishData", type)
        // With no cached entry the default FormState() from the field initializer is kept.
        if (data != null) {
            // validationStep1 and validationStep2 are the writers of "publishData", and both store
            // a FormState.
            formState = data
        }
        agreement?.let {
            formState = formState.copy(agreement = it)
        }
    }


    /**
     * Null means the profile has not arrived yet; getData later sets success or failure.
     */
    private val _useInfoState =
        MutableStateFlow<Result<UserInfoType>?>(null)
    val useInfoState: StateFlow<Result<UserInfoType>?> = _useInfoState


    // 存储人脸核验所需的信息
    private val _faceInfo = MutableStateFlow<Result<FaceBodyInfo>?>(null)
    /**
     * startFace reads this synchronously, so calling it before getInfo finishes builds the
     * verification input from nulls.
     */
    val faceInfo: StateFlow<Result<FaceBodyInfo>?> = _faceInfo

    // 获取人脸核验信息并存入 StateFlow
    fun getInfo(callback: () -> Unit = {}) {
        // callback runs only after faceInfo holds the new success value; on failure it is never
        // called and isLoading is cleared instead. startFace calls this with the default no-op
        // callback to refresh faceInfo after a failed login or verification.
        viewModelScope.launch {
            try {
                val response = ApiClient.api.faceBodyGetApp()

                // 将 response.data 赋值给 StateFlow
                val info = response.data
                _faceInfo.value = Result.success(info)
                    callback()
            } catch (e: Exception) {
                _faceInfo.value = Result.failure(e)
                // 请求失败，结束加载状态
                isLoading = false
            }
        }
    }
    /**
     * Sends the order number of a finished verification, waits two seconds after the reply, then
     * runs callback. A failure overwrites faceInfo with the error and clears isLoading without
     * calling callback, so the profile refetch and submit chained in startFace do not happen.
     */
    fun faceBodyQueryResult(orderNo: String,callback: () -> Unit = {}) {
        viewModelScope.launch {
            try {

                // 调用 API，传入请求体对象
                val response = ApiClient.api.faceBodyQueryResult( FaceBodyQueryReq(orderNo))
                delay(2000)
                callback()
            } catch (e: Exception) {

                _faceInfo.value = Result.failure(e)
                // 请求失败，结束加载状态
                isLoading = false
            }
        }
    }

    /**
     * Unlike getInfo, callback runs before faceInfo is updated, so code inside callback still sees
     * the previous faceInfo value; a failure leaves isLoading untouched.
     */
    fun getInfo2(callback: () -> Unit) {
        viewModelScope.launch {
            try {
                val response = ApiClient.api.faceBodyGetApp()

                // 将 response.data 赋值给 StateFlow
                val info = response.data

                callback()
                _faceInfo.value = Result.success(info)
            } catch (e: Exception) {
                _faceInfo.value = Result.failure(e)
            }
        }
    }

    /**
     * callback runs only after a successful verification and a successful result query, right
     * after getData is launched, so the refreshed profile may not have arrived when callback
     * starts.
     */
    fun startFace(context: Context, callback: () -> Unit) {
        val faceInfoVal = faceInfo.value?.getOrNull()
        Log.d("TAG", "人脸 请重新登录${faceInfoVal?.orderNo}")

        // 1. 构建 SDK 启动所需的参数
        val inputData =   ba.b_2.a_2(
            faceInfo.value?.getOrNull()?.faceId,
            faceInfo.value?.getOrNull()?.orderNo,
            faceInfo.value?.getOrNull()?.appId,
            "1.0.0",
            faceInfo.value?.getOrNull()?.nonce,
            faceInfo.value?.getOrNull()?.userId,
            faceInfo.value?.getOrNull()?.sign,
            ka.a_2.a_3.GRADE,
            faceInfo.value?.getOrNull()?.license
        )

        val bundle = Bundle().apply {
            putSerializable("inputData", inputData)
            putString("WBFaceVerifyLanguage", "WBFaceVerifyLanguage_zh_cn")
            putString("colorMode", "white")
        }

        // 2. 获取 SDK 的单例实例
        if (ba.b_2.b == null) {
            // The outer null test skips the lock once ba.b_2.b exists; the inner test stops two
            // threads that both passed the outer test from creating two instances.
            synchronized(ba.b_2::class.java) {
                if (ba.b_2.b == null) {
                    ba.b_2.b = ba.b_2()
                }
            }
        }
        val faceVerifySDK = ba.b_2.b

        faceVerifySDK.a(context, bundle, object : ca.a_2 {

            // Shows the code and message, then refreshes faceInfo through getInfo so a retry
            // builds its input from new data; callback is not called on this path.
            override fun onLoginFailed(error: da.a_2?) {
                val code = error?.a
                val msg = error?.c
                println( "登录失败: code=${code}, msg=${msg}")
                Toast.makeText(context, "人脸 登录失败: code=${code}, msg=${msg}", Toast.LENGTH_SHORT).show()
                getInfo()
            }

            override fun onLoginSuccess() {
                // 登录成功后启动人脸核验，核验结束时回调 onFinish
                val resultListener = object : ca.b_2 {
                    override fun onFinish(result: da.b_2?) {
                        // A null result counts as a failed verification.
                        if (result != null && result.a) {
                            println("验证成功 ${result.e}")
                            // isLoading stays true through the two-second wait in
                            // faceBodyQueryResult and is cleared either there on failure or at the
                            // end of the submit in validationStep2.
                            isLoading = true
                            // On success the result is queried, then the profile (now with
                            // authVideo) is refetched and callback runs.
                            faceBodyQueryResult(result.e) {
                                getData()
                                callback()
                            }
                        } else {
                            println("验证失败")
                            Toast.makeText(context, "验证失败，人脸不匹配", Toast.LENGTH_SHORT).show()
                            getInfo()
                            isLoading = false
                        }

                        // 释放核验控制器状态
                        val control = faceVerifySDK.a_5
                        Logger.verbose("WbFaceVerifyControl", "release")
                        Logger.verbose("WbFaceVerifyControl", "resetSdkServiceStatus")
                        // This reset runs after either outcome: clearing control.d lets the next
                        // startFace pass the duplicate check further down, and clearing control.a
                        // drops resultListener, which is stored there before the screen opens.
                        control.c = false
                        control.d = false
                        if (control.b != null) {
                            control.b = null
                        }
                        if (control.a != null) {
                            control.a = null
                        }
                    }
                }

                // A duplicate start (control.d set) returns early only when control.g.M is set;
                // otherwise it is logged and the start goes ahead, and a start with control.c
                // unset is also only logged.
                val control = faceVerifySDK.a_5
                if (context == null) {
                    throw IllegalArgumentException("startWbFaceVerifySdk context is null")
                }
                val applicationContext = context.applicationContext
                if (control.d) {
                    Logger.error("WbFaceVerifyControl", "already in service\uff01Please not duplicate start!")
                    fa.b_2.a()
                    fa.b_2.b(applicationContext, "faceservice_startwb_failed", "duplicate startWb", null)
                    val config = control.g
                    if (config.M) {
                        if (config.e) {
                            Logger.debug("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                            return
                        }
                        Log.e("WbFaceVerifyControl", "[WBFACE] duplicate init,ignore!")
                        return
                    }
                } else if (!control.c) {
                    Logger.debug("WbFaceVerifyControl", "not init,please init first...")
                    fa.b_2.a()
                    fa.b_2.b(applicationContext, "faceservice_startwb_failed", "not init", null)
                }
                Logger.info("WbFaceVerifyControl", "startWbFaceVerifySdk")
                // control.d stays true until onFinish clears it, so a second start in between
                // takes the duplicate branch above.
                control.d = true
                control.c = false
                // Only the exact string "1" in control.g.Q sets fa.b_2.a.a.j to true; any other
                // value, null included, sets it to false.
                if ("1" == control.g.Q) {
                    Logger.info("WbFaceVerifyControl", "enable startStatService")
                    fa.b_2.a()
                    fa.b_2.a.a.j = true
                } else {
                    Logger.info("WbFaceVerifyControl", "disable startStatService")
                    fa.b_2.a()
                    fa.b_2.a.a.j = false
                }
                fa.b_2.a()
                val compareMode = Param.getCompareMode()
                fa.b_2.b(applicationContext, "faceservice_startwb", compareMode, null)
                // resultListener must be in control.a before the screen starts; onFinish clears it
                // again.
                control.a = resultListener
                val intent = Intent()
                // control.g.O equal to "1" opens GuideActivity; any other value opens
                // iKycActivity.
                val activityClass = if ("1" == control.g.O) GuideActivity::class.java else iKycActivity::class.java
                intent.setClass(context, activityClass)
                // context must be an Activity: the cast that follows throws ClassCastException
                // otherwise, after the screen has already been launched.
                // overridePendingTransition(0, 0) suppresses the transition animation.
                context.startActivity(intent)
                (context as Activity).overridePendingTransition(0, 0)
            }
        })
    }

    fun upload(file: MultipartBody.Part, callback: (Result<UploadData>) -> Unit) {
        viewModelScope.launch {
        }
    }

    /**
     * Saves formState before checking, so input survives a failed check and init restores it next
     * time. Checks run in a fixed order and stop at the first failure with one toast. pickerValue
     * "1" needs payPicList; "3" needs receiveName and receiveAccount; "2" needs uploadFormat and
     * receiveName, plus payPicList when uploadFormat is "1" or alipayAccount when it is "2".
     */
    fun validationStep1(context: Context): Boolean {
        val application = MyApplication.instance
        CacheManager.saveObject(application, "publishData", formState)
        if (formState.accountNo.isEmpty()) {
            Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.accountPwd.isEmpty()) {
            Toast.makeText(context, "请输入游戏密码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.initEmailPic.isEmpty()) {
            Toast.makeText(context, "请输入初始邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.has_worldAccountEmail == "1" && formState.worldAccountEmail.isEmpty()) {
            Toast.makeText(context, "请输入全球邮箱", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.pickerValue.isEmpty()) {
            Toast.makeText(context, "请选择收款方式", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.pickerValue == "2" && formState.uploadFormat.isEmpty()) {
            Toast.makeText(context, "请选择上传方式", Toast.LENGTH_SHORT).show()
            return false
        }
        if ((formState.pickerValue == "2" || formState.pickerValue == "3") && formState.receiveName.isEmpty()) {
            Toast.makeText(context, "请输入姓名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.pickerValue == "2" && formState.uploadFormat == "2" && formState.alipayAccount.isEmpty()) {
            Toast.makeText(context, "请输入支付宝账号", Toast.LENGTH_SHORT).show()
            return false
        }
        if ((formState.pickerValue == "1" || (formState.pickerValue == "2" && formState.uploadFormat == "1")) && formState.payPicList.isEmpty()) {
            Toast.makeText(context, "请上传收款码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.pickerValue == "3" && formState.receiveAccount.isEmpty()) {
            Toast.makeText(context, "请输入银行卡号", Toast.LENGTH_SHORT).show()
            return false
        }
        // At least three vouchers: a list of two fails, three passes.
        if (formState.initialVoucher.isEmpty() || formState.initialVoucher.size < 3) {
            Toast.makeText(context, "请上传至少3张初始凭证", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Returns false when a field check fails, when the profile lacks id card images or
     * nameauthFlag is 0, and also when face verification has been started; true only when
     * submission is launched at once. callback(true) follows a 200 reply; a non-200 reply or an
     * exception shows a toast and never calls callback.
     */
    fun validationStep2(context: Context,callback: (Boolean) -> Unit): Boolean {
        val application = MyApplication.instance
        CacheManager.saveObject(application, "publishData", formState)
        if (formState.phone.isEmpty()) {
            Toast.makeText(context, "请输入电话", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.bossWechat.isEmpty()) {
            Toast.makeText(context, "请输入微信", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.fatherName.isEmpty()) {
            Toast.makeText(context, "请输入父亲姓名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.fatherPhone.isEmpty()) {
            Toast.makeText(context, "请输入父亲联系方式", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.motherName.isEmpty()) {
            Toast.makeText(context, "请输入母亲姓名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.motherPhone.isEmpty()) {
            Toast.makeText(context, "请输入母亲联系方式", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.friendName1.isEmpty()) {
            Toast.makeText(context, "请输入朋友姓名(一)", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.friendPhone1.isEmpty()) {
            Toast.makeText(context, "请输入朋友联系方式(一)", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.friendName2.isEmpty()) {
            Toast.makeText(context, "请输入朋友姓名(二)", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.friendPhone2.isEmpty()) {
            Toast.makeText(context, "请输入朋友联系方式(二)", Toast.LENGTH_SHORT).show()
            return false
        }

        // The password is blanked only in the logged copy; formState keeps it.
        Log.d("TAG", "publishData " + formState.copy(accountPwd = ""))

        if (_useInfoState.value?.getOrNull()?.idcardFront.isNullOrEmpty()) {
            callback(false)
            return false
        } else if (_useInfoState.value?.getOrNull()?.idcardBack.isNullOrEmpty()) {
            callback(false)
            return false
        } else if (_useInfoState.value?.getOrNull()?.nameauthFlag == 0) {
            callback(false)
            return false
        }

        // A non-empty authVideo means verification is skipped and the form is submitted now;
        // otherwise startFace runs first and the same submit happens in its callback.
        if (!_useInfoState.value?.getOrNull()?.authVideo.isNullOrEmpty()) {

            viewModelScope.launch {
                try {
                    isLoading = true
                    // alipayAccount is sent only for payType "2" with uploadFormat "2"; any other
                    // combination sends an empty string, while formState and the cache keep the
                    // typed value.
                    val alipayAccount =
                        if (formState.payType == "2" && formState.uploadFormat == "2") formState.alipayAccount else ""
                    val response =
                        ApiClient.api.publishProduct(formState.copy(alipayAccount = alipayAccount))
                    if (response.code == 200) {
                        Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show()
                        callback(true)
                    } else {
                        Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
                    }
                    isLoading = false
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
                    isLoading = false
                }
            }
            return true
        }else{



                // Runs only after a successful verification and result query, with the same
                // payload rule and the same 200-only success as the direct submit above.
                startFace(context=context){
                    viewModelScope.launch {
                        try {
                            isLoading = true
                            val alipayAccount =
                                if (formState.payType == "2" && formState.uploadFormat == "2") formState.alipayAccount else ""
                            val response =
                                ApiClient.api.publishProduct(formState.copy(alipayAccount = alipayAccount))
                            if (response.code == 200) {
                                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show()
                                callback(true)
                            } else {
                                Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
                            }
                            isLoading = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(context, "提交失败", Toast.LENGTH_SHORT).show()
                            isLoading = false
                        }
                    }
            }



        }
        // Reached right after startFace is called, so false here means verification is pending,
        // not that validation failed.
        return false

    }
}

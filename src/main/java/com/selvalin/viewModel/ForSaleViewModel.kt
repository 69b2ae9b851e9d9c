/*
 * Backs a sale-listing form, holding the form, the returned order and a loading flag as Compose
 * state, and exposing face-body info and user info as StateFlows. Creating the model starts both
 * fetches and then replaces the default form with any cached draft. validationStep2 checks the
 * form fields in order, then checks the identity data in useInfoState, and only then submits the
 * form, storing the returned order. getCurrentLocation converts raw coordinates through AMap,
 * reverse-geocodes the result and hands the address to its callback.
 */
package com.selvalin.viewModel

import android.content.Context
import android.util.Log
import android.widget.Toast

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CacheManager
import com.selvalin.api.FaceBodyQueryReq
import com.selvalin.api.PublishForSaleRes
import com.selvalin.api.RetrofitClientGAODE
import com.selvalin.api.UserInfoType
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import okhttp3.MultipartBody

@HiltViewModel
class ForSaleViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction; null when the saved state has no "agreement" key.
     */
    val agreement: String? = savedStateHandle["agreement"]

    // 表单状态
    var formState by mutableStateOf(FormStateForSale())
    /**
     * Replaced only when a submission in validationStep2 returns code 200.
     */
    var orderInfo by mutableStateOf(PublishForSaleRes())
    /**
     * Set true only by the submission in validationStep2; cleared when it finishes and by failures
     * in getInfo and faceBodyQueryResult.
     */
    var isLoading by mutableStateOf(false)

    init {
        getInfo()
        getData()
        // The TypeToken gives the cache the full FormStateForSale type to rebuild; when nothing is
        // cached under "publishData", the default form stays.
        val type = object : TypeToken<FormStateForSale>() {}.type
        val publishData = CacheManager.getObject<FormStateForSale>(
            MyApplication.instance, "publishData", type
        )
        if (publishData != null) {
            formState = publishData
        }
    }

    // 状态管理
    private val _faceInfo = MutableStateFlow<Result<FaceBodyInfo>?>(null)
    /**
     * Null until getInfo, getInfo2 or a failed faceBodyQueryResult writes a success or failure
     * into it.
     */
    val faceInfo: StateFlow<Result<FaceBodyInfo>?> = _faceInfo

    private val _useInfoState = MutableStateFlow<Result<UserInfoType>?>(null)
    val useInfoState: StateFlow<Result<UserInfoType>?> = _useInfoState


    // 接口查询结果
    fun faceBodyQueryResult(orderNo: String, callback: () -> Unit = {}) {
        // The query response is not stored. The callback runs 2 seconds after the call returns,
        // and an exception stores a failure and clears loading instead.
        viewModelScope.launch {
            try {
                val res = ApiClient.api.faceBodyQueryResult(FaceBodyQueryReq(orderNo = orderNo))
                delay(2000)
                callback()
            } catch (e: Exception) {
                _faceInfo.value = Result.failure(e)
                isLoading = false
            }
        }
    }

    fun getCurrentLocation(
        context: Context,
        lng: Double,
        lat: Double,
        callback: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val api = RetrofitClientGAODE.api
                val res = api.convertToGCJ02(
                    locations = "$lng,$lat",
                    key = "YOUR_AMAP_KEY"
                )

                // Reverse geocoding runs only when status is "1" and at least one location came
                // back; otherwise the callback is never invoked.
                if (res.status == "1" && !res.locations.isNullOrEmpty()) {
                    // 获取转换后的高德可用坐标
                    val amapLocation = res.locations

                    Log.d("Amap", "转换后的高德坐标: $amapLocation")
                    val res2 = api.getAddress(
                        location = amapLocation,
                        key = "YOUR_AMAP_KEY"
                    )
                    if (res2.status == "1") {
                        // A missing regeocode still calls back, passing an empty string.
                        val address = res2.regeocode?.formattedAddress ?: ""
                        Log.d("Amap", "对应的地址: $address")
                        callback(address)
                    } else {
                        // 处理错误
                        Log.e("Amap", "逆向地理编码失败: ${res2.info}")
                    }
                } else {
                    Log.e("Amap", "坐标转换失败: ${res.info}")
                }

            } catch (e: Exception) {
                // Any exception is only logged, and the callback is skipped.
                Log.e("Amap", "请求异常", e)
            }
        }
    }
    /**
     * Fills useInfoState, which validationStep2 reads for its identity check.
     */
    fun getData(){
        viewModelScope.launch {
            try {
                val res = ApiClient.api.getInfo()
                _useInfoState.value = Result.success(res.data)
            } catch (e: Exception) {
                _useInfoState.value = Result.failure(e)
            }
        }
    }

    // 接口查询结果
    fun getInfo(callback: () -> Unit = {}) {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.faceBodyGetApp()
                _faceInfo.value = Result.success(res.data)
                callback()
            } catch (e: Exception) {
                _faceInfo.value = Result.failure(e)
                isLoading = false
            }
        }
    }
    // 接口查询结果
    fun getInfo2(callback: () -> Unit) {
        viewModelScope.launch {
            try {
                // Unlike getInfo, the callback runs before faceInfo is updated, and a failure
                // leaves isLoading unchanged.
                val res = ApiClient.api.faceBodyGetApp()
                callback()
                _faceInfo.value = Result.success(res.data)
            } catch (e: Exception) {
                _faceInfo.value = Result.failure(e)
            }
        }
    }

    fun upload(file: MultipartBody.Part, callback: (Result<UploadData>) -> Unit) {
        viewModelScope.launch {

        }
    }

    /**
     * Stops at the first empty field and toasts its message, so the check order decides which
     * prompt appears. With an empty account and price, for example, only the account prompt shows.
     */
    fun validationStep2(context: Context, callback: (Boolean) -> Unit): Boolean {
        if (formState.tradeType.isEmpty()) {
            Toast.makeText(context, "请选择账号来源", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.accountNo.isEmpty()) {
            Toast.makeText(context, "请输入账号", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.accountPwd.isEmpty()) {
            Toast.makeText(context, "请输入游戏密码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.cost.isEmpty()) {
            Toast.makeText(context, "请输入价格", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.phone.isEmpty()) {
            Toast.makeText(context, "请输入联系号码", Toast.LENGTH_SHORT).show()
            return false
        }
        if (formState.wechat.isEmpty()) {
            Toast.makeText(context, "请输入微信号", Toast.LENGTH_SHORT).show()
            return false
        }
        Log.d("TAG", "publishData $formState")
        // 身份证照片缺失或未实名认证时通知调用方
        if (useInfoState.value?.getOrNull()?.idcardFront.isNullOrEmpty() || useInfoState.value?.getOrNull()?.idcardBack.isNullOrEmpty() || useInfoState.value?.getOrNull()?.nameauthFlag == 0) {
            callback(false)
            return false
        }
        // Runs asynchronously. A code other than 200 shows a toast without calling the callback,
        // so callback(true) means the order was accepted.
        viewModelScope.launch {
            try {
                isLoading = true
                val res = ApiClient.api.publishForSale(formState)
                if (res.code == 200) {
                    Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show()
                    orderInfo = res.data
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
        // True means only that the submission was launched, not that it succeeded.
        return true
    }
}

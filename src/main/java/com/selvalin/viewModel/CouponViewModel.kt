/*
 * Fetches coupon data when created and exposes it as StateFlows plus one Compose state value. Each
 * load runs its requests in order: product order, coupon list, user info, and then the coupon page
 * only when a token is stored. IO and HTTP errors outside the user info step end the load with a
 * Toast.
 */
package com.selvalin.viewModel

import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.TokenManager
import com.selvalin.api.UserInfoType
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class CouponViewModel : ViewModel() {

    /**
     * Keyed by the coupon id as text; if two entries share an id, associateBy keeps the later one.
     */
    private val _couponListData = MutableStateFlow<Map<String, CouponListItem>>(emptyMap())
    val couponListData: StateFlow<Map<String, CouponListItem>> = _couponListData

    private val _couponPageData = MutableStateFlow<List<CouponListPage>>(emptyList())
    val couponPageData: StateFlow<List<CouponListPage>> = _couponPageData

    /**
     * Null until a load reaches the user info step, then holds the info or the caught exception.
     */
    private val _useInfoState = MutableStateFlow<Result<UserInfoType>?>(null)
    val useInfoState: StateFlow<Result<UserInfoType>?> = _useInfoState

    private val _toastMessage = MutableStateFlow<String?>(null)
    val toastMessage: StateFlow<String?> = _toastMessage

    // 产品订单
    var productOrder by mutableStateOf(0)
        /**
         * Written only by loadCoupons and only on a 200 code; otherwise it keeps its last value.
         */
        private set

    fun clearToast() {
        _toastMessage.value = null
    }

    init {
        loadCoupons()
    }

    fun loadCoupons() {
        viewModelScope.launch {
            try {
                // 1. 获取产品订单
                val productOrderRes = ApiClient.api.productOrder()
                if (productOrderRes.code == 200) {
                    productOrder = productOrderRes.data
                }

                // 2. 获取优惠券列表
                val couponListRes = ApiClient.api.couponList()
                if (couponListRes.code == 200) {
                    _couponListData.value = couponListRes.data.associateBy { it.id.toString() }
                }

                // 3. 获取用户信息
                _useInfoState.value = try {
                    Result.success(ApiClient.api.getInfo().data)
                } catch (e: Exception) {
                    Result.failure(e)
                }

                val token = TokenManager.getToken(MyApplication.instance)

                // Without a token the page step is skipped, and couponPageData keeps its prior
                // value.
                if (token.isNullOrEmpty()) return@launch

                // 4. 获取我的优惠券列表
                val pageRes = ApiClient.api.couponPage(pageNum = 1, pageSize = 999)
                // Replaced without checking the response code; the single request asks for up to
                // 999 records.
                _couponPageData.value = pageRes.data.records

            } catch (e: IOException) {
                Toast.makeText(MyApplication.instance, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            } catch (e: HttpException) {
                Toast.makeText(MyApplication.instance, "请求失败：${e.code()}", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun showCopyDialog(redeemCode: String) {
        // StateFlow ignores an equal value, so copying the same code twice shows nothing new
        // unless clearToast ran first.
        _toastMessage.value = "已复制兑换码：$redeemCode"
    }
}

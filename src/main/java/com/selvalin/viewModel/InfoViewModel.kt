/*
 * Loads the user profile and a whitelist flag on creation, and runs the account cancellation flow.
 * The profile result goes to a StateFlow. Any exception from the three network methods also lands
 * there as a failure. cancelCode() must store its key before postCancel sends it, because
 * postCancel reads the stored value.
 */
package com.selvalin.viewModel

import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CancelRequest
import com.selvalin.api.LoginCodeRes
import com.selvalin.api.TokenManager
import com.selvalin.api.UserInfoType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InfoViewModel : ViewModel() {
    /**
     * Null until the first result arrives. A failed cancellation request also shows up here as a
     * failure.
     */
    private val _useInfoState = MutableStateFlow<Result<UserInfoType>?>(null)
    val useInfoState: StateFlow<Result<UserInfoType>?> = _useInfoState
    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing = _isRefreshing.asStateFlow()
    /**
     * Without a prior cancelCode() call, postCancel sends this initial empty value.
     */
    private val cancelCodeState = mutableStateOf("")
    var cancelCode
        get() = cancelCodeState.value
        set(value) { cancelCodeState.value = value }
    /**
     * True only when the whitelist response msg is exactly "YES".
     */
    private val shuJuGaiLanState = mutableStateOf(false)
    var shuJuGaiLan
        get() = shuJuGaiLanState.value
        private set(value) { shuJuGaiLanState.value = value }

    init { getData() }

    fun cancelCode() {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.cancelCode()
                // The key is assigned before the code is checked, so a non-200 response with no
                // data resets it to empty.
                cancelCode = (res.data as LoginCodeRes?)?.key ?: ""
                if (res.code != 200) {
                    Toast.makeText(MyApplication.instance, "登录已过期，请重新登录",Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                _useInfoState.value = Result.failure(e)
            }
        }
    }

    fun getData() {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.getInfo()
                // The calls run one after another. If the whitelist call throws after getInfo
                // succeeded, neither shuJuGaiLan nor the profile is updated, and the state becomes
                // a failure.
                val res1 = ApiClient.api.whitelist()
                shuJuGaiLan =  res1.msg == "YES"
                _useInfoState.value = Result.success(res.data)
            } catch (e: Exception) {
                _useInfoState.value = Result.failure(e)
            }
        }
    }

    fun postCancel(smsCode: String, callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.postCancel(CancelRequest(smsCode, cancelCode))
                if (res.code != 200) {
                    Toast.makeText(MyApplication.instance, res.msg,Toast.LENGTH_SHORT).show()
                    callback(false)
                    // Returning here skips logout, so the stored tokens remain.
                    return@launch
                }else{
                    Toast.makeText(MyApplication.instance, "注销成功",Toast.LENGTH_SHORT).show()
                }
                // Server logout runs before the local tokens are cleared. If logOut throws, the
                // tokens stay and the callback gets false, even though the success toast was
                // already shown.
                ApiClient.api.logOut()
                TokenManager.clearToken(MyApplication.instance)
                TokenManager.clearTokenRong(MyApplication.instance)
                callback(true)
            } catch (e: Exception) {
                _useInfoState.value = Result.failure(e)
                callback(false)
            }
        }
    }
}

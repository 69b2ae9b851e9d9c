package com.selvalin.viewModel

import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CodeLoginRequest
import com.selvalin.api.LoginRequest
import com.selvalin.api.LoginRes
import com.selvalin.api.RetrofitClient
import com.selvalin.api.TokenManager
import com.selvalin.components.BaseApiRes
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    /**
     * Null until the first login or logout attempt finishes; success may carry null data.
     */
    private val _loginState = MutableStateFlow<Result<LoginRes?>?>(null)
    val loginState: StateFlow<Result<LoginRes?>?> = _loginState
    var msgCode by mutableIntStateOf(0)
        private set
    var key by mutableStateOf("")
        private set

    /**
     * Placeholder titles shown until getAgreementDetail replaces them.
     */
    var yhxy by mutableStateOf("用户协议")
        private set
    var yszc by mutableStateOf("隐私政策")
        private set

    init {
        getAgreementDetail()
    }

    fun getAgreementDetail() {
        viewModelScope.launch {
            // Both requests run one after the other, and neither text changes until both have
            // returned.
            val res = RetrofitClient.api.agreementDetail("22")
            val res1 = RetrofitClient.api.agreementDetail("23")
            yhxy = res.data.content
            yszc = res1.data.content
        }
    }

    /**
     * 获取手机验证码
     */
    fun getCode(phone: String) {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.getLoginCode(phone)
                // Ends as 200 on success and -1 on any other code or error; 0 means no request has
                // finished yet.
                msgCode = res.code
                if (res.code == 200) {
                    key = res.data.key
                } else {
                    msgCode = -1
                }
            } catch (e: Exception) {
                msgCode = -1
            }
        }
    }

    //退出登录
    fun logOut(callback: () -> Unit) {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.logOut() as BaseApiRes
                // On a non-200 reply the tokens are kept and callback is not called; only an
                // exception reaches loginState.
                if (res.code == 200) {
                    TokenManager.clearToken(MyApplication.instance)
                    TokenManager.clearTokenRong(MyApplication.instance)
                    callback()
                }
            } catch (e: Exception) {
                _loginState.value = Result.failure(e)
            }
        }
    }

    /**
     * 验证码登录
     */
    fun codeLogin(username: String, smsCode: String, onOk: () -> Unit) {
        viewModelScope.launch {
            try {
                val request = CodeLoginRequest(username, username, smsCode)
                val res = ApiClient.api.codeLogin(request)
                val token = res.data?.token
                // A null or empty token counts as failure, and the server's msg is both toasted
                // and carried in the failure.
                if (token.isNullOrEmpty()) {
                    Toast.makeText(MyApplication.instance, res.msg, Toast.LENGTH_SHORT).show()
                    _loginState.value = Result.failure(Exception(res.msg))
                    return@launch
                }
                // 保存 token
                TokenManager.saveToken(MyApplication.instance, token)
                TokenManager.saveLoginPhone(MyApplication.instance, username)
                val imToken = ApiClient.api.getImToken()
                // A missing IM token only shows a toast: login still counts as a success and onOk
                // still runs.
                if (imToken.data.isNullOrEmpty()) {
                    Toast.makeText(
                        MyApplication.instance,
                        "imToken 获取失败",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    TokenManager.saveTokenRong(MyApplication.instance, imToken.data)
                    connectIM(imToken.data)
                }
                _loginState.value = Result.success(res.data)
                onOk()
            } catch (e: Exception) {
                _loginState.value = Result.failure(e)
                e.printStackTrace()
            }
        }
    }

    /**
     * 用户登录
     */
    fun login(username: String, password: String, onOk: () -> Unit) {
        viewModelScope.launch {
            try {
                val request = LoginRequest(username, password)
                val res = ApiClient.api.login(request)
                val token = res.data?.token
                if (token.isNullOrEmpty()) {
                    Toast.makeText(MyApplication.instance, res.msg, Toast.LENGTH_SHORT).show()
                    _loginState.value = Result.failure(Exception(res.msg))
                    return@launch
                }
                // 保存 token
                TokenManager.saveToken(MyApplication.instance, token)
                TokenManager.saveLoginPhone(MyApplication.instance, username)
                val imToken = ApiClient.api.getImToken()
                if (imToken.data.isNullOrEmpty()) {
                    Toast.makeText(
                        MyApplication.instance,
                        "imToken 获取失败",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    TokenManager.saveTokenRong(MyApplication.instance, imToken.data)
                    connectIM(imToken.data)
                }

                _loginState.value = Result.success(res.data)
                onOk()
            } catch (e: Exception) {
                _loginState.value = Result.failure(e)
                e.printStackTrace()
            }
        }
    }


    /**
     * Returns the username saved by the last successful login.
     */
    fun getUsername(): String {
        return TokenManager.getLoginPhone(MyApplication.instance)
    }
}

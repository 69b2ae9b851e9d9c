/*
 * Runs the sign-in flow: on creation it loads two agreement texts, and it can request an SMS code,
 * log in by password or SMS code, and log out. A successful login saves the session token and
 * phone through TokenManager, then fetches a second token and passes it to connectIM. Each login
 * or logout attempt is published to loginState as a Result, while msgCode, key and the agreement
 * texts are Compose state that the UI reads directly.
 */
package com.selvalin.viewModel

import android.util.Log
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
import com.selvalin.api.TokenManager
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class LoginViewModel : ViewModel() {
    /**
     * Stays null until the first login or logout attempt. After that, a failure carries the thrown
     * exception or the server's msg, and a success carries res.data.
     */
    private val _loginState = MutableStateFlow<Result<LoginRes?>?>(null)
    val loginState: StateFlow<Result<LoginRes?>?> = _loginState
    var msgCode by mutableIntStateOf(0)
        private set
    /**
     * Set only when a code request returns 200. It is not cleared on failure, so an earlier key
     * survives a later failed request.
     */
    var key by mutableStateOf("")
        private set

    /**
     * These defaults stay on screen until getAgreementDetail succeeds, and remain if it fails.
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
            try {
                // The two requests run one after the other, and both fields are assigned only
                // afterwards. If either call throws, both texts keep their previous values.
                val res = ApiClient.api.agreementDetail("22")
                val res1 = ApiClient.api.agreementDetail("23")
                yhxy = res.data.content
                yszc = res1.data.content
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取手机验证码
     */
    fun getCode(phone: String) {
        // Reset before launching so the UI sees the pending state at once. If getCode is called
        // twice, whichever response finishes last decides the final msgCode and key.
        msgCode = 0
        viewModelScope.launch {
            try {
                val res = ApiClient.api.getLoginCode(phone)
                // Ends as 200 on success and -1 on any other code or error; 0 means this request has
                // not finished yet.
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
                val res = ApiClient.api.logOut()
                // Any code other than 200 does nothing: tokens are kept, the callback is not run
                // and loginState is unchanged. Only a thrown exception reaches loginState.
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
                // username is passed as both of the first two fields of CodeLoginRequest.
                val request = CodeLoginRequest(username, username, smsCode)
                val res = ApiClient.api.codeLogin(request)
                val token = res.data?.token
                // A null data or empty token shows the server message, posts a failure and returns
                // before anything is stored.
                if (token.isNullOrEmpty()) {
                    Toast.makeText(MyApplication.instance, res.msg, Toast.LENGTH_SHORT).show()
                    _loginState.value = Result.failure(Exception(res.msg))
                    return@launch
                }
                // 保存 token
                TokenManager.saveToken(MyApplication.instance, token)
                TokenManager.saveLoginPhone(MyApplication.instance, username)
                val imToken = ApiClient.api.getImToken()
                // A missing IM token only shows a toast. The login still counts as successful and
                // onOk runs.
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
                // The success is published before onOk, so state observers see it before the
                // caller's continuation runs.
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
        // Follows the same steps as codeLogin, differing only in building a LoginRequest from the
        // password.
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
     * Returns whatever phone the last successful login saved through TokenManager.
     */
    fun getUsername(): String {
        return TokenManager.getLoginPhone(MyApplication.instance)
    }
}

/**
 * Only starts the connection; the outcome arrives later through the callback. Every result is only
 * logged, so connection failures never reach loginState or the caller.
 */
fun connectIM(token: String) {
    IMCenter.getInstance()
        .connect(token, 0, object : RongIMClient.ConnectCallback() {
            override fun onSuccess(userId: String) {
                //连接成功
                Log.d("TAG", "RONYUN 连接成功");
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                // Token expiry and timeout are logged separately; every other code is logged with
                // its value.
                if (RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE == errorCode) {
                    //Token 过期
                    Log.d("TAG", "RONYUN Token 过期");
                } else if (RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT == errorCode) {
                    Log.d("TAG", "RONYUN 连接超时");
                } else {
                    //其它错误
                    Log.d("TAG", "RONYUN 其它错误" + errorCode);
                }
            }

            override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus) {
                // The database open status is only logged; no navigation happens here.
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS == code) {
                    Log.d("TAG", "RONYUN 本地数据库打开，跳转到会话列表页面");
                } else {
                    Log.d("TAG", "RONYUN 数据库打开失败");
                }
            }

        })
}

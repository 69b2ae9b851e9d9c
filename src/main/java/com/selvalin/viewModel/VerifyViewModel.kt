/*
 * Verifies a username through the API and publishes the outcome on a StateFlow instead of a
 * callback. The state starts as null. verify sets success(true) when the response data is true,
 * and a failure when it is false or the call throws. clearLoginState returns the state to null.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class VerifyViewModel: ViewModel() {
    private val _loginState = MutableStateFlow<Result<Boolean>?>(null)
    val loginState: StateFlow<Result<Boolean>?> = _loginState

    var msgCode by mutableIntStateOf(0)
        private set

    /**
     * A StateFlow does not re-emit a value equal to its current one, so resetting to null lets a
     * repeated identical result reach collectors again.
     */
    fun clearLoginState() {
        _loginState.value = null
    }

    fun verify(username: String) {
        viewModelScope.launch {
            try {
                val response = ApiClient.api.verify(username)
                // Both a false flag and an exception end up as Result.failure, so collectors
                // cannot tell them apart by type.
                if (response.data) {
                    _loginState.value = Result.success(true)
                } else {
                    _loginState.value = Result.failure(Exception("验证失败"))
                }
            } catch (e: Exception) {
                _loginState.value = Result.failure(e)
            }
        }
    }
}

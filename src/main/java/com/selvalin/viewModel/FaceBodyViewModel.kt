/*
 * Fetches face verification data in the view model scope and publishes it as a success or failure
 * Result; uiState stays null until the first call finishes.
 */
package com.selvalin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FaceBodyViewModel : ViewModel() {

    private val _uiState = MutableStateFlow<Result<FaceBodyInfo>?>(null)
    val uiState: StateFlow<Result<FaceBodyInfo>?> = _uiState

    /**
     * 获取人脸认证信息
     */
    fun getInfo(username: String) {
        viewModelScope.launch {
            try {
                val api = ApiClient.api
                val res = api.faceBodyGetApp()
                // A response whose data is not a FaceBodyInfo throws here and becomes a failure
                // below.
                val data = res.data as FaceBodyInfo
                _uiState.value = Result.success(data)
            } catch (e: Exception) {
                _uiState.value = Result.failure(e)
            }
        }
    }

}

package com.selvalin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ServiceVerificationViewModel : ViewModel() {
    private val _searchValue = MutableStateFlow("")
    val searchValue: StateFlow<String> = _searchValue

    fun onSearchValueChange(value: String) {
        _searchValue.value = value
    }

    fun verify(
        onSuccess: () -> Unit,
        onFailure: () -> Unit
    ){
        // The code is read once here, so edits made during the request do not affect this check.
        val serviceCode = _searchValue.value
        // Blank input fails immediately, with no request.
        if(serviceCode.isBlank()){
            onFailure()
        }else{
            // If the view model is cleared before the request ends, neither callback runs.
            viewModelScope.launch {
                //网络请求
                val verified = try { ApiClient.api.verify(serviceCode).data } catch (e: Exception) { false }
                if(verified){
                    onSuccess()
                }else{
                    onFailure()
                }
            }
        }
    }
}

package com.selvalin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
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
        // The code is read once here, so edits made during the delay do not affect this check.
        val serviceCode = _searchValue.value
        // Blank input fails immediately, with no delay.
        if(serviceCode.isBlank()){
            onFailure()
        }else{
            // If the view model is cleared before the delay ends, neither callback runs.
            viewModelScope.launch {
                //网络请求延迟模拟
                delay(500)
                if(serviceCode == "official123"){
                    onSuccess()
                }else{
                    onFailure()
                }
            }
        }
    }
}

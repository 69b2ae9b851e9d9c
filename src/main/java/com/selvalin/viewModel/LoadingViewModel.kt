/*
 * Holds one Compose-observable loading flag; its setter is private, so only showLoading and
 * hideLoading change it.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

class LoadingViewModel : ViewModel() {
    private val loadingStateHolder = mutableStateOf(false)
    var loadingState
        get() = loadingStateHolder.value
        private set(value) { loadingStateHolder.value = value }
    fun showLoading() { loadingState = true }
    fun hideLoading() { loadingState = false }
}

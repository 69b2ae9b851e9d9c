/*
 * Asks the API for a boolean flag and reports it through the callback, which gets false on a
 * non-200 code, on null data or on any exception.
 */
package com.selvalin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.ApiClient
import kotlinx.coroutines.launch

class InfoChitchatModel : ViewModel() {
    fun infoChitchat(callback: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val res = ApiClient.api.infoChitchat()
                if (res.code != 200) { callback(false) } else {
                    callback(res.data as Boolean? ?: false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                callback(false)
            }
        }
    }
}

/*
 * Hilt-created view model that requests case-center records through the shared ApiClient as soon
 * as it is constructed and exposes them as Compose state. Reads go through getData and writes
 * through setData, and the list stays empty until a request succeeds.
 */
package com.selvalin.viewModel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.api.CaseCenterType
import com.selvalin.api.ApiClient
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CaseCenterViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * Null when the saved state holds no "index" entry.
     */
    val index = savedStateHandle.get<String>("index")
    /**
     * Backed by Compose state, so composables reading getData recompose whenever setData replaces
     * the list.
     */
    private val dataState = mutableStateOf<List<CaseCenterType>>(listOf())
    init {
        // Loading starts on construction, and calling loadData again replaces the list with the
        // newer result.
        loadData()
    }
    private fun setData(data:List<CaseCenterType>){
        dataState.value = data
    }
    fun getData():List<CaseCenterType>{
        return dataState.value
    }
    fun loadData(){
        // Runs in viewModelScope, so a request still pending is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            try {
                val res = ApiClient.api.videoPage(1,5)
                setData(res.data.records)
            }catch (error:Exception){
                // On failure the error is only printed, and the previously stored list is kept
                // unchanged.
                error.printStackTrace()
            }
        }
    }

}

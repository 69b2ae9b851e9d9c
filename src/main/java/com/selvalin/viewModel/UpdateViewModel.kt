/*
 * Loads update info from the API when the view model is created and keeps it in Compose state.
 * checkAppInfo compares the installed version code with that info and emits needUpdate on the
 * global event bus when a newer version with a download URL exists. checkAppInfo therefore does
 * nothing useful until getAppInfo has stored a version name.
 */
package com.selvalin.viewModel

import android.content.pm.PackageManager
import android.util.Log

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selvalin.MyApplication
import com.selvalin.api.AppUpdateInfo
import com.selvalin.api.GlobalEventBus
import com.selvalin.api.ApiClient
import com.selvalin.components.AppVersionUtil
import com.selvalin.components.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class UpdateViewModel  : ViewModel() {

    var uiState by mutableStateOf(UiState())
        private set

    var appUpdateInfo by mutableStateOf(AppUpdateInfo())

    var later by mutableStateOf(false)

    private val _isRefreshing = MutableStateFlow(false)
    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    fun checkAppInfo() {
        // Returns early while no new version name is known, for example before getAppInfo has
        // succeeded.
        if (appUpdateInfo.newVersionName.isNullOrEmpty())return
        try {

            val versionName: String = AppVersionUtil.getVersionName(MyApplication.instance)
            val versionCode: Long = AppVersionUtil.getVersionCode(MyApplication.instance)
            Log.d("AppVersion", "当前版本名: $versionName, 当前版本号: $versionCode")
            // Example: installed version code 12 with newVersionCode 13 and a non-empty URL goes
            // on to emit, while installed code 13 returns.
            if (versionCode >= appUpdateInfo.newVersionCode || appUpdateInfo.downloadUrl.isNullOrEmpty()) return
            GlobalEventBus.needUpdate.tryEmit(Unit)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

    fun getAppInfo() {
        viewModelScope.launch {
            try{
                val res = ApiClient.api.getAppUrl()
                if (res.code == 200){
                    // Replacing the whole object notifies Compose readers. A null data makes !!
                    // throw, and the catch below absorbs that.
                    appUpdateInfo = res.data!!
                }
            }catch (e: Exception) {
                // Failures are ignored; the previous update info is kept.
            }
        }
    }

    /**
     * The fetch starts on construction, so the update info is filled in without any call from the
     * UI.
     */
    init {
        getAppInfo()
    }

}

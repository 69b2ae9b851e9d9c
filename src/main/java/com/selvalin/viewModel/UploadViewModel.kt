/*
 * Runs identity-verification network calls in viewModelScope and reports each outcome through a
 * caller-supplied callback instead of a return value. auth submits personal details and two image
 * values, shows the server message, and reports whether the response code was 200. authUpload
 * uploads a file, then checks the returned path against a card type. upload only stores the
 * returned path in uiState. Exceptions thrown by a call are caught and passed on as
 * Result.failure.
 */
package com.selvalin.viewModel

import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvalin.MyApplication
import com.selvalin.api.ApiClient
import com.selvalin.api.CardType
import com.selvalin.api.CheckCardsReq
import com.selvalin.api.CheckCardsRes0
import com.selvalin.api.PostRealAuthenticationReq
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

class UploadViewModel : ViewModel() {
    /**
     * Observable Compose state for the UI. Of the methods shown, only upload writes it.
     */
    var uiState by mutableStateOf(UploadData())
        private set

    fun auth(
        key: String,
        name : String,
        idNumber : String,
        idcardFront : String,
        idcardBack : String,
        callback: (Result<Boolean>) -> Unit
    ) {

        viewModelScope.launch {
            try {
                val ps = ApiClient.api
                val res = ps.nameauth(
                    PostRealAuthenticationReq(
                        name,
                        idNumber,
                        key,
                        idcardFront,
                        idcardBack
                    )
                )
                // The toast appears for every response, whatever its code, before the callback
                // runs.
                Toast.makeText(MyApplication.instance, res.msg, Toast.LENGTH_SHORT).show()

                // A non-200 code still arrives as Result.success(false). Only a thrown exception
                // produces a failure.
                callback(Result.success(res.code == 200))
            } catch (e: Exception) {
                callback(Result.failure(e))
            }

        }
    }
    fun authUpload(file: MultipartBody.Part,type: CardType, callback: (Result<CheckCardsRes0>) -> Unit) {
        viewModelScope.launch {
            try {
               val res= ApiClient.api.uploadFile(file)

                // Without a file path nothing is checked and the callback is not invoked
                res.data.filePath?.let { path ->
                    val res1 = ApiClient.api.checkCards(CheckCardsReq(path, type))


                    // The check response is paired with the uploaded path so that the caller keeps
                    // both.
                    callback(Result.success(CheckCardsRes0(res1,path)))
                }

            }catch (e:Exception){
                callback(Result.failure(e))
            }
        }
    }

    fun upload(file: MultipartBody.Part, callback: (Result<UploadData>) -> Unit) {
        viewModelScope.launch {
            try {
                val ps = ApiClient.api

                val res = ps.uploadFile(file)
                Log.d("TAG","上传 "+res.data.filePath)
                // copy keeps the other fields and replaces only filePath, so a null path from the
                // server overwrites any earlier one.
                uiState = uiState.copy(
                   filePath = res.data.filePath
                )
                // The caller gets the whole response data, not just the path stored above.
                callback(Result.success(res.data))

            } catch (e: Exception) {
                callback(Result.failure(e))
            }

        }
    }
}

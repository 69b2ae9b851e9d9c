/*
 * Checks that the number has 11 characters, asks the view model for a code, then suspends until
 * msgCode turns nonzero. It returns on success and throws otherwise, showing a toast only for a
 * bad length.
 */
package com.selvalin.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import com.selvalin.viewModel.LoginViewModel
import kotlinx.coroutines.flow.first

suspend fun sendLoginCode(
    context: Context,
    viewModel: LoginViewModel,
    usernameDelegate: MutableState<String>,
) {
    if (usernameDelegate.value.length != 11) {
        Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show()
        throw RuntimeException("请输入11位手机号码")
    }

    viewModel.getCode(usernameDelegate.value)
    // getCode answers asynchronously: wait until this request has set msgCode (-1 is failure).
    if (snapshotFlow { viewModel.msgCode }.first { it != 0 } > -1) {
        return
    }
    // Reached for any msgCode of -1 or below; for example -1 fails the > -1 test.
    throw RuntimeException("发送失败: ${viewModel.msgCode}")
}

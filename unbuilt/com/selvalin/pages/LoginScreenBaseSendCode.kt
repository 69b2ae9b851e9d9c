package com.selvalin.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.selvalin.viewModel.LoginViewModel

fun sendLoginCode(
    context: Context,
    viewModel: LoginViewModel,
    usernameDelegate: MutableState<String>,
) {
    // Only the length is checked; throwing after the toast lets the caller abort.
    if (usernameDelegate.value.length != 11) {
        Toast.makeText(context, "请输入11位手机号码", Toast.LENGTH_SHORT).show()
        throw RuntimeException("请输入11位手机号码")
    }

    viewModel.getCode(usernameDelegate.value)
    // A msgCode of -1 or below counts as failure.
    if (viewModel.msgCode > -1) {
        return
    }
    throw RuntimeException("发送失败: ${viewModel.msgCode}")
}

package com.selvalin.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun runVerificationCodeCountdown(
    onSendCode: suspend () -> Unit,
    context: Context,
    totalSeconds: Int,
    remaining: MutableState<Int>,
) {
    // Any exception counts as failure and leaves remaining at 0.
    val exception = kotlin.runCatching {
        onSendCode()
    }.exceptionOrNull()

    if (exception != null) {
        remaining.value = 0
        Toast.makeText(context, "验证码发送失败", Toast.LENGTH_SHORT).show()
        return
    }

    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show()

    remaining.value = totalSeconds
    // One decrement per second, so 60 takes about 60 seconds.
    while (remaining.value > 0) {
        delay(1000)
        remaining.value -= 1
    }
}

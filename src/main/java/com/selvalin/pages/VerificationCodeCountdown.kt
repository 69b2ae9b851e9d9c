/*
 * Drives a resend button: a click launches one coroutine that runs the send callback, toasts the
 * result, and on success counts remaining down from 60 to 0 once a second. The shared remaining
 * state both blocks clicks while nonzero and supplies the label. The stored Job stops a second
 * click from starting a parallel send while the callback is still pending.
 */
package com.selvalin.pages

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun runVerificationCodeCountdown(
    onSendCode: suspend () -> Unit,
    context: Context,
    totalSeconds: Int,
    remaining: MutableState<Int>,
) {
    // Any exception other than cancellation counts as failure and leaves remaining at 0.
    val exception = kotlin.runCatching {
        onSendCode()
    }.exceptionOrNull()
    // Cancellation is rethrown so that leaving the composition stops the coroutine instead of
    // reporting a send failure.
    if (exception is CancellationException) throw exception

    if (exception != null) {
        remaining.value = 0
        Toast.makeText(context, "验证码发送失败", Toast.LENGTH_SHORT).show()
        return
    }

    Toast.makeText(context, "验证码发送成功", Toast.LENGTH_SHORT).show()

    remaining.value = totalSeconds
    // With totalSeconds 60 the label shows 60s, 59s and so on down to 1s, then the default text
    // returns at 0.
    while (remaining.value > 0) {
        delay(1000)
        remaining.value -= 1
    }
}

@Composable
fun VerificationCodeCountdownButton(
    onSend: suspend () -> Unit,
    defaultText: String,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val remaining = remember { mutableStateOf(0) }
    val job = remember { mutableStateOf<Job?>(null) }
    TextButton(onClick = {
        if (remaining.value == 0 && job.value?.isActive != true) job.value = scope.launch { runVerificationCodeCountdown(onSend, context, 60, remaining) }
    }) {
        Text(if (remaining.value > 0) "${remaining.value}s" else defaultText)
    }
}

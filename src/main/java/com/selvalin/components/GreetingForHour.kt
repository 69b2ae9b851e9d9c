/*
 * Shows a greeting chosen by time of day. The composable keeps a timestamp in state and maps it
 * through greetingForMillis to an hour, then to one of three strings. With no fixed time it
 * refreshes that timestamp at each minute boundary. The preview composables pass a fixed time from
 * millisForHour, which turns the refresh off.
 */
package com.selvalin.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.material3.Text
import java.util.Calendar
import kotlinx.coroutines.delay

@Composable
fun GreetingPreviewAfternoon() {
    GreetingTextCompat(
        nowMillis = millisForHour(14)
    )
}

@Composable
fun GreetingPreviewEvening() {
    GreetingTextCompat(
        nowMillis = millisForHour(20)
    )
}

@Composable
fun GreetingPreviewMorning() {
    GreetingTextCompat(
        nowMillis = millisForHour(9)
    )
}

@Composable
fun GreetingTextCompat(
    nowMillis: Long? = null,
    modifier: Modifier = Modifier
) {
    // remember has no key, so a later change to nowMillis does not replace the stored value.
    var currentMillis by remember { mutableStateOf(nowMillis ?: System.currentTimeMillis()) }

    // 非预览模式（nowMillis 为 null）时，在每分钟开始时刷新一次
    LaunchedEffect(Unit) {
        if (nowMillis != null) return@LaunchedEffect
        // The loop ends only when the effect's coroutine is cancelled as the composable leaves
        // composition.
        while (true) {
            val now = System.currentTimeMillis()
            currentMillis = now
            val cal = Calendar.getInstance().apply { timeInMillis = now }
            val sec = cal.get(Calendar.SECOND)
            val ms = cal.get(Calendar.MILLISECOND)
            // 距离下一分钟的毫秒数，不大于 0 时等待 1 秒
            val untilNextMinute = (60 - sec) * 1000L - ms
            val delayMs = if (untilNextMinute > 0L) untilNextMinute else 1000L
            delay(delayMs)
        }
    }

    val text = greetingForMillis(currentMillis)
    Text(text = text, modifier = modifier)
}

fun getGreeting(): String {
    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) // 24小时制

    return when (hour) {
        in 0..11 -> "早上好"
        in 12..17 -> "下午好"
        else -> "晚上好"
    }
}

/* ------------------ 工具与预览支持 ------------------ */

fun greetingForMillis(millis: Long = System.currentTimeMillis()): String {
    val cal = Calendar.getInstance().apply { timeInMillis = millis }
    return greetingForHour(cal.get(Calendar.HOUR_OF_DAY))
}

/**
 * Hours 12 to 17 are afternoon; 18 to 23, and any value outside 0 to 23, fall to evening.
 */
fun greetingForHour(hour: Int): String = when (hour) {
    in 0..11  -> "早上好"
    in 12..17 -> "下午好"
    else      -> "晚上好"
}

/**
 * Keeps today's date and the device time zone and replaces only the time of day, so
 * millisForHour(14) is today at 14:00:00.000.
 */
fun millisForHour(hour: Int, minute: Int = 0): Long = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, hour)
    set(Calendar.MINUTE, minute)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.timeInMillis

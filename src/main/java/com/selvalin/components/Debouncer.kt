/*
 * Runs only the last action submitted within delayMillis, on the main scope. Each submit cancels
 * the pending job and restarts the wait.
 */
package com.selvalin.components

import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Debouncer(private val delayMillis: Long = 300) {
    private var job: Job? = null
    private val scope = MainScope()

    fun submit(action: () -> Unit) {
        job?.cancel()
        job = scope.launch {
            delay(delayMillis)
            action()
        }
    }
}

/*
 * Two process-wide Unit signal flows with no replay, so late collectors miss earlier signals.
 */
package com.selvalin.api

import kotlinx.coroutines.flow.MutableSharedFlow

object GlobalEventBus {
    val needLogin = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val needUpdate = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}

package com.selvalin

import android.os.Looper
import com.velriza.stub.ApiStubServer
import org.robolectric.Shadows.shadowOf

/** The API stand-in, started once per class loader; the app's base URL settings point at it. */
object StubApi {
    val server: ApiStubServer by lazy {
        ApiStubServer.start(0).also {
            System.setProperty("velriza.api.baseUrl", it.baseUrl())
            System.setProperty("velriza.map.baseUrl", it.mapBaseUrl())
        }
    }
}

/** Runs the main looper, where view models resume, until [done] holds. */
fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

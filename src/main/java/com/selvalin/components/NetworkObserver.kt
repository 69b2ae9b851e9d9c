/*
 * Turns the system's default-network callbacks into a cold Flow that emits true when a network
 * becomes available and false when it is lost.
 */
package com.selvalin.components

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkObserver(context: Context) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Nothing is emitted until the first callback fires. trySend drops a value instead of
     * suspending if the buffer is full.
     */
    fun observeNetworkAsFlow(): Flow<Boolean> = callbackFlow {
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) { trySend(true) }
            override fun onLost(network: Network) { trySend(false) }
        }
        connectivityManager.registerDefaultNetworkCallback(callback)
        // Each collector registers its own callback, and awaitClose unregisters it when that
        // collection is cancelled.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }
}

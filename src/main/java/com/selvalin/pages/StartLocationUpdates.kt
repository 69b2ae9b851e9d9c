/*
 * Tracks the device's GPS position while the calling coroutine stays active, but only if every
 * requested permission is granted. It first sets allPermissionsGranted, then copies the last
 * cached GPS fix into locationInfo, then registers a listener and suspends. Cancelling the
 * coroutine removes the listener. When permissions are missing, it returns at once and leaves both
 * states unchanged.
 */
package com.selvalin.pages

import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import kotlinx.coroutines.awaitCancellation

@OptIn(ExperimentalPermissionsApi::class)
internal suspend fun startLocationUpdates(
    fineLocationPermissionState: MultiplePermissionsState,
    locationManager: LocationManager,
    context: Context,
    allPermissionsGranted: MutableState<Boolean>,
    locationInfo: MutableState<Location?>

) {


    if (fineLocationPermissionState.allPermissionsGranted) {
        allPermissionsGranted.value = true
        try {
            val locationProvider = LocationManager.GPS_PROVIDER
            var lastKnownLocation =
                locationManager.getLastKnownLocation(locationProvider)


            // getLastKnownLocation returns null when no fix is cached, and locationInfo then keeps
            // its previous value until the listener fires.
            lastKnownLocation?.let {
                locationInfo.value = it
            }


            // Requests fixes no more often than every 2000 ms and 1 m of movement, until the calling
            // coroutine is cancelled. Each fix overwrites locationInfo.
            val listener = LocationListener {
                Log.d("TAG", "定位信息 $it")
                locationInfo.value = it
            }
            locationManager.requestLocationUpdates(
                LocationManager.GPS_PROVIDER,
                2000,
                1f,
                listener)
            try {
                awaitCancellation()
            } finally {
                // This also runs on cancellation, so updates stop when the coroutine ends. The
                // CancellationException is not caught by the SecurityException handler and
                // propagates.
                locationManager.removeUpdates(listener)
            }
        } catch (e: SecurityException) {
            e.printStackTrace()
            Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show()
        }
    }
}

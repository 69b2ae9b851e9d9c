/*
 * Decides how to ask for location permissions: when the permission state says a rationale should
 * be shown, it stores a RationaleState whose callback later either launches the system request or
 * only dismisses. Otherwise it launches the request at once. rationaleState is shared with the
 * caller, and onPermissionResult always sets it back to null.
 */
package com.selvalin.pages

import androidx.compose.runtime.MutableState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MultiplePermissionsState
import com.selvalin.RationaleState

@OptIn(ExperimentalPermissionsApi::class)
internal fun checkLocationPermission(
    fineLocationPermissionState: MultiplePermissionsState,
    rationaleState: MutableState<RationaleState?>
) {
    if (fineLocationPermissionState.shouldShowRationale) {
        rationaleState.value =
            RationaleState(
                "Request Precise Location",
                "In order to use this feature please grant access by accepting the location permission dialog.\n\nWould you like to continue?"
            ) { proceed ->
                onPermissionResult(
                    state = fineLocationPermissionState,
                    rationaleState = rationaleState,
                    permissionGranted = proceed
                )
            }
    } else {
        fineLocationPermissionState.launchMultiplePermissionRequest()
    }
}

@OptIn(ExperimentalPermissionsApi::class)
internal fun onPermissionResult(
    state: MultiplePermissionsState,
    rationaleState: MutableState<RationaleState?>,
    permissionGranted: Boolean
) {
    // A false choice skips the request, so the permissions stay as they were.
    if (permissionGranted) {
        state.launchMultiplePermissionRequest()
    }
    rationaleState.value = null
}

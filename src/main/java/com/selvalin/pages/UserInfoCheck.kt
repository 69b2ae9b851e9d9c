/*
 * Fetches user info and then decides whether to show a dialog. loadUserInfo hands getInfo2 a
 * callback that runs onUserInfoLoaded, which reads useInfoState at that moment. The dialog opens
 * in every case except a successful result with nameauthFlag equal to 1 and both ID card images
 * present. No path sets openDialog to false.
 */
package com.selvalin.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.selvalin.api.UserInfoType
import com.selvalin.viewModel.PublishViewModel

internal fun loadUserInfo(
    viewModel: PublishViewModel,
    useInfoState: State<Result<UserInfoType>?>,
    openDialog: MutableState<Boolean>
) {
    viewModel.getInfo2() {
        onUserInfoLoaded(useInfoState = useInfoState, openDialog = openDialog);
    }
}

internal fun onUserInfoLoaded(
    useInfoState: State<Result<UserInfoType>?>,
    openDialog: MutableState<Boolean>
) {
    if (useInfoState.value != null) {
        if (useInfoState.value?.getOrNull() != null) {
            if (useInfoState.value?.getOrNull()
                    ?.nameauthFlag != null && useInfoState.value?.getOrNull()?.nameauthFlag == 1
            ) {
                // Example: with nameauthFlag 1, idcardFront "a" and idcardBack "", the dialog
                // opens here. With both fields non-empty, the function returns below without
                // touching openDialog.
                if (useInfoState.value?.getOrNull()?.idcardBack == null ||
                    useInfoState.value?.getOrNull()?.idcardBack?.isEmpty() == true
                ) {
                    openDialog.value = true
                    return
                }
                if (
                    useInfoState.value?.getOrNull()?.idcardFront == null ||
                    useInfoState.value?.getOrNull()?.idcardFront?.isEmpty() == true
                ) {
                    openDialog.value = true
                    return
                }
                return
            }
            openDialog.value = true
            return
        }
        openDialog.value = true
        return
    }
    openDialog.value = true
}

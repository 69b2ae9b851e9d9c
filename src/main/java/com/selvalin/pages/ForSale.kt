/*
 * Builds the for-sale listing form on the shared FormPage. Each field writes a copy of
 * ForSaleViewModel.formState, and 提交 goes through validationStep2. When the page opens it waits
 * for the user profile, then runs getInfo2 with onUserInfoLoaded, which can open the real-name
 * dialog. FormLocation's callback turns longitude and latitude into the address text shown on the
 * page.
 */
package com.selvalin.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.FormItemType
import com.selvalin.components.SelectItemItemType
import com.selvalin.viewModel.ForSaleViewModel

// 账号来源
private val tradeTypeOptions = listOf(SelectItemItemType("1", "自己注册"), SelectItemItemType("2", "购买所得"))

/**
 * The for-sale form: 提交 runs validationStep2, which publishes the account and reports true, and
 * then the page is left. A false report opens the real-name dialog.
 */
@Composable
fun PublishScreenForSale(navController: NavController, model: ForSaleViewModel = viewModel()) {
    val context = LocalContext.current
    val useInfoState = model.useInfoState.collectAsState()
    // One flag is shared by the load-time check and the submit result, and RealNameDialog reads
    // and closes it.
    val openDialog = remember { mutableStateOf(false) }
    // Stays empty until getCurrentLocation reports an address.
    var address by remember { mutableStateOf("") }
    val form = model.formState

    // The same real-name check as the recycle form, once the profile has loaded.
    LaunchedEffect(useInfoState.value != null) {
        // The effect key is a Boolean, so this runs again only when the profile goes from missing
        // to present, not on every recomposition.
        if (useInfoState.value != null) model.getInfo2 { onUserInfoLoaded(useInfoState, openDialog) }
    }
    // Each location report triggers a new lookup, and the latest answer replaces address.
    FormLocation { location ->
        model.getCurrentLocation(context, location.longitude, location.latitude) { address = it }
    }

    // isLoading comes straight from the model, so FormPage reflects validationStep2's progress.
    FormPage(
        title = "挂牌代售",
        address = address,
        isLoading = model.isLoading,
        onBack = { navController.navigateUp() },
        onButtonClick = {
            model.validationStep2(context) { passed ->
                if (passed) navController.navigateUp() else openDialog.value = true
            }
        },
        buttonContent = { submitButton(this) }
    ) {
        // The radio compares form.tradeType with the option values "1" and "2" and writes the
        // chosen value back as text.
        FormTextItem("账号来源", form.tradeType, FormItemType.Radio(tradeTypeOptions)) { model.formState = model.formState.copy(tradeType = it) }
        FormTextItem("账号", form.accountNo) { model.formState = model.formState.copy(accountNo = it) }
        FormTextItem("游戏密码", form.accountPwd) { model.formState = model.formState.copy(accountPwd = it) }
        // SteamID is shown with enabled set to false, so the user cannot type here. The field
        // still carries a change handler that copies formState.
        FormTextItem("SteamID", form.steamId, enabled = false) { model.formState = model.formState.copy(steamId = it) }
        // The Number type applies only to input. cost is still stored as a String in formState.
        FormTextItem("价格", form.cost, FormItemType.Number) { model.formState = model.formState.copy(cost = it) }
        FormTextItem("联系号码", form.phone, FormItemType.Number) { model.formState = model.formState.copy(phone = it) }
        FormTextItem("微信号", form.wechat) { model.formState = model.formState.copy(wechat = it) }
        // 备注 is also passed enabled = false, like SteamID.
        FormTextItem("备注", form.remark, FormItemType.TextArea, enabled = false) { model.formState = model.formState.copy(remark = it) }
    }

    // Confirm navigates to the authentication route. Visibility is the shared openDialog flag.
    RealNameDialog(
        openDialog = openDialog,
        onConfirm = { navController.navigate("authentication") },
        title = { hintText() },
        text = { verifyTip() },
        confirmText = { confirmButton(this) },
        cancelText = { cancelButton(this) }
    )
}

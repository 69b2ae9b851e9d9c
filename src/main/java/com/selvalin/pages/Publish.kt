/*
 * Builds a two-step recycle form. PublishScreen keeps the step number and reads and writes every
 * field through the view model's formState, replacing it with a copy on each edit. FormLocation
 * asks for location permission and passes each fix to the screen, which turns it into coordinates
 * and an address through the view model. FormPage gives both steps the same header, address line,
 * scrolling card and bottom button. RealNameDialog opens when step-two validation reports false,
 * and which payment fields appear in step one depends on pickerValue and uploadFormat.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R
import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.selvalin.RationaleState
import com.selvalin.components.CouponListHeader
import com.selvalin.components.FormItem
import com.selvalin.components.FormItemType
import com.selvalin.components.FormValue
import com.selvalin.components.SelectItemItemType
import com.selvalin.viewModel.PublishViewModel

@Composable
internal fun RowScope.renderPublishSubmitButton() {
    Text(text = "提交")
}

@Composable
internal fun RowScope.renderExampleTextButton() {
    // Used under 初始凭证, whose button opens the tips1 route; renderExampleLinkButton draws the same
    // text in the same colour and sits under 订单记录.
    Text(text = "查看示例",
        color = Color(0xFF0066FF))
}

@Composable
internal fun RowScope.renderExampleLinkButton() {
    // 查看示例
    Text(text = "查看示例",
        color = Color(0xFF0066FF))
}

@Composable
internal fun renderRealNameAuthPrompt() {
    androidx.compose.material.Text(text = "请先实名认证？",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun renderHintDialog() {
    androidx.compose.material.Text(text = "提示",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderConfirmButton() {
    androidx.compose.material.Text(text = "确定",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderCancelButton() {
    // Shared cancel label for the same two dialogs as renderConfirmButton.
    androidx.compose.material.Text(text = "取消",
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
internal fun RowScope.renderNextButton() {
    Text(text = "下一步")
}

// 收款方式: validationStep1 reads "1" as a payment code, "2" as Alipay and "3" as a bank card.
private val payOptions = listOf(
    SelectItemItemType("1", "收款码"), SelectItemItemType("2", "支付宝"), SelectItemItemType("3", "银行卡")
)

// 上传方式 under Alipay: "1" asks for the payment code, and only "2" sends the Alipay account.
private val uploadFormatOptions = listOf(SelectItemItemType("1", "上传收款码"), SelectItemItemType("2", "填写支付宝账号"))

/**
 * Options for 是否有全球邮箱: only the value "1" makes PublishScreen show the 全球邮箱 field.
 */
private val worldAccountEmailOptions = listOf(SelectItemItemType("1", "有"), SelectItemItemType("0", "无"))

/**
 * A FormItem holding text; onChange gets the new text. enabled only marks the row as required.
 */
@Composable
internal fun FormTextItem(
    label: String,
    value: String,
    formItemType: FormItemType = FormItemType.Text,
    enabled: Boolean = true,
    onChange: (String) -> Unit
) {
    // A value that arrives as anything other than FormValue.Text is passed on as an empty string,
    // so onChange always receives a non-null String.
    FormItem(
        label = label,
        formItemType = formItemType,
        value = FormValue.Text(value),
        enabled = enabled,
        onValueChange = { onChange((it as? FormValue.Text)?.text ?: "") }
    )
}

/**
 * Asks for the location permission, with its rationale dialog, and hands each fix to onLocation.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
internal fun FormLocation(onLocation: (Location) -> Unit) {
    val context = LocalContext.current
    // Looked up again on every recomposition and handed to startLocationUpdates together with the
    // state holders below.
    val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    // Coarse and fine location are requested together, and allPermissionsGranted on this state is
    // true only when both are granted.
    val fineLocationPermissionState = rememberMultiplePermissionsState(
        permissions = listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
    )
    val rationaleState = remember { mutableStateOf<RationaleState?>(null) }
    // Both holders are passed to startLocationUpdates; within this function only locationInfo is
    // read, through the third effect.
    val allPermissionsGranted = remember { mutableStateOf(false) }
    val locationInfo = remember { mutableStateOf<Location?>(null) }

    // Runs once, when FormLocation enters the composition, giving checkLocationPermission the
    // permission state and the rationale holder.
    LaunchedEffect(Unit) {
        checkLocationPermission(fineLocationPermissionState, rationaleState)
    }
    // Keyed on the grant flag, so this effect is cancelled and started again whenever that flag
    // changes, for example from denied to granted after the system prompt is answered.
    LaunchedEffect(fineLocationPermissionState.allPermissionsGranted) {
        startLocationUpdates(fineLocationPermissionState, locationManager, context, allPermissionsGranted, locationInfo)
    }
    // Keyed on the Location object, so each new fix reruns the effect and reaches onLocation once;
    // the initial null is skipped by the safe call.
    LaunchedEffect(locationInfo.value) {
        locationInfo.value?.let(onLocation)
    }

    // The dialog stays up while rationaleState holds a value. Confirm passes true to
    // onRationaleReply, while cancel and dismissing outside the dialog both pass false.
    rationaleState.value?.let { rationale ->
        AlertDialog(
            onDismissRequest = { rationale.onRationaleReply(false) },
            title = { Text(rationale.title) },
            text = { Text(rationale.rationale) },
            confirmButton = { TextButton(onClick = { rationale.onRationaleReply(true) }) { renderConfirmButton() } },
            dismissButton = { TextButton(onClick = { rationale.onRationaleReply(false) }) { renderCancelButton() } }
        )
    }
}

/**
 * The recycle form in two steps: 下一步 moves on when validationStep1 passes, 提交 runs
 * validationStep2 and leaves the page once it reports true. A false report opens the real-name
 * dialog.
 */
@Composable
fun PublishScreen(navController: NavController, model: PublishViewModel = viewModel()) {
    val context = LocalContext.current
    val useInfoState = model.useInfoState.collectAsState()
    val openDialog = remember { mutableStateOf(false) }
    // rememberSaveable keeps the step across configuration changes; step 1 is the account and
    // payment page and step 2 is the contacts page.
    var step by rememberSaveable { mutableStateOf(1) }
    // A snapshot for reading during this composition. Edits write model.formState.copy(...) rather
    // than form.copy(...), so a callback that runs later, such as the address lookup, keeps any
    // edits made in the meantime.
    val form = model.formState

    // loadUserInfo reads useInfoState in its callback, so it starts once the profile has loaded.
    LaunchedEffect(useInfoState.value != null) {
        // The effect also runs on first composition with the key false, and again if the profile
        // turns back to null, so this check skips those runs.
        if (useInfoState.value != null) loadUserInfo(model, useInfoState, openDialog)
    }
    // Each fix goes to getCurrentLocation. When its callback delivers an address, longitude,
    // latitude and address are written together as strings; for example, 116.4 and 39.9 become
    // "116.4" and "39.9".
    FormLocation { location ->
        model.getCurrentLocation(context, location.longitude, location.latitude) { address ->
            model.formState = model.formState.copy(
                longitude = location.longitude.toString(),
                latitude = location.latitude.toString(),
                address = address
            )
        }
    }

    // Back on step 2 returns to step 1 and keeps everything entered in formState; only on step 1
    // does it leave the page. The single button either advances or submits, depending on the step.
    FormPage(
        title = "立即回收",
        address = form.address,
        isLoading = model.isLoading,
        onBack = { if (step == 2) step = 1 else navController.navigateUp() },
        onButtonClick = {
            if (step == 1) {
                // The step moves to 2 only when validationStep1 returns true; otherwise it stays
                // at 1.
                if (model.validationStep1(context)) step = 2
            } else {
                // validationStep2 answers through a callback: true leaves the page, and false sets
                // openDialog so that RealNameDialog below appears.
                model.validationStep2(context) { passed ->
                    if (passed) navController.navigateUp() else openDialog.value = true
                }
            }
        },
        buttonContent = { if (step == 1) renderNextButton() else renderPublishSubmitButton() }
    ) {
        if (step == 1) {
            FormTextItem("账号", form.accountNo) { model.formState = model.formState.copy(accountNo = it) }
            FormTextItem("游戏密码", form.accountPwd) { model.formState = model.formState.copy(accountPwd = it) }
            FormTextItem("初始邮箱", form.initEmailPic) { model.formState = model.formState.copy(initEmailPic = it) }
            FormTextItem("是否有全球邮箱", form.has_worldAccountEmail, FormItemType.Radio(worldAccountEmailOptions), enabled = false) {
                model.formState = model.formState.copy(has_worldAccountEmail = it)
            }
            // Worked case: "1" adds the 全球邮箱 row, while "0" or an empty value leaves it out; any
            // worldAccountEmail already typed stays in formState either way.
            if (form.has_worldAccountEmail == "1") {
                FormTextItem("全球邮箱", form.worldAccountEmail) { model.formState = model.formState.copy(worldAccountEmail = it) }
            }
            // validationStep2 reads payType when it decides whether to send the Alipay account.
            FormTextItem("收款方式", form.pickerValue, FormItemType.Radio(payOptions)) { value ->
                model.formState = model.formState.copy(
                    pickerValue = value,
                    payType = value,
                    payTypeName = payOptions.first { it.value == value }.label
                )
            }
            // Fields by code: "1" shows only the 收款码 image; "2" shows 上传方式, 姓名 and 支付宝账号, plus the
            // image when uploadFormat is "1"; "3" shows 姓名 and 银行卡号. Values of hidden fields are
            // not cleared.
            if (form.pickerValue == "2") {
                FormTextItem("上传方式", form.uploadFormat, FormItemType.Radio(uploadFormatOptions)) {
                    model.formState = model.formState.copy(uploadFormat = it)
                }
            }
            if (form.pickerValue == "2" || form.pickerValue == "3") {
                FormTextItem("姓名", form.receiveName) { model.formState = model.formState.copy(receiveName = it) }
            }
            if (form.pickerValue == "2") {
                FormTextItem("支付宝账号", form.alipayAccount) { model.formState = model.formState.copy(alipayAccount = it) }
            }
            if (form.pickerValue == "1" || (form.pickerValue == "2" && form.uploadFormat == "1")) {
                // Limited to one image; any value other than FormValue.Images from the item clears
                // payPicList.
                FormItem(
                    label = "收款码",
                    formItemType = FormItemType.File,
                    value = FormValue.Images(form.payPicList),
                    maxImages = 1,
                    onValueChange = { model.formState = model.formState.copy(payPicList = (it as? FormValue.Images)?.list ?: listOf()) }
                )
            }
            if (form.pickerValue == "3") {
                FormTextItem("银行卡号", form.receiveAccount, FormItemType.Number) { model.formState = model.formState.copy(receiveAccount = it) }
            }
            // Unlike 收款码, no maxImages is passed here. The trailing content is an example button
            // that opens the tips1 route.
            FormItem(
                label = "初始凭证",
                formItemType = FormItemType.File,
                value = FormValue.Images(form.initialVoucher),
                onValueChange = { model.formState = model.formState.copy(initialVoucher = (it as? FormValue.Images)?.list ?: listOf()) }
            ) {
                TextButton(onClick = { navController.navigate("tips1") }) { renderExampleTextButton() }
            }
            // The example button for 订单记录 opens the tips2 route.
            FormItem(
                label = "订单记录",
                formItemType = FormItemType.File,
                value = FormValue.Images(form.shoppingOrderPicList),
                enabled = false,
                onValueChange = { model.formState = model.formState.copy(shoppingOrderPicList = (it as? FormValue.Images)?.list ?: listOf()) }
            ) {
                TextButton(onClick = { navController.navigate("tips2") }) { renderExampleLinkButton() }
            }
        } else {
            // Step 2 collects the user's phone and WeChat plus parents' and two friends' names and
            // numbers; all number fields use FormItemType.Number.
            FormTextItem("电话", form.phone, FormItemType.Number) { model.formState = model.formState.copy(phone = it) }
            FormTextItem("微信", form.bossWechat) { model.formState = model.formState.copy(bossWechat = it) }
            FormTextItem("父亲姓名", form.fatherName) { model.formState = model.formState.copy(fatherName = it) }
            FormTextItem("父亲联系方式", form.fatherPhone, FormItemType.Number) { model.formState = model.formState.copy(fatherPhone = it) }
            FormTextItem("母亲姓名", form.motherName) { model.formState = model.formState.copy(motherName = it) }
            FormTextItem("母亲联系方式", form.motherPhone, FormItemType.Number) { model.formState = model.formState.copy(motherPhone = it) }
            FormTextItem("朋友姓名(一)", form.friendName1) { model.formState = model.formState.copy(friendName1 = it) }
            FormTextItem("朋友联系方式(一)", form.friendPhone1, FormItemType.Number) { model.formState = model.formState.copy(friendPhone1 = it) }
            FormTextItem("朋友姓名(二)", form.friendName2) { model.formState = model.formState.copy(friendName2 = it) }
            FormTextItem("朋友联系方式(二)", form.friendPhone2, FormItemType.Number) { model.formState = model.formState.copy(friendPhone2 = it) }
            FormTextItem("备注", form.remark, FormItemType.TextArea, enabled = false) { model.formState = model.formState.copy(remark = it) }
        }
    }

    // Composed after FormPage so it layers over the form; 确定 closes it and then navigates to the
    // authentication route.
    RealNameDialog(
        openDialog = openDialog,
        onConfirm = { navController.navigate("authentication") },
        title = { renderHintDialog() },
        text = { renderRealNameAuthPrompt() },
        confirmText = { renderConfirmButton() },
        cancelText = { renderCancelButton() }
    )
}

/**
 * The frame of both forms: header, the located address, the fields on a scrolling white card,
 * the button under them and a spinner while the view model is loading.
 */
@Composable
internal fun FormPage(
    title: String,
    address: String,
    isLoading: Boolean,
    onBack: () -> Unit,
    onButtonClick: () -> Unit,
    buttonContent: @Composable RowScope.() -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    // The system-bar paddings keep the header and button clear of the status and navigation bars.
    // The spinner is this Box's last child, so it is drawn over the whole column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            CouponListHeader(title, onHandleBack = onBack)
            // The address line appears only after a lookup has filled in a non-empty address.
            if (address.isNotEmpty()) {
                Text(text = address, color = Color(0xFF999999), fontSize = 12.sp, modifier = Modifier.padding(horizontal = 12.dp))
            }
            // weight(1f) gives the card all the height left over by the header and button, which
            // keeps the button at the bottom. The outer padding forms a margin, clip plus white
            // background form the card, and the inner padding spaces the fields.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                    .padding(12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(12.dp),
                content = content
            )
            Button(
                onClick = onButtonClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFBB00)),
                content = buttonContent
            )
        }
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = Color(0xFFFFBB00))
            }
        }
    }
}

/**
 * 请先实名认证？: 确定 closes the dialog and runs onConfirm (the real-name page), 取消 only closes it.
 */
@Composable
internal fun RealNameDialog(
    openDialog: MutableState<Boolean>,
    onConfirm: () -> Unit,
    title: @Composable () -> Unit,
    text: @Composable () -> Unit,
    confirmText: @Composable RowScope.() -> Unit,
    cancelText: @Composable RowScope.() -> Unit
) {
    // openDialog is owned by the caller. The dialog is composed only while it is true, every way
    // out sets it false, and confirm closes the dialog before running onConfirm.
    if (openDialog.value) {
        AlertDialog(
            onDismissRequest = { openDialog.value = false },
            title = title,
            text = text,
            confirmButton = {
                TextButton(onClick = {
                    openDialog.value = false
                    onConfirm()
                }, content = confirmText)
            },
            dismissButton = { TextButton(onClick = { openDialog.value = false }, content = cancelText) }
        )
    }
}

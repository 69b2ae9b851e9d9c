/*
 * Builds the login screen with two modes, phone plus password and phone plus SMS code, switched by
 * a text button. All input lives in remembered MutableStates inside LoginScreen, which hands them
 * to onLoginClick. onLoginClick requires the agreement checkbox before it calls LoginViewModel.
 * The agreement texts open in a bottom sheet rendered by HtmlContent. The small text composables
 * at the top supply hints, titles and button labels in the pingfang fonts.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.LoginViewModel

// 登录界面中使用的文本组件

// 手机号输入框的占位提示
@Composable
fun phoneNumberHint() {
    // 0xFF999999 is ARGB, so the leading FF makes this grey fully opaque.
    Text("请输入手机号码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 密码输入框的占位提示
@Composable
fun passwordHint() {
    // Uses the same grey, size and font as the phone hint, so all the placeholders look alike.
    Text("请输入密码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 验证码输入框的占位提示
@Composable
fun codeHint() {
    // The code field's placeholder; it appears only in code-login mode.
    Text("请输入验证码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 确定按钮的文字
@Composable
fun RowScope.confirmButton() {
    // The RowScope receiver means this can only be called inside a Row, such as a button's content
    // slot.
    Text("确定",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 协议确认对话框的正文
@Composable
fun agreementText() {
    // No color is set here, and this Text comes from Material rather than Material3, so the color
    // is taken from the Material theme.
    Text("是否已阅读且同意用户协议和隐私政策？",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 手机号输入框的占位提示
@Composable
fun phoneNumberLabel() {
    // Same text and style as phoneNumberHint. Code mode uses this one and password mode the other.
    Text("请输入手机号码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 对话框标题
@Composable
fun loginDialogTitle() {
    // No size or colour is set, so the dialog's title style and the theme decide them.
    Text("提示",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 提交按钮的文字
@Composable
fun RowScope.submitButton() {
    // Uses pingfangziti, while the other labels here use pingfangziti1.
    Text("提交",
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}

// 取消按钮的文字
@Composable
fun RowScope.cancelButton() {
    // Shares the RowScope receiver with the other button labels, so it too can only be placed in a
    // Row, such as a button's content.
    Text("取消",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 登录：手机号+密码，或手机号+短信验证码
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LoginScreen(navController: NavController, model: LoginViewModel = viewModel()) {
    val context = LocalContext.current
    // Remembered so the sheet keeps its expand and hide state across recompositions.
    val sheetState = rememberModalBottomSheetState()

    // false means password mode shows first.
    val isCodeLogin = remember { mutableStateOf(false) }
    // Holds the phone number. Both modes share it, so switching mode keeps what was typed.
    val username = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    // Password and code are separate states, so switching back and forth keeps each value.
    val code = remember { mutableStateOf("") }
    // Starts unchecked, so the first submit always opens the agreement dialog instead of logging
    // in.
    val agreementChecked = remember { mutableStateOf(false) }
    val showAgreementDialog = remember { mutableStateOf(false) }
    val showSheet = remember { mutableStateOf(false) }
    val sheetTitle = remember { mutableStateOf("") }
    // Title and content are set just before showSheet, so the sheet always shows the link that was
    // tapped.
    val sheetContent = remember { mutableStateOf("") }

    // Login leaves the login page off the back stack, whichever way it goes. After the session
    // redirect the login page stands alone, so home, the graph's start, goes below the page opened.
    fun navigateTo(route: String) {
        // Example: if login was opened alone by the redirect and the route is "my", the stack
        // becomes home then my. If the route is "home", this check is skipped and only the next
        // navigate runs.
        if (navController.previousBackStackEntry == null && route != "home") navController.navigate("home") { popUpTo("login") { inclusive = true } }
        navController.navigate(route) { popUpTo("login") { inclusive = true } }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header arrow also goes home through navigateTo, which removes login from the stack,
        // unlike a plain navigateUp.
        CouponListHeader(onHandleBack = { navigateTo("home") })
        Image(painter = painterResource(R.drawable.login_icon), null, modifier = Modifier.size(72.dp))
        Spacer(modifier = Modifier.height(24.dp))
        // Code mode shows the phone field, then a row with the code field and the send button.
        // Password mode shows the phone field and a masked password field.
        if (isCodeLogin.value) {
            LoginField(username) { phoneNumberLabel() }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) lets the code field take whatever width the button leaves in the row.
                LoginField(code, Modifier.weight(1f)) { codeHint() }
                // onSend receives the username state object itself, so the number typed at tap
                // time is the one used.
                VerificationCodeCountdownButton(
                    onSend = { sendLoginCode(context, model, username) },
                    defaultText = "获取验证码",
                )
            }
        } else {
            LoginField(username) { phoneNumberHint() }
            // password = true turns on masking through PasswordVisualTransformation.
            LoginField(password, password = true) { passwordHint() }
        }
        // The agreement texts are read from the model at tap time, as on the settings page.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
            // Ticking the box here, or confirming in the dialog, is the only way agreementChecked
            // becomes true.
            Checkbox(checked = agreementChecked.value, onCheckedChange = { agreementChecked.value = it })
            Text("已阅读且同意", fontSize = 12.sp)
            Text("用户协议", color = Color(0xFFFFBB00), fontSize = 12.sp, modifier = Modifier.clickable {
                sheetTitle.value = "用户协议"
                sheetContent.value = model.yhxy
                showSheet.value = true
            })
            Text("和", fontSize = 12.sp)
            Text("隐私政策", color = Color(0xFFFFBB00), fontSize = 12.sp, modifier = Modifier.clickable {
                sheetTitle.value = "隐私政策"
                sheetContent.value = model.yszc
                showSheet.value = true
            })
        }
        // On success both login modes go to "my" through navigateTo, so login never stays under
        // it.
        Button(
            onClick = {
                onLoginClick(model, isCodeLogin, username, password, code, agreementChecked, { navigateTo("my") }, showAgreementDialog)
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFBB00)),
        ) { submitButton() }
        // Only the mode flips. The typed values stay in their own states.
        TextButton(onClick = { isCodeLogin.value = !isCodeLogin.value }) {
            Text(if (isCodeLogin.value) "密码登录" else "验证码登录")
        }
    }

    // 未勾选协议时的确认弹窗：确定即视为同意
    if (showAgreementDialog.value) {
        // Confirm only ticks the box and closes the dialog. The user must tap 提交 again to log in.
        AlertDialog(
            onDismissRequest = { showAgreementDialog.value = false },
            title = { loginDialogTitle() },
            text = { agreementText() },
            confirmButton = {
                TextButton(onClick = {
                    agreementChecked.value = true
                    showAgreementDialog.value = false
                }) { confirmButton() }
            },
            dismissButton = { TextButton(onClick = { showAgreementDialog.value = false }) { cancelButton() } }
        )
    }

    // The sheet exists only while showSheet is true. Dismissing it resets the flag, so a later tap
    // opens it fresh.
    if (showSheet.value) {
        ModalBottomSheet(onDismissRequest = { showSheet.value = false }, sheetState = sheetState) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp * 0.5f).dp)
                    .verticalScroll(rememberScrollState())
            ) {
                Text(text = sheetTitle.value)
                Spacer(Modifier.height(8.dp))
                HtmlContent(sheetContent.value)
            }
        }
    }
}

// 未勾选协议时只弹出确认框；空的手机号或密码交给接口判断，失败时由 view model 提示
fun onLoginClick(
    model: LoginViewModel,
    isCodeLogin: MutableState<Boolean>,
    username: MutableState<String>,
    password: MutableState<String>,
    code: MutableState<String>,
    agreementChecked: MutableState<Boolean>,
    onOk: () -> Unit,
    showAgreementDialog: MutableState<Boolean>,
) {
    // The agreement check comes first, so with the box unticked nothing reaches the model in
    // either mode.
    if (!agreementChecked.value) {
        showAgreementDialog.value = true
    } else if (isCodeLogin.value) {
        // Only the phone and code are sent. Any typed password is ignored in this mode.
        model.codeLogin(username.value, code.value, onOk)
    } else {
        // Only the phone and password are sent. Any typed code is ignored in this mode.
        model.login(username.value, password.value, onOk)
    }
}

/**
 * A single-line text field bound to one MutableState, with a custom grey rounded box and a
 * composable placeholder.
 */
@Composable
fun LoginField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    password: Boolean = false,
    placeholder: @Composable () -> Unit,
) {
    // The outer vertical padding sits outside the clip and grey background. The 14dp padding sits
    // inside them, around the text.
    BasicTextField(
        value = state.value,
        onValueChange = { state.value = it },
        modifier = modifier
            .padding(vertical = 6.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color(0xFFF8F8F8))
            .padding(14.dp),
        singleLine = true,
        textStyle = TextStyle(fontSize = 14.sp, fontFamily = FontFamily(Font(R.font.pingfangziti1))),
        visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
        decorationBox = { inner ->
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint shows only while the field is empty.
                if (state.value.isEmpty()) placeholder()
                // inner() is drawn after the placeholder in the same Box, so the editable text
                // sits on top of it.
                inner()
            }
        }
    )
}

/*
 * Builds the account-cancellation page, where the user requests a code, enters it and confirms.
 * The page collects the user info from InfoViewModel to put the username in its title and keeps
 * the entered code in remembered state. The countdown button's send action calls model.cancelCode.
 * submit then posts the code through model.postCancel and navigates home when the callback reports
 * success. isSending is raised around that request and shows a centred progress indicator after
 * the page column.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selvalin.R
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.Font
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.InfoViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 注销按钮内容
 */
@Composable
fun RowScope.cancelAccountButton() {
    // The colour is Color.White, the same as queryButtonContent, so change both together.
    Text(text = "注销", color = Color.White)
}

/**
 * 输入验证码提示
 */
@Composable
fun verificationCodeHintContent() {
    Text(
        text = "请输入验证码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

@Composable
fun ZhuXiaoCodePage(navController: NavController, model: InfoViewModel = viewModel()) {
    // Coroutines launched from this scope are cancelled when the page leaves composition, which
    // would stop a running countdown midway.
    val scope = rememberCoroutineScope()
    // This flag, like the code and timers below, resets on recreation, so a rotation hides the
    // spinner instead of leaving it up with no callback left to clear it.
    var isSending by remember { mutableStateOf(false) }
    // useInfoState holds a result-like value; a null state or a failed result leaves getOrNull()
    // null, which the title turns into an empty username.
    val useInfo by model.useInfoState.collectAsState()
    var code by remember { mutableStateOf("") }
    var phoneInput by remember { mutableStateOf("") }
    // codeTime and isSend are driven by startCountdown below.
    var codeTime by remember { mutableStateOf(0) }
    var isSend by remember { mutableStateOf(false) }

    // 60 秒倒计时，结束后重置发送状态
    fun startCountdown() {
        // Trace: codeTime becomes 60, then sixty one-second delays bring it to 0, and only after
        // that is isSend cleared; if the scope is cancelled, isSend keeps its old value.
        scope.launch {
            codeTime = 60
            while (codeTime > 0) {
                delay(1000)
                codeTime--
            }
            isSend = false
        }
    }

    fun submit() {
        // An empty code is only logged and returns before any request or spinner. Only the length
        // is checked, so a code of "  " is still sent.
        if (code.length == 0) {
            println("请输入验证码")
            return
        }
        // Set before the request so the spinner covers the wait, and cleared in the callback
        // whether or not the request succeeds.
        isSending = true
        model.postCancel(code) { success ->
            if (success) {
                // navigate is called without popUpTo options, so this page stays on the back stack
                // beneath home.
                navController.navigate("home")
            }
            isSending = false
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .statusBarsPadding()
            .padding(16.dp)
    ) {
        Box {
            CouponListHeader(title = "注销账号", onHandleBack = {
                navController.navigateUp()
            })
        }
        // With no username, the title renders as the label followed by a trailing space.
        Text(
            text = "注销账号 "+(useInfo?.getOrNull()?.username?:""),
            fontSize = 20.sp,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The top padding comes before clip and background, so it acts as an outer margin
            // above the grey rounded strip rather than inside it.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color(0xFFF8F8F8))
                    .padding(horizontal = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(R.drawable.password), null, modifier = Modifier.size(20.dp))
                // weight(1f) gives the field whatever width is left after the 20dp icon and the
                // countdown button.
                AuthField(
                    modifier = Modifier.weight(1f),
                    value = code,
                    onValueChange = { code = it },
                    placeholder = { Text("请输入验证码") }
                )
                VerificationCodeCountdownButton(
                    onSend = {
                        model.cancelCode()
                    },
                    defaultText = "获取验证码",
                )
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        // 注销按钮
        Button(
            onClick = {
                submit()
            },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFFBB00)),
        )
        { Text("注销账号") }
    }

    // 加载指示器
    if (isSending) {
        // Emitted after the page column as a sibling, filling the available size with the
        // indicator centred, and only while isSending is true.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = Color(0xFFFFBB00))
        }
    }
}

/*
 * Shows the settings centre: rows that navigate to account security, certification and account
 * deletion, two rows that open the user agreement or privacy policy in a bottom sheet, and a
 * logout button behind a confirmation dialog. SettingItem is the shared clickable row. The
 * agreement rows write the title and text into local state before raising the sheet flag, so the
 * sheet shows whichever text was chosen. Confirming logout calls the view model's logOut, whose
 * callback closes the dialog, navigates home and logs out of the IM client.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.selvalin.R
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForwardIos
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.selvalin.components.ConfirmDialog
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.LoginViewModel
import io.rong.imlib.RongIMClient

@Composable
internal fun RowScope.renderLogoutButton() {
    // White logout label in the pingfangziti font.
    Text(
        text = "退出登录",
        color = Color.White,
        fontFamily = FontFamily(Font(R.font.pingfangziti)),
    )
}


@Composable
fun SettingItem(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the whole row, including its 12dp vertical padding,
    // responds to a tap; SpaceBetween pushes the arrow to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray)
            .clickable(onClick = onClick)
            .padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = MaterialTheme.typography.bodyLarge
        )
        Icon(
            imageVector = Icons.Filled.ArrowForwardIos,
            contentDescription = null,
            modifier = Modifier.size(12.dp),
            tint = Color(0xFF666666)
        )
    }
}


@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingPage(navController: NavController,
                model: LoginViewModel = viewModel()) {

    val context = LocalContext.current
    // A single sheet state is remembered for the page and reused each time the agreement sheet
    // opens.
    val sheetState = rememberModalBottomSheetState()

    var showLogoutDialog by remember { mutableStateOf(false) }
    var showUserAgreement by remember {mutableStateOf(false)}
    var userAgreementTitle by remember {mutableStateOf("")}
    var userAgreementContent by remember { mutableStateOf("")}
    // The title and text shown in the sheet; a row tap replaces these defaults before it raises
    // the flag that opens the sheet.
    var agreementTitle by remember { mutableStateOf("用户协议") }
    var agreementContent by remember { mutableStateOf("这里是协议内容...") }




    // The header Box and the content Column are both children of this Box, so they overlap at the
    // top; the column's 32dp vertical padding and its spacer push the rows below the header.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF2F2F2))
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Box(modifier = Modifier.padding(bottom = 12.dp)) {
            CouponListHeader("设置中心",
                onHandleBack = { navController.navigateUp() }
            )
        }
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 32.dp)

        ) {
            Spacer(modifier = Modifier.height(16.dp))
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray)
                    .padding(horizontal = 12.dp)
            ) {
                // Each SettingItem in these groups only navigates, to the secure, authname and
                // zhuxiaocode routes respectively.
                SettingItem("账号安全") {
                    navController.navigate("secure")
                }
                HorizontalDivider(thickness = 1.dp, color = Color(0x1A000000))
                SettingItem("认证中心") {
                    navController.navigate("authname")
                }
            }

            Spacer(modifier = Modifier.width(12.dp))
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray)
                    .padding(horizontal = 12.dp)
            ) {
                SettingItem("用户协议") {
                    agreementTitle = "用户协议"
                    // The text is read from model.yhxy, or model.yszc for the privacy row, at the
                    // moment of the tap, so the sheet shows whatever value the view model holds
                    // then.
                    agreementContent = model.yhxy
                    showUserAgreement = true
                }
                HorizontalDivider(thickness = 1.dp, color = Color(0x1A000000))
                SettingItem("隐私政策") {
                    agreementTitle = "隐私政策"
                    agreementContent = model.yszc
                    showUserAgreement = true
                }
            }
            Column(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.LightGray)
                    .padding(horizontal = 12.dp)
            ) {
                SettingItem("账号注销") {
                    navController.navigate("zhuxiaocode")
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            // 退出登录按钮
            Button(
                onClick = { showLogoutDialog = true },
                modifier = Modifier.fillMaxWidth(),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
            ) {
                Text("退出登录", color = Color.Black)
            }
        }
    }

    // 弹窗确认退出
    ConfirmDialog(
        showLogoutDialog,
        "是否退出登录？",
        onDismissRequest = {showLogoutDialog = false},
        onConfirmClick = {
            model.logOut {
                // Runs only when logOut invokes its callback: it closes the dialog, returns to the
                // home route, and then logs out of the IM client.
                showLogoutDialog = false
                navController.navigate("home")
                RongIMClient.getInstance().logout()
            }
        })

    // The sheet is composed only while showUserAgreement is true, and dismissing it clears that
    // flag.
    if (showUserAgreement) {
        ModalBottomSheet(
            onDismissRequest = { showUserAgreement = false },
            sheetState = sheetState
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .height((LocalConfiguration.current.screenHeightDp * 0.5f).dp)
                    .verticalScroll(rememberScrollState())
            ) {
                androidx.compose.material.Text(text = agreementTitle)
                Spacer(Modifier.height(8.dp))
                // The chosen agreement text is passed to HtmlContent for display below the title.
                HtmlContent(agreementContent)
            }
        }
    }
}

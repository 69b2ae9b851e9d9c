/*
 * Provides the service-ID verification page and a few small fixed-text composables.
 * ServiceVerificationScreen layers a stretched background image, an offset banner row and a
 * vertically centred input column inside one Box. Typed text lives in the remembered serviceId and
 * is shown through VerifyScreenField. The query button hands serviceId to model.verify, and the
 * collected loginState decides which result dialog appears. VerifyScreen stacks a back-navigating
 * CouponListHeader over that screen, while VerifyScreenBaseDemo shows the screen alone with a
 * default view model.
 */
package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.selvalin.R
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.selvalin.components.CouponListHeader
import com.selvalin.viewModel.VerifyViewModel

/**
 * 验证成功展示内容
 */
@Composable
fun verifiedAccountContent() {
    Text("验证通过，此账号为星海商城平台帐号! ✅")
}

/**
 * 验证失败展示内容
 */
@Composable
fun invalidAccountContent() {
    Text("验证失败，当前号非星海商城官方号! ❌")
}

/**
 * 确定按钮内容
 */
@Composable
fun RowScope.confirmTextButton() {
    // This amber is the same colour used as the query Button's background in
    // ServiceVerificationScreen.
    Text(text = "确定", color = Color(0xFFFFBB00))
}

/**
 * 查询按钮显示内容
 */
@Composable
fun RowScope.queryButtonContent() {
    Text(text = "查询", color = Color.White)
}

/**
 * 失败提示
 */
@Composable
fun failureContent() {
    Text("失败")
}

/**
 * 输入查询号码提示
 */
@Composable
fun phoneInputHintContent() {
    // The grey, 14sp and pingfangziti1 settings match VerifyScreenField's text style except for
    // colour, so hint and typed text line up in size and font.
    Text(
        text = "请输入需要查询的号码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
}

/**
 * 确定按钮内容
 */
@Composable
fun RowScope.confirmTextButtonAlt() {
    // Renders exactly what confirmTextButton renders, so a visual change made to one has to be
    // made to the other.
    Text(text = "确定", color = Color(0xFFFFBB00))
}

/**
 * 成功提示
 */
@Composable
fun successContent() {
    Text("成功")
}

/**
 * 客服验证界面：背景图、说明文字、客服 ID 输入框和查询按钮，
 * 查询结果以对话框形式展示。
 */
@Composable
fun ServiceVerificationScreen(model: VerifyViewModel = viewModel()) {
    val context: Context = LocalContext.current
    // collectAsState turns the model's stream into Compose state, so every new value recomposes
    // this screen and re-runs the dialog checks at the bottom.
    val loginState by model.loginState.collectAsState()
    // Held with remember rather than rememberSaveable, so the typed ID survives recomposition but
    // is cleared when the screen leaves composition or the activity is recreated.
    var serviceId by remember { mutableStateOf("") }
    Box(modifier = Modifier.fillMaxSize()) {
        // Drawn first, so every later child of the Box paints over it; FillBounds stretches the
        // drawable to the full box without keeping its aspect ratio.
        AsyncImage(
            model = R.drawable.ting,
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // offset shifts the row only when drawn, not in layout, so it can overlap the centred
        // column that follows in the same Box.
        Row(
            modifier = Modifier.offset(x = 20.dp, y = 100.dp)
        ) {
            Column {
                Image(
                    painter = painterResource(R.drawable.fangxin),
                    contentDescription = stringResource(id = R.string.my_smw_image_desc),
                    modifier = Modifier
                        .width(215.dp)
                        .height(29.dp)
                )
                Text(
                    text = "购买交易前进行客服验证，交易安全更放心。",
                    modifier = Modifier
                        .padding(top = 6.dp, bottom = 16.dp)
                        .width(200.dp),
                    fontSize = 12.sp,
                    lineHeight = 20.sp,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The negative offset is applied after the 164dp size is measured, so the icon is
            // drawn 10dp left and 40dp up and overlaps the text column beside it.
            Image(
                painter = painterResource(R.drawable.yz_icon),
                contentDescription = stringResource(id = R.string.my_smw_image_desc),
                modifier = Modifier
                    .width(164.dp)
                    .height(164.dp)
                    .offset(x = (-10).dp, y = (-40).dp),
                contentScale = ContentScale.Fit
            )
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.Center
        ) {
            // Takes half of the padded height; on an 800dp-tall screen that is (800 − 32) × 0.5 =
            // 384dp, and the outer Arrangement.Center places this block in the vertical middle.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(0.5f)
            ) {
                Row(
                    modifier = Modifier.padding(start = 18.dp, bottom = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Padding comes after the 30dp size, so the outer box stays 30×30 while the
                    // image is drawn in 24×30, leaving a 6dp gap before the title text.
                    Image(
                        painter = painterResource(R.drawable.kefu_logo),
                        contentDescription = stringResource(id = R.string.my_smw_image_desc),
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .padding(end = 6.dp)
                    )
                    Text(
                        text = "客服验证",
                        color = Color.Black,
                        fontSize = 16.sp,
                        fontFamily = FontFamily(Font(R.font.pingfangziti))
                    )
                }
                Column(
                    modifier = Modifier.padding(start = 18.dp, top = 30.dp, end = 12.dp)
                ) {
                    // The field is controlled, so each keystroke must be written back into
                    // serviceId; without that write-back, typed characters would not appear.
                    VerifyScreenField(
                        modifier = Modifier,
                        value = serviceId,
                        onValueChange = { serviceId = it },
                        placeholder = { Text("请输入客服联系ID") }
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Passes serviceId exactly as typed, including an empty or untrimmed string,
                    // because no check is made on this screen before calling verify.
                    Button(
                        onClick = { model.verify(serviceId) },
                        modifier = Modifier.fillMaxWidth(),
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFFFFBB00))
                    ) {
                        Text("查询")
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = "什么是客服验证",
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        text = "输入客服的联系ID（微信号、QQ等）查询当前是否为官方客服。若无查询结果，请谨慎操作！",
                        modifier = Modifier.padding(top = 8.dp),
                        color = Color(0xFF666666),
                        fontSize = 12.sp
                    )
                }
            }
        }
        // 查询完成后根据结果弹出对话框，确认后清除结果
        if (loginState?.isSuccess == true) {
            // The safe-call comparison treats a null loginState as false, so no dialog shows
            // before a query. onDismissRequest is empty, so a back press or an outside tap leaves
            // the dialog up, and only the confirm button, through clearLoginState, can change the
            // state.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { model.clearLoginState() }) {
                        Text("确定")
                    }
                },
                title = { Text("提示") },
                text = { Text("查询成功") }
            )
        } else if (loginState?.isFailure == true) {
            // Same dialog shape as the success branch with a different message; it is reached only
            // when isSuccess is not true.
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { model.clearLoginState() }) {
                        Text("确定")
                    }
                },
                title = { Text("提示") },
                text = { Text("查询失败") }
            )
        }
    }
}

/**
 * The Box draws ServiceVerificationScreen first and the header column on top. statusBarsPadding
 * keeps the header below the status bar, and the back action pops this destination with
 * navigateUp.
 */
@Composable
fun VerifyScreen(navController: NavController) {
    Box(modifier = Modifier.fillMaxSize()) {
        ServiceVerificationScreen()
        Column(modifier = Modifier.statusBarsPadding()) {
            CouponListHeader(onHandleBack = { navController.navigateUp() })
        }
    }
}

/**
 * Renders the screen without the header or a NavController, using the view model supplied by the
 * default viewModel() argument.
 */
@Composable
fun VerifyScreenBaseDemo() {
    ServiceVerificationScreen()
}

// 输入框：内容为空时显示 placeholder
@Composable
fun VerifyScreenField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: @Composable (() -> Unit)? = null
) {
    // Uses the same font resource as phoneInputHintContent, so placeholder and input text share
    // one typeface at 14sp.
    val textStyle = TextStyle(
        color = Color.Black,
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1))
    )
    // clip is applied before background, so the white fill is cut to 8dp rounded corners; with the
    // order reversed, the white would be drawn as a square.
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
        textStyle = textStyle,
        cursorBrush = SolidColor(Color.Black),
        decorationBox = { innerTextField ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 16.dp)
            ) {
                // Placeholder and inner field share the Box's top-start corner, so the hint sits
                // under the cursor. It is removed as soon as value becomes non-empty, for example
                // after typing "a", and nothing is drawn when placeholder is null.
                if (value.isEmpty()) {
                    placeholder?.invoke()
                }
                // BasicTextField requires the decoration box to call innerTextField, or the
                // editable text and cursor are never shown.
                innerTextField()
            }
        }
    )
}

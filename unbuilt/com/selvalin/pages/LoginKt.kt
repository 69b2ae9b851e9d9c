package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import com.selvalin.R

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
    Text("请输入密码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 验证码输入框的占位提示
@Composable
fun codeHint() {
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
    Text("请输入手机号码",
        color = Color(0xFF999999),
        fontSize = 14.sp,
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 对话框标题
@Composable
fun loginSlotOne() {
    Text("提示",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

// 提交按钮的文字
@Composable
fun RowScope.submitButton() {
    Text("提交",
        fontFamily = FontFamily(Font(R.font.pingfangziti)))
}

// 取消按钮的文字
@Composable
fun RowScope.cancelButton() {
    Text("取消",
        fontFamily = FontFamily(Font(R.font.pingfangziti1)))
}

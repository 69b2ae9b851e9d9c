package com.selvalin.pages

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import c2.w_2
import com.selvalin.R
import hg.k0_2
import k3.v_2
import pe.q_2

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
    // The 0xFF alpha byte makes this label fully opaque. confirmTextButtonAlt repeats the same
    // colour, so change both together.
    Text(text = "确定", color = Color(0xFFFFBB00))
}

/**
 * 查询按钮显示内容
 */
@Composable
fun RowScope.queryButtonContent() {
    Text(text = "查询", color = w_2.c)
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
    // This styling matches verificationCodeHintContent. Edit both so the two input hints stay
    // alike.
    Text(
        text = "请输入需要查询的号码",
        color = Color(0xFF999999),
        fontSize = q_2.u(14),
        fontFamily = k0_2.a(v_2.a(R.font.pingfangziti1))
    )
}

/**
 * 确定按钮内容
 */
@Composable
fun RowScope.confirmTextButtonAlt() {
    Text(text = "确定", color = Color(0xFFFFBB00))
}

/**
 * 成功提示
 */
@Composable
fun successContent() {
    Text("成功")
}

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
 * 注销按钮内容
 */
@Composable
fun RowScope.cancelAccountButton() {
    // The colour comes from w_2.c, the same as queryButtonContent, so changing that value restyles
    // both buttons.
    Text(text = "注销", color = w_2.c)
}

/**
 * 输入验证码提示
 */
@Composable
fun verificationCodeHintContent() {
    Text(
        text = "请输入验证码",
        color = Color(0xFF999999),
        fontSize = q_2.u(14),
        fontFamily = k0_2.a(v_2.a(R.font.pingfangziti1))
    )
}

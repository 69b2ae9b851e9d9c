package com.selvalin

/**
 * onRationaleReply(true) proceeds with the system permission request; false declines it.
 */
data class RationaleState(
    val title: String,//标题
    val rationale: String,//提示信息
    // 用来回复request系统授权请求，告诉是否执行系统授权请求
    val onRationaleReply: (Boolean) -> Unit//权限弹窗——>对话框相关调用
)

package com.selvalin.api

/**
 * Every field has a default, so it can be built with no arguments. The nullable Booleans keep
 * "absent" distinct from false.
 */
data class AppUpdateInfo(
    val newVersionName: String? = null, //新版本名称
    val newVersionCode: Long = 0L, //新版本编号
    val versionDesc: String? = null, //更新内容
    val downloadUrl: String? = null, //apk下载地址
    val runEnvironment: Int? = null, //运行环境
    val testApp: String? = null, //版本类型
    val forceUpdate: Boolean? = null, //是否强制更新
    val hotUpdate: Boolean? = null, //是否热更新
)

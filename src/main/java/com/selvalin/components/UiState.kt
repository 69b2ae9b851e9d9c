package com.selvalin.components

// 定义数据类
data class UiState(
    val data: BaseApiRes<GoodType> = BaseApiRes(),
    val loading: Boolean = false,
    val error: String? = null
)

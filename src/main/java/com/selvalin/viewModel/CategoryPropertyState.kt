package com.selvalin.viewModel

// UI 状态
data class CategoryPropertyState(
    val data: List<CategoryPropertyData> = emptyList(),
    val attrList: List<CategoryPropertyData> = emptyList(),
    val attrArr: List<String> = emptyList(),
    val loading: Boolean = false,
    val error: String? = null
)

package com.selvalin.viewModel

// 分类属性数据
data class CategoryPropertyData(
    val id: Int,
    val createDate: String? = null,
    val modifyDate: String? = null,
    val name: String,
    val productCategoryId: Int? = null,
    val productCategoryType: Int? = null,
    val attributeCategoryType: Int? = null,
    val required: Int? = null,
    var attrValue: String? = null
)

/*
 * Holds one product attribute record; as a data class, its equality and copy work on its field
 * values.
 */
package com.selvalin.viewModel

/**
 * Every field defaults to null, so absent values stay null, and the Any? fields accept values of
 * any type.
 */
data class ProductAttrByIds(
    val id: Int? = null,
    val createDate: String? = null,
    val modifyDate: String? = null,
    val ids: Any? = null,
    val productAttributeCategoryId: Int? = null,
    val name: String? = null,
    val mark: Int? = null,
    val gameEquipName: Any? = null,
    val productCategoryId: Any? = null,
    val productCategoryName: Any? = null,
    val productAttributeCategoryName: Any? = null,
    val productCategoryType: Any? = null,
    val type: Int? = null,
    val price: Any? = null,
    val englishName: Any? = null,
    val sort: Int? = null,
    val classId: Any? = null,
    val isCore: Int? = null
)

/*
 * Immutable record of one attribute item; only id and name must be supplied, and every other
 * property defaults to null, so payloads that omit them still construct.
 */
package com.selvalin.viewModel

/**
 * Being a data class, equality, hashCode and copy cover every constructor property listed here.
 */
data class AttrDataItemType(
    val  id: Int,
    val  createDate: String? = null,
    val  modifyDate:String? = null,
    val  ids: Any? = null,
    val productAttributeCategoryId: Int? =null,
    val  name: String,
    val mark: Int? =null,
    val   gameEquipName:String? = null,
    val  productCategoryId: Any?  = null,
    val  productCategoryName: Any? = null,
    val productAttributeCategoryName: Any? = null,
    val  productCategoryType:Any? = null,
    val type:Int? = null,
    val price:Double? = null,
    val englishName:Any? = null,
    val sort: Int? = null,
    val classId:Any? = null,
    val isCore:Int? = null,
)

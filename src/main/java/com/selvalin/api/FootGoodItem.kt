/*
 * Data holder for one product record. Every property is nullable and defaults to null, so it can
 * be built with any subset of fields. originPrice and subPrice are typed Any?, so they can hold
 * values of any type.
 */
package com.selvalin.api

data class FootGoodItem(
    val productId: Int? =null,
    val productCategoryId: Int? =null,
    val originPrice: Any? =null,
    val collectTime: String? =null,
    val productName: String? =null,
    val pic: String? =null,
    val price: Double? =null,
    val productType: Int? =null,
    val productCode: String? =null,
    val productServerName: String? =null,
    val subPrice: Any? =null,
    val publishStatus: Int? =null,
    val publishDate: String? =null,
    val views: Int? =null,
    val isAuthStore: Boolean? =null,
    val description: String? =null,
    val gameGroup: String? =null,
    val productCategoryName: String? =null
) {

}

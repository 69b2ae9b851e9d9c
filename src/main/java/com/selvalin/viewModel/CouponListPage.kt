/*
 * One record from the paged coupon response; only id is required, and @JvmOverloads lets Java
 * callers leave out trailing arguments.
 */
package com.selvalin.viewModel

data class CouponListPage @JvmOverloads constructor(
    val id: Int,
    val userId: Int? = null,
    val type: Int? = null,
    val money: Int? = null,
    val redeemCode: String? = null,
    val isUse: Int? = null,
    val createUser: String? = null,
    val createDate: String? = null,
    val remark: String? = null,
    val phone: Any? = null,
    val name: String? = null,
    val rule: String? = null
)

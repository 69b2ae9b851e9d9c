/*
 * One coupon list entry; only id and name must be given.
 */
package com.selvalin.viewModel

data class CouponListItem(
    val id: Int,
    val name: String,
    val rule: String? = null,
    val threshold: Any? = null,
    val money: Int? = null
)

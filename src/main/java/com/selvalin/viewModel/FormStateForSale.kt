/*
 * Holds the entries of a sale form as strings, each one empty by default.
 */
package com.selvalin.viewModel

/**
 * The first three fields are var and can be changed in place, while the rest change only through
 * copy().
 */
data class FormStateForSale(
    var tradeType: String = "",
    var accountNo: String = "",
    var accountPwd: String = "",
    val steamId: String = "",
    val cost: String = "",
    val wechat: String = "",
    val phone: String = "",
    val remark: String = "",
)

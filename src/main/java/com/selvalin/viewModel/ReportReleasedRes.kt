package com.selvalin.viewModel

/**
 * One for-sale submission. status 2 or 3 is under review, 4 failed, any other passed.
 */
data class ReportReleasedRes(
    val accountNo: String? = null,
    val cost: String? = null,
    val status: Int = 0,
    val createDate: String? = null
)

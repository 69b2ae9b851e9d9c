package com.selvalin.viewModel

//数据
data class ForSaleListSearchParams(
    val pageNum: Int =1,
    val pageSize: Int=99999,
    val accountNo: String? = null,
    val type: Int? =null
)

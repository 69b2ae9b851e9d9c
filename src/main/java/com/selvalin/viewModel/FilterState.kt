/*
 * Immutable paging, filter and sort settings; defaults start at page 1 with 10 items and no
 * filters.
 */
package com.selvalin.viewModel

/**
 * Changes are made by copy, since every field is a val.
 */
data class FilterState(
    val pageNum: Int = 1,
    val pageSize: Int = 10,

    //筛选条件-----
    //价格范围筛选
    val priceSectionStart: String? = null,
    val priceSectionEnd: String? = null,
    //服务项目名称
    val productName: String = "",
    //服务类型
    val serviceType: String? = null,
    val serviceTypeFake: String? = null,
    //服务标签
    val attributeIds: List<Int>? = null,

    //排序-----
    val sortType: String? = null,//排序方式
    val specialOffer: String? = null,//是否特价
    val priceOrderBy: Int? = 0
)

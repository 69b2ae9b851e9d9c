/*
 * Holds paging, price-range, name, attribute and sort criteria as one immutable value; by default
 * it starts at page 1 with 10 items and leaves the nullable filters unset.
 */
package com.selvalin.viewModel

data class FootState(
    val pageNum: Int = 1,              // 分页页码
    val pageSize :Int= 10,
    val type: Int = 0,
    val priceSectionStart: String? = null,  // 价格区间起始
    val priceSectionEnd: String? = null,    // 价格区间结束
    val productName:String = "",
    val serviceType: String? = null,   // 服务类型
    val serviceTypeFake :String? = null,
    val attributeIds: List<Int>? = null, // 属性id集合
    val sortType: String? = null,      // 排序类型
    val specialOffer: String? = null,  // 特惠类型
    val priceOrderBy: Int? = null      // 价格排序方式
)

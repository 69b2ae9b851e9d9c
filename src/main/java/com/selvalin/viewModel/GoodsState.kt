/*
 * Holds the paging and filter settings for a goods listing, starting at page 1 with 10 items per
 * page.
 */
package com.selvalin.viewModel

/**
 * Every field is val, so a change means calling copy(); the optional filters start as null, but
 * productName starts as an empty string.
 */
data class GoodsState(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
    val type: Int = 0,
    val priceSectionStart: String? = null,
    val priceSectionEnd: String? = null,
    val productName: String = "",
    val serviceType: String? = null,
    val serviceTypeFake: String? = null,
    val attributeIds: List<Int>? = null,
    val sortType: String? = null,
    val specialOffer: String? = null,
    val priceOrderBy: Int? = null
)

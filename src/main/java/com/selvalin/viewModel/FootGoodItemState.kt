/*
 * Paging position, defaulting to page 1 with ten items per page.
 */
package com.selvalin.viewModel

data class FootGoodItemState(
    val pageNum: Int = 1,
    val pageSize: Int = 10,
)

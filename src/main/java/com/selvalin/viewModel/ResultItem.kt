/*
 * Nullable attribute-category id paired with a nullable name.
 */
package com.selvalin.viewModel

data class ResultItem(
    val productAttributeCategoryId:Int?,
    val name:String?
)

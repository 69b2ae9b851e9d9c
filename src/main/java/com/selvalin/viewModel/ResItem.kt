/*
 * Nullable id with an attribute value that may be set later.
 */
package com.selvalin.viewModel

data class ResItem(
    val id: Int?,
    var attrValue: String?=null
)

/*
 * Pairs a problem text with its answer; every field defaults to null.
 */
package com.selvalin.viewModel

data class QuickMessageListType(
    val id: Int? = null,
    val userId: Int? = null,
    val problem: String? = null,
    val answer: String? = null,
    val type: Int? = null
)

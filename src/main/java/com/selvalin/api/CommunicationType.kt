/*
 * Only code is required; the three string fields default to null.
 */
package com.selvalin.api

data class CommunicationType(
    val code: Int,
    val errorMessage: String? = null,
    val reqBody: String? = null,
    val requestId: String? = null
)

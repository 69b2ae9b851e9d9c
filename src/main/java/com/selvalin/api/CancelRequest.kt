/*
 * The body that postCancel sends, with both fields required.
 */
package com.selvalin.api

data class CancelRequest(
    val smsCode: String,
    val key: String,
)

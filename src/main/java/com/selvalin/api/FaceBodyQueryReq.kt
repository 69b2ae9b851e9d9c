/*
 * Carries an optional order number, null when omitted, as a request value.
 */
package com.selvalin.api

data class FaceBodyQueryReq(
    val orderNo: String? = null,
    )

package com.selvalin.api

/**
 * Asks the server to send the answer of a quick question to the group.
 */
data class SendMsgReq(
    val userId: String,
    val groupId: String?,
    val content: String
)

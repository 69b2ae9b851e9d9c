/*
 * Holds twenty-five optional fields of a user record in one immutable value type, each nullable
 * and defaulting to null.
 */
package com.selvalin.api

/**
 * Since every parameter defaults to null, an instance can be built with no arguments or any named
 * subset; the Any? fields accept any type, and the generated equals, hashCode and copy cover all
 * properties.
 */
data class UserInfoType(
    val id: Int? = null,
    val createDate: String? = null,
    val modifyDate: String? = null,
    val username: String? = null,
    val password: Any? = null,
    val nickname: String? = null,
    val phone: String? = null,
    val status: Int? = null,
    val avatar: String? = null,
    val balance: Double? = null,
    val token: String? = null,
    val isStore: Boolean? = null,
    val nameauthFlag: Int? = null,
    val qq: Any? = null,
    val wechat: Any? = null,
    val platformCoin: Double? = null,
    val alipayPay: Any? = null,
    val wechatPay: Any? = null,
    val imToken: Any? = null,
    val authName: Any? = null,
    val remark: Any? = null,
    val faceauthFlag: Int? = null,
    val authVideo: String? = null,
    val idcardFront: String? = null,
    val idcardBack: String? = null
)

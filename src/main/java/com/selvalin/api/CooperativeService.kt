/*
 * Holds one user-style record whose properties are all nullable and default to null, so an
 * instance can be built from any subset of named arguments or none at all.
 */
package com.selvalin.api

/**
 * Only id, userName and avatar have concrete types; the other properties are Any?, so callers must
 * check a value's type before using it.
 */
data class CooperativeService(
    val id : Int? = null,
    val createDate : Any? = null,
    val modifyDate : Any? = null,
    val userName : String? = null,
    val nickName : Any? = null,
    val userType : Any? = null,
    val phone : Any? = null,
    val email : Any? = null,
    val avatar : String? = null,
    val status : Any? = null,
    val loginCount : Any? = null,
    val loginDate : Any? = null,
    val loginIp : Any? = null,
    val remark : Any? = null,
    val expireTime : Any? = null,
    val roleId : Any? = null,
    val roleName : Any? = null,
    val manageSysCode : Any? = null,
    val merchantCode : Any? = null,
    val superAdmin : Any? = null,
    val isShop : Any? = null,
    val role : Any? = null,
    val initalPassword : Any? = null,
    val initialName : Any? = null
)

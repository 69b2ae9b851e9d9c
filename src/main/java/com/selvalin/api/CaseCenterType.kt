/*
 * Data holder whose every property is nullable and defaults to null, so it can be built with no
 * arguments; modifyDate, modifyUser and views accept values of any type.
 */
package com.selvalin.api

data class CaseCenterType(
    val id: Int? = null,
    val createDate: String? = null,
    val modifyDate: Any? = null,
    val title: String? = null,
    val url: String? = null,
    val sort: Int? = null,
    val img: String? = null,
    val type: Int? = null,
    val createUser: String? = null,
    val modifyUser: Any? = null,
    val views: Any? = null,
    val platform: Int? = null,
    val source: Int? = null,
    val platformStr: String? = null
)

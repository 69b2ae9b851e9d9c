/*
 * Data holder for one help-center entry. Every field is nullable with a null default, so it can be
 * built with any subset of them. belongType and pic accept values of any type.
 */
package com.selvalin.api

data class HelpCenterType(
    val id: Int? =null,

    val createDate: String? = null,
    val modifyDate: String? = null,

    val typeId: Int? = null,
    val title: String? = null,
    val sort: Int? = null,
    val createUser: String? = null,
    val modifyUser: String? = null,
    val content: String? = null,
    val view: Int? = null,
    val belongType: Any? = null,
    val pic: Any? = null,
    val shortDesc: String? = null
) {

}

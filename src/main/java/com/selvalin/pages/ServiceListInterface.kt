/*
 * Holds one list entry's avatar, of any type, and user name.
 */
package com.selvalin.pages

data class ServiceListInterface(
    val avatar: Any?,
    val userName: String
)

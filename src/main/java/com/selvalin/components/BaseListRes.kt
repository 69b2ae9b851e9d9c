/*
 * Response envelope whose payload is a list, empty by default.
 */
package com.selvalin.components

data class BaseListRes<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: List<T> = listOf()
)

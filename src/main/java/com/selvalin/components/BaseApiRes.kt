/*
 * Response envelope with code, message and an ApiResData payload, all defaulted.
 */
package com.selvalin.components

data class BaseApiRes<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: ApiResData<T> = ApiResData()
)

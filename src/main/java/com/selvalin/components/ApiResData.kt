/*
 * Wraps a list of records and a total count, both empty by default.
 */
package com.selvalin.components

data class ApiResData<T>(
    val records: List<T> = listOf(),
    val total: Int = 0
)

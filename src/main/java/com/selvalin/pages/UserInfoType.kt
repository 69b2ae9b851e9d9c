/*
 * Wraps one non-null username string in a data-class value.
 */
package com.selvalin.pages

data class UserInfoType(val username: String)

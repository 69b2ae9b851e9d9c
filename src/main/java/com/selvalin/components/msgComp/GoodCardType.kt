/*
 * Product card fields; only isKeFu is required, the rest default to null.
 */
package com.selvalin.components.msgComp

data class GoodCardType(
    val pic:String?=null,
    val productCode:String?=null,
    val name:String?=null,
    val price:Double?=null,
    val id:Long?=null,
    val url:String?=null,
    val isKeFu:Boolean
)

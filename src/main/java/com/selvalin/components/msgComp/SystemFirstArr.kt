/*
 * Pairs an optional title with an optional id; both default to null.
 */
package com.selvalin.components.msgComp

data class SystemFirstArr(val title:String?=null,val id:Long?=null)

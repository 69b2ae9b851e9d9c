/*
 * Holds the optional agreement text carried by a contract message.
 */
package com.selvalin.components.msgComp

data class ContractType(
    val agreement:String?=null
)

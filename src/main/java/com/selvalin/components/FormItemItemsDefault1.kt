package com.selvalin.components

/**
 * Returns null for every argument, whatever item is passed.
 */
internal object FormItemItemsDefault1 : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return null
    }
}

/*
 * Default content type function that returns null for every item.
 */
package com.selvalin.components

internal object FormItemItemsDefault1 : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}

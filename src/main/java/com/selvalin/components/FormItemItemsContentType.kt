/*
 * Adapts an item-based content type function to the index-based form a lazy list expects.
 */
package com.selvalin.components

internal class FormItemItemsContentType(
    private val contentType: Function1<Any?, Any?>,
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}

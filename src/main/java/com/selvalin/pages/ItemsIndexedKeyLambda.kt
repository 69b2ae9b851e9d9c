/*
 * Turns an index into its list item and returns key's result for both; an out-of-range index
 * throws.
 */
package com.selvalin.pages

class ItemsIndexedKeyLambda(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}

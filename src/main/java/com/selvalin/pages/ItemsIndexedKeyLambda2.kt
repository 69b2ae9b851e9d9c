/*
 * Adapts a two-argument key function into one that takes only an index, using items[index].
 */
package com.selvalin.pages

class ItemsIndexedKeyLambda2(
    private val key: (index: Int, item: Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}

package com.selvalin.pages

class ItemsIndexedTypeLambda2(
    private val items: List<Any>
) : Function1<Int, Any?> {
    // Content type is always null; the item is still looked up by index
    override fun invoke(index: Int): Any? {
        // Throws for an out-of-range index, the same as the key lambda.
        items[index]
        return null
    }
}

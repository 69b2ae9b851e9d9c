package com.selvalin.pages

class ItemsIndexedTypeLambda(
    private val items: List<Any>
) : Function1<Int, Any?> {
    // Content type is always null; the item is still looked up by index
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only checks the index.
        // Throws for an out-of-range index, the same as the key lambda.
        items[index]
        // Null is returned for every index that exists.
        return null
    }
}

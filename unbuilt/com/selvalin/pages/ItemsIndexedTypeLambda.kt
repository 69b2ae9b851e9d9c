package com.selvalin.pages

class ItemsIndexedTypeLambda(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Items have no content type; the lookup only checks the index.
        items[index]
        // Null is returned for every index that exists.
        return null
    }
}

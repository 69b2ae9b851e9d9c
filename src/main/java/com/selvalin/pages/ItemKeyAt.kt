/*
 * Turns a per-item key function into an index lookup on the given list.
 */
package com.selvalin.pages

private class ItemKeyAt<T>(
    private val key: (T) -> Any?,
    private val items: List<T>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}

/*
 * A key function that ignores its argument and returns null for every item.
 */
package com.selvalin.pages

private object DefaultItemKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}

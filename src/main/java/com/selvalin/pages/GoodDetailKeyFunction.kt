/*
 * Turns a per-item key function into an index-based one for lazy list keys.
 */
package com.selvalin.pages

import java.util.List

internal class GoodDetailKeyFunction(private val key: Function1<Any?, Any>, private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(i: Int): Any? = this.key.invoke(this.items[i])
}

/*
 * Turns a per-item content type function into an index-based one by looking up items[i].
 */
package com.selvalin.pages

import java.util.List

internal class GoodDetailContentTypeFunction(private val contentType: Function1<Any?, Any?>, private val items: List<Any?>) : Function1<Int, Any?> {
    override operator fun invoke(i: Int): Any? = this.contentType.invoke(this.items[i])
}

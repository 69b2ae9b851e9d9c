/*
 * A key function that ignores its item and always returns null.
 */
package com.selvalin.pages

internal object GoodDetailNullKeyFunction : Function1<Any?, Nothing?> {
    override operator fun invoke(item: Any?): Nothing? = null
}

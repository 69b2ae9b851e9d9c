/*
 * A function object that ignores its argument and always returns null.
 */
package com.selvalin.pages

object GroupMemberItemsNullContentType : Function1<Any?, Nothing?> {
    override fun invoke(item: Any?): Nothing? = null
}

/*
 * Turns a per-member content-type function into an index-based one by applying it to items[index].
 */
package com.selvalin.pages

import io.rong.imlib.model.GroupMemberInfo

class GroupMemberItemsContentType(
    private val contentType: Function1<GroupMemberInfo, Any?>,
    private val items: List<GroupMemberInfo>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

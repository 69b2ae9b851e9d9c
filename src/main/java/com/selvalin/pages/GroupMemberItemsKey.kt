/*
 * Maps a row index to a key by applying key to the member at that index in items.
 */
package com.selvalin.pages

import io.rong.imlib.model.GroupMemberInfo

class GroupMemberItemsKey(
    private val key: Function1<GroupMemberInfo, Any>,
    private val items: List<GroupMemberInfo>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}

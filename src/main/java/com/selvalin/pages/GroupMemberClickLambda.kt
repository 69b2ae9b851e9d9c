/*
 * A click handler that passes the member's userId and the ref's userName to itemClick; the ref is
 * read on each invoke, not when the handler is built.
 */
package com.selvalin.pages

import io.rong.imlib.model.GroupMemberInfo
import kotlin.jvm.internal.Ref

class GroupMemberClickLambda(
    private val itemClick: (targetId: String, name: String) -> Unit,
    private val item: GroupMemberInfo,
    private val find: Ref.ObjectRef<ServiceListInterface>
) : Function0<Unit> {
    override fun invoke(): Unit = itemClick(item.userId, find.element.userName)
}

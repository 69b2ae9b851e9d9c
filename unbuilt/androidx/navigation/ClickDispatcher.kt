/*
 * Routes a view click to one action picked by taskId, which is fixed when the listener is built.
 * obj carries the receiver or argument that action needs and is cast to that type inside the
 * branch. Ids 0 to 26 each cast obj once and then act. A few work on the cast object directly:
 * clearing a field, toggling an icon or switching password masking. Most forward obj together with
 * the clicked view to a static method. Any other id treats obj as an EmojiViewHolder.
 */
package androidx.navigation

import android.app.Dialog

import textfield.ClearTextIconDelegate
import textfield.IconToggleDelegate
import textfield.PasswordToggleDelegate

import io.rong.imkit.conversation.readreceipt.MessageReadDetailFragment
import io.rong.imkit.usermanage.friend.add.AddFriendListFragment
import io.rong.imkit.usermanage.friend.apply.ApplyFriendListFragment
import io.rong.imkit.usermanage.friend.my.nikename.UpdateNickNameFragment
import io.rong.imkit.usermanage.friend.my.profile.MyProfileFragment
import io.rong.imkit.usermanage.friend.search.FriendSearchFragment
import io.rong.imkit.usermanage.friend.select.FriendSelectFragment
import io.rong.imkit.usermanage.group.add.AddGroupMembersFragment
import io.rong.imkit.usermanage.group.create.GroupCreateFragment
import io.rong.imkit.usermanage.group.follows.GroupFollowsFragment
import io.rong.imkit.usermanage.group.groupsearch.GroupSearchFragment
import io.rong.imkit.usermanage.group.manage.GroupManagementFragment
import io.rong.imkit.usermanage.group.managerlist.GroupManagerListFragment
import io.rong.imkit.usermanage.group.memberlist.GroupMemberListFragment
import io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment
import io.rong.imkit.usermanage.group.name.GroupNameFragment
import io.rong.imkit.usermanage.group.nickname.GroupNicknameFragment
import io.rong.imkit.usermanage.group.notice.GroupNoticeFragment
import io.rong.imkit.usermanage.group.profile.GroupProfileFragment
import io.rong.imkit.usermanage.group.remark.GroupRemarkFragment
import io.rong.imkit.usermanage.group.remove.RemoveGroupMembersFragment
import io.rong.imkit.usermanage.group.transfer.GroupTransferFragment

import emoji.EmojiViewHolder

/**
 * One instance binds one action to a view. The pairing of taskId with the type of obj is not
 * checked here, so a mismatch shows up as a cast failure only when the view is clicked.
 */
class ClickDispatcher(
    @JvmField val obj: Any?,
    @JvmField val taskId: Int
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // Ids outside 0 to 26, negative ones included, reach the else branch and cast obj to
        // EmojiViewHolder.
        when (taskId) {
            0 -> {
                 val direction = obj as androidx.navigation.NavDirections
                 androidx.navigation.Navigation.c(direction, v)
            }
            1 -> {
                 val dialog = obj as ClearTextIconDelegate
                 // With no edit text nothing happens. A null text skips the clear, but
                 // refreshState still runs after it.
                 dialog.editText?.let {
                     it.text?.clear()
                     dialog.refreshState()
                 }
            }
            2 -> {
                 // toggle() is the whole action here; unlike ids 1 and 3, this branch neither
                 // checks for an edit text nor calls refreshState.
                 val dialog = obj as IconToggleDelegate
                 dialog.toggle()
            }
            3 -> {
                 val dialog = obj as PasswordToggleDelegate
                 dialog.editText?.let {
                     // The cursor end is read before the transformation method is swapped and put
                     // back afterwards, so the caret stays where it was.
                     val selectionEnd = it.selectionEnd
                     val imageView = dialog.editText
                     // Check transformation method
                     if (imageView != null && imageView.transformationMethod is android.text.method.PasswordTransformationMethod) {
                         dialog.editText.transformationMethod = null
                     } else {
                         dialog.editText.transformationMethod = android.text.method.PasswordTransformationMethod.getInstance()
                     }
                     // selectionEnd is −1 when the field has no selection, so only a real position
                     // is restored.
                     if (selectionEnd >= 0) {
                         dialog.editText.setSelection(selectionEnd)
                     }
                     dialog.refreshState()
                 }
            }
            4 -> {
                 // Ids 4 to 26 have no logic of their own: each casts obj and forwards it with the
                 // clicked view to a static method on the named class.
                 val message = obj as io.rong.imlib.model.Message
                 io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider.a(message, v)
            }
            5 -> {
                 val fragment = obj as io.rong.imkit.conversation.readreceipt.MessageReadDetailFragment
                 MessageReadDetailFragment.g(fragment, v)
            }
            6 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.add.AddFriendListFragment
                 AddFriendListFragment.d(fragment, v)
            }
            7 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.apply.ApplyFriendListFragment
                 ApplyFriendListFragment.d(fragment, v)
            }
            8 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.my.nikename.UpdateNickNameFragment
                 UpdateNickNameFragment.d(fragment, v)
            }
             9 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.my.profile.MyProfileFragment
                 MyProfileFragment.d(fragment, v)
            }
             10 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.search.FriendSearchFragment
                 FriendSearchFragment.e(fragment, v)
            }
             11 -> {
                 val fragment = obj as io.rong.imkit.usermanage.friend.select.FriendSelectFragment
                 FriendSelectFragment.g(fragment, v)
            }
             12 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.add.AddGroupMembersFragment
                 AddGroupMembersFragment.i(fragment, v)
            }
             13 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.create.GroupCreateFragment
                 GroupCreateFragment.d(fragment, v)
            }
             14 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.follows.GroupFollowsFragment
                 GroupFollowsFragment.i(fragment, v)
            }
             15 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.groupsearch.GroupSearchFragment
                 GroupSearchFragment.f(fragment, v)
            }
             16 -> {
                 // Unlike its neighbours, id 16 expects a Dialog in obj rather than a fragment,
                 // though the call goes to GroupManagementFragment.
                 val dialog = obj as Dialog
                 GroupManagementFragment.j(dialog, v)
            }
             17 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.managerlist.GroupManagerListFragment
                 GroupManagerListFragment.i(fragment, v)
            }
             18 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.memberlist.GroupMemberListFragment
                 GroupMemberListFragment.e(fragment, v)
            }
             19 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.memberselect.GroupMemberSelectionFragment
                 GroupMemberSelectionFragment.h(fragment, v)
            }
             20 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.name.GroupNameFragment
                 GroupNameFragment.e(fragment, v)
            }
             21 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.nickname.GroupNicknameFragment
                 GroupNicknameFragment.d(fragment, v)
            }
            22 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.notice.GroupNoticeFragment
                 GroupNoticeFragment.d(fragment, v)
            }
             23 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.profile.GroupProfileFragment
                 GroupProfileFragment.v(fragment, v)
            }
             24 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.remark.GroupRemarkFragment
                 GroupRemarkFragment.e(fragment, v)
            }
            25 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.remove.RemoveGroupMembersFragment
                 RemoveGroupMembersFragment.d(fragment, v)
            }
            26 -> {
                 val fragment = obj as io.rong.imkit.usermanage.group.transfer.GroupTransferFragment
                 GroupTransferFragment.d(fragment, v)
            }
             else -> {
                 val fragment = obj as EmojiViewHolder
                 // The accessibility event goes out before the pick callback, and the callback
                 // receives the holder together with its current emojiViewItem.
                 v.sendAccessibilityEvent(16384)
                 fragment.onEmojiPicked.invoke(fragment, fragment.emojiViewItem)
             }
        }
    }
}

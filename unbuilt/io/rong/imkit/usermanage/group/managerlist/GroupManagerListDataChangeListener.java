/*
 * Holds the context for a Boolean result callback and forwards it to one of three static result
 * handlers when onDataChange fires. The constructor fixes actionType and two untyped slots,
 * argument and extra, whose meaning depends on it. The second constructor presets actionType 1 for
 * group remark results. onDataChange casts the incoming value to Boolean and casts the slots to
 * the chosen handler's parameter types.
 */
package io.rong.imkit.usermanage.group.managerlist;

import io.rong.imkit.base.BaseViewModelFragment;
import io.rong.imkit.usermanage.group.memberselect.impl.GroupAddManagerFragment;
import io.rong.imkit.usermanage.group.remark.GroupRemarkFragment;
import io.rong.imkit.usermanage.group.remark.GroupRemarkViewModel;
import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.GroupMemberInfo;

import java.util.List;

public final class GroupManagerListDataChangeListener implements OnDataChangeListener {

    public final int actionType;

    public GroupManagerListDataChangeListener(BaseViewModelFragment fragment, Object argument, Object extra, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * The view model goes into extra and the title into argument, the reverse of the parameter
     * order, because case 1 reads them that way.
     */
    public GroupManagerListDataChangeListener(GroupRemarkFragment fragment, GroupRemarkViewModel viewModel, String title) {
        this.actionType = 1;
        this.fragment = fragment;
        this.extra = viewModel;
        this.argument = title;
    }

    public final BaseViewModelFragment fragment;

    // actionType 0: groupId, 1: title, 2: ConversationIdentifier
    public final Object argument;

    // actionType 0: GroupMemberInfo, 1: GroupRemarkViewModel, 2: List
    public final Object extra;

    @Override
    public void onDataChange(Object t) {
        switch (actionType) {
            case 0:GroupManagerListFragment.onManagerChangeResult((GroupManagerListFragment) fragment, (String) argument, (GroupMemberInfo) extra, (Boolean) t);
            break;
            case 1:GroupRemarkFragment.onRemarkResult((GroupRemarkFragment) fragment, (GroupRemarkViewModel) extra, (String) argument, (Boolean) t);
            break;
            // Every actionType other than 0 and 1 reaches this branch, which casts fragment to
            // GroupAddManagerFragment.
            default:GroupAddManagerFragment.onAddManagerResult((GroupAddManagerFragment)fragment, (ConversationIdentifier) argument, (List) extra, (Boolean) t);
            break;
        }
    }
}

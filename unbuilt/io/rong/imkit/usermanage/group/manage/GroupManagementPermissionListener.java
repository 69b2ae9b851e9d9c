/*
 * Adapts the action-click callback to the static permission handlers on GroupManagementFragment,
 * passing the stored fragment and view model along with the clicked object. actionType picks both
 * the handler and the cast: 1 casts to GroupMemberInfoEditPermission, while 0, 2 and every other
 * value cast to GroupOperationPermission.
 */
package io.rong.imkit.usermanage.group.manage;

import io.rong.imkit.usermanage.interfaces.OnActionClickListener;
import io.rong.imlib.model.GroupMemberInfoEditPermission;
import io.rong.imlib.model.GroupOperationPermission;

/**
 * 权限选择
 */
public final class GroupManagementPermissionListener implements OnActionClickListener {

    public final int actionType;

    public GroupManagementPermissionListener(GroupManagementFragment fragment, GroupManagementViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public final GroupManagementFragment fragment;
    public final GroupManagementViewModel viewModel;

    @Override
    public void onActionClick(Object obj) {
        switch (actionType) {
            case 0:GroupManagementFragment.selectOperationPermission(fragment, viewModel, (GroupOperationPermission) obj);
            break;
            case 1:GroupManagementFragment.selectMemberInfoEditPermission(fragment, viewModel, (GroupMemberInfoEditPermission) obj );
            break;
            case 2:GroupManagementFragment.chooseOperationPermission(fragment, viewModel, (GroupOperationPermission) obj);
            break;
            // Any actionType outside 0 to 2, including negative values, lands here, so an
            // unexpected value still calls pickOperationPermission instead of being ignored.
            default:GroupManagementFragment.pickOperationPermission(fragment, viewModel, (GroupOperationPermission) obj);
            break;
        }
    }
}

/*
 * Routes a view click to one of two static handlers on GroupManagementFragment, passing the stored
 * fragment and the clicked view; actionType 0 selects onViewClick and every other value selects
 * onButtonClick.
 */
package io.rong.imkit.usermanage.group.manage;

import android.view.View;

public final class GroupManagementClickListener implements View.OnClickListener {

    public final int actionType;

    public GroupManagementClickListener(GroupManagementFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    public final GroupManagementFragment fragment;

    @Override
    public void onClick(View v) {
        switch (actionType) {
            case 0:GroupManagementFragment.onViewClick(fragment, v);
            break;
            default:GroupManagementFragment.onButtonClick(fragment, v);
            break;
        }

    }
}

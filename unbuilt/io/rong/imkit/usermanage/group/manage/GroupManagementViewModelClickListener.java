/*
 * Dispatches a view click to one of five static handlers on GroupManagementFragment, each given
 * the stored fragment, the view model and the clicked view. actionType 0 to 3 map to
 * onSettingItemClick, onOptionItemClick, onEntryClick and onRowClick, and every other value falls
 * through to onActionItemClick.
 */
package io.rong.imkit.usermanage.group.manage;

import android.view.View;

public final class GroupManagementViewModelClickListener implements View.OnClickListener {

    /**
     * Final and set once in the constructor, so a given instance always routes to the same
     * handler.
     */
    public final int actionType;

    public GroupManagementViewModelClickListener(GroupManagementFragment fragment, GroupManagementViewModel viewModel, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    public final GroupManagementFragment fragment;
    public final GroupManagementViewModel viewModel;

    @Override
    public void onClick(View view) {
        switch (actionType) {
            case 0:GroupManagementFragment.onSettingItemClick(fragment, viewModel, view);
            break;
            case 1:GroupManagementFragment.onOptionItemClick(fragment, viewModel, view);
            break;
            case 2:GroupManagementFragment.onEntryClick(fragment, viewModel, view);
            break;
            case 3:GroupManagementFragment.onRowClick(fragment, viewModel, view);
            break;
            default:GroupManagementFragment.onActionItemClick(fragment, viewModel, view);
            break;
        }
    }
}

/*
 * Serves two callback interfaces. As a dialog button listener, it forwards positive clicks to a
 * fragment handler chosen by actionType. As an IAction, it ignores actionType and passes its three
 * slots to StaticConfigManager.runConfigAction. owner, info and text are untyped and cast on each
 * use, so the creator must store objects that match the path that will run.
 */
package io.rong.imkit.usermanage.group.managerlist;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.usermanage.group.notice.GroupNoticeFragment;
import io.rong.imkit.usermanage.group.notice.GroupNoticeViewModel;
import io.rong.imkit.widget.CommonDialog;
import io.rong.imlib.model.GroupInfo;
import io.rong.imlib.model.GroupMemberInfo;
import io.rong.imlib.thread.IAction;
import io.rong.imlib.url.StaticConfigManager;

public final class GroupManagerListDialogClickListener implements CommonDialog.OnDialogButtonClickListener, IAction {

    public final int actionType;
    public final Object owner;
    public final Object info;
    public final Object text;

    public GroupManagerListDialogClickListener(Object owner, Object address, Object text, int actionType) {
        this.actionType = actionType;
        this.owner = owner;
        this.info = address;
        this.text = text;
    }

    // 作为 IAction 使用时 owner 为 StaticConfigManager, info 为 Context
    @Override
    public void action() {
        StaticConfigManager.runConfigAction((StaticConfigManager) owner, (Context) info, (String) text);
    }

    @Override
    public void onPositiveClick(View view, Bundle data) {
        switch (actionType) {
            case 0:GroupManagerListFragment.onConfirmDialogPositiveClick((GroupManagerListFragment) owner, (GroupMemberInfo) info, (String) text, view, data);
                break;
            // Every actionType other than 0 takes this branch, reading owner as
            // GroupNoticeFragment, info as GroupNoticeViewModel and text as GroupInfo.
            default:GroupNoticeFragment.onNoticeDialogPositiveClick((GroupNoticeFragment) owner, (GroupNoticeViewModel) info, (GroupInfo) text, view, data);
        }
    }
}

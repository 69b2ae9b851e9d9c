/*
 * Forwards each data change into the held x_2 through postValue, with actionType choosing the
 * cast: 0 treats the data as a GroupInfo and any other value as a raw List.
 */
package io.rong.imkit.usermanage.group.manage;

import androidx.lifecycle.x_2;

import io.rong.imkit.usermanage.interfaces.OnDataChangeListener;
import io.rong.imlib.model.GroupInfo;

import java.util.List;

/**
 * 监听数据变化到liveData
 */
public final class GroupDataLiveDataListener implements OnDataChangeListener {

    public final int actionType;

    public GroupDataLiveDataListener(x_2 liveData, int actionType) {
        this.actionType = actionType;
        this.liveData = liveData;
    }

    public final x_2 liveData;

    @SuppressWarnings("unchecked")
    @Override
    public void onDataChange(Object data) {
        switch (actionType) {
            // A value of the wrong type throws ClassCastException at the cast, before postValue is
            // called.
            case 0:liveData.postValue( (GroupInfo) data);
            break;
            default:liveData.postValue((List) data);
            break;
        }
    }
}

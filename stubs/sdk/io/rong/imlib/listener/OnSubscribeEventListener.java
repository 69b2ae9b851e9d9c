// Stands in for the RongCloud IM SDK's subscribe event listener: told of subscribed users' online status.
package io.rong.imlib.listener;

import io.rong.imlib.model.SubscribeEvent;
import io.rong.imlib.model.SubscribeInfoEvent;
import java.util.List;

public abstract class OnSubscribeEventListener {
    public abstract void onEventChange(List<SubscribeInfoEvent> events);

    public abstract void onSubscriptionChangedOnOtherDevices(List<SubscribeEvent> events);

    public abstract void onSubscriptionSyncCompleted(SubscribeEvent.SubscribeType type);
}

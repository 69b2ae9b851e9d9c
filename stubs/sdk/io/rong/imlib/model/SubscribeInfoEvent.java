// Stands in for the RongCloud IM SDK's SubscribeInfoEvent: a subscribed user's event value (online: 1).
package io.rong.imlib.model;

import java.util.List;

public class SubscribeInfoEvent {
    private final String userId;
    private final SubscribeEvent.SubscribeType subscribeType;
    private final List<Detail> details;

    public SubscribeInfoEvent(String userId, SubscribeEvent.SubscribeType subscribeType, int eventValue) {
        this.userId = userId;
        this.subscribeType = subscribeType;
        this.details = List.of(new Detail(eventValue));
    }

    public String getUserId() { return userId; }

    public SubscribeEvent.SubscribeType getSubscribeType() { return subscribeType; }

    public List<Detail> getDetails() { return details; }

    public static class Detail {
        private final int eventValue;

        Detail(int eventValue) {
            this.eventValue = eventValue;
        }

        public int getEventValue() { return eventValue; }
    }
}

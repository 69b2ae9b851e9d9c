// Stands in for the RongCloud IM SDK's SubscribeEventRequest: which event of which users (the service answers
// with the current status at once, so the expiry is not kept).
package io.rong.imlib.model;

import java.util.List;

public class SubscribeEventRequest {
    private final SubscribeEvent.SubscribeType subscribeType;
    private final List<String> userIds;

    public SubscribeEventRequest(SubscribeEvent.SubscribeType subscribeType, int expiry, List<String> userIds) {
        this.subscribeType = subscribeType;
        this.userIds = userIds;
    }

    public SubscribeEvent.SubscribeType getSubscribeType() { return subscribeType; }

    public List<String> getUserIds() { return userIds; }
}

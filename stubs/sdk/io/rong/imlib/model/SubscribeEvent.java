// Stands in for the RongCloud IM SDK's SubscribeEvent: the kinds of event a user can subscribe to.
package io.rong.imlib.model;

public class SubscribeEvent {
    public enum SubscribeType { ONLINE_STATUS }
}

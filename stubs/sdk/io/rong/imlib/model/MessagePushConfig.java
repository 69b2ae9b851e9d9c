// Stands in for the RongCloud IM SDK's MessagePushConfig: the push title a message carries (no push here).
package io.rong.imlib.model;

public class MessagePushConfig {
    private final String pushTitle;

    private MessagePushConfig(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public static class Builder {
        private String pushTitle;

        public Builder setPushTitle(String pushTitle) {
            this.pushTitle = pushTitle;
            return this;
        }

        public MessagePushConfig build() {
            return new MessagePushConfig(pushTitle);
        }
    }
}

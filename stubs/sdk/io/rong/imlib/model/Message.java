// Stands in for the RongCloud IM SDK's Message: a content addressed to a conversation, with the ids and time
// the service gives it and its direction as the connected user sees it.
package io.rong.imlib.model;

public class Message {
    public enum MessageDirection { SEND, RECEIVE }

    /**
     * Target, conversation type and content are fixed at obtain() here, whereas the SDK's Message
     * also lets them be set afterwards.
     */
    private final String targetId;
    private final Conversation.ConversationType conversationType;
    private final MessageContent content;
    private int messageId;
    private String uId;
    private long sentTime;
    private MessageDirection messageDirection;
    private boolean needReceipt;
    private MessagePushConfig messagePushConfig;

    private Message(String targetId, Conversation.ConversationType conversationType, MessageContent content) {
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.content = content;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        return new Message(targetId, type, content);
    }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    public MessageContent getContent() { return content; }

    public int getMessageId() { return messageId; }

    public void setMessageId(int messageId) { this.messageId = messageId; }

    public String getUId() { return uId; }

    public void setUId(String uId) { this.uId = uId; }

    public long getSentTime() { return sentTime; }

    public void setSentTime(long sentTime) { this.sentTime = sentTime; }

    public MessageDirection getMessageDirection() { return messageDirection; }

    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }

    public boolean isNeedReceipt() { return needReceipt; }

    public void setNeedReceipt(boolean needReceipt) { this.needReceipt = needReceipt; }

    public MessagePushConfig getMessagePushConfig() { return messagePushConfig; }

    public void setMessagePushConfig(MessagePushConfig messagePushConfig) { this.messagePushConfig = messagePushConfig; }
}

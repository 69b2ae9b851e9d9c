// Stands in for the RongCloud IM SDK's Conversation: a chat as the connected user sees it, with its latest
// message, that message's time and how many received messages are still unread.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private final long operationTime;
    private final MessageContent latestMessage;
    private final int unreadMessageCount;

    public Conversation(ConversationType conversationType, String targetId, long operationTime,
                        MessageContent latestMessage, int unreadMessageCount) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.operationTime = operationTime;
        this.latestMessage = latestMessage;
        this.unreadMessageCount = unreadMessageCount;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public long getOperationTime() { return operationTime; }

    public MessageContent getLatestMessage() { return latestMessage; }

    public int getUnreadMessageCount() { return unreadMessageCount; }
}

// Stands in for the RongCloud IM SDK's Conversation: a chat as the connected user sees it, with the time of
// its latest message.
package io.rong.imlib.model;

public class Conversation {
    public enum ConversationType { PRIVATE, GROUP }

    private final ConversationType conversationType;
    private final String targetId;
    private final long operationTime;

    public Conversation(ConversationType conversationType, String targetId, long operationTime) {
        this.conversationType = conversationType;
        this.targetId = targetId;
        this.operationTime = operationTime;
    }

    public ConversationType getConversationType() { return conversationType; }

    public String getTargetId() { return targetId; }

    public long getOperationTime() { return operationTime; }
}

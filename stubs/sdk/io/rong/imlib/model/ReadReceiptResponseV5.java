// Stands in for the RongCloud IM SDK's read receipt response: the uid of a sent message that was read.
package io.rong.imlib.model;

public class ReadReceiptResponseV5 {
    private final String messageUId;

    public ReadReceiptResponseV5(String messageUId) {
        this.messageUId = messageUId;
    }

    public String getMessageUId() { return messageUId; }
}

// Stands in for the RongCloud IM SDK's MessageContent: a content type, stored as the bytes encode() gives and
// rebuilt through its byte[] constructor.
package io.rong.imlib.model;

public abstract class MessageContent {
    public abstract byte[] encode();
}

/*
 * Names a message by pairing the ConversationIdentifier it belongs to with its message UId, and
 * carries both across Android Parcels. The conversation part is written and read through
 * ParcelUtils, and the UId as a plain string. The Parcel constructor reads them in the same order
 * writeToParcel writes them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;

/**
 * 消息标识符
 */
public class MessageIdentifier implements Parcelable {

    /**
     * 消息所属会话标识符
     */
    private ConversationIdentifier identifier;

    /**
     * 消息的唯一标识符
     */
    private String messageUId;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public MessageIdentifier() {
    }

    public MessageIdentifier(ConversationIdentifier identifier, String messageUId) {
        this.identifier = identifier;
        this.messageUId = messageUId;
    }

    /**
     * Must read the conversation part before the UId, matching writeToParcel. The nested object is
     * handed to ParcelUtils instead of being read field by field here.
     */
    public MessageIdentifier(Parcel parcel) {
        this.identifier = ParcelUtils.readFromParcel(parcel, ConversationIdentifier.class);
        this.messageUId = parcel.readString();
    }

    public ConversationIdentifier getIdentifier() {
        return identifier;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public void setIdentifier(ConversationIdentifier identifier) {
        this.identifier = identifier;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    @NonNull
    @Override
    public String toString() {
        return "MessageIdentifier{" +
                "identifier=" + identifier +
                ", messageUId='" + messageUId + '\'' +
                '}';
    }

    public static final Creator<MessageIdentifier> CREATOR = new Creator<MessageIdentifier>() {
        @Override
        public MessageIdentifier createFromParcel(Parcel in) {
            return new MessageIdentifier(in);
        }

        @Override
        public MessageIdentifier[] newArray(int size) {
            return new MessageIdentifier[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, identifier);
        dest.writeString(messageUId);
    }
}

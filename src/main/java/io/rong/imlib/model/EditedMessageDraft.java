/*
 * Holds a pending edit to a message: the UId of the message being edited and its new content, and
 * carries both across Android Parcels. writeToParcel writes messageUId and then content. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * methods must always be changed together.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class EditedMessageDraft implements Parcelable {

    /**
     * 被编辑的消息UId
     */
    private String messageUId;
    /**
     * 消息内容
     */
    private String content;

    public EditedMessageDraft() {

    }

    public EditedMessageDraft(String messageUId, String content) {
        this.messageUId = messageUId;
        this.content = content;
    }

    /**
     * Reads the fields in the order writeToParcel writes them. Swapping either side would swap
     * messageUId and content on the receiving end.
     */
    public EditedMessageDraft(Parcel parcel) {
        this.messageUId = parcel.readString();
        this.content = parcel.readString();
    }

    // 获取编辑的消息UId
    public String getMessageUId() {
        return messageUId;
    }

    public String getContent() {
        return content;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @NonNull
    @Override
    public String toString() {
        return "EditedMessageDraft{" +
                "messageUId='" + messageUId + '\'' +
                ", content='" + content + '\'' +
                '}';
    }

    /**
     * Android's Parcelable mechanism looks up this static field to rebuild instances. Here it
     * simply delegates to the Parcel constructor.
     */
    public static final Creator<EditedMessageDraft> CREATOR = new Creator<EditedMessageDraft>() {
        @Override
        public EditedMessageDraft createFromParcel(Parcel in) {
            return new EditedMessageDraft(in);
        }

        @Override
        public EditedMessageDraft[] newArray(int size) {
            return new EditedMessageDraft[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(messageUId);
        dest.writeString(content);
    }
}

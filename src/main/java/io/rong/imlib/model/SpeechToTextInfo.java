/*
 * Describes the speech-to-text state of a voice message: a conversion status, the converted text,
 * and whether that text is shown. It carries all three across Android Parcels. The status travels
 * as its int value from getValue and is restored with fromValue. Visibility travels as a single
 * byte. writeToParcel and the Parcel constructor must keep the same order: int, then string, then
 * byte.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 语音转文字信息
 */
public class SpeechToTextInfo implements Parcelable {

    /**
     * 转换状态
     */
    private SpeechToTextStatus status = SpeechToTextStatus.NOT_CONVERTED;

    /**
     * 转换后的文本内容
     */
    private String text = "";

    /**
     * 转换内容是否可见
     */
    private boolean isVisible;

    public SpeechToTextInfo() {
    }

    public SpeechToTextInfo(SpeechToTextStatus status, String text, boolean isVisible) {
        this.status = status;
        this.text = text;
        this.isVisible = isVisible;
    }

    /**
     * A status number that matches no constant, such as 7, comes back as NOT_CONVERTED through
     * fromValue instead of failing.
     */
    public SpeechToTextInfo(Parcel parcel) {
        this.status = SpeechToTextStatus.fromValue(parcel.readInt());
        this.text = parcel.readString();
        this.isVisible = parcel.readByte() != 0;
    }

    /**
     * 语音转文字转换状态枚举
     */
    public enum SpeechToTextStatus {

        /**
         * The numbers in parentheses are what goes into a Parcel, so the writing and reading sides
         * must agree on them.
         */
        NOT_CONVERTED(0), CONVERTING(1), SUCCESS(2), FAILED(3);

        private final int value;

        SpeechToTextStatus(int value) {
            this.value = value;
        }

        /**
         * 获取状态值
         */
        public int getValue() {
            return value;
        }

        /**
         * Runs a linear search over all constants. Any value that matches none, including a
         * negative one, falls back to NOT_CONVERTED.
         */
        public static SpeechToTextStatus fromValue(int value) {
            for (SpeechToTextStatus status : SpeechToTextStatus.values()) {
                if (status.getValue() == value) {
                    return status;
                }
            }
            return NOT_CONVERTED;
        }
    }

    public SpeechToTextStatus getStatus() {
        return status;
    }

    public void setStatus(SpeechToTextStatus status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    @NonNull
    @Override
    public String toString() {
        return "SoundToTextInfo{" +
                "status=" + status +
                ", text='" + text + '\'' +
                ", visible=" + isVisible +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // A null status is written as NOT_CONVERTED's value 0, so the reader always gets a valid
        // status.
        dest.writeInt((status == null ? SpeechToTextStatus.NOT_CONVERTED : status).getValue());
        dest.writeString(text);
        // The boolean is written as 1 or 0. The Parcel constructor treats any nonzero byte as
        // true.
        dest.writeByte((byte) (isVisible ? 1 : 0));
    }

    public static final Creator<SpeechToTextInfo> CREATOR = new Creator<SpeechToTextInfo>() {
        @Override
        public SpeechToTextInfo createFromParcel(Parcel in) {
            return new SpeechToTextInfo(in);
        }

        @Override
        public SpeechToTextInfo[] newArray(int size) {
            return new SpeechToTextInfo[size];
        }
    };

}

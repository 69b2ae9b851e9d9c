/*
 * Describes a request to translate one message, named by its messageUId, from a source language
 * into a target language, and carries it across Android Parcels. The UId is fixed at construction,
 * while both languages can be changed through setters. sourceLanguage starts as "auto" and
 * targetLanguage starts as null until it is set. The Parcel constructor reads the three strings in
 * the same order writeToParcel writes them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

/**
 * 消息翻译参数实体类
 */
public class TranslateMessageParam implements Parcelable {

    /**
     * 要翻译的消息的 MessageUId
     */
    private final String messageUId;

    /**
     * 源语言类型，默认为 "auto" 表示自动检测
     */
    private String sourceLanguage = "auto";

    /**
     * 目标语言类型
     */
    private String targetLanguage;

    /**
     * 构造方法（带消息 ID）
     *
     * @param messageUId 消息唯一 ID
     */
    public TranslateMessageParam(String messageUId) {
        this.messageUId = messageUId;
    }

    /**
     * Overwrites the "auto" default with whatever was written. A null sourceLanguage on the
     * sending side therefore stays null here.
     */
    public TranslateMessageParam(Parcel parcel) {
        this.messageUId = parcel.readString();
        this.sourceLanguage = parcel.readString();
        this.targetLanguage = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Marked final so subclasses cannot change what identifies the request. The identifier is
     * simply the message UId, with no further processing.
     */
    public final String getIdentifier() {
        return messageUId;
    }

    /**
     * 获取源语言类型
     *
     * @return 源语言代码，默认为 "auto"
     */
    public String getSourceLanguage() {
        return sourceLanguage;
    }

    /**
     * 获取目标语言类型
     *
     * @return 目标语言代码
     */
    public String getTargetLanguage() {
        return targetLanguage;
    }

    /**
     * 设置源语言类型
     *
     * @param sourceLanguage 源语言代码
     */
    public void setSourceLanguage(String sourceLanguage) {
        this.sourceLanguage = sourceLanguage;
    }

    /**
     * 设置目标语言类型
     *
     * @param targetLanguage 目标语言代码
     */
    public void setTargetLanguage(String targetLanguage) {
        this.targetLanguage = targetLanguage;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateMessageParam{" +
                "messageUId='" + messageUId + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }

    public static final Creator<TranslateMessageParam> CREATOR = new Creator<TranslateMessageParam>() {
        @Override
        public TranslateMessageParam createFromParcel(Parcel in) {
            return new TranslateMessageParam(in);
        }

        @Override
        public TranslateMessageParam[] newArray(int size) {
            return new TranslateMessageParam[size];
        }
    };

    /**
     * The order must match the Parcel constructor: messageUId, then sourceLanguage, then
     * targetLanguage.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.messageUId);
        dest.writeString(this.sourceLanguage);
        dest.writeString(this.targetLanguage);
    }
}

/*
 * Describes a request to translate a piece of text from a source language into a target language,
 * and carries it across Android Parcels. All three values can be set through constructors or
 * setters. sourceLanguage starts as "auto" unless the three-argument constructor, a setter or the
 * Parcel constructor replaces it. getIdentifier derives a key from the text through MD5.encrypt.
 * The Parcel constructor reads the three strings in the same order writeToParcel writes them.
 */
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import io.rong.imlib.MD5;

/**
 * 翻译参数实体类
 */
public class TranslateTextParam implements Parcelable {

    /**
     * 要翻译的文本内容
     */
    private String text;

    /**
     * 源语言类型，默认为 "auto"（自动翻译）
     */
    private String sourceLanguage = "auto";

    /**
     * 目标语言类型
     */
    private String targetLanguage;

    /**
     * 默认构造方法
     */
    public TranslateTextParam() {
    }

    /**
     * 构造方法（仅指定文本内容）
     *
     * @param text 要翻译的文本内容
     */
    public TranslateTextParam(String text) {
        this.text = text;
    }

    /**
     * 完整参数构造方法
     *
     * @param text 要翻译的文本内容
     * @param sourceLanguage 源语言代码
     * @param targetLanguage 目标语言代码
     */
    public TranslateTextParam(String text, String sourceLanguage, String targetLanguage) {
        // Takes sourceLanguage exactly as given, so passing null here replaces the "auto" default
        // with null.
        this.text = text;
        this.sourceLanguage = sourceLanguage;
        this.targetLanguage = targetLanguage;
    }

    /**
     * Reads text, then sourceLanguage, then targetLanguage, matching writeToParcel. Like the
     * three-argument constructor, it replaces the "auto" default with whatever was written.
     */
    public TranslateTextParam(Parcel parcel) {
        this.text = parcel.readString();
        this.sourceLanguage = parcel.readString();
        this.targetLanguage = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike TranslateMessageParam, which uses a message UId, this identifier is computed from the
     * text alone and never from the languages. A null text yields an empty string instead of
     * calling MD5.encrypt.
     */
    public final String getIdentifier() {
        if (text != null) {
            return MD5.encrypt(text);
        }
        return "";
    }

    /**
     * 获取源语言类型
     *
     * @return 源语言代码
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
     * 获取待翻译的文本内容
     *
     * @return 文本内容
     */
    public String getText() {
        return text;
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

    /**
     * 设置待翻译文本
     *
     * @param text 文本内容
     */
    public void setText(String text) {
        // Changing the text also changes what getIdentifier returns.
        this.text = text;
    }

    @NonNull
    @Override
    public String toString() {
        return "TranslateTextParam{" +
                "text='" + text + '\'' +
                ", sourceLanguage='" + sourceLanguage + '\'' +
                ", targetLanguage='" + targetLanguage + '\'' +
                '}';
    }

    public static final Creator<TranslateTextParam> CREATOR = new Creator<TranslateTextParam>() {
        @Override
        public TranslateTextParam createFromParcel(Parcel in) {
            return new TranslateTextParam(in);
        }

        @Override
        public TranslateTextParam[] newArray(int size) {
            return new TranslateTextParam[size];
        }
    };

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.sourceLanguage);
        dest.writeString(this.targetLanguage);
    }
}

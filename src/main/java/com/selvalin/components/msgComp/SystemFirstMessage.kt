/*
 * Defines a chat message content that carries a list of entries, each with an optional title and
 * id, and converts it to and from JSON in two shapes. For sending, encode and the ByteArray
 * constructor use {"content":{"arr":[...]}}. For Android parcels, writeToParcel and the Parcel
 * constructor write and read {"arr":[...]} as one string. Decoded entries become SystemFirstArr
 * items wrapped in a SystemFirstContent, held in the mutable content property, which obtain also
 * sets directly.
 */
package com.selvalin.components.msgComp

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import org.json.JSONArray
import org.json.JSONObject

@MessageTag(value = "s:systemFirst", flag = MessageTag.ISCOUNTED)
class SystemFirstMessage() : MessageContent(), Parcelable {

    /**
     * Throws JSONException on malformed text or on an array element that is not an object. Without
     * a top-level content key the property stays null, and a missing arr gives an empty list.
     */
    constructor(data: ByteArray) : this() {
        val str = String(data, Charset.forName("UTF-8"))
        val jsonObj = JSONObject(str)

        if (jsonObj.has("content")) {
            val contentObj = jsonObj.getJSONObject("content")
            val arrayList = mutableListOf<SystemFirstArr>()
            val arrObj = contentObj.optJSONArray("arr")
            if (arrObj != null) {
                for (i in 0 until arrObj.length()) {
                    val item = arrObj.getJSONObject(i)
                    // has is checked first because optLong returns 0 for a missing key; for
                    // example {"title":"a"} gives id null, not 0.
                    val id = if (item.has("id")) item.optLong("id") else null
                    arrayList.add(
                        SystemFirstArr(
                            title = item.optString("title", null),
                            id = id
                        )
                    )
                }
            }
            content = SystemFirstContent(arrayList)
        }
    }

    var content: SystemFirstContent? = null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null content encodes as {}, which the ByteArray constructor reads back as null content.
     * JSONObject.put with a null value removes the key, so a null title or id is left out and
     * decodes as null again.
     */
    override fun encode(): ByteArray {
        var obj = JSONObject()
        content?.let { c ->
            val contentObj = JSONObject()

            // 构建 JSON 数组
            val arrayJson = JSONArray()
            for (item in c.arr) {
                val itemJson = JSONObject().apply {
                    put("title", item.title)
                    put("id", item.id)
                }
                arrayJson.put(itemJson)
            }

            // 将 JSON 数组作为值放入 contentObj
            contentObj.put("arr", arrayJson)

            // 最后将整个结构放入 obj
            obj.put("content", contentObj)
        }
        return obj.toString().toByteArray(Charset.forName("UTF-8"))
    }

    /**
     * There is no content wrapper here. A null content writes {}, which the Parcel constructor
     * reads back as a content with an empty list rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val obj = JSONObject().apply {
            content?.let { content ->
                val arrayJson = JSONArray().apply {
                    for (item in content.arr) {
                        val itemJson = JSONObject().apply {
                            put("title", item.title)
                            put("id", item.id)
                        }
                        put(itemJson) // 将每个 JSONObject 添加到 JSONArray
                    }
                }
                put("arr", arrayJson) // 将 JSONArray 放入主对象
            }
        }
        dest.writeString(obj.toString())
    }

    /**
     * Must read exactly the one string that writeToParcel wrote; a null string leaves content
     * null.
     */
    constructor(parcel: Parcel) : this() {
        val strJson = parcel.readString()
        strJson?.let {
            val jsonObj = JSONObject(it)
            val arrayList = mutableListOf<SystemFirstArr>()
            val arrObj = jsonObj.optJSONArray("arr")
            if (arrObj != null) {
                for (i in 0 until arrObj.length()) {
                    val item = arrObj.getJSONObject(i)
                    val id = if (item.has("id")) item.optLong("id") else null
                    arrayList.add(
                        SystemFirstArr(
                            title = item.optString("title", null),
                            id = id
                        )
                    )
                }
            }
            content = SystemFirstContent(arrayList)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks up a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SystemFirstMessage> =
            object : Parcelable.Creator<SystemFirstMessage> {
                override fun createFromParcel(source: Parcel): SystemFirstMessage {
                    return SystemFirstMessage(source)
                }

                override fun newArray(size: Int): Array<SystemFirstMessage?> {
                    return arrayOfNulls(size)
                }
            }

        fun obtain(content: SystemFirstContent): SystemFirstMessage {
            val systemFirstMessage = SystemFirstMessage()
            systemFirstMessage.content = content
            return systemFirstMessage
        }
    }
}

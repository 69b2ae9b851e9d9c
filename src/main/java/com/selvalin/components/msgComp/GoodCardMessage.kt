/*
 * Sends a product card as custom chat message content. It carries a picture, code, name, price,
 * id, url and an isKeFu flag. encode and the ByteArray constructor share a layout with the fields
 * nested under "content". writeToParcel and the Parcel constructor share a flat layout. Both
 * readers rebuild the same GoodCardType and apply the same defaults. Null fields are dropped on
 * write and come back as null on read, except isKeFu, which falls back to false.
 */
package com.selvalin.components.msgComp

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

@MessageTag(flag = MessageTag.ISCOUNTED, value = "s:goodCard")
class GoodCardMessage : MessageContent,Parcelable {

    var content: GoodCardType? = null

    constructor()

    override fun describeContents(): Int = 0

    /**
     * Null price, id or string fields are omitted because put removes a key whose value is null.
     * Null content gives {}.
     */
    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        content?.let {
            jsonObject.put("content", JSONObject().apply {

                put("pic", content!!.pic)
                put("productCode", content!!.productCode)
                put("name", content!!.name)
                put("price", content!!.price)
                put("id", content!!.id)
                put("url", content!!.url)
                put("isKeFu", content!!.isKeFu)
            })
        }

        return jsonObject.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val jsonObject = JSONObject()
        content?.let {
            jsonObject.put("pic", content!!.pic)
            jsonObject.put("productCode", content!!.productCode)
            jsonObject.put("name", content!!.name)
            jsonObject.put("price", content!!.price)
            jsonObject.put("id", content!!.id)
            jsonObject.put("url", content!!.url)
            jsonObject.put("isKeFu", content!!.isKeFu)
        }
        dest.writeString(jsonObject.toString())
    }

    /**
     * The has checks keep an absent price or id as null. Without them, optDouble would give NaN
     * and optLong would give 0. For example, {"content":{"name":"x"}} yields name "x", null price
     * and id, and isKeFu false. Malformed JSON or a non-object "content" throws JSONException.
     */
    @Throws(JSONException::class)
    constructor(data: ByteArray) {
        val jsonStr = String(data, Charset.forName("UTF-8"))
        val jsonObject = JSONObject(jsonStr)

        if (jsonObject.has("content"))
            this.content = jsonObject.getJSONObject("content").let {
                GoodCardType(
                    it?.optString("pic", null),
                    it?.optString("productCode", null),
                    it?.optString("name", null),
                    if (it!!.has("price")) it?.optDouble("price") else null,
                    if (it!!.has("id")) it?.optLong("id") else null,
                    it?.optString("url", null),
                    it?.optBoolean("isKeFu", false) ?: false
                )
            }
    }

    /**
     * Reads the flat form written by writeToParcel. Null content was written as {}, so it returns
     * as a GoodCardType with every field null and isKeFu false.
     */
    constructor(parcel: Parcel) {
        parcel.readString()?.let {
            val jsonObject = JSONObject(it)
            this.content = GoodCardType(
                jsonObject.optString("pic", null),
                jsonObject.optString("productCode", null),
                jsonObject.optString("name", null),
                if (jsonObject.has("price")) jsonObject.optDouble("price") else null,
                if (jsonObject.has("id")) jsonObject.optLong("id") else null,
                jsonObject.optString("url", null),
                jsonObject.optBoolean("isKeFu", false) ?: false
            )
        }
    }

    companion object {

        /**
         * Wraps the given card in a new message; the no-argument constructor leaves content null.
         */
        fun obtain(content: GoodCardType): GoodCardMessage {
            val model = GoodCardMessage()
            model.content = content
            return model
        }

        @JvmField
        val CREATOR: Parcelable.Creator<GoodCardMessage> =
            object : Parcelable.Creator<GoodCardMessage> {

                override fun createFromParcel(source: Parcel): GoodCardMessage {
                    return GoodCardMessage(source)
                }

                override fun newArray(size: Int): Array<GoodCardMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }


}

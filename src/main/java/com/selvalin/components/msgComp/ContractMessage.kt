/*
 * Holds one nullable agreement string as custom chat message content for the io.rong messaging
 * library. It has two separate JSON layouts. encode and the ByteArray constructor put the fields
 * in an object nested under "content". writeToParcel and the Parcel constructor write flat fields.
 * Each writer works only with its matching reader.
 */
package com.selvalin.components.msgComp

import android.os.Parcel
import android.os.Parcelable
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import java.nio.charset.Charset
import org.json.JSONException
import org.json.JSONObject

/**
 * The tag value names this content type to the messaging library.
 */
@MessageTag(flag = MessageTag.ISCOUNTED, value = "s:contractInfo")
class ContractMessage : MessageContent,Parcelable {

    var content: ContractType? = null

    constructor()

    override fun describeContents(): Int = 0

    /**
     * Null content encodes as the bytes of {}. A null agreement is left out because JSONObject.put
     * removes a key when its value is null.
     */
    override fun encode(): ByteArray {
        val jsonObject = JSONObject()
        content?.let {
            jsonObject.put("content", JSONObject().apply {

                put("agreement", content!!.agreement)
            })
        }

        return jsonObject.toString().toByteArray(Charset.forName("UTF-8"))
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val jsonObject = JSONObject()
        content?.let {
            jsonObject.put("agreement", content!!.agreement)
        }
        dest.writeString(jsonObject.toString())
    }

    /**
     * Throws JSONException on malformed text or when "content" is not an object. With no "content"
     * key, content stays null. A missing agreement becomes null through the null fallback.
     */
    @Throws(JSONException::class)
    constructor(data: ByteArray) {
        val jsonStr = String(data, Charset.forName("UTF-8"))
        val jsonObject = JSONObject(jsonStr)

        if (jsonObject.has("content"))
            this.content = jsonObject.getJSONObject("content").let {
                ContractType(it?.optString("agreement", null))
            }
    }

    /**
     * Content that was null when parcelled reads back as a ContractType with a null agreement, not
     * as null content. If readString gives null, content stays null.
     */
    constructor(parcel: Parcel) {
        parcel.readString()?.let {
            val jsonObject = JSONObject(it)
            this.content = ContractType(jsonObject.optString("agreement", null))
        }
    }

    companion object {

        fun obtain(text: ContractType): ContractMessage {
            val model = ContractMessage()
            model.content = text
            return model
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContractMessage> =
            object : Parcelable.Creator<ContractMessage> {

                override fun createFromParcel(source: Parcel): ContractMessage {
                    return ContractMessage(source)
                }

                override fun newArray(size: Int): Array<ContractMessage?> {
                    return arrayOfNulls(size)
                }
            }
    }


}

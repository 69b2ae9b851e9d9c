package com.selvalin.api

import com.google.gson.annotations.SerializedName

/**
 * Reverse geocoding answer. status "1" is success; an empty address comes as [] instead of text.
 */
data class RegeoRes(
    val status: String,
    val info: String,
    val regeocode: Regeocode?
) {
    data class Regeocode(
        @SerializedName("formatted_address") val formattedAddress: String?
    )
}

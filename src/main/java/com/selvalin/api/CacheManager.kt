/*
 * Stores objects as Gson JSON strings under keys in the private "app_cache" preferences. It reads
 * them back with an explicit Type and yields null or an empty list when nothing usable is stored.
 */
package com.selvalin.api

import android.content.Context

import androidx.core.content.edit

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

object CacheManager {
    const val PREFS_NAME = "app_cache"
    private val gson = Gson()

    fun <T> saveObject(context: Context, key: String, obj: T) {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = gson.toJson(obj)
        prefs.edit { putString(key, json) }
    }

    /**
     * A missing key or malformed JSON returns null.
     */
    fun <T> getObject(context: Context, key: String, type: Type): T? {
        val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        val json = prefs.getString(key, null)
        return try {
            gson.fromJson<T>(json, type)
        } catch (e: Exception) {
            null
        }
    }
    inline fun <reified T> getListObject(context: Context, key: String): List<T> {
        // The reified T keeps the element type inside the TypeToken.
        val type = object : TypeToken<List<T>>() {}.type

        return getObject<List<T>>(context, key, type) ?: emptyList()
    }
}

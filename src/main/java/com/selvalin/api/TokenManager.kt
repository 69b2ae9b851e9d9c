/*
 * Reads and writes three strings in one private SharedPreferences file: the login token, the IM
 * token and the login phone. Each call fetches the preferences again from the given Context, so
 * callers keep no reference to them. Saves and clears go through the core-ktx edit block, which
 * applies asynchronously unless told to commit.
 */
package com.selvalin.api

import android.content.Context
import androidx.core.content.edit

/**
 * The login token, the IM token and the login phone, kept in SharedPreferences.
 */
object TokenManager {
    private const val PREFS_NAME = "token_prefs"
    private const val KEY_TOKEN = "token"
    private const val KEY_TOKEN_RONG = "token_rong"
    private const val KEY_LOGIN_PHONE = "login_phone"

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Returns null when no token was ever saved or after clearToken has run.
     */
    fun getToken(context: Context): String? = prefs(context).getString(KEY_TOKEN, null)

    fun saveToken(context: Context, token: String) = prefs(context).edit { putString(KEY_TOKEN, token) }

    fun clearToken(context: Context) = prefs(context).edit { remove(KEY_TOKEN) }

    fun saveTokenRong(context: Context, token: String) = prefs(context).edit { putString(KEY_TOKEN_RONG, token) }

    fun clearTokenRong(context: Context) = prefs(context).edit { remove(KEY_TOKEN_RONG) }

    fun saveLoginPhone(context: Context, phone: String) = prefs(context).edit { putString(KEY_LOGIN_PHONE, phone) }

    /**
     * A missing phone becomes an empty string, so callers never receive null.
     */
    fun getLoginPhone(context: Context): String = prefs(context).getString(KEY_LOGIN_PHONE, null) ?: ""
}

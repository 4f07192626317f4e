package com.gallerel.daonerbao

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: one named file of preferences, read and written with the encode/decode
 * calls the screens use.
 */
class KvStore(context: Context, name: String) {
    private val sp: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun decodeString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
}

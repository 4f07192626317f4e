/*
 * Each instance wraps one SharedPreferences file, opened in private mode under the name it was
 * built with. Reads return the stored value or the default passed in, and writes go through
 * apply(). The aliases getString, get, put, putString, getBoolean and putBoolean forward to the
 * decode and encode calls, so both spellings read and write the same file. Every MyApp accessor
 * hands out the user instance.
 */
package com.gallerel.daonerbao

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value store: one named file of preferences, read and written with the encode/decode
 * calls the screens use. One store per kind of data: [user] (the login and the account's data, and
 * the app's flags), [setting] (the login screen's choices) and [cache] (what the web pages hand over).
 */
class KvStore(private val name: String) {
    /**
     * Looked up again on every access through MyApp.context(), so touching any store before
     * MyApp.onCreate has set the application throws.
     */
    private val sp: SharedPreferences
        get() = MyApp.context().getSharedPreferences(name, Context.MODE_PRIVATE)

    fun decodeString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)

    /**
     * Reading a key that was written with another type throws ClassCastException instead of
     * returning the default.
     */
    fun decodeLong(key: String, defaultValue: Long): Long = sp.getLong(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int): Int = sp.getInt(key, defaultValue)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * apply() updates memory at once and writes to disk in the background. A null value removes
     * the key, so a later decodeString returns its default.
     */
    fun encode(key: String, value: String?) = sp.edit().putString(key, value).apply()

    fun encode(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    fun encode(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    fun encode(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    fun getString(key: String, defaultValue: String? = null): String? = decodeString(key, defaultValue)

    fun get(key: String): String? = decodeString(key)

    fun putString(key: String, value: String?) = encode(key, value)

    fun put(key: String, value: String?) = encode(key, value)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = decodeBool(key, defaultValue)

    fun putBoolean(key: String, value: Boolean) = encode(key, value)

    /**
     * Empties only this store's file; the other two stores keep their keys.
     */
    fun clearAll() = sp.edit().clear().apply()

    companion object {
        @JvmField
        val user = KvStore("app")

        @JvmField
        val setting = KvStore("setting")

        @JvmField
        val cache = KvStore("cache")
    }
}

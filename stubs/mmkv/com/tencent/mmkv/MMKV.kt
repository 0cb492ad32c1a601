// Replacement for MMKV (com.tencent.mmkv), whose served package is native Android code that can't
// load on the JVM: a key-value store kept in a SharedPreferences file of the app's own.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {

    fun decodeBool(key: String): Boolean = decodeBool(key, false)

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = preferences.getString(key, null)

    /** Writes at once and returns whether the value was saved. */
    fun encode(key: String, value: Boolean): Boolean = preferences.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = preferences.edit().putString(key, value).commit()

    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }

    companion object {
        private const val FILE_NAME = "mmkv"

        private var defaultInstance: MMKV? = null

        /** Called once from Application.onCreate, before any read or write. */
        @JvmStatic
        fun initialize(context: Context) {
            // Unlike MMKV, whose initialize returns its root directory, this returns nothing.
            defaultInstance = MMKV(context.applicationContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV =
            checkNotNull(defaultInstance) { "MMKV.initialize(context) must be called first" }
    }
}

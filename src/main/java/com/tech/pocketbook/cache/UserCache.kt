/*
 * Persists the login info and the user profile as Gson JSON strings in the default MMKV instance.
 * Each getter decodes on every read and yields null when the key is missing, empty or not
 * parseable. isLogin depends only on the login info, and logout removes only that key, so the
 * stored profile stays in place.
 */
package com.tech.pocketbook.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tech.pocketbook.model.UserInfo
import com.tech.pocketbook.model.UserLoginInfo
import com.tencent.mmkv.MMKV

object UserCache {

    private const val KEY_USER_LOGIN_INFO = "userLoginInfo"

    private const val KEY_USER_INFO = "userInfo"

    var currentUser: UserLoginInfo?
        get() {
            val string = MMKV.defaultMMKV().decodeString(KEY_USER_LOGIN_INFO) ?: ""
            if (string.isEmpty()) return null
            return try {
                return Gson().fromJson(string, object : TypeToken<UserLoginInfo>() {}.type)
            } catch (e: Exception) {
                null
            }

        }
        set(value) {
            // A null value is written as Gson's null text, which the getter reads back as null.
            MMKV.defaultMMKV().encode(KEY_USER_LOGIN_INFO, Gson().toJson(value))
        }

    var currentUserInfo: UserInfo?
        get() {
            val string = MMKV.defaultMMKV().decodeString(KEY_USER_INFO) ?: ""
            if (string.isEmpty()) return null
            return try {
                return Gson().fromJson(string, object : TypeToken<UserInfo>() {}.type)
            } catch (e: Exception) {
                null
            }

        }
        set(value) {
            MMKV.defaultMMKV().encode(KEY_USER_INFO, Gson().toJson(value))
        }

    fun isLogin(): Boolean = currentUser != null


    fun logout() {
        MMKV.defaultMMKV().remove(KEY_USER_LOGIN_INFO)
    }

}

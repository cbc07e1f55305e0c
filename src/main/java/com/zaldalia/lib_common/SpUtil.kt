/*
 * Wraps one private SharedPreferences file for string and boolean settings. init must run before
 * getInstance and before any get or put call: the preferences handle is a lateinit field set
 * there, and getInstance throws IllegalStateException until then. Writes use apply, so they return
 * before the data reaches disk. Reads give "" or false for missing keys.
 */
package com.zaldalia.lib_common

import android.content.Context
import android.content.SharedPreferences

class SpUtil private constructor(private val context: Context) {
    companion object {
        val LANGUAGE = "language"
        val SP_Pin = "pin"
        val SP_Bio = "bio"
        val Permission = "Permission"

        private val SP_NAME = "poemTripSpref"


        @Volatile
        private var instance: SpUtil? = null
        /**
         * Shared by every instance call, and reassigned on each init even when the instance
         * already exists.
         */
        private lateinit var hmSpref: SharedPreferences
        fun init(context: Context) {
            if (instance == null) {
                instance = SpUtil(context.applicationContext)
            }
            hmSpref = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

        }

        fun getInstance(): SpUtil {
            return instance ?: throw IllegalStateException("Not initialized")
        }
    }


    /**
     * 字符串持久化
     * @param key key
     * @param value value
     */
    fun putString(key: String, value: String) {
        with(hmSpref.edit()) {
            putString(key, value)
            apply() // 异步写入
        }
    }

    /**
     * 获取字符串持久
     * @param key key
     */
    fun getString(key: String): String {
        // toString turns the nullable platform result into a non-null String.
        return hmSpref.getString(key, "").toString()
    }

    /**
     * Boolean持久化
     * @param key key
     * @param value value
     */
    fun putBoolean(key: String, value: Boolean) {
        with(hmSpref.edit()) {
            putBoolean(key, value)
            apply() // 异步写入
        }
    }

    /**
     * 获取Boolean持久
     * @param key key
     */
    fun getBoolean(key: String): Boolean {
        return hmSpref.getBoolean(key, false)
    }

}

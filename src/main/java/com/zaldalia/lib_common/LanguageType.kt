/*
 * Defines the language codes used to pick the app locale; the empty SYSTEM code defers to the
 * device locale.
 */
package com.zaldalia.lib_common

class LanguageType {

    companion object {

        /**
         * 跟随系统
         */
        val SYSTEM: String = ""

        /**
         * 简体中文
         */
        val CHINESE: String = "zh"

        /**
         * 英文
         */
        val ENGLISH: String = "en"
    }

}

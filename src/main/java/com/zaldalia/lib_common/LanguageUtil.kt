/*
 * Turns a language code into a Locale and wraps a Context so its resources use that Locale.
 * attachBaseContext hands off to updateResources, which resolves the code through
 * getLocaleByLanguage and builds a new Context from the updated configuration.
 */
package com.zaldalia.lib_common

import android.content.Context
import android.os.LocaleList
import java.util.Locale

class LanguageUtil {

    companion object {
        /**
         * 通过字符串代码获取Locale
         * @param language 语言代码，为空时使用系统默认语言
         * */
        fun getLocaleByLanguage(language: String): Locale {
            // An empty code is replaced by the default locale's language, so SYSTEM follows the
            // device setting.
            val optimizedLanguage = language.ifEmpty { Locale.getDefault().language }
            return when {
                // Only a prefix match is checked: "zh" or "zh-TW" gives simplified Chinese, while
                // any other code, such as "fr", gives English.
                optimizedLanguage.startsWith(LanguageType.CHINESE) -> Locale.SIMPLIFIED_CHINESE
                else -> Locale.ENGLISH
            }
        }

        fun attachBaseContext(context: Context, language: String): Context {
            return updateResources(context, language)
        }

        private fun updateResources(context: Context, language: String): Context {
            val resources = context.resources

            val locale = getLocaleByLanguage(language)
            val configuration = resources.configuration
            configuration.setLocale(locale)

            configuration.setLocales(LocaleList(locale))

            // The returned Context, not the one passed in, is the one to use for the chosen
            // locale.
            return context.createConfigurationContext(configuration)
        }

    }


}

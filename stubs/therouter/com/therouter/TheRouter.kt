/*
 * Stand-in for the TheRouter library (cn.therouter), which the package registry does not serve.
 * Only the members that the app calls; the route table below takes the place of the generated
 * route map. Paths are those of com.zaldalia.lib_common.TRouterPath.
 */
package com.therouter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.therouter.router.interceptor.AutowiredParser
import com.zaldalia.lib_common.*

object TheRouter {
    private val routes = mapOf(
        TAB_MAIN_PAGE to "com.zaldalia.mobiletoken.MainActivity",
        TAB_TOKEN_PAGE to "com.zaldalia.mod_token.TokenActivity",
        ACTIVE_MODE_PAGE to "com.zaldalia.mod_token.ModeActivity",
        MANUAL_MODE_PAGE to "com.zaldalia.mod_token.ManualActivity",
        SCAN_MODE_PAGE to "com.zaldalia.mod_token.ScanActivity",
        INPUT_NAME_PAGE to "com.zaldalia.mod_token.TokenNameActivity",
        MORE_PIN_SETTING_PAGE to "com.zaldalia.mod_more.PinSettingActivity",
        MORE_SAFE_SETTING_PAGE to "com.zaldalia.mod_more.SafeSettingActivity",
        MORE_LANGUAGE_PAGE to "com.zaldalia.mod_more.LanguageActivity",
        MORE_PRIVACY_PAGE to "com.zaldalia.mod_more.PrivacyActivity",
        MORE_INTRODUCE_PAGE to "com.zaldalia.mod_more.IntroduceActivity",
        MORE_FEEDBACK_PAGE to "com.zaldalia.mod_more.FeedbackActivity",
        MORE_ABOUT_PAGE to "com.zaldalia.mod_more.AboutActivity",
    )

    /** Reads @Autowired values from the extras of the activity's intent. */
    private val parserList: List<AutowiredParser> = listOf(object : AutowiredParser {
        override fun <T> parse(type: String?, target: Any?, item: com.therouter.router.AutowiredItem?): T? {
            @Suppress("UNCHECKED_CAST")
            return (target as? Activity)?.intent?.extras?.get(item?.key) as T?
        }
    })

    private var context: Context? = null

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun build(path: String) = Navigator(path)

    /** Fills the @Autowired fields of obj through its generated ClassName__TheRouter__Autowired. */
    @JvmStatic
    fun inject(obj: Any?) {
        if (obj == null) return
        val injecter = try {
            Class.forName(obj.javaClass.name + "__TheRouter__Autowired")
        } catch (e: ClassNotFoundException) {
            return
        }
        injecter.getMethod("autowiredInject", Any::class.java).invoke(null, obj)
    }

    @JvmStatic
    fun getParserList() = parserList

    @JvmStatic
    fun isDebug() = false

    class Navigator(private val path: String) {
        private val extras = Bundle()
        private var flags = 0

        fun withString(key: String?, value: String?): Navigator {
            extras.putString(key, value)
            return this
        }

        fun withFlags(flags: Int): Navigator {
            this.flags = flags
            return this
        }

        /** Opens the activity of the path; an unknown path opens nothing. */
        fun navigation(ctx: Context? = null) {
            val from = ctx ?: context ?: return
            val target = routes[path] ?: return
            val intent = Intent().setClassName(from, target).putExtras(extras).addFlags(flags)
            if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            from.startActivity(intent)
        }
    }
}

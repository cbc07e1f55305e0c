/*
 * Base activity that wraps the context with the language string read from SpUtil under LANGUAGE,
 * registers itself with BaseApplication after super.onCreate but before the subclass's init(), and
 * unregisters in onDestroy before super.
 */
package com.zaldalia.lib_common

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

abstract class BaseActivity : FragmentActivity() {

    protected abstract fun init()

    override fun attachBaseContext(newBase: Context) {
        val language = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BaseApplication.addActivity(this)

        init()
    }

    override fun onDestroy() {
        BaseApplication.removeActivity(this)
        super.onDestroy()
    }
}

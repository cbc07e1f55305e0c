/*
 * Application subclass that initializes the preference helper and the router once at process
 * start.
 */
package com.zaldalia.mobiletoken.utils

import android.app.Application

import com.zaldalia.lib_common.SpUtil
import com.therouter.TheRouter

class  MyApp: Application() {
    override fun onCreate() {
        super.onCreate()
        SpUtil.init(this)
        TheRouter.init(this)
    }
}

/*
 * Hosts the token module's fragments under a bottom navigation bar. The bar is bound to the nav
 * host's controller, so tapping an item opens its destination and the highlighted item follows
 * navigation. Like the scan screen, it wraps its context with the saved language.
 */
package com.zaldalia.mod_token

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.zaldalia.lib_common.LanguageUtil
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mod_token.databinding.ActivityTokenBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class TokenActivity : FragmentActivity() {

    private lateinit var binding: ActivityTokenBinding

    override fun attachBaseContext(newBase: Context) {
        val language = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTokenBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // This lookup works only after setContentView, because the nav host fragment comes from
        // the inflated layout.
        val navController = findNavController(R.id.nav_host_fragment_activity_token)
        navView.setupWithNavController(navController)
    }
}

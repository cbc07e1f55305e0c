/*
 * Main screen hosting a navigation fragment whose controller drives the bottom navigation bar.
 * Before the base context is attached, the language saved in SpUtil is applied through
 * LanguageUtil, so resources load in that language.
 */
package com.zaldalia.mobiletoken

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.zaldalia.lib_common.LanguageUtil
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mobiletoken.databinding.ActivityMainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : FragmentActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun attachBaseContext(newBase: Context) {
        val str = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, str))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val navView: BottomNavigationView = binding.navView

        // The nav host view must already be inflated by setContentView above, or findNavController
        // cannot find it.
        val navController = findNavController(R.id.nav_host_fragment_activity_main)
        navView.setupWithNavController(navController)
    }
}

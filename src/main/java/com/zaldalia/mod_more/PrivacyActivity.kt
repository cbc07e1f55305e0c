/*
 * Shows the privacy policy in a WebView, loading a bundled HTML asset chosen by the saved language
 * setting.
 */
package com.zaldalia.mod_more

import android.webkit.WebView
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.LanguageUtil
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mod_more.databinding.ActivityPrivacyBinding
import java.util.Locale

class PrivacyActivity : BaseActivity() {
    private lateinit var binding: ActivityPrivacyBinding

    override fun init() {
        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.pop_title_privacy)
        binding.title.ibBack.setOnClickListener { finish() }

        val webview = findViewById<WebView>(R.id.webview)
        // Only a saved language that LanguageUtil maps to Locale.SIMPLIFIED_CHINESE gets the
        // Chinese page. Any other locale loads the English file.
        if (LanguageUtil.getLocaleByLanguage(SpUtil.getInstance().getString(SpUtil.LANGUAGE)) == Locale.SIMPLIFIED_CHINESE) {
            webview.loadUrl("file:android_asset/privicy.html")
        } else {
            webview.loadUrl("file:android_asset/privicy-en.html")
        }
    }
}

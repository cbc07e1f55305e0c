/*
 * Shows an about screen: inflates its layout via view binding, sets the title text, and closes the
 * activity when the back button is tapped.
 */
package com.zaldalia.mod_more

import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.mod_more.databinding.ActivityAboutBinding

class AboutActivity : BaseActivity() {
    private lateinit var binding: ActivityAboutBinding

    override fun init() {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.tvTitle.text = getString(R.string.act_more_about)
        binding.title.ibBack.setOnClickListener {
            finish()
        }
    }
}

/*
 * Shows a static introduction screen: it inflates its layout, sets the title text and closes
 * itself when the back button is tapped.
 */
package com.zaldalia.mod_more

import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.mod_more.databinding.ActivityIntroduceBinding

class IntroduceActivity : BaseActivity() {
    private lateinit var binding: ActivityIntroduceBinding

    override fun init() {
        binding = ActivityIntroduceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_more_introduce)
        binding.title.ibBack.setOnClickListener { finish() }
    }
}

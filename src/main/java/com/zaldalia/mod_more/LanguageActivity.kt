/*
 * Lets the user choose the app language from three rows: system, Chinese or English. The saved
 * choice is read from SpUtil storage and marked by showing only its check icon. Tapping a row
 * saves the new value and restarts the main tab page in a fresh task.
 */
package com.zaldalia.mod_more

import android.content.Intent
import android.view.View
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.LanguageType
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_common.TAB_MAIN_PAGE
import com.zaldalia.mod_more.databinding.ActivityLanguageBinding
import com.therouter.TheRouter

class LanguageActivity : BaseActivity() {
    private lateinit var binding: ActivityLanguageBinding

    override fun init() {
        binding = ActivityLanguageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_more_language)
        binding.title.ibBack.setOnClickListener { finish() }
        binding.rlSystem.setOnClickListener { changeLanguage(LanguageType.SYSTEM) }
        binding.rlChinese.setOnClickListener { changeLanguage(LanguageType.CHINESE) }
        binding.rlEnglish.setOnClickListener { changeLanguage(LanguageType.ENGLISH) }

        val ivSystem = binding.ivSystem
        val ivChinese = binding.ivChinese
        val ivEnglish = binding.ivEnglish

        // If the stored value matches none of the three constants, all three icons stay hidden.
        val language = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
        ivSystem.visibility = if (language == LanguageType.SYSTEM) View.VISIBLE else View.GONE
        ivChinese.visibility = if (language == LanguageType.CHINESE) View.VISIBLE else View.GONE
        ivEnglish.visibility = if (language == LanguageType.ENGLISH) View.VISIBLE else View.GONE
    }

    private fun changeLanguage(language: String) {
        SpUtil.getInstance().putString(SpUtil.LANGUAGE, language)
        // Starts the main tab page as the only activity in a new task, because
        // FLAG_ACTIVITY_CLEAR_TASK removes every activity already in that task.
        TheRouter.build(TAB_MAIN_PAGE).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation()
        finish()
    }
}

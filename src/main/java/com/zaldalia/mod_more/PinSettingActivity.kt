/*
 * Sets or changes a PIN whose MD5 hash is kept in SpUtil storage. At start, init checks whether a
 * hash is stored. If none is, it hides the old-PIN row and clears isPin, so the OK button runs
 * setPin. Otherwise the button runs changePin, which also needs the old PIN. Both paths check the
 * input and report every outcome through showAlertDialog, which closes the screen only after a
 * successful save.
 */
package com.zaldalia.mod_more

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mod_more.databinding.ActivityPinSettingBinding

class PinSettingActivity : BaseActivity() {
    private lateinit var binding: ActivityPinSettingBinding
    private lateinit var rl_oldpwd: RelativeLayout
    private lateinit var et_old: EditText
    private lateinit var et_new: EditText
    private lateinit var et_new2: EditText
    /**
     * True when a PIN hash already exists, and decides which save path the OK button uses.
     */
    private var isPin = true

    override fun init() {
        binding = ActivityPinSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_modpsw_title)
        binding.title.ibBack.setOnClickListener { finish() }
        binding.title.tvOk.setOnClickListener {
            if (isPin) {
                changePin()
            } else {
                setPin()
            }
        }

        rl_oldpwd = binding.rlOldpwd
        et_old = binding.etOldpwd
        et_new = binding.etNewpwd
        et_new2 = binding.etNewpwd2

        // An empty stored string means no PIN has been set yet.
        if (SpUtil.getInstance().getString(SpUtil.SP_Pin).isEmpty()) {
            rl_oldpwd.visibility = View.GONE
            isPin = false
        } else {
            isPin = true
        }
    }

    private fun setPin() {
        val new = et_new.text.toString()
        val new2 = et_new2.text.toString()
        if (new.isEmpty()) {
            showAlertDialog(getString(R.string.act_modpsw_newinput), false)
        } else if (new.length < 3) {
            showAlertDialog(getString(R.string.act_modpsw_incorrect), false)
        } else if (new == new2) {
            // The typed PIN is stored only as its hash.
            SpUtil.getInstance().putString(SpUtil.SP_Pin, Constants.md5(new))
            showAlertDialog(getString(R.string.act_setpsw_success), true)
        } else {
            showAlertDialog(getString(R.string.act_modpsw_sureerror), false)
        }
    }

    private fun changePin() {
        val old = et_old.text.toString()
        val new = et_new.text.toString()
        val new2 = et_new2.text.toString()
        if (old.isEmpty()) {
            showAlertDialog(getString(R.string.act_modpsw_oldinput), false)
        } else if (new.isEmpty()) {
            showAlertDialog(getString(R.string.act_modpsw_newinput), false)
        } else if (old.length < 3 || new.length < 3) {
            showAlertDialog(getString(R.string.act_modpsw_incorrect), false)
        } else if (new == new2) {
            // Checks the old PIN by comparing its hash with the stored one. A mismatch leaves
            // storage unchanged.
            if (SpUtil.getInstance().getString(SpUtil.SP_Pin) == Constants.md5(old)) {
                SpUtil.getInstance().putString(SpUtil.SP_Pin, Constants.md5(new))
                showAlertDialog(getString(R.string.act_setpsw_success), true)
            } else {
                showAlertDialog(getString(R.string.act_modpsw_olderror), false)
            }
        } else {
            showAlertDialog(getString(R.string.act_modpsw_sureerror), false)
        }
    }

    /**
     * jump is true only after a successful save. In that case OK closes the activity, while error
     * messages keep the screen open for another try.
     */
    private fun showAlertDialog(text: String, jump: Boolean) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle(getString(R.string.pop_notice))
        builder.setMessage(text)
        builder.setPositiveButton(getString(R.string.app_ok)) { _, _ ->
            if (jump) finish()
        }
        builder.show()
    }
}

/*
 * Lets the user add a token by hand: init wires the title OK button to active_manual, which
 * validates the name, serial and code, derives a token through JNIService, encrypts it and stores
 * it. On success, Config.tokenList is reloaded from the database and Config.index moves to the new
 * entry. Each outcome is reported through showAlertDialog, which navigates away only on success.
 */
package com.zaldalia.mod_token

import android.app.AlertDialog
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.TAB_TOKEN_PAGE
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.lib_db.TokenDatabase
import com.zaldalia.mobiletoken.JNIService
import com.zaldalia.mod_token.databinding.ActivityManualBinding
import com.therouter.TheRouter

class ManualActivity : BaseActivity() {
    private lateinit var binding: ActivityManualBinding

    override fun init() {
        binding = ActivityManualBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.run {
            tvTitle.text = getString(R.string.act_manual)
            ibBack.setOnClickListener {
                finish()
            }
        }

        val name = binding.etName
        val no = binding.etNo
        val code = binding.etCode
        binding.title.tvOk.setOnClickListener {
            active_manual(name.text.toString(), no.text.toString(), code.text.toString())
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty or duplicate name, then an empty,
     * non-10-character or duplicate serial, then an empty or non-12-character code.
     */
    private fun active_manual(name : String, serial : String, code :String) {
        if (name.isEmpty()) {
            showAlertDialog(getString(R.string.act_name_notice), false)
            return
        } else if (DatabaseUtil.getInstance.isNameExistInDB(this, name)) {
            showAlertDialog(getString(R.string.act_name_exist), false)
            return
        }

        if (serial.isEmpty()) {
            showAlertDialog(getString(R.string.act_serial_notice), false)
            return
        } else if (serial.length != 10) {
            showAlertDialog(getString(R.string.act_serial_error_len), false)
            return
        } else if (DatabaseUtil.getInstance.isSnExistInDB(this, serial)) {
            showAlertDialog(getString(R.string.act_serial_exist), false)
            return
        }

        if (code.isEmpty()) {
            showAlertDialog(getString(R.string.act_account_notice), false)
            return
        } else if (code.length != 12) {
            showAlertDialog(getString(R.string.act_code_error_len), false)
            return
        }

        // The 12-character code is split into two 6-character halves, e.g. 123456789012 gives
        // 123456 and 789012.
        val front = code.substring(0, 6)
        val back = code.substring(6, 12)
        var token: ByteArray? = null
        var version = 0
        // Tries version 0, then 1, and keeps the first that returns a token; version then records
        // which one worked and is saved with the item.
        for (i in 0..1) {
            version = i
            token = JNIService.getGreSeed(
                serial,
                Config.gMobileID,
                front,
                back,
                version
            )
            if (token != null) {
                break
            }
        }

        if (token == null) {
            showAlertDialog(getString(R.string.act_code_error), false)
            return
        }

        //奇偶帧标志
        val odd = front.toInt() % 2

        //加密,密钥分散
        val data = ByteArray(24)
        // Copies the first 20 token bytes, so the token must hold at least 20 or arraycopy throws;
        // the remaining four bytes of the 24-byte buffer stay zero.
        System.arraycopy(token, 0, data, 0, 20)
        val input = Constants.getHexString(data)
        // The key comes from a factor read through contentResolver; the hex input is encrypted
        // with des3EncodeECB, and the result is hex-encoded into strToken.
        val kdiv = Constants.getKeyFactor(contentResolver)
        val key = Constants.getExkeyByPBOC(kdiv)
        val encrypted = Constants.des3EncodeECB(key, Constants.getHexBytes(input))
        val strToken = Constants.getHexString(encrypted)

        if (strToken.isEmpty()) {
            showAlertDialog(getString(R.string.act_manual_fail), false)
            return
        }

        //成功，插入到数据库
        val oldCnt = DatabaseUtil.getInstance.readTokenFromDB(this).size
        val tokenItem =
            TokenData(name, serial, strToken, TokenDatabase.TOKEN_MODE_MANUAL, odd, version)
        DatabaseUtil.getInstance.insertTokenItemToDB(this, tokenItem)

        //读取数据库，更新列表
        val list = DatabaseUtil.getInstance.readTokenFromDB(this)
        Config.tokenList.clear()
        Config.tokenList.addAll(list)
        // On the expected growth, Config.index becomes oldCnt, the first position past the old
        // entries (e.g. 3); any other count reports failure.
        if (oldCnt + 1 == Config.tokenList.size) {
            //设置当前激活的token
            Config.index = oldCnt
            showAlertDialog(getString(R.string.act_manual_success), true)
        } else {
            showAlertDialog(getString(R.string.act_manual_fail), false)
        }
    }

    /**
     * jump is true only on success; then OK opens the token tab and finishes this activity,
     * otherwise OK just dismisses so the user can correct the input.
     */
    private fun showAlertDialog(text : String, jump : Boolean) {
        val normalDialog: AlertDialog.Builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        normalDialog.setTitle(this.getString(R.string.pop_notice))
        normalDialog.setMessage(text)
        normalDialog.setPositiveButton(this.getString(R.string.app_ok)) { dialog, which ->
            if (jump) {
                TheRouter.build(TAB_TOKEN_PAGE).navigation()
                finish()
            }
        }
        normalDialog.show()
    }
}

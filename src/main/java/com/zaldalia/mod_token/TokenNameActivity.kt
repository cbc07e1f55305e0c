/*
 * Takes a token name from the user and activates the serial number and code that the router
 * injects. active_scan rejects an empty or already-used name, splits the code into two
 * six-character parts, and asks JNIService.getGreSeed for a seed with algorithm 0 and then 1. It
 * encrypts the first 20 seed bytes with 3DES under a key derived from the device and stores the
 * result as a new scan-mode token. It then reloads the database into Config.tokenList and reports
 * success only if the list grew by one; on success showAlertDialog moves to the token tab.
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
import com.zaldalia.mod_token.databinding.ActivityTokenNameBinding
import com.therouter.TheRouter
import com.therouter.router.Autowired

class TokenNameActivity : BaseActivity() {

    private lateinit var binding: ActivityTokenNameBinding

    @Autowired
    @JvmField
    var sn: String? = null

    @Autowired
    @JvmField
    var code: String? = null

    override fun init() {
        binding = ActivityTokenNameBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_scan)
        binding.title.ibBack.setOnClickListener { finish() }

        val name = binding.etName
        val no = binding.etNo

        // Injection has to run before sn is copied into the number field on the next line, or the
        // field would show the still-null value.
        TheRouter.inject(this)
        no.setText(sn)

        // The !! on sn and code throw if the router did not supply them, and code must be at least
        // 12 characters for the substrings in active_scan.
        binding.title.tvOk.setOnClickListener {
            active_scan(
                name.text.toString(),
                sn!!,
                code!!
            )
        }
    }


    /*
    激活SN
     */
    private fun active_scan(title: String, sn: String, code: String) {
        if ("" == title) {
            showAlertDialog(getString(R.string.act_name_notice), false)
            return
        }

        //查询数据库是否有同名令牌
        if (DatabaseUtil.getInstance.isNameExistInDB(this, title)) {
            showAlertDialog(getString(R.string.act_name_exist), false)
            return
        }

        // For a code "123456789012", activeCode is "123456" and checkCode is "789012"; a shorter
        // code throws StringIndexOutOfBoundsException.
        val activeCode = code.substring(0, 6)
        val checkCode = code.substring(6, 12)
        var algorithm = 0
        var result: ByteArray? = null

        // Algorithm 1 is tried only when 0 yields null, and algorithm keeps the index that
        // produced the seed so it is stored with the token.
        for (i in 0..1) {
            algorithm = i
            result = JNIService.getGreSeed(
                sn,
                Config.gMobileID, activeCode, checkCode,
                i
            )
            if (result != null) {
                break
            }
        }

        if (result == null) {
            showAlertDialog(getString(R.string.act_code_error), false)
            return
        }


        // Parity of the activation digits, e.g. "123457" gives 1; a non-numeric activation code
        // throws NumberFormatException.
        val odd = activeCode.toInt() % 2
        var temp_db_seed: ByteArray? = ByteArray(24)
        // Only the first 20 bytes are copied, so result must hold at least 20 bytes.
        System.arraycopy(result, 0, temp_db_seed, 0, 20)

        var seedStr = Constants.getHexString(temp_db_seed)
        val keyFactor = Constants.getKeyFactor(contentResolver)
        val paraMK = Constants.getExkeyByPBOC(keyFactor)

        temp_db_seed = Constants.des3EncodeECB(paraMK, Constants.getHexBytes(seedStr))
        seedStr = Constants.getHexString(temp_db_seed)
        if (seedStr.length == 0) {
            showAlertDialog(getString(R.string.act_scan_fail), false)
            return
        }

        //获取当前列表长度
        val initLength = DatabaseUtil.getInstance.readTokenFromDB(this).size

        //记录当前SN至数据库
        val token = TokenData(
            title, sn,
            seedStr, TokenDatabase.TOKEN_MODE_SCAN, odd, algorithm
        )
        DatabaseUtil.getInstance.insertTokenItemToDB(this, token)

        // 同步DB缓存
        // 1. 读取DB
        val list = DatabaseUtil.getInstance.readTokenFromDB(this)
        // 2. 覆盖缓存
        Config.tokenList.clear()
        Config.tokenList.addAll(list)

        //激活完成判断，从数据库中获取列表长度初始值+1
        if (initLength + 1 == Config.tokenList.size) {
            Config.index = Config.tokenList.size - 1
            showAlertDialog(getString(R.string.act_scan_success), true)
            return
        }

        showAlertDialog(getString(R.string.act_scan_fail), false)
    }

    private fun showAlertDialog(showContent: String, isRouter: Boolean) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
        builder.setTitle(getString(R.string.pop_notice))
        builder.setMessage(showContent)
        //确定按钮自定义
        builder.setPositiveButton(getString(R.string.app_ok)) { _, _ ->
            if (isRouter) {
                TheRouter.build(TAB_TOKEN_PAGE).navigation()
                finish()
            }
        }

        //使用builder创建出对话框对象
        builder.show()

    }
}

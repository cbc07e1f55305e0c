/*
 * Start screen that chooses between a first-run dialog and a short delayed jump to the main tab.
 * When the version saved in the dctoken preferences is below 18, it shows a privacy dialog. At the
 * same time, it copies data from an older SQLite database into the current stores. Accepting the
 * dialog saves the current app version code and opens the main tab, while cancelling exits the
 * app. Otherwise, a Handler message fires after 1500 ms and opens the main tab.
 */
package com.zaldalia.mobiletoken

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.widget.TextView
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.BaseApplication
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.MORE_PRIVACY_PAGE
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_common.TAB_MAIN_PAGE
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.SQLiteDatabaseHelper
import com.zaldalia.lib_db.SqliteDatabaseUtil
import com.zaldalia.mobiletoken.databinding.ActivityWelcomeBinding
import com.therouter.TheRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class WelcomeActivity : BaseActivity() {
    private lateinit var binding: ActivityWelcomeBinding

    private val context: Context = this
    private val SP_NAME = "dctoken"
    private val SP_VERSION = "version"
    private var versionCode = 0
    private lateinit var hmSpref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * The scope runs on the main thread, and SupervisorJob keeps one failed child coroutine from
     * cancelling the others.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun init() {
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        versionCode = Constants.getAppVersionCode(context)
        hmSpref = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        editor = hmSpref.edit()
        // A missing entry reads as 0, so a fresh install always takes the dialog path.
        if (hmSpref.getInt(SP_VERSION, 0) < 18) {
            showDialog()
            changeDB()
        } else {
            mHandler.sendEmptyMessageDelayed(1, 1500)
        }
    }

    fun changeDB() {
        viewModelScope.launch {
            val dbFile = getDatabasePath(SQLiteDatabaseHelper.DB_NAME)
            // This runs only when the old database file exists. Each token row is copied into the
            // new database, the stored PIN is saved as its MD5, and a bio value of 1 becomes true.
            // The file is then deleted, so the next launch skips this block.
            if (dbFile.exists()) {
                val listToken = SqliteDatabaseUtil.getInstance.readTokenFromDB(context)
                for (item in listToken) {
                    DatabaseUtil.getInstance.insertTokenItemToDB(context, item)
                }
                val pin = SqliteDatabaseUtil.getInstance.readPSWFromDB(context)
                SpUtil.getInstance().putString(SpUtil.SP_Pin, Constants.md5(pin))
                val bio = SqliteDatabaseUtil.getInstance.readBioFromDB(context)
                SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, bio == 1)
                dbFile.delete()
            }
        }
    }

    val mHandler =
        @SuppressLint("HandlerLeak")
        object : Handler() {
            override fun handleMessage(msg: Message) { // 处理延时跳转消息
                super.handleMessage(msg)
                when (msg.what) {
                    1 -> {
                        startActivity()
                    }
                }
            }
        }

    override fun onDestroy() {
        // Dropping queued messages stops the delayed jump from opening the main page after this
        // screen is gone.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun startActivity() {
        TheRouter.build(TAB_MAIN_PAGE).navigation();
        // Calling finish removes the welcome screen, so pressing back does not return to it.
        finish()
    }

    private fun showDialog() {
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null)
        inflate.findViewById<TextView>(R.id.tv_info2).setOnClickListener {
            TheRouter.build(MORE_PRIVACY_PAGE).navigation()
        }
        val dialog = AlertDialog.Builder(context)
        dialog.setTitle(R.string.pop_title_privacy)
        dialog.setView(inflate)
        dialog.setPositiveButton(R.string.pop_ok) { _, _ ->
            editor.putInt(SP_VERSION, versionCode)
            // The version is written with commit, which is synchronous, so it is stored before
            // navigation begins.
            editor.commit()
            startActivity()
        }
        dialog.setNegativeButton(R.string.pop_cancel) { _, _ ->
            BaseApplication.exit()
        }
        dialog.show()
    }
}

/*
 * Collects a feedback message and a phone number, shows a live character count, and submits both
 * to the server. The OK button in the title bar reads both fields and passes them to setFeedback.
 * That method rejects empty input with a dialog, or else launches a coroutine on the activity's
 * own scope. The request map is built and sent on the IO dispatcher, then the server's message is
 * shown on the main thread. The scope is cancelled in onDestroy.
 */
package com.zaldalia.mod_more

import android.app.AlertDialog
import android.text.Editable
import android.text.TextWatcher

import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.DateUtils
import com.zaldalia.lib_net.OkHttpUtil
import com.zaldalia.mod_more.databinding.ActivityFeedbackBinding

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Main dispatcher so launched code starts on the UI thread; SupervisorJob keeps one failed
     * submission from cancelling the scope for later ones.
     */
    private val viewModelScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun init() {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.tvTitle.text = getString(R.string.feedback_title)
        binding.title.ibBack.setOnClickListener {
            finish()
        }
        val phone = binding.etPhone
        val number = binding.tvNumber

        val et_info = binding.etInfo
        et_info.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the field's length after the edit, so typing five characters shows
                // "5/200".
                number.text = et_info.length().toString() + "/" + "200"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        binding.title.tvOk.setOnClickListener {
            val info = et_info.text.toString()
            val phone_text = phone.text.toString()
            setFeedback(phone_text,info)
        }

    }

    private fun setFeedback(phoneStr:String, infoStr:String){
        // Only exactly empty strings are rejected, so whitespace-only input passes; the message is
        // checked before the phone number.
        if ("" == infoStr){
            showAlertDialog(getString(R.string.feedback_info_input), false)
            return
        }
        if ("" == phoneStr){
            showAlertDialog(getString(R.string.feedback_phone_input), false)
            return
        }
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO){
                    val param = HashMap<String, String>().apply {
                        val resolver = application.contentResolver
                        put("uuid", Constants.md5(Constants.getAndroidID(resolver)))
                        put("phone", phoneStr)
                        put("info", infoStr)
                        put("time", DateUtils.currentDatetime())
                    }
                    val response = OkHttpUtil.getInstance().setFeedback(param)
                    withContext(Dispatchers.Main){
                        // The success flag makes the dialog's OK button close the activity only
                        // when the server returns code 200.
                        showAlertDialog(response.message,response.code == 200)
                    }
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation from onDestroy stops the coroutine instead of
                // showing the failure dialog.
                throw e
            } catch (_:Exception){
                // Also catches errors thrown inside the IO block, and runs on the main thread
                // because the scope uses Dispatchers.Main.
                showAlertDialog(getString(R.string.feedback_submit_fail), false)
            }
        }
    }

    override fun onDestroy() {
        // Cancels any in-flight submission so no dialog is shown on a destroyed activity.
        viewModelScope.cancel()
        super.onDestroy()
    }

    fun showAlertDialog(text: String,jump: Boolean) {
        var builder: AlertDialog.Builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.pop_notice));
        builder.setMessage(text);
        builder.setPositiveButton(getString(R.string.app_ok)) { _, _ ->
            if (jump) {
                finish()
            }
        }
        builder.show();
    }

}

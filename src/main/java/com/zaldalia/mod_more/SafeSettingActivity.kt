/*
 * A settings screen for turning a PIN lock on or off and for a biometric unlock flag. Both values
 * are read from and written to SpUtil under SP_Pin and SP_Bio. The init method wires each switch
 * so that a click forwards to its row's handler, and those handlers decide the real state. The
 * onResume method then syncs the screen from stored values. Clearing the PIN needs the old PIN and
 * also turns biometrics off. Turning biometrics on or off needs a stored PIN and a successful
 * strong biometric check.
 */
package com.zaldalia.mod_more

import android.app.AlertDialog
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.MORE_PIN_SETTING_PAGE
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mod_more.databinding.ActivitySafeSettingBinding
import com.therouter.TheRouter

import java.util.concurrent.Executor

class SafeSettingActivity : BaseActivity() {

    private lateinit var binding: ActivitySafeSettingBinding;

    private lateinit var rl_modify: RelativeLayout;
    private lateinit var rl_bio: RelativeLayout;


    private lateinit var tv_info: TextView;
    private lateinit var tv_pin: TextView;

    /**
     * view1 is hidden and shown together with the modify row, and view2 together with the
     * biometric row.
     */
    private lateinit var view1: View;
    private lateinit var view2: View;

    private lateinit var switchPin: Switch;
    private lateinit var switchBio: Switch;

    override fun init() {

        binding = ActivitySafeSettingBinding.inflate(layoutInflater);
        setContentView(binding.root);

        binding.title.tvTitle.text = getString(R.string.act_more_pin);

        binding.title.ibBack.setOnClickListener { finish() };

        tv_pin = binding.tvPin;

        switchPin = binding.switchPin;
        switchBio = binding.switchBio;
        rl_modify = binding.rlModify;
        view1 = binding.view1;
        view2 = binding.view2;
        tv_info = binding.tvInfo;

        val rlPin: RelativeLayout = binding.rlPin;
        rlPin.setOnClickListener { pin_click() };

        switchPin.setOnClickListener {
            // A Switch has already flipped itself before this listener runs. Flipping it back
            // means its shown state changes only when pin_click's outcome or show() sets it.
            switchPin.isChecked = !switchPin.isChecked;
            rlPin.performClick();
        }

        rl_modify.setOnClickListener {
            // This opens the same page that pin_click opens when no PIN is stored.
            TheRouter.build(MORE_PIN_SETTING_PAGE)
                .navigation();
        }

        rl_bio = binding.rlBio;
        rl_bio.setOnClickListener { bio_click() };
        switchBio.setOnClickListener {
            switchBio.isChecked = !switchBio.isChecked;
            rl_bio.performClick();
        }

    }

    override fun onResume() {
        // This runs again after returning from the PIN setting page, so a newly saved PIN shows up
        // here.
        super.onResume();
        show();
        checkBio();
    }

    private fun pin_click() {
        val pin = SpUtil.getInstance().getString(SpUtil.SP_Pin);
        // With no stored PIN the switch is off, so a click means "turn on" and goes to the setting
        // page. Otherwise a click means "turn off", which needs the current PIN.
        if (pin.isEmpty()) {
            TheRouter.build(MORE_PIN_SETTING_PAGE)
                .navigation();
            return;
        }
        inputPin(pin);
    }

    private fun bio_click() {
        val pin = SpUtil.getInstance().getString(SpUtil.SP_Pin);
        // Biometrics cannot be enabled without a PIN, so the prompt is never shown in that case.
        if (pin.isEmpty()) {
            Toast.makeText(
                this,
                getString(R.string.act_modpsw_bio_precondition),
                Toast.LENGTH_SHORT
            ).show();
            return;
        }
        showBiometricPrompt();
    }

    /**
     * Sets the modify row, its divider, the switch and the label from whether SP_Pin is empty.
     */
    private fun show() {
        val pin = SpUtil.getInstance().getString(SpUtil.SP_Pin);
        if (pin.isEmpty()) {
            rl_modify.visibility = View.GONE;
            view1.visibility = View.GONE;
            switchPin.isChecked = false;
            SpUtil.getInstance().putString(SpUtil.SP_Pin, "");
            tv_pin.setText(R.string.act_modpsw_open);
        } else {
            rl_modify.visibility = View.VISIBLE;
            view1.visibility = View.VISIBLE;
            switchPin.isChecked = true;
            tv_pin.setText(R.string.act_modpsw_close);
        }
    }

    /**
     * 输入密码
     */
    private fun inputPin(pin: String) {
        val editText = EditText(this)
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.pop_notice)
        builder.setMessage(R.string.pop_input_psw)
        builder.setView(editText);
        // The dialog cannot be dismissed by back or an outside tap, only by its buttons.
        builder.setCancelable(false);

        // 设置确定按钮
        builder.setPositiveButton(R.string.app_ok) { _, _ ->
            if (pin == Constants.md5(editText.text.toString())) {
                tv_pin.setText(R.string.act_modpsw_open);
                switchPin.isChecked = false;
                SpUtil.getInstance().putString(SpUtil.SP_Pin, "");

                // The biometric flag is cleared along with the PIN, so it is never left on without
                // a PIN.
                switchBio.isChecked = false;
                SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, false);

                // Pressing OK in this dialog calls show(), which now hides the modify row because
                // SP_Pin is empty.
                showAlertDialog(getString(R.string.act_clear_success));

            } else {
                // On a wrong PIN the stored PIN is kept, and the switch stays on.
                tv_pin.setText(R.string.act_modpsw_close);
                switchPin.isChecked = true;
                showAlertDialog(getString(R.string.act_psw_error));
            }
        }
        // 设置取消按钮
        builder.setNegativeButton(R.string.app_cancel) { _, _ ->
        }
        // 显示对话框
        builder.show();

    }

    /**
     * 检查生物是否识别可用
     */
    private fun checkBio() {

        //---------------生物识别功能--------------
        val biometricManager = BiometricManager.from(this);
        // Only strong biometrics are checked. The result decides whether the row is shown and what
        // the switch starts as.
        when (biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)) {
            // 可用
            BiometricManager.BIOMETRIC_SUCCESS -> {
                switchBio.isChecked = SpUtil.getInstance().getBoolean(SpUtil.SP_Bio);
            }

            // 硬件不可用
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                // Without usable hardware, the biometric row, its divider and the info text are
                // all hidden.
                rl_bio.visibility = View.GONE;
                view2.visibility = View.GONE;
                tv_info.visibility = View.GONE;
            }
            // 未注册任何生物识别信息或状态未知
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN, BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                println("没有注册生物识别信息");
                // The stored flag is reset so that a flag saved earlier cannot show as on when
                // nothing is enrolled.
                SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, false);
                switchBio.isChecked = false;
            }

            // 其他错误
            else -> {
                // For other results the row stays visible, and the switch shows the saved flag.
                switchBio.isChecked = SpUtil.getInstance().getBoolean(SpUtil.SP_Bio);
            }
        }

    }


    /**
     * 显示生物识别窗口
     */
    private fun showBiometricPrompt() {


        val promptInfo: BiometricPrompt.PromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(R.string.bio_check_title)) // 设置窗口标题
            .setSubtitle(getString(R.string.bio_check_subtitle)) // 设置窗口副标题
            .setNegativeButtonText(getString(R.string.app_cancel)) // 设置取消按钮
            .build()

        // The main executor makes the callbacks run on the UI thread, where they may change
        // switchBio.
        val executor: Executor = ContextCompat.getMainExecutor(this)

        val biometricPrompt: BiometricPrompt = BiometricPrompt(this, executor, object: BiometricPrompt.AuthenticationCallback() {

            // 当认证成功时调用
            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                println("认证成功")

                // Success toggles the flag. For example, a stored false becomes true with the
                // switch checked, and a stored true becomes false with the switch unchecked.
                val value = SpUtil.getInstance().getBoolean(SpUtil.SP_Bio);
                if (value) {
                    switchBio.isChecked = false;
                    SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, false);
                } else {
                    switchBio.isChecked = true;
                    SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, true);
                }

            }

            // 当认证出错时调用
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                // On errors and failed attempts nothing is stored. The switch keeps the state its
                // click listener restored.
                super.onAuthenticationError(errorCode, errString)
                println("认证错误: $errString")
            }

            // 当认证失败时调用
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                println("认证失败，请重试")
            }
        });

        biometricPrompt.authenticate(promptInfo);
    }

    /**
     * 显示弹窗
     */
    private fun showAlertDialog(msg:String) {
        val builder = AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT);
        builder.setTitle(getString(R.string.pop_notice));
        builder.setMessage(msg);
        // OK re-runs show() so that the rows match the stored PIN state after a clear or a wrong
        // attempt.
        builder.setPositiveButton(getString(R.string.app_ok)) { dialog, which->
            show();
        };

        builder.show();
    }





}

/*
 * Lets the user add a token either by scanning a QR code or by entering it by hand. On the scan
 * path, checkPermission and onRequestPermissionsResult first secure camera access. startScan then
 * launches ScanActivity through the ZXing integrator, and onActivityResult passes the decoded text
 * to parseScanResult for validation. A valid scan goes to the name-input page with sn and code,
 * and each rejection shows a dialog instead. A preference flag records that the system prompt was
 * shown once, so later denials lead to an app-settings dialog, and the snackbar field keeps the
 * explanation banner until the result arrives.
 */
package com.zaldalia.mod_token

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.zaldalia.lib_common.BaseActivity
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.INPUT_NAME_PAGE
import com.zaldalia.lib_common.MANUAL_MODE_PAGE
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.mod_token.databinding.ActivityModeBinding
import com.google.android.material.snackbar.Snackbar
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import com.therouter.TheRouter
import java.util.ArrayList

class ModeActivity: BaseActivity() {
    private lateinit var binding: ActivityModeBinding
    /**
     * Holds the explanation banner from showCameraPermissionInfo until onRequestPermissionsResult
     * dismisses it and resets it to null.
     */
    var snackbar: Snackbar? = null
    /**
     * The grant check loop and requestPermissions both read this array, so any entry added here is
     * both checked and requested.
     */
    var permissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
    /**
     * Request code matched in onRequestPermissionsResult; results with any other code are ignored
     * there.
     */
    private val permissionCode: Int = 100

    override fun init() {
        binding = ActivityModeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_mode_title)
        binding.title.ibBack.setOnClickListener { finish() }
        binding.rlScan.setOnClickListener { checkPermission() }
        binding.rlManual.setOnClickListener {
            // Manual mode opens the manual page and finishes this screen, so pressing back from
            // there does not return here.
            TheRouter.build(MANUAL_MODE_PAGE).navigation()
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult returns null for request codes the integrator did not start, and
        // contents stays null when the scan is cancelled, so only a decoded text reaches
        // parseScanResult.
        val result: IntentResult? = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if(result != null){
            if(result.contents != null){
                parseScanResult(result.contents)
            }
        }
    }

    /**
     * Expects a three-character prefix equal to "100" followed by a payload that
     * Constants.getTokenInfo turns into a map holding sn, code, check and a numeric validity. For
     * example "100" alone fails the length test and "101abc" fails the prefix test, and both show
     * the scan error.
     */
    private fun parseScanResult(qr: String?){
        if(qr == null || qr.length <= 3) {
            showAlertDialog(getString(R.string.act_scan_error))
            return
        }else{
            val code = qr.substring(0, 3)
            if("100" != code){
                showAlertDialog(getString(R.string.act_scan_error))
                return
            }else{
                // Everything after the prefix is kept, so "100abc" gives "abc".
                val baseString = qr.substring(3)
                val tokenInfo = Constants.getTokenInfo(baseString)
                // toLongOrNull turns a missing or non-numeric validity into null, which the check
                // below rejects.
                val timeStamp = tokenInfo?.get("validity")?.toLongOrNull()
                if(null == tokenInfo || tokenInfo.isEmpty() || !tokenInfo.containsKey("sn")
                    || !tokenInfo.containsKey("code")
                    || !tokenInfo.containsKey("check")
                    || timeStamp == null){
                    showAlertDialog(getString(R.string.act_scan_error))
                    return
                }else{
                    // Validity is compared with the current time in whole seconds, so any value
                    // below now counts as expired and gets its own message.
                    if (timeStamp < (System.currentTimeMillis() / 1000)) {
                        showAlertDialog(getString(R.string.act_scan_outtime))
                        return
                    }
                    // sn and code are joined with a colon, so sn "A1" and code "B2" hash "A1:B2".
                    // The first 16 characters of the uppercased digest must equal check.
                    val check: String =
                        Constants.md5(
                            tokenInfo["sn"] + ":" + tokenInfo["code"]
                        ).uppercase()
                    if(tokenInfo["check"] != check.substring(0, 16)){
                        showAlertDialog(getString(R.string.act_scan_error))
                        return
                    }
                    // A serial that is already stored in the database is refused, so the same
                    // token is not added twice.
                    if(DatabaseUtil.getInstance.isSnExistInDB(this, tokenInfo["sn"])){
                        showAlertDialog(getString(R.string.act_sn_exist))
                        return
                    }
                    // Only sn and code go to the next page; check and validity are used only here.
                    // finish removes this screen from the back stack.
                    TheRouter.build(INPUT_NAME_PAGE)
                        .withString("sn", tokenInfo["sn"])
                        .withString("code", tokenInfo["code"])
                        .navigation()
                    finish()
                }
            }
        }
    }

    /**
     * Sets the scanner to QR codes only, camera id 0 and a beep on success, with ScanActivity as
     * the capture screen. The decoded text comes back through onActivityResult.
     */
    private fun startScan(){
        val integrator = IntentIntegrator(this)

        // 使用扫描器类型 QR_CODE
        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE)
        // 扫描提示信息
        integrator.setPrompt("请对准二维码")
        // 设置摄像头
        integrator.setCameraId(0)
        // 设置扫描成功后是否发出声音
        integrator.setBeepEnabled(true)
        // 设置扫描界面并启动扫描
        integrator.setCaptureActivity(ScanActivity::class.java)
        integrator.initiateScan()
    }

    /**
     * The OK handler is empty, so the dialog just closes and leaves the user on this screen to try
     * again.
     */
    private fun showAlertDialog(text: String){
        val alertDialog = AlertDialog.Builder(this@ModeActivity, AlertDialog.THEME_HOLO_LIGHT)
        alertDialog.setTitle(getString(R.string.pop_notice))
        alertDialog.setMessage(text)
        alertDialog.setPositiveButton(getString(R.string.app_ok)) { _, _ ->

        }
        alertDialog.show()
    }

    /**
     * Collects the permissions not yet granted, and scanning starts at once if there are none. On
     * the first call the preference flag is false, so it is set, the banner is shown and the
     * system prompt is raised. On any later call the flag is true, and the user goes to the
     * settings dialog instead of the prompt.
     */
    private fun checkPermission() {
        val permissionList = ArrayList<String>()
        val size = permissions.size
        for (i: Int in 0 until size){
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permissions[i])
            }
        }
        if (permissionList.isEmpty()) { //已经同意开通所需的全部权限
            startScan()
            return
        }
        if (SpUtil.getInstance().getBoolean(SpUtil.Permission)) {
            permissionDialog()
        } else {
            SpUtil.getInstance().putBoolean(SpUtil.Permission, true)
            showCameraPermissionInfo()
            ActivityCompat.requestPermissions(this, permissions, permissionCode)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The banner is removed whatever the outcome, since the prompt it explains has closed.
        if (snackbar != null) {
            snackbar!!.dismiss()
            snackbar = null
        }
        if (permissionCode == requestCode) {
            // Starting from isEmpty makes an empty result, such as an interrupted request, count
            // as a denial; any denied entry also sets the flag.
            var bl = grantResults.isEmpty()
            for (grantResult in grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    bl = true
                }
            }
            if (bl) {
                permissionDialog()
            } else {
                startScan()
            }
        }
    }

    /**
     * OK opens this app's system details page, where permissions can be granted by hand; Cancel
     * only closes the dialog.
     */
    private fun permissionDialog() {
        val dialog = AlertDialog.Builder(this)
            .setTitle(getString(R.string.pop_notice))
            .setMessage(getString(R.string.check_permission))
            .setPositiveButton(getString(R.string.app_ok)) { dialogInterface, _ ->
                dialogInterface.cancel()
                val uri = Uri.parse("package:$packageName")
                startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
            }
            .setNegativeButton(getString(R.string.app_cancel)) { dialogInterface, _ -> dialogInterface.cancel() }
            .create()
        dialog.show()
    }

    private fun showCameraPermissionInfo() {
        // Show a persistent snackbar at the top explaining the permission request
        snackbar = Snackbar.make(
            this.findViewById(R.id.main),
            getString(R.string.permission_info),
            Snackbar.LENGTH_INDEFINITE
        )
        val rootView = snackbar!!.view
        rootView.setBackgroundColor(Color.WHITE)
        // This is the Material library's own snackbar text view; allowing several lines and no
        // ellipsis lets the full explanation show.
        val mainTextView = rootView.findViewById<TextView>(
            com.google.android.material.R.id.snackbar_text
        )
        mainTextView.textSize = 20.0f
        mainTextView.setTextColor(Color.BLACK)
        mainTextView.ellipsize = null
        mainTextView.isSingleLine = false
        // The cast to FrameLayout.LayoutParams lets gravity move the banner from its default
        // bottom position to the top, with a 100-pixel top margin.
        val params = rootView.layoutParams
        (params as FrameLayout.LayoutParams).gravity = Gravity.TOP
        params.setMargins(0, 100, 0, 0)
        rootView.layoutParams = params
        snackbar!!.show()
    }
}

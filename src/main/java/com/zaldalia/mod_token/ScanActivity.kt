/*
 * Hosts the camera preview for the scan that ModeActivity starts. A CaptureManager, built from the
 * decorated barcode view and the launching intent, decodes a code and hands the result back to the
 * caller. Each lifecycle callback forwards to it, so the camera is paused, resumed and released,
 * and its state saved, in step with the activity. The context is wrapped with the saved language,
 * and the root view is padded by the system bar insets.
 */
package com.zaldalia.mod_token

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import com.zaldalia.lib_common.LanguageUtil
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mod_token.databinding.ActivityScanBinding
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class ScanActivity : FragmentActivity(), DecoratedBarcodeView.TorchListener {
    private lateinit var binding: ActivityScanBinding
    private lateinit var captureManager: CaptureManager
    private lateinit var decoratedBarcodeView: DecoratedBarcodeView

    /**
     * Wraps the base context with the language stored in preferences before any resources load, so
     * strings follow the app setting.
     */
    override fun attachBaseContext(newBase: Context) {
        val language = SpUtil.getInstance().getString(SpUtil.LANGUAGE)
        super.attachBaseContext(LanguageUtil.attachBaseContext(newBase, language))
    }

    /**
     * Torch changes need no reaction here; both torch callbacks are empty.
     */
    override fun onTorchOn() {
    }

    override fun onTorchOff() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScanBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.tvTitle.text = getString(R.string.act_scan)
        binding.title.ibBack.setOnClickListener { finish() }

        decoratedBarcodeView = findViewById(R.id.decoratedBarcodeView)
        captureManager = CaptureManager(this, decoratedBarcodeView)
        // initializeFromIntent reads the options that ModeActivity set on the integrator, such as
        // the QR-only format and the beep, and decode then starts decoding.
        captureManager.initializeFromIntent(intent, savedInstanceState)
        captureManager.decode()
        decoratedBarcodeView.setTorchListener(this)

        // Padding the root view by the system bar insets keeps the title bar and preview clear of
        // the status and navigation bars.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
    }

    override fun onPause() {
        super.onPause()
        captureManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        captureManager.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        captureManager.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager.onSaveInstanceState(outState)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The barcode view gets each key first; only keys it does not consume reach the default
        // handling.
        return (decoratedBarcodeView.onKeyDown(keyCode, event))
                || super.onKeyDown(keyCode, event)
    }

}

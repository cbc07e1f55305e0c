package com.zaldalia.mod_token

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64
import android.widget.EditText
import android.widget.TextView
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.zaldalia.app
import com.zaldalia.clickDialog
import com.zaldalia.dialogMessage
import com.zaldalia.dt
import com.zaldalia.freshState
import com.zaldalia.hmac
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.md5
import com.zaldalia.nextStarted
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
class ActivationTest {
    private val sn = "1234567890"
    private val active = "123457"

    @Before
    fun setUp() = freshState()

    /** A right 12-digit code for the serial: active code + DT(H(serial, active code)). */
    private fun rightCode(algorithm: Int = 0, serial: String = sn) =
        active + dt(hmac(algorithm, serial.toByteArray(), active.toByteArray()))

    /** "100" + Base64 of the 3DES/ECB encrypted JSON (space padded), keyed as the scan key is derived. */
    private fun scanText(fields: Map<String, Any>): String {
        val hex = MessageDigest.getInstance("SHA-1").digest(Config.def_scan_key.toByteArray())
            .joinToString("") { "%02x".format(it) }
        var json = JSONObject(fields).toString()
        while (json.length % 8 != 0) json += " "
        val cipher = Cipher.getInstance("DESede/ECB/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(hex.toByteArray().copyOf(24), "DESede"))
        return "100" + Base64.encodeToString(cipher.doFinal(json.toByteArray()), Base64.NO_WRAP)
    }

    private fun check(serial: String, code: String) = md5("$serial:$code").uppercase().substring(0, 16)

    private fun goodFields(serial: String = sn, code: String = rightCode()) = mapOf(
        "sn" to serial, "code" to code, "check" to check(serial, code),
        "validity" to System.currentTimeMillis() / 1000 + 600,
    )

    /** Clicks rl_scan (camera granted) and returns the text through onActivityResult as the scanner would. */
    private fun scan(mode: ModeActivity, text: String): Intent {
        mode.findViewById<android.view.View>(R.id.rl_scan).performClick()
        val started = shadowOf(mode).nextStartedActivityForResult
        assertEquals(IntentIntegrator.REQUEST_CODE, started.requestCode)
        shadowOf(app).clearNextStartedActivities()
        shadowOf(mode).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        ShadowLooper.idleMainLooper()
        return started.intent
    }

    /** The stored token, with its seed decrypted as TokenViewModel reads it. */
    private fun assertStored(name: String, mode: Int, algorithm: Int, seed: ByteArray) {
        val t = DatabaseUtil.getInstance.readTokenFromDB(app).single()
        assertEquals(listOf(name, sn, mode, active.toInt() % 2, algorithm), listOf(t.name, t.serial, t.mode, t.type, t.algorithm))
        val key = Constants.getExkeyByPBOC(Constants.getKeyFactor(app.contentResolver))
        val plain = Constants.des3DecodeECB(key, Constants.getHexBytes(t.seed))!!
        assertArrayEquals(seed, plain.copyOf(20))
        assertEquals(0, Config.index)
    }

    private fun assertOkOpensTokenScreen(activity: Activity) {
        assertEquals("Token activated", dialogMessage())
        clickDialog()
        assertEquals(TokenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun scannedCodeOpensNameScreenWhichActivatesTheToken() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val code = rightCode()
        val mode = Robolectric.buildActivity(ModeActivity::class.java).setup().get()
        val scannerIntent = scan(mode, scanText(goodFields(code = code)))
        assertEquals(ScanActivity::class.java.name, scannerIntent.component!!.className)

        // The scanner screen itself starts with its layout and the prompt the mode screen set.
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, scannerIntent).setup()
        val barcodeView = scanner.get().findViewById<DecoratedBarcodeView>(R.id.decoratedBarcodeView)
        assertEquals("请对准二维码", barcodeView.statusView.text.toString())
        assertEquals("Scan activation", scanner.get().findViewById<TextView>(R.id.tv_title).text.toString())
        scanner.pause().stop().destroy()

        val next = nextStarted()!!
        assertEquals(TokenNameActivity::class.java.name, next.component!!.className)
        assertEquals(listOf(sn, code), listOf(next.getStringExtra("sn"), next.getStringExtra("code")))
        assertTrue(mode.isFinishing)

        val nameScreen = Robolectric.buildActivity(TokenNameActivity::class.java, next).setup().get()
        assertEquals(sn, nameScreen.findViewById<EditText>(R.id.et_no).text.toString())
        nameScreen.findViewById<EditText>(R.id.et_name).setText("office")
        nameScreen.findViewById<TextView>(R.id.tv_ok).performClick()
        assertStored("office", 0, 0, hmac(0, sn.toByteArray(), code.toByteArray()).copyOf(20))
        assertOkOpensTokenScreen(nameScreen)
    }

    @Test
    fun scannedTextsThatAreRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        DatabaseUtil.getInstance.insertTokenItemToDB(app, TokenData("old", "1111111111", "00", 0, 0, 0))
        val mode = Robolectric.buildActivity(ModeActivity::class.java).setup().get()
        val bad = "This QR code is not a valid activation code"
        val refusals = listOf(
            "100" to bad,
            "100" + "not Base64!" to bad,
            "200" + scanText(goodFields()).substring(3) to bad,
            "100" + Base64.encodeToString(ByteArray(16) { it.toByte() }, Base64.NO_WRAP) to bad,
            scanText(goodFields() - "check") to bad,
            scanText(goodFields() + ("validity" to System.currentTimeMillis() / 1000 - 1)) to "This activation code has expired",
            scanText(goodFields() + ("check" to check(sn, "000000000000"))) to bad,
            scanText(goodFields(serial = "1111111111")) to "This token is already activated",
        )
        for ((text, message) in refusals) {
            scan(mode, text)
            assertEquals(text, message, dialogMessage())
            clickDialog()
        }
        assertNull(nextStarted())
    }

    @Test
    fun cameraPermissionIsAskedOnceThenSentToTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val mode = Robolectric.buildActivity(ModeActivity::class.java).setup().get()
        mode.findViewById<android.view.View>(R.id.rl_scan).performClick()
        ShadowLooper.idleMainLooper()
        val asked = shadowOf(mode).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        val bar = mode.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals("The camera is used to scan the activation QR code", bar.text.toString())
        assertTrue(bar.isShown)

        val permissionText = "The camera permission is needed to scan. Open the app settings to allow it?"
        mode.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
        assertEquals(permissionText, dialogMessage())
        clickDialog(AlertDialog.BUTTON_NEGATIVE)

        // A later refusal: no second request, the dialog that opens the app's settings.
        mode.findViewById<android.view.View>(R.id.rl_scan).performClick()
        assertSame(asked, shadowOf(mode).lastRequestedPermission)
        assertEquals(permissionText, dialogMessage())
        clickDialog()
        val settings = nextStarted()!!
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Granted in the answer to the request: the scanner starts.
        mode.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(ScanActivity::class.java.name, shadowOf(mode).nextStartedActivityForResult.intent.component!!.className)
    }

    @Test
    fun manualRowOpensManualScreen() {
        val mode = Robolectric.buildActivity(ModeActivity::class.java).setup().get()
        mode.findViewById<android.view.View>(R.id.rl_manual).performClick()
        assertEquals(ManualActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(mode.isFinishing)
    }

    @Test
    fun nameScreenRefusals() {
        DatabaseUtil.getInstance.insertTokenItemToDB(app, TokenData("old", "1111111111", "00", 0, 0, 0))
        val intent = Intent(app, TokenNameActivity::class.java).putExtra("sn", sn).putExtra("code", "123456000000")
        val screen = Robolectric.buildActivity(TokenNameActivity::class.java, intent).setup().get()
        for ((name, message) in listOf(
            "" to "Please enter a token name",
            "old" to "A token with this name already exists",
            "o_d" to "The activation code is wrong", // "_" matches no other letter: "o_d" is not "old"
        )) {
            screen.findViewById<EditText>(R.id.et_name).setText(name)
            screen.findViewById<TextView>(R.id.tv_ok).performClick()
            assertEquals(name, message, dialogMessage())
            clickDialog()
        }
        assertEquals(1, DatabaseUtil.getInstance.readTokenFromDB(app).size)
        assertNull(nextStarted())
    }

    private fun manual(name: String, serial: String, code: String): ManualActivity {
        val screen = Robolectric.buildActivity(ManualActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.et_name).setText(name)
        screen.findViewById<EditText>(R.id.et_no).setText(serial)
        screen.findViewById<EditText>(R.id.et_code).setText(code)
        screen.findViewById<TextView>(R.id.tv_ok).performClick()
        return screen
    }

    @Test
    fun manualCodeActivatesTheToken() {
        // An HMAC-SHA256 code: algorithm 0 fails first, then algorithm 1 is tried and kept.
        val code = rightCode(1)
        val screen = manual("desk", sn, code)
        assertStored("desk", 1, 1, hmac(1, sn.toByteArray(), code.toByteArray()).copyOf(20))
        assertOkOpensTokenScreen(screen)
    }

    @Test
    fun manualEntriesThatAreRefused() {
        DatabaseUtil.getInstance.insertTokenItemToDB(app, TokenData("old", "1111111111", "00", 0, 0, 0))
        val right = rightCode()
        for ((entry, message) in listOf(
            listOf("", sn, right) to "Please enter a token name",
            listOf("old", sn, right) to "A token with this name already exists",
            listOf("new", "", right) to "Please enter the serial number",
            listOf("new", "123456789", right) to "The serial number must have 10 digits",
            listOf("new", "1111111111", rightCode(serial = "1111111111")) to "A token with this serial number already exists",
            listOf("new", sn, "") to "Please enter the activation code",
            listOf("new", sn, right.dropLast(1)) to "The activation code must have 12 digits",
            listOf("new", sn, active + "000000") to "The activation code is wrong",
        )) {
            manual(entry[0], entry[1], entry[2])
            assertEquals(entry.toString(), message, dialogMessage())
        }
        assertEquals(1, DatabaseUtil.getInstance.readTokenFromDB(app).size)
        assertNull(nextStarted())
    }
}

package com.zaldalia

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.EditText
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_db.TokenDatabase
import com.zaldalia.mobiletoken.utils.MyApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Shared by the tests: all of them run on one Robolectric configuration (the native library loads once). */
val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

/**
 * Feedback sends md5 of this value as uuid, so the tests can predict it.
 */
const val ANDROID_ID = "0123456789abcdef"

/** The app's singletons outlive a test: start each test with no tokens and a known device id. */
fun freshState() {
    // Order matters little, but all four must run: the database, Config and the ANDROID_ID setting
    // all survive from one test to the next.
    TokenDatabase.getDatabase(app).clearAllTables()
    Config.tokenList.clear()
    Config.index = -1
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, ANDROID_ID)
}

/** Runs the main looper until the condition holds (work on Dispatchers.IO or a Timer posts back to it). */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    // The condition is checked at least once, even with a timeout of 0. After the timeout this
    // throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // Gives background threads time to post back before the next idle.
        Thread.sleep(20)
    }
}

/**
 * Throws if no dialog has been shown yet, or if the latest one is not an android.app.AlertDialog.
 */
fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestDialog() as AlertDialog

fun dialogMessage(): String = shadowOf(latestDialog()).message.toString()

fun clickDialog(which: Int = AlertDialog.BUTTON_POSITIVE) {
    latestDialog().getButton(which).performClick()
    // Runs whatever the click posted, such as a dismissal or the next dialog, before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Removes the intent it returns, so each call sees the next started activity, or null.
 */
fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

/** Types into the PIN dialog that the screen shows, and presses OK. */
fun answerPin(pin: String) {
    (shadowOf(latestDialog()).view as EditText).setText(pin)
    clickDialog()
}

/**
 * Two lowercase hex digits per byte, 32 characters in all. The %02x format turns a negative byte
 * such as -1 into "ff".
 */
fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

/** HMAC-SHA1 for algorithm 0, HMAC-SHA256 for 1: computed here, not by the native library. */
fun hmac(algorithm: Int, key: ByteArray, msg: ByteArray): ByteArray {
    // Any algorithm other than 0 gives HMAC-SHA256.
    val name = if (algorithm == 0) "HmacSHA1" else "HmacSHA256"
    return Mac.getInstance(name).apply { init(SecretKeySpec(key, name)) }.doFinal(msg)
}

/** RFC 4226 dynamic truncation to six digits. */
fun dt(h: ByteArray): String {
    // The offset is at most 15, so bytes o to o+3 always lie inside a 20-byte SHA-1 result.
    // Example: a last byte of 0x5a gives offset 10.
    val o = h.last().toInt() and 0x0f
    // Masking the top bit keeps v non-negative. Example: bytes 50 ef 7f 19 give 0x50ef7f19 =
    // 1357872921.
    val v = ((h[o].toInt() and 0x7f) shl 24) or ((h[o + 1].toInt() and 0xff) shl 16) or
        ((h[o + 2].toInt() and 0xff) shl 8) or (h[o + 3].toInt() and 0xff)
    // Keeps the low six digits, zero-padded: 1357872921 gives "872921", and 42 would give
    // "000042".
    return "%06d".format(v % 1_000_000)
}

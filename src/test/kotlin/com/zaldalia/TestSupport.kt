package com.zaldalia

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_db.TokenDatabase
import com.zaldalia.mobiletoken.utils.MyApp
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Shared by the tests: all of them run on one Robolectric configuration (the native library loads once). */
val app: MyApp get() = RuntimeEnvironment.getApplication() as MyApp

/** The app's singletons outlive a test: start each test with no tokens and a known device id. */
fun freshState() {
    TokenDatabase.getDatabase(app).clearAllTables()
    Config.tokenList.clear()
    Config.index = -1
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
}

/** Runs the main looper until the condition holds (work on Dispatchers.IO or a Timer posts back to it). */
fun idleUntil(timeoutMs: Long = 5000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        Thread.sleep(20)
    }
}

fun latestDialog(): AlertDialog = ShadowAlertDialog.getLatestDialog() as AlertDialog

fun dialogMessage(): String = shadowOf(latestDialog()).message.toString()

fun clickDialog(which: Int = AlertDialog.BUTTON_POSITIVE) {
    latestDialog().getButton(which).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

package com.zaldalia.mod_more

import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import com.zaldalia.ANDROID_ID
import com.zaldalia.app
import com.zaldalia.clickDialog
import com.zaldalia.dialogMessage
import com.zaldalia.freshState
import com.zaldalia.idleUntil
import com.zaldalia.md5
import com.zaldalia.lib_net.OkHttpUtil
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/** Jobs 16 and 17: the feedback screen and setDeviceInfo, answered by the token service stand-in over HTTP. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    /**
     * The uuid sent in requests is the MD5 hex of the device id that freshState sets, so this is
     * the value each body must contain.
     */
    private val androidIdMd5 = md5(ANDROID_ID)

    @Before
    fun setUp() = freshState()

    @Test
    fun feedbackIsSentToTheServiceAndItsAnswerClosesTheScreenOnOk() {
        awaitTokenService()
        val info = "The time code\nis right"
        val activity = open("13800138000", info)
        assertEquals("Feedback", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        // The counter shows the characters typed out of a limit of 200. The newline counts as one,
        // so this text gives "22/200".
        assertEquals("${info.length}/200", activity.findViewById<TextView>(R.id.tv_number).text.toString())

        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        // The answer needs a real HTTP round trip, so this waits up to 15 s instead of idleUntil's
        // default 5 s.
        idleUntil(15000) { ShadowAlertDialog.getLatestDialog() != null }
        // The service numbers each submission, so only the message's shape is matched. The message
        // itself is passed as the failure text.
        assertTrue(dialogMessage(), Regex("""Feedback received \(#\d+\)""").matches(dialogMessage()))
        // what the app put into the encrypted body (OkHttpUtil logs it before encrypting)
        val sent = ShadowLog.getLogsForTag("Request：").single().msg
        assertTrue(sent, sent.contains("'uuid':'$androidIdMd5'"))
        assertTrue(sent, sent.contains("'phone':'13800138000'"))
        assertTrue(sent, sent.contains("'info':'$info'"))
        // The time comes from the clock, so only its "yyyy-MM-dd HH:mm:ss" shape is checked.
        assertTrue(sent, Regex("""'time':'\d{4}-\d\d-\d\d \d\d:\d\d:\d\d'""").containsMatchIn(sent))

        // The screen stays open while the answer is shown and closes only when the dialog's OK is
        // pressed.
        assertFalse(activity.isFinishing)
        clickDialog()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyTextThenEmptyPhoneAreRefusedWithoutSending() {
        // The text is checked before the phone, so with both empty only the feedback prompt
        // appears.
        val activity = open("", "")
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        assertEquals("Please enter your feedback", dialogMessage())
        clickDialog()

        activity.findViewById<EditText>(R.id.et_info).setText("Codes are late")
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        assertEquals("Please enter your phone number", dialogMessage())
        clickDialog()

        assertFalse(activity.isFinishing)
        // No "Request：" log line means OkHttpUtil was never asked to send.
        assertTrue(ShadowLog.getLogsForTag("Request：").isEmpty())
    }

    @Test
    fun refusalFromTheServiceIsShownWithoutClosing() {
        awaitTokenService()
        // a phone of spaces passes the app's "" check; the service refuses it
        val activity = open("   ", "Codes are late")
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        idleUntil(15000) { ShadowAlertDialog.getLatestDialog() != null }
        // The refusal text is the service's own answer, shown unchanged.
        assertEquals("Missing or blank field(s): phone", dialogMessage())
        clickDialog()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun failedSubmissionIsReportedAndTheScreenStays() {
        // A device that reports no ANDROID_ID: the request cannot be made.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, null)
        // No request goes out in this case, so this test does not wait for the service.
        val activity = open("13800138000", "Codes are late")
        activity.findViewById<TextView>(R.id.tv_ok).performClick()
        idleUntil { ShadowAlertDialog.getLatestDialog() != null }
        assertEquals("Feedback could not be submitted", dialogMessage())
        clickDialog()
        assertFalse(activity.isFinishing)
    }

    @Test
    fun leavingWhileTheRequestRunsShowsNoDialogAfterwards() {
        awaitTokenService()
        // The controller is kept, unlike in open, so the activity can later be taken through
        // pause, stop and destroy.
        val controller = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        controller.get().findViewById<EditText>(R.id.et_phone).setText("13800138000")
        controller.get().findViewById<EditText>(R.id.et_info).setText("Codes are late")
        controller.get().findViewById<TextView>(R.id.tv_ok).performClick()
        ShadowLooper.idleMainLooper() // starts the request on the IO dispatcher
        // wait for it without running the main looper, so its reply is always handled after the leave
        val end = System.currentTimeMillis() + 5000
        // This polls the log instead of calling idleUntil, because idling the main looper could
        // deliver the answer before the screen is destroyed.
        while (ShadowLog.getLogsForTag("Request：").isEmpty()) {
            check(System.currentTimeMillis() < end) { "request not sent in 5000 ms" }
            Thread.sleep(20)
        }
        // The activity is destroyed while the answer is still queued, which is the case under
        // test.
        controller.pause().stop().destroy()
        // the stand-in answers within milliseconds; give the reply time to come back
        repeat(100) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        // About two seconds of idling have passed, so a dialog from the answer would have been
        // recorded if one were shown.
        assertNull(ShadowAlertDialog.getLatestDialog())
    }

    @Test
    fun setDeviceInfoIsAnsweredByTheService() {
        awaitTokenService()
        // runBlocking runs the call and waits on the test thread for the answer it returns.
        val answer = runBlocking {
            OkHttpUtil.getInstance().setDeviceInfo(hashMapOf("uuid" to androidIdMd5, "model" to "Robolectric"))
        }
        assertEquals(200, answer.code)
        // Like feedback, each saved device record carries a service-assigned number, so only the
        // shape is matched.
        assertTrue(answer.message, Regex("""Device info saved \(#\d+\)""").matches(answer.message))
    }

    private fun open(phone: String, info: String): FeedbackActivity {
        // setup takes the screen to resumed before the fields are filled, so the text watchers are
        // in place.
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.et_phone).setText(phone)
        activity.findViewById<EditText>(R.id.et_info).setText(info)
        return activity
    }

    /** Maven starts the stand-in asynchronously: wait (bounded) until it accepts connections. */
    private fun awaitTokenService() {
        // Tries a 500 ms connect every 100 ms for up to 10 s. An IOException means nothing is
        // listening yet.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            try {
                Socket().use { it.connect(InetSocketAddress("127.0.0.1", 8090), 500) }
                return
            } catch (e: java.io.IOException) {
                check(System.currentTimeMillis() < end) { "token service stand-in not listening on 127.0.0.1:8090" }
                Thread.sleep(100)
            }
        }
    }
}

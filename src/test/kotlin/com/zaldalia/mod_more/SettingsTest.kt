/*
 * Robolectric tests of the More tab and the screens it opens: security settings with PIN and
 * biometric switches, PIN setting, language, introduction, about and privacy. PINs live in SpUtil
 * under SP_Pin as MD5 hex digests, so tests seed and compare them with md5. Answers are read from
 * the latest dialog and dismissed through submit, answerPin and clickDialog. Biometric prompts and
 * hardware support are driven through ShadowBiometricPrompt and ShadowBiometricManager. Each test
 * first runs freshState.
 */
package com.zaldalia.mod_more

import android.app.Activity
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zaldalia.answerPin
import com.zaldalia.app
import com.zaldalia.clickDialog
import com.zaldalia.dialogMessage
import com.zaldalia.freshState
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.mobiletoken.MainActivity
import com.zaldalia.md5
import com.zaldalia.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use calls SpUtil.getInstance() again rather than holding one instance for
     * the test.
     */
    private val sp get() = SpUtil.getInstance()

    @Before
    fun setUp() = freshState()

    @Test
    fun moreTabShowsTheVersionAndEachRowOpensItsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The nav view and tab IDs belong to the mobiletoken module's R. The other IDs here come
        // from mod_more's R.
        main.findViewById<BottomNavigationView>(com.zaldalia.mobiletoken.R.id.nav_view).selectedItemId =
            com.zaldalia.mobiletoken.R.id.navigation_more
        idle()
        val version = main.findViewById<TextView>(R.id.tv_version)
        assertEquals("v3.0", version.text.toString())
        // The title is read from the version text's parent, so it belongs to the More page rather
        // than to another title bar on the screen.
        assertEquals("More", title(version.parent as View))

        // Each click starts one activity, and nextStarted takes it off the queue. The result
        // therefore pairs each row, in order, with the screen it opened.
        val opened = listOf(R.id.rl_pin, R.id.rl_language, R.id.rl_introduce, R.id.rl_about, R.id.rl_feedback, R.id.tv_privacy)
            .map { main.findViewById<View>(it).performClick(); nextStarted()!!.component!!.className }
        assertEquals(listOf(SafeSettingActivity::class, LanguageActivity::class, IntroduceActivity::class,
            AboutActivity::class, FeedbackActivity::class, PrivacyActivity::class).map { it.java.name }, opened)
    }

    @Test
    fun pinRowSetsAPinThroughPinSettingThenTheModifyRowOpensIt() {
        val safe = Robolectric.buildActivity(SafeSettingActivity::class.java).setup()
        val a = safe.get()
        assertEquals("Security settings", title(a.window.decorView))
        // With no PIN stored, the modify row is hidden and the PIN switch starts off.
        assertEquals(View.GONE, a.findViewById<View>(R.id.rl_modify).visibility)
        assertFalse(a.findViewById<Switch>(R.id.switchPin).isChecked)

        // With no PIN set, turning the switch on stores nothing. It only opens PinSettingActivity.
        a.findViewById<View>(R.id.switchPin).performClick()
        val toPin = nextStarted()!!
        assertEquals(PinSettingActivity::class.java.name, toPin.component!!.className)
        val pin = Robolectric.buildActivity(PinSettingActivity::class.java, toPin).setup().get()
        // No PIN exists yet, so the old-PIN row is hidden and submit is passed an empty old value.
        assertEquals(View.GONE, pin.findViewById<View>(R.id.rl_oldpwd).visibility)
        assertEquals("PIN saved", submit(pin, "", "1234", "1234"))
        assertTrue(pin.isFinishing)
        assertEquals(md5("1234"), sp.getString(SpUtil.SP_Pin))

        // Pausing and resuming makes the screen read the stored PIN again, which turns the switch,
        // label and modify row to their PIN-on state.
        safe.pause().resume()
        assertTrue(a.findViewById<Switch>(R.id.switchPin).isChecked)
        assertEquals("Turn off the PIN", a.findViewById<TextView>(R.id.tv_pin).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rl_modify).visibility)
        a.findViewById<View>(R.id.rl_modify).performClick()
        assertEquals(PinSettingActivity::class.java.name, nextStarted()!!.component!!.className)

        // Turning the phone recreates the screen: the instance being replaced is not finished.
        safe.recreate()
        // recreate replaces the activity, and the old instance is not finishing. The new instance
        // shows the switch on because it reads the stored PIN.
        assertFalse(a.isFinishing)
        assertTrue(safe.get().findViewById<Switch>(R.id.switchPin).isChecked)
    }

    @Test
    fun pinSettingRefusesEachBadFormThenChangesThePin() {
        val set = Robolectric.buildActivity(PinSettingActivity::class.java).setup().get()
        assertEquals("PIN setting", title(set.window.decorView))
        // The checks run in this order: empty new PIN, fewer than 3 characters ("12"), then a
        // mismatch of the two entries. No refused form saves anything.
        assertEquals(
            listOf("Please enter the new PIN", "The PIN must have at least 3 characters", "The two PINs differ"),
            listOf(submit(set, "", "", ""), submit(set, "", "12", "12"), submit(set, "", "1234", "1235")))
        assertFalse(set.isFinishing)
        assertEquals("", sp.getString(SpUtil.SP_Pin))

        // Once a digest is stored, a newly created screen shows the old-PIN row and demands it.
        sp.putString(SpUtil.SP_Pin, md5("1234"))
        val change = Robolectric.buildActivity(PinSettingActivity::class.java).setup().get()
        assertEquals(View.VISIBLE, change.findViewById<View>(R.id.rl_oldpwd).visibility)
        // The messages show the order of checks: first empty fields, then the length of both the
        // old and new entries ("12" old, "56" new), then whether the old PIN matches ("9999"), and
        // last whether the two new entries agree ("5679").
        assertEquals(
            listOf("Please enter the old PIN", "Please enter the new PIN", "The PIN must have at least 3 characters",
                "The PIN must have at least 3 characters", "The old PIN is wrong", "The two PINs differ"),
            listOf(submit(change, "", "5678", "5678"), submit(change, "1234", "", ""), submit(change, "12", "5678", "5678"),
                submit(change, "1234", "56", "56"), submit(change, "9999", "5678", "5678"), submit(change, "1234", "5678", "5679")))
        assertFalse(change.isFinishing)
        // After six refusals, the stored digest is still that of "1234".
        assertEquals(md5("1234"), sp.getString(SpUtil.SP_Pin))

        assertEquals("PIN saved", submit(change, "1234", "5678", "5678"))
        assertTrue(change.isFinishing)
        assertEquals(md5("5678"), sp.getString(SpUtil.SP_Pin))
    }

    @Test
    fun turningThePinOffAsksForItAndClearsPinAndBiometrics() {
        // The screen starts with both a PIN and biometrics on, so turning the PIN off also has to
        // clear biometrics.
        sp.putString(SpUtil.SP_Pin, md5("1234"))
        sp.putBoolean(SpUtil.SP_Bio, true)
        val a = Robolectric.buildActivity(SafeSettingActivity::class.java).setup().get()
        val switchPin = a.findViewById<Switch>(R.id.switchPin)
        assertTrue(switchPin.isChecked)
        assertTrue(a.findViewById<Switch>(R.id.switchBio).isChecked)

        switchPin.performClick()
        // Turning the PIN off first asks for the current one in a dialog.
        assertEquals("Please enter the PIN", dialogMessage())
        answerPin("0000")
        assertEquals("Wrong PIN", dialogMessage())
        clickDialog()
        // A wrong answer leaves the switch on and the stored digest unchanged.
        assertTrue(switchPin.isChecked)
        assertEquals(md5("1234"), sp.getString(SpUtil.SP_Pin))

        switchPin.performClick()
        answerPin("1234")
        assertEquals("PIN turned off", dialogMessage())
        // The right PIN empties SP_Pin and sets SP_Bio to false, and both switches are already off
        // while the result dialog shows. The label and modify row are checked after its OK.
        assertEquals("", sp.getString(SpUtil.SP_Pin))
        assertFalse(sp.getBoolean(SpUtil.SP_Bio))
        assertFalse(switchPin.isChecked)
        assertFalse(a.findViewById<Switch>(R.id.switchBio).isChecked)
        clickDialog()
        assertEquals("Turn on the PIN", a.findViewById<TextView>(R.id.tv_pin).text.toString())
        assertEquals(View.GONE, a.findViewById<View>(R.id.rl_modify).visibility)
    }

    @Test
    fun biometricSwitchTogglesThroughTheBiometricPrompt() {
        sp.putString(SpUtil.SP_Pin, md5("1234"))
        val a = Robolectric.buildActivity(SafeSettingActivity::class.java).setup().get()
        val switchBio = a.findViewById<Switch>(R.id.switchBio)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.rl_bio).visibility)
        assertFalse(switchBio.isChecked)

        // The same tap runs twice, first turning biometrics on, then off. Each time the switch
        // keeps its old state while the prompt is up and flips, along with SP_Bio, only after a
        // successful check.
        for (on in listOf(true, false)) {
            switchBio.performClick()
            idle()
            assertEquals("Biometric check", ShadowBiometricPrompt.getCurrentPrompt()!!.title.toString())
            assertEquals(!on, switchBio.isChecked)
            ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
            idle()
            assertEquals(on, sp.getBoolean(SpUtil.SP_Bio))
            assertEquals(on, switchBio.isChecked)
        }
    }

    @Test
    fun biometricRowNeedsAPinAndIsHiddenWithoutHardware() {
        // With no PIN stored, tapping the biometric switch shows a toast, opens no prompt and
        // leaves biometrics off.
        val a = Robolectric.buildActivity(SafeSettingActivity::class.java).setup().get()
        a.findViewById<View>(R.id.switchBio).performClick()
        idle()
        assertEquals("Please set a PIN first", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowBiometricPrompt.getCurrentPrompt())
        assertFalse(a.findViewById<Switch>(R.id.switchBio).isChecked)
        assertFalse(sp.getBoolean(SpUtil.SP_Bio))

        // With the manager reporting that it cannot authenticate, the next screen created hides
        // the biometric row and the info text.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val b = Robolectric.buildActivity(SafeSettingActivity::class.java).setup().get()
        assertEquals(View.GONE, b.findViewById<View>(R.id.rl_bio).visibility)
        assertEquals(View.GONE, b.findViewById<View>(R.id.tv_info).visibility)
    }

    @Test
    fun chosenLanguageIsStoredTickedAndTheMainScreenRestartsInIt() {
        val lang = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("Language", title(lang.window.decorView))
        // No language is stored, so the system row is ticked. Ticks are read in the order system,
        // Chinese, English.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), ticks(lang))

        // Choosing Chinese stores "zh", finishes this screen and starts MainActivity.
        lang.findViewById<View>(R.id.rl_chinese).performClick()
        assertEquals("zh", sp.getString(SpUtil.LANGUAGE))
        assertTrue(lang.isFinishing)
        val next = nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Masking with both flags checks that NEW_TASK and CLEAR_TASK are both set, whatever other
        // flags the intent carries.
        val clear = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        assertEquals(clear, next.flags and clear)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.findViewById<BottomNavigationView>(com.zaldalia.mobiletoken.R.id.nav_view)
        // The restarted main screen takes its tab titles from the Chinese resources.
        assertEquals(listOf("令牌", "更多"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        nav.selectedItemId = com.zaldalia.mobiletoken.R.id.navigation_more
        idle()
        assertEquals("更多", title(main.findViewById<View>(R.id.tv_version).parent as View))

        val again = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        assertEquals("语言", title(again.window.decorView))
        // A new language screen reads the stored "zh" and ticks the Chinese row.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.GONE), ticks(again))
    }

    @Test
    fun introduceAndAboutShowTheirTitlesAndTexts() {
        val intro = Robolectric.buildActivity(IntroduceActivity::class.java).setup().get()
        assertEquals("Introduction", title(intro.window.decorView))
        assertEquals(listOf("Activation", "Time code", "Challenge code"), texts(intro))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("About", title(about.window.decorView))
        assertEquals(listOf("Version", "Data", "Contact"), texts(about))
        assertEquals("Security 3.0, a soft token for one-time passwords.",
            about.findViewById<TextView>(R.id.actAboutHelpText1).text.toString())
    }

    @Test
    fun privacyLoadsTheShippedPageOfTheLanguage() {
        // An empty language gives the English page, and "zh" gives the other one. The asset names
        // are written exactly as the app loads them.
        for ((language, page, heading) in listOf(Triple("", "privicy-en.html", "Privacy Policy"),
                Triple("zh", "privicy.html", "隐私政策"))) {
            sp.putString(SpUtil.LANGUAGE, language)
            val a = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
            assertEquals(heading, title(a.window.decorView))
            val url = shadowOf(a.findViewById<WebView>(R.id.webview)).lastLoadedUrl
            // The URL points into android_asset, and opening the same name from assets proves the
            // file is shipped. read returns -1 only for an empty file.
            assertEquals("file:android_asset/$page", url)
            app.assets.open(page).use { assertTrue(it.read() >= 0) }
        }
    }

    /**
     * Runs the tasks posted to the main looper, such as fragment switches and biometric callbacks.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Every screen here uses a title bar whose text view is tv_title.
     */
    private fun title(root: View) = root.findViewById<TextView>(R.id.tv_title).text.toString()

    private fun texts(a: Activity) = listOf(R.id.actAboutHelpTitle1, R.id.actAboutHelpTitle2, R.id.actAboutHelpTitle3)
        .map { a.findViewById<TextView>(it).text.toString() }

    /**
     * Visibility of each tick, in the order system, Chinese, English.
     */
    private fun ticks(a: Activity) = listOf(R.id.iv_system, R.id.iv_chinese, R.id.iv_english)
        .map { a.findViewById<View>(it).visibility }

    /** Fills the PIN form, presses the title bar's OK, returns the answer and closes it with OK. */
    private fun submit(a: Activity, old: String, new: String, new2: String): String {
        // The old-PIN field is found and set even when its row is hidden. Those calls pass an
        // empty value.
        a.findViewById<EditText>(R.id.et_oldpwd).setText(old)
        a.findViewById<EditText>(R.id.et_newpwd).setText(new)
        a.findViewById<EditText>(R.id.et_newpwd2).setText(new2)
        a.findViewById<View>(R.id.tv_ok).performClick()
        return dialogMessage().also { clickDialog() }
    }
}

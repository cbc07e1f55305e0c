package com.zaldalia.mod_token

import android.app.Activity
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zaldalia.answerPin
import com.zaldalia.app
import com.zaldalia.clickDialog
import com.zaldalia.dialogMessage
import com.zaldalia.dt
import com.zaldalia.freshState
import com.zaldalia.hmac
import com.zaldalia.idleUntil
import com.zaldalia.lib_common.Config
import com.zaldalia.lib_common.Constants
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.mobiletoken.MainActivity
import com.zaldalia.md5
import com.zaldalia.nextStarted
import java.nio.ByteBuffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TokenScreensTest {
    private val seedA = ByteArray(20) { it.toByte() }
    private val seedB = ByteArray(20) { (0xA0 + 3 * it).toByte() }
    private val started = mutableListOf<ActivityController<*>>()

    @Before
    fun setUp() = freshState()

    /** The code screens run a Timer: stop every activity a test started. */
    @After
    fun tearDown() = started.forEach { it.pause().stop().destroy() }

    @Test
    fun tokenListShowsTokensOpensOneAndDeletesOneAfterConfirming() {
        store("alpha", "1111111111", seedA)
        store("beta", "2222222222", seedB)
        val list = homeList(start(MainActivity::class.java))
        assertEquals(listOf("alpha" to "SN：1111111111", "beta" to "SN：2222222222"), (0 until list.childCount).map {
            list.getChildAt(it).text(R.id.tv_name) to list.getChildAt(it).text(R.id.tv_sn)
        })
        assertEquals(listOf("alpha", "beta"), Config.tokenList.map { it.name })

        shadowOf(list).performItemClick(1)
        assertEquals(TokenActivity::class.java.name, nextStarted()!!.component!!.className)
        assertEquals(1, Config.index)

        list.getChildAt(0).performLongClick()
        assertEquals(app.getString(R.string.pop_del_sure), dialogMessage())
        clickDialog()
        assertEquals(listOf("beta"), DatabaseUtil.getInstance.readTokenFromDB(app).map { it.name })
        idleUntil { Config.tokenList.size == 1 && list.adapter.count == 1 }
    }

    @Test
    fun noTokenShowsTheAddImageAndAddingStopsAtTheLimit() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).also { started += it }.setup()
        val main = controller.get()
        val noToken = main.findViewById<ImageView>(R.id.iv_notoken)
        idleUntil { noToken.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.findViewById<ListView>(R.id.list_token).visibility)
        noToken.performClick()
        assertEquals(ModeActivity::class.java.name, nextStarted()!!.component!!.className)

        repeat(Config.gMaxTokenCount - 1) { store("t$it", "%010d".format(it), seedA) }
        controller.pause().resume()
        idleUntil { Config.tokenList.size == Config.gMaxTokenCount - 1 }
        main.findViewById<View>(R.id.ib_add).performClick()
        assertEquals(ModeActivity::class.java.name, nextStarted()!!.component!!.className)

        store("last", "9999999999", seedA)
        controller.pause().resume()
        idleUntil { Config.tokenList.size == Config.gMaxTokenCount }
        main.findViewById<View>(R.id.ib_add).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.pop_token_maxnum), dialogMessage())
        assertNull(nextStarted())
    }

    @Test
    fun pinGateRefusesAWrongPinThenOpensAndDeletes() {
        SpUtil.getInstance().putString(SpUtil.SP_Pin, md5("2468"))
        store("alpha", "1111111111", seedA)
        store("beta", "2222222222", seedB)
        val list = homeList(start(MainActivity::class.java))

        shadowOf(list).performItemClick(0)
        assertEquals(app.getString(R.string.pop_input_psw), dialogMessage())
        answerPin("1357")
        assertEquals(app.getString(R.string.act_psw_error), dialogMessage())
        assertNull(nextStarted())

        shadowOf(list).performItemClick(0)
        answerPin("2468")
        assertEquals(TokenActivity::class.java.name, nextStarted()!!.component!!.className)

        list.getChildAt(0).performLongClick()
        assertEquals(app.getString(R.string.pop_del_psw), dialogMessage())
        answerPin("1357")
        assertEquals(2, DatabaseUtil.getInstance.readTokenFromDB(app).size)
        list.getChildAt(0).performLongClick()
        answerPin("2468")
        assertEquals(listOf("beta"), DatabaseUtil.getInstance.readTokenFromDB(app).map { it.name })
        idleUntil { list.adapter.count == 1 }
    }

    @Test
    fun biometricGateOpensOnlyAfterTheFingerprintIsAccepted() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        SpUtil.getInstance().putString(SpUtil.SP_Pin, md5("2468"))
        SpUtil.getInstance().putBoolean(SpUtil.SP_Bio, true)
        store("alpha", "1111111111", seedA)
        val list = homeList(start(MainActivity::class.java))

        shadowOf(list).performItemClick(0)
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.failCurrentSessionOnce()
        ShadowLooper.idleMainLooper()
        assertNull(nextStarted())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        assertEquals(TokenActivity::class.java.name, nextStarted()!!.component!!.className)

        list.getChildAt(0).performLongClick()
        ShadowLooper.idleMainLooper()
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        ShadowLooper.idleMainLooper()
        assertEquals(app.getString(R.string.pop_del_sure), dialogMessage())
        clickDialog()
        assertTrue(DatabaseUtil.getInstance.readTokenFromDB(app).isEmpty())
    }

    @Test
    fun timeScreenShowsTheCodeOfTheChosenTokenAndTheSecondsLeft() {
        selectToken(1)
        val from = factor()
        val screen = start(TokenActivity::class.java)
        val code = screen.findViewById<TextView>(R.id.tv_code)
        val time = screen.findViewById<TextView>(R.id.tv_time)
        idleUntil { code.text.isNotEmpty() && time.text.isNotEmpty() }
        assertTrue(code.text.toString() in codes(from, seedB, 0))
        assertEquals("font/DS-DIGI.TTF", shadowOf(code.typeface).fontDescription.familyName)

        val unit = app.getString(R.string.aut_code_update)
        fun left() = time.text.toString().removeSuffix(unit).toInt()
        val shown = left()
        assertTrue((shown - (60 - System.currentTimeMillis() / 1000 % 60) + 60) % 60 <= 1)
        idleUntil(3000) { left() != shown }

        assertEquals(R.mipmap.dc_logo, logoOf(screen))
        SpUtil.getInstance().putString(SpUtil.LANGUAGE, "zh")
        assertEquals(R.mipmap.dc_logo_z, logoOf(start(TokenActivity::class.java)))
    }

    @Test
    fun challengeScreenShowsTheChallengeCodeAndCyclesItsColour() {
        selectToken(0, algorithm = 1)
        val screen = start(TokenActivity::class.java)
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = com.zaldalia.mobiletoken.R.id.navigation_token_challenge
        ShadowLooper.idleMainLooper()
        val code = screen.findViewById<TextView>(R.id.tv_code)
        assertEquals("font/DS-DIGI.TTF", shadowOf(code.typeface).fontDescription.familyName)
        screen.findViewById<EditText>(R.id.et_challenge).setText("4096")
        val from = factor()
        val ok = screen.findViewById<View>(R.id.btn_ok)
        ok.performClick()
        idleUntil { code.text.toString() in codes(from, seedA, 1, "4096") }

        val colours = listOf(R.color.color_main, R.color.colorAccent, R.color.clr_btn_normal,
            R.color.mediumorchid, R.color.save_later_released_selected, R.color.color_main)
        assertEquals(colours.map { app.getColor(it) }, colours.indices.map {
            if (it > 0) ok.performClick()
            code.currentTextColor
        })
    }

    @Test
    fun settingScreenRenamesTheToken() {
        selectToken(0)
        val form = settingScreen()
        assertEquals("1111111111", form.findViewById<EditText>(R.id.et_no).text.toString())
        rename(form, "gamma")
        assertEquals(app.getString(R.string.aut_rename_success), dialogMessage())
        assertEquals(setOf("gamma", "beta"), DatabaseUtil.getInstance.readTokenFromDB(app).map { it.name }.toSet())
    }

    @Test
    fun settingScreenRefusesAnEmptyOrTakenName() {
        selectToken(0)
        val form = settingScreen()
        rename(form, "")
        assertEquals(app.getString(R.string.act_name_notice), dialogMessage())
        rename(form, "beta")
        assertEquals(app.getString(R.string.act_name_exist), dialogMessage())
        assertEquals(setOf("alpha", "beta"), DatabaseUtil.getInstance.readTokenFromDB(app).map { it.name }.toSet())
    }

    private fun <T : Activity> start(cls: Class<T>): T =
        Robolectric.buildActivity(cls).also { started += it }.setup().get()

    /** Stores a token the way ManualActivity does: 20-byte seed padded to 24, 3DES with the device key, hex. */
    private fun store(name: String, serial: String, seed: ByteArray, algorithm: Int = 0) {
        val key = Constants.getExkeyByPBOC(Constants.getKeyFactor(app.contentResolver))
        val seedHex = Constants.getHexString(Constants.des3EncodeECB(key, seed.copyOf(24)))
        DatabaseUtil.getInstance.insertTokenItemToDB(app, TokenData(name, serial, seedHex, 1, 0, algorithm))
    }

    /** Two tokens in Room and Config as the token list leaves them after a tap on the one at [index]. */
    private fun selectToken(index: Int, algorithm: Int = 0) {
        store("alpha", "1111111111", seedA, algorithm)
        store("beta", "2222222222", seedB, algorithm)
        Config.tokenList.addAll(DatabaseUtil.getInstance.readTokenFromDB(app))
        Config.index = index
    }

    private fun homeList(main: MainActivity): ListView {
        val list = main.findViewById<ListView>(R.id.list_token)
        idleUntil { list.adapter?.count == Config.tokenList.size && list.adapter.count > 0 }
        shadowOf(list).populateItems()
        return list
    }

    private fun settingScreen(): Activity {
        val screen = start(TokenActivity::class.java)
        screen.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = com.zaldalia.mobiletoken.R.id.navigation_token_setting
        ShadowLooper.idleMainLooper()
        return screen
    }

    private fun rename(form: Activity, name: String) {
        form.findViewById<EditText>(R.id.et_name).setText(name)
        form.findViewById<View>(R.id.btn_ok).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun logoOf(screen: Activity): Int {
        val logo = screen.findViewById<ImageView>(R.id.iv_logo)
        ShadowLooper.idleMainLooper()
        return shadowOf(logo.drawable).createdFromResId
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun factor() = System.currentTimeMillis() / 1000 / 60

    /** RFC 4226 code of HMAC(seed, challenge + factor) for each factor from [from] to now. */
    private fun codes(from: Long, seed: ByteArray, algorithm: Int, challenge: String = "") = (from..factor()).map {
        dt(hmac(algorithm, seed, challenge.toByteArray() + ByteBuffer.allocate(8).putLong(it).array()))
    }
}

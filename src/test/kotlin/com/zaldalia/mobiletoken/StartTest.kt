/*
 * Robolectric tests of how the app starts through the welcome screen. A stored "version" of 19 in
 * the "dctoken" preferences separates a later run from a first one. On a first run, the screen
 * shows a privacy dialog whose OK opens the main screen and records that version. A first run also
 * moves tokens, the PIN and the biometric flag written through SqliteDatabaseUtil into
 * DatabaseUtil and SpUtil, then deletes the old "token" database file. On later runs, the main
 * screen opens after a delay instead.
 */
package com.zaldalia.mobiletoken

import android.app.AlertDialog
import android.content.Context
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zaldalia.app
import com.zaldalia.clickDialog
import com.zaldalia.freshState
import com.zaldalia.idleUntil
import com.zaldalia.latestDialog
import com.zaldalia.lib_common.SpUtil
import com.zaldalia.lib_db.DatabaseUtil
import com.zaldalia.lib_db.SqliteDatabaseUtil
import com.zaldalia.lib_db.TokenData
import com.zaldalia.md5
import com.zaldalia.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() = freshState()

    @Test
    fun firstRunShowsPrivacyDialogThenMainScreenWithBothTabs() {
        // setup runs create, start and resume, so the first-run dialog is already up when checked.
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        assertTrue(latestDialog().isShowing)
        // Accepting the dialog both starts MainActivity and writes version 19.
        // laterRunOpensMainScreenAfterTheDelay seeds that same value to skip the dialog.
        clickDialog(AlertDialog.BUTTON_POSITIVE)
        val next = nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(19, app.getSharedPreferences("dctoken", Context.MODE_PRIVATE).getInt("version", 0))

        // Starting MainActivity with the captured intent reproduces the launch the welcome screen
        // asked for.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.nav_view)
        assertEquals(listOf("Token", "More"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
        // Selecting the More tab and idling the main looper lets the fragment switch finish before
        // tv_version, an ID from the mod_more module, is checked.
        nav.selectedItemId = R.id.navigation_more
        ShadowLooper.idleMainLooper()
        assertTrue(main.findViewById<android.view.View>(com.zaldalia.mod_more.R.id.tv_version).isShown)
    }

    @Test
    fun firstRunMovesTheOldDatabaseIntoRoom() {
        // Seeds the old SQLite store with one token named "old", PIN "1234" and biometric flag 1,
        // so the first run has something to move.
        SqliteDatabaseUtil.getInstance.insertTokenItemToDB(app, TokenData("old", "1234567890", "AB".repeat(24), 1, 0, 0))
        SqliteDatabaseUtil.getInstance.writePSWToDB(app, "1234")
        SqliteDatabaseUtil.getInstance.writeBioToDB(app, 1)

        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // The move finishes off the main thread. The test waits until the old "token" database
        // file no longer exists and treats that as the end of the move.
        idleUntil { !app.getDatabasePath("token").exists() }

        assertEquals(listOf("old"), DatabaseUtil.getInstance.readTokenFromDB(app).map { it.name })
        // The moved PIN is stored as the MD5 hex digest of "1234", not as the plain text.
        assertEquals(md5("1234"), SpUtil.getInstance().getString(SpUtil.SP_Pin))
        assertTrue(SpUtil.getInstance().getBoolean(SpUtil.SP_Bio))
    }

    @Test
    fun laterRunOpensMainScreenAfterTheDelay() {
        // commit writes synchronously, so the version is stored before the welcome screen is
        // built.
        app.getSharedPreferences("dctoken", Context.MODE_PRIVATE).edit().putInt("version", 19).commit()
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // Nothing has started right after setup, which shows the main screen waits for a delay.
        assertNull(nextStarted())
        // Advancing the main-looper clock by 1500 ms runs the delayed start. This only shows the
        // delay is at most 1500 ms.
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }
}

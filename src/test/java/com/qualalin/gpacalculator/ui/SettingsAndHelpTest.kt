/*
 * Follows the settings and help menu items from the semester screen and checks what each opened
 * activity shows. In settings it checks the version summary, the licences dialog and the
 * privacy-policy link. In help it checks the bundled page in the web view. For both, the toolbar's
 * home button must finish only that activity.
 */
package com.qualalin.gpacalculator.ui

import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.qualalin.gpacalculator.R
import com.qualalin.gpacalculator.clickMenu
import com.qualalin.gpacalculator.follow
import com.qualalin.gpacalculator.idle
import com.qualalin.gpacalculator.launchApp
import com.qualalin.gpacalculator.ui.settings.SettingsActivity
import com.qualalin.gpacalculator.ui.settings.SettingsFragment
import com.qualalin.gpacalculator.ui.webview.WebviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsAndHelpTest {

    @Test
    fun settingsShowTheVersionTheLicencesAndOpenThePrivacyPolicy() {
        val app = launchApp()
        app.clickMenu(R.id.menu_item_settings)
        val settings = app.follow(SettingsActivity::class.java)
        // The preferences live in a framework fragment, so they are found through fragmentManager
        // rather than the support one.
        val fragment = settings.fragmentManager.findFragmentById(R.id.content_fragment) as SettingsFragment
        assertEquals("1.0.0", fragment.findPreference(settings.getString(R.string.version_option)).summary)

        val list = fragment.view!!.findViewById<ListView>(android.R.id.list)
        // Position 1 of the preference list is the licences entry; idle runs before its dialog is
        // read.
        list.performItemClick(null, 1, 1)
        idle()
        val licences = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(licences.isShowing)
        val title = licences.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text
        assertEquals(settings.getString(R.string.open_source_licence), title.toString())
        val text = licences.findViewById<TextView>(R.id.licensesText)!!.text.toString()
        // The licences text must mention Room and show no raw <b> tag, so its markup is rendered
        // rather than printed.
        assertTrue(text, text.contains("Room") && !text.contains("<b>"))

        // Position 2 opens the privacy policy through an ACTION_VIEW intent with an http URI.
        list.performItemClick(null, 2, 2)
        val privacy = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("http", privacy.data!!.scheme)

        shadowOf(settings).clickMenuItem(android.R.id.home)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun helpShowsThePageFromTheAppsAssetsUnderItsTitle() {
        val app = launchApp()
        app.clickMenu(R.id.menu_item_help)
        val help = app.follow(WebviewActivity::class.java)
        assertEquals(app.getString(R.string.help), help.mBinding.toolBar.title)
        // The page is loaded from the app's assets, and that asset must hold the retaken-lessons
        // section.
        assertEquals("file:///android_asset/gpa.html", shadowOf(help.mBinding.webView).lastLoadedUrl)
        val page = help.assets.open("gpa.html").reader().readText()
        assertTrue(page.contains("Retaken lessons"))

        shadowOf(help).clickMenuItem(android.R.id.home)
        assertTrue(help.isFinishing)
        // Going home ends only the help screen; the semester screen beneath stays alive.
        assertFalse(app.isFinishing)
    }
}

/*
 * Builds the settings list from the preferences XML and sets up its rows. The version row shows a
 * fixed summary, the license row opens a dialog of license text rendered from HTML, and the
 * privacy row opens a web page in a browser. init must run after addPreferencesFromResource,
 * because it looks up those rows by their key strings. The fragment listens for shared-preference
 * changes only while it is resumed.
 */
package com.qualalin.gpacalculator.ui.settings

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import android.text.Html
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.qualalin.gpacalculator.R

class SettingsFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addPreferencesFromResource(R.xml.preferences)
        init()
    }

    fun init() {
        // findPreference returns null if no row has the key, so each string resource must match a
        // key in preferences.xml or the property access that follows fails.
        val versionPreference = findPreference(getString(R.string.version_option))
        versionPreference.summary = "1.0.0"

        val licensePreference = findPreference(getString(R.string.license_option))

        licensePreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference): Boolean {
                val builder = AlertDialog.Builder(activity)
                // The view is inflated with a null parent because the dialog hosts it. Its
                // TextView then gets the license text parsed from HTML.
                val content = activity.layoutInflater.inflate(R.layout.dialog_licenses, null)
                builder.setView(content)
                val licensesText = content.findViewById<TextView>(R.id.licensesText)
                licensesText.text = Html.fromHtml(getString(R.string.open_source_licenses))
                builder.setView(content).setTitle(R.string.open_source_licence)
                        .setPositiveButton(android.R.string.ok, null)
                        .show()
                // Returning true marks the click as handled.
                return true
            }
        }

        val privacyPolicyPreference = findPreference(getString(R.string.privacy_option))
        privacyPolicyPreference.onPreferenceClickListener = object : Preference.OnPreferenceClickListener {
            override fun onPreferenceClick(preference: Preference?): Boolean {
                val browse = Intent(Intent.ACTION_VIEW)
                browse.data = Uri.parse("http://developer.example/gpa-cgpa-calculator-privacy-policy.html")
                startActivity(browse)
                return true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered here and removed in onPause, so callbacks arrive only while
        // the fragment is in the foreground.
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
    }
}

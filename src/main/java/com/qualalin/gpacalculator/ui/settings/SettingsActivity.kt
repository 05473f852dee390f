/*
 * Hosts the settings screen: it inflates the layout, makes the toolbar the action bar with an up
 * arrow, then puts a SettingsFragment into the content_fragment container. The up arrow goes back
 * and closes the activity.
 */
package com.qualalin.gpacalculator.ui.settings

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.qualalin.gpacalculator.R

class SettingsActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        initToolbar()
        // setContentView must run first so that content_fragment exists when the fragment is
        // attached; replace keeps only one fragment in that container.
        fragmentManager.beginTransaction().replace(R.id.content_fragment, SettingsFragment()).commit()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolBar))
        findViewById<Toolbar>(R.id.toolBar).setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // The home id is the up arrow that initToolbar turns on. Any other item goes straight to
        // the superclass.
        when (item?.itemId) {
            android.R.id.home -> {
                onBackPressed()
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}

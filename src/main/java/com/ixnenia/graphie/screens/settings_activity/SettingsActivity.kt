/*
 * Shows the settings screen through a SettingsViewImpl and asks it to refresh after configuration
 * changes and on recreation.
 */
package com.ixnenia.graphie.screens.settings_activity

import android.content.res.Configuration
import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.settings.SettingsView
import app.core.graphie.screens.settings.SettingsViewImpl

class SettingsActivity : BaseActivity() {

    private lateinit var mvpView: SettingsView

    /**
     * Android calls this only for configuration changes that this activity handles itself instead
     * of being recreated.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (mvpView as SettingsViewImpl).updateSettings()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        mvpView = SettingsViewImpl(this)

        // Only a recreated activity refreshes here; a first launch skips this call.
        if (savedInstanceState != null) {
            (mvpView as SettingsViewImpl).updateSettings()
        }
    }

}

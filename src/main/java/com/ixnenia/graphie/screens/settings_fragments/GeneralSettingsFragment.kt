/*
 * Binds the reset entry of the general settings, whose confirmation sets the double-tap-to-exit
 * checkbox back to checked. The checkbox is looked up in onViewCreated before the reset listener
 * that writes it is attached.
 */
package com.ixnenia.graphie.screens.settings_fragments

import android.os.Bundle
import android.view.View
import androidx.preference.CheckBoxPreference
import androidx.preference.Preference
import base.PreferenceBaseFragment
import com.ixnenia.graphie.R
import ui.dialog.AppDialogs
import app.ui.theme.positiveButton

class GeneralSettingsFragment : PreferenceBaseFragment(R.xml.preferences_general) {

    // Preferences

    private lateinit var navigationDoubleTapToExit: CheckBoxPreference
    private lateinit var otherReset: Preference

    // Functions

    private fun setupNavigation() {
        navigationDoubleTapToExit = findPreference("general_navigation_double_tap")
    }

    private fun setupOtherReset() {

        otherReset = findPreference("general_other_reset")
        otherReset.setOnPreferenceClickListener {
            onOtherResetClick(it)
        }

    }

    /**
     * Returns false, so the click counts as unhandled and the preference's default click handling
     * still runs. Setting isChecked also saves the value when the preference is persistent.
     */
    private fun onOtherResetClick(preference: Preference): Boolean {

        val resetDialog = AppDialogs.showResetDialog(requireBaseActivity())
        resetDialog.positiveButton.setOnClickListener {
            navigationDoubleTapToExit.isChecked = true
            resetDialog.dismiss()
        }

        return false

    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupNavigation()
        setupOtherReset()
    }

}

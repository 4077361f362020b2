/*
 * Binds the reset entry of the tools settings, whose confirmation unchecks the configurator's
 * hide-units checkbox. That checkbox is looked up in onViewCreated before the reset listener that
 * writes it is attached.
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

class ToolsSettingsFragment : PreferenceBaseFragment(R.xml.preferences_tools) {

    // Preferences

    private lateinit var configuratorHideUnits: CheckBoxPreference
    private lateinit var otherReset: Preference

    // Functions

    private fun setupInterface() {
        configuratorHideUnits = findPreference("tools_configurator_interface_hide_units")
    }

    private fun setupOtherReset() {

        otherReset = findPreference("tools_other_reset")
        otherReset.setOnPreferenceClickListener {
            onOtherResetClick(it)
        }

    }

    /**
     * Returns false, so the preference's default click handling also runs. The reset happens only
     * when the dialog's positive button is pressed, which then dismisses the dialog. Setting
     * isChecked saves the value when the preference is persistent.
     */
    private fun onOtherResetClick(preference: Preference): Boolean {

        val resetDialog = AppDialogs.showResetDialog(requireBaseActivity())
        resetDialog.positiveButton.setOnClickListener {
            configuratorHideUnits.isChecked = false
            resetDialog.dismiss()
        }

        return false

    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInterface()
        setupOtherReset()
    }

}

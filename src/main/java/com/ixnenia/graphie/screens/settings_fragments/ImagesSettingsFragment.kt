/*
 * Binds the reset entry of the image settings: after confirmation, hide-unsupported becomes
 * unchecked and copy-information becomes checked. Both checkboxes are looked up in onViewCreated
 * before the listener that writes them is attached.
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

class ImagesSettingsFragment : PreferenceBaseFragment(R.xml.preferences_images) {

    // Preferences

    private lateinit var generalHideUnsupported: CheckBoxPreference
    private lateinit var generalCopyInformation: CheckBoxPreference
    private lateinit var otherReset: Preference

    // Functions

    private fun setupGeneral() {
        generalHideUnsupported = findPreference("images_general_hide_unsupported")
        generalCopyInformation = findPreference("images_general_copy_information")
    }

    private fun setupOtherReset() {

        otherReset = findPreference("images_other_reset")
        otherReset.setOnPreferenceClickListener {
            onOtherResetClick(it)
        }

    }

    /**
     * Returns false, leaving the click unhandled so default preference handling proceeds. The work
     * happens later, in the listener on the dialog's positive button.
     */
    private fun onOtherResetClick(preference: Preference): Boolean {

        val resetDialog = AppDialogs.showResetDialog(requireBaseActivity())
        resetDialog.positiveButton.setOnClickListener {
            // Each isChecked assignment goes through the preference, so a persistent preference
            // saves the value and it outlives the screen.
            generalHideUnsupported.isChecked = false
            generalCopyInformation.isChecked = true
            resetDialog.dismiss()
        }

        return false

    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupGeneral()
        setupOtherReset()
    }

}

/*
 * Looks up the appearance preferences by key once the view is created and attaches their handlers.
 * One entry opens the theme settings, and a color change prompts for a restart. Two entries run a
 * ThemeManager action behind confirmation dialogs and then launch PrimaryContainerActivity from
 * the base activity. The reset flow chains two dialogs: the shared reset dialog first, then a
 * confirmation built from DialogStrings.
 */
package com.ixnenia.graphie.screens.settings_fragments

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import base.PreferenceBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.graphie.R
import com.ixnenia.graphie.containers.PrimaryContainerActivity
import com.ixnenia.penza.pickers.color.ColorPickerPreference
import ui.dialog.AppDialogs
import app.ui.ext.openThemeSettings
import app.navigation.launchActivity
import app.theme.DialogStrings
import app.theme.ThemeManager
import app.ui.theme.positiveButton

class AppearanceSettingsFragment : PreferenceBaseFragment(R.xml.preferences_appearance) {

    // Preferences

    private lateinit var interfaceTheme: Preference
    private lateinit var interfaceColor: ColorPickerPreference
    private lateinit var interfaceRandomize: Preference
    private lateinit var otherReset: Preference

    // Functions

    private fun setupPreferences() {

        interfaceTheme = findPreference("appearance_interface_theme")
        interfaceColor = findPreference("appearance_interface_color")
        interfaceRandomize = findPreference("appearance_interface_randomize")

        interfaceTheme.setOnPreferenceClickListener {
            onInterfaceThemeClick(it)
        }

        // Returning true lets the preference keep the picked color. The restart prompt is shown on
        // every change, because the listener never compares the old and new values.
        interfaceColor.setOnPreferenceChangeListener { _, _ ->
            AppDialogs.showRestartPrompt(requireBaseActivity())
            true
        }

        interfaceRandomize.setOnPreferenceClickListener {
            showRandomizeDialog(it)
        }

    }

    private fun onInterfaceThemeClick(preference: Preference): Boolean {

        requireBaseActivity().openThemeSettings()
        return true

    }

    /**
     * Returns true to mark the click as handled. The dialog's negative button carries the action:
     * it calls ThemeManager.resetToDefaults() and then launches PrimaryContainerActivity. The
     * positive button only closes the dialog.
     */
    private fun showRandomizeDialog(preference: Preference): Boolean {

        MaterialAlertDialogBuilder(requireBaseActivity()).apply {

            setTitle(DialogStrings.title)
            setMessage(DialogStrings.message)
            setPositiveButton(DialogStrings.positive) { _, _ -> }
            setNegativeButton(DialogStrings.negative) { _, _ ->

                ThemeManager.resetToDefaults()
                requireBaseActivity().launchActivity(PrimaryContainerActivity::class)

            }

            create().show()

        }

        return true

    }

    private fun setupOtherReset() {

        otherReset = findPreference("appearance_other_reset")
        otherReset.setOnPreferenceClickListener {
            onOtherResetClick(it)
        }

    }

    /**
     * Confirming the reset dialog opens a second dialog built like the randomize one. Its negative
     * button calls ThemeManager.applyManualTheme() and launches PrimaryContainerActivity.
     */
    private fun onOtherResetClick(preference: Preference): Boolean {

        val resetDialog = AppDialogs.showResetDialog(requireBaseActivity())
        resetDialog.positiveButton.setOnClickListener {
            MaterialAlertDialogBuilder(requireBaseActivity()).apply {

                setTitle(DialogStrings.title)
                setMessage(DialogStrings.message)
                setPositiveButton(DialogStrings.positive) { _, _ -> }
                setNegativeButton(DialogStrings.negative) { _, _ ->

                    ThemeManager.applyManualTheme()
                    requireBaseActivity().launchActivity(PrimaryContainerActivity::class)

                }

                create().show()
                // The reset dialog is dismissed right after the second dialog is shown, so only
                // the confirmation stays on screen.
                resetDialog.dismiss()

            }
        }

        return true

    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPreferences()
        setupOtherReset()
    }

}

/*
 * Routes each entry of the main settings screen to one of three actions. Some open a sub-screen
 * through an extension function on the base activity, some open a web page through LinkOpener, and
 * one shows the libraries dialog. Entries are looked up by key and bound in onViewCreated in two
 * groups, common and information. The changelog entry picks its page with
 * AppUtils.isBetaEnabled(). The translators entry checks AppUtils.isBetaChannel() and only shows a
 * toast outside that channel.
 */
package com.ixnenia.graphie.screens.settings_fragments

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.preference.Preference
import base.PreferenceBaseFragment
import com.ixnenia.graphie.R
import ui.dialog.AppDialogs
import app.ui.ext.openAppearanceSettings
import app.ui.ext.openGeneralSettings
import app.ui.ext.openImagesSettings
import app.ui.ext.openToolsSettings
import app.ui.ext.openTranslators
import links.LinkOpener
import app.util.AppUtils

class MainSettingsFragment : PreferenceBaseFragment(R.xml.preferences_main) {

    // Preferences

    private lateinit var informationLibraries: Preference
    private lateinit var informationChangelog: Preference
    private lateinit var informationFAQ: Preference
    private lateinit var informationLocalization: Preference
    private lateinit var informationTranslators: Preference
    private lateinit var informationPrivacyPolicy: Preference

    private lateinit var commonAppearance: Preference
    private lateinit var commonGeneral: Preference
    private lateinit var commonImages: Preference
    private lateinit var commonTools: Preference

    // Functions

    private fun setupCommon() {

        commonAppearance = findPreference("main_common_appearance")
        commonGeneral = findPreference("main_common_general")
        commonImages = findPreference("main_common_images")
        commonTools = findPreference("main_common_tools")

        commonAppearance.setOnPreferenceClickListener {
            onAppearanceClick(it)
        }

        commonGeneral.setOnPreferenceClickListener {
            onGeneralClick(it)
        }

        commonImages.setOnPreferenceClickListener {
            onImagesClick(it)
        }

        commonTools.setOnPreferenceClickListener {
            onToolsClick(it)
        }

    }

    /**
     * Every click handler in this class returns true, marking the click as handled so no default
     * preference action follows.
     */
    private fun onAppearanceClick(preference: Preference): Boolean {

        // Navigation is delegated to extension functions on the base activity, so the fragment
        // keeps no navigation state of its own.
        requireBaseActivity().openAppearanceSettings()
        return true

    }

    private fun onGeneralClick(preference: Preference): Boolean {

        requireBaseActivity().openGeneralSettings()
        return true

    }

    private fun onImagesClick(preference: Preference): Boolean {

        requireBaseActivity().openImagesSettings()
        return true

    }

    private fun onToolsClick(preference: Preference): Boolean {

        requireBaseActivity().openToolsSettings()
        return true

    }

    private fun setupInformation() {

        informationLibraries = findPreference("main_information_libraries")
        informationChangelog = findPreference("main_information_changelog")
        informationLocalization = findPreference("main_information_localization")
        informationTranslators = findPreference("main_information_translators")
        informationFAQ = findPreference("main_information_faq")
        informationPrivacyPolicy = findPreference("main_information_privacy_policy")

        informationLibraries.setOnPreferenceClickListener {
            onLibrariesClick(it)
        }

        informationChangelog.setOnPreferenceClickListener {
            onChangelogClick(it)
        }

        informationLocalization.setOnPreferenceClickListener {
            onLocalizationClick(it)
        }

        informationTranslators.setOnPreferenceClickListener {
            onTranslatorsClick(it)
        }

        informationFAQ.setOnPreferenceClickListener {
            onFaqClick(it)
        }

        informationPrivacyPolicy.setOnPreferenceClickListener {
            onPrivacyPolicyClick(it)
        }

    }

    private fun onLibrariesClick(preference: Preference): Boolean {
        // Shows the libraries dialog on the base activity; no screen change happens.
        AppDialogs.showLibraries(requireBaseActivity())
        return true
    }

    /**
     * Chooses between two changelog pages: the beta page when AppUtils.isBetaEnabled() returns
     * true, otherwise the release page.
     */
    private fun onChangelogClick(preference: Preference): Boolean {

        if (AppUtils.isBetaEnabled()) {
            LinkOpener.openLink(requireBaseActivity(), "https://app-author.example/graphie/changelog_beta")
        } else {
            LinkOpener.openLink(requireBaseActivity(), "https://app-author.example/graphie/changelog_release")
        }

        return true

    }

    private fun onLocalizationClick(preference: Preference): Boolean {

        // Opens the project's page on the public translation service.
        LinkOpener.openLink(requireBaseActivity(), "https://crowdin.com/project/graphie")
        return true

    }

    /**
     * Uses isBetaChannel(), not the isBetaEnabled() check of the changelog entry. Outside the beta
     * channel it only shows a short toast; otherwise it opens the translators screen.
     */
    private fun onTranslatorsClick(preference: Preference): Boolean {

        if (!AppUtils.isBetaChannel()) {
            Toast.makeText(requireContext(), R.string.helper_beta_feature_not_available, Toast.LENGTH_SHORT).show()
        } else {
            requireBaseActivity().openTranslators()
        }

        return true

    }

    private fun onFaqClick(preference: Preference): Boolean {

        // FAQ and privacy policy open fixed pages the same way the localization entry does.
        LinkOpener.openLink(requireBaseActivity(), "https://app-author.example/graphie/faq")
        return true

    }

    private fun onPrivacyPolicyClick(preference: Preference): Boolean {

        LinkOpener.openLink(requireBaseActivity(), "https://app-author.example/graphie/privacy_policy")
        return true

    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The common and information groups touch disjoint preferences, so the order of these two
        // calls has no effect on the result.
        super.onViewCreated(view, savedInstanceState)
        setupCommon()
        setupInformation()
    }

}

/*
 * Shows a screen of buttons, each of which opens the app store page for one fixed package id
 * through LinkOpener.openStorePage. onViewCreated attaches the click listeners, hands the scroll
 * view to the base class's setupElevation and pads the container for the navigation bar. All three
 * steps read the view binding, so they run only once the view exists.
 */
package com.ixnenia.graphie.screens.other_apps_fragment

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.ixnenia.graphie.R
import app.ui.binding.OtherAppsBinding
import dev.chrisbanes.insetter.applyInsetter
import app.ui.ext.viewBinding
import links.LinkOpener

class OtherAppsFragment : BaseFragment(R.layout.fragment_other_apps) {

    // Views

    private val binding by viewBinding(OtherAppsBinding::bind)

    // Functions

    private fun setupClickListeners() {

        // Each listener forwards the clicked view, but the handlers ignore it and depend only on
        // their hard-coded package id.
        binding.otherAppsButtonTillaGet.setOnClickListener { openTillaApp(it) }
        binding.otherAppsButtonTillaGetPremium.setOnClickListener { openTillaPremiumApp(it) }
        binding.otherAppsButtonSkitGet.setOnClickListener { openSkitApp(it) }
        binding.otherAppsButtonSkitGetPremium.setOnClickListener { openSkitPremiumApp(it) }
        binding.otherAppsButtonCastroGet.setOnClickListener { openCastroApp(it) }
        binding.otherAppsButtonCastroGetPremium.setOnClickListener { openCastroProApp(it) }

    }

    private fun openTillaApp(view: View) {
        LinkOpener.openStorePage(requireContext(), "com.exampledev.tilla")
    }

    private fun openTillaPremiumApp(view: View) {
        LinkOpener.openStorePage(requireContext(), "com.exampledev.tilla.premium")
    }

    private fun openSkitApp(view: View) {
        // This and the remaining handlers pass requireBaseActivity() as the context, where the two
        // handlers above pass requireContext().
        LinkOpener.openStorePage(requireBaseActivity(), "com.exampledev.skit")
    }

    private fun openSkitPremiumApp(view: View) {
        LinkOpener.openStorePage(requireBaseActivity(), "com.exampledev.skit.premium")
    }

    private fun openCastroApp(view: View) {
        LinkOpener.openStorePage(requireBaseActivity(), "com.examplestudio.castro")
    }

    private fun openCastroProApp(view: View) {
        LinkOpener.openStorePage(requireBaseActivity(), "com.examplestudio.castro.pro")
    }

    private fun setupInsets() {
        // Pads the container by the navigation bar insets, so buttons at its edges stay clear of
        // the bar.
        binding.otherAppsLayoutContainer.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    // Overrides

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        setupElevation(binding.otherAppsLayoutScroll)
        setupInsets()
    }

}

/*
 * Shows the About screen with a version label, a row of external profile links and insets
 * handling. Once the view exists, onViewCreated sets up elevation for the scroll area, fills in
 * the version text, connects each link row to LinkOpener and pads the container. Each step works
 * on views through binding, so these calls belong in onViewCreated or later, after the fragment
 * view exists.
 */
package com.ixnenia.graphie.screens.about_fragment

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.ixnenia.graphie.R
import app.ui.binding.AboutBinding
import app.util.AppUtils
import dev.chrisbanes.insetter.applyInsetter
import app.ui.ext.viewBinding
import links.LinkOpener

class AboutFragment : BaseFragment(R.layout.fragment_about) {

    private val binding by viewBinding(AboutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupElevation(binding.aboutLayoutScroll)
        setVersionText()
        setClickListeners()
        applyWindowInsets()
    }

    private fun setClickListeners() {
        // Method references turn each private open function into a click listener. The clicked
        // view argument is ignored, and each one opens its own fixed page through the hosting
        // activity.
        binding.aboutPatreon.setOnClickListener(::openPatreon)
        binding.aboutLinksPortfolio.setOnClickListener(::openWebsite)
        binding.aboutLinksInstagram.setOnClickListener(::openInstagram)
        binding.aboutLinksGithub.setOnClickListener(::openGithub)
        binding.aboutLinksTwitter.setOnClickListener(::openTwitter)
        binding.aboutLinksTelegram.setOnClickListener(::openTelegram)
    }

    private fun openPatreon(view: View) {
        LinkOpener.openLink(baseActivity, "https://www.patreon.com/sample-author")
    }

    private fun openWebsite(view: View) {
        LinkOpener.openLink(baseActivity, "https://sample-author.example")
    }

    private fun openInstagram(view: View) {
        LinkOpener.openLink(baseActivity, "https://www.instagram.com/sample.photos/")
    }

    private fun openGithub(view: View) {
        LinkOpener.openLink(baseActivity, "https://github.com/sample-dev")
    }

    private fun openTwitter(view: View) {
        LinkOpener.openLink(baseActivity, "https://twitter.com/sample-dev")
    }

    private fun openTelegram(view: View) {
        LinkOpener.openLink(baseActivity, "https://t.me/sample_channel")
    }

    private fun applyWindowInsets() {
        // Navigation bar insets are applied to the container
        binding.aboutLayoutContainer.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    private fun setVersionText() {
        // The beta branch passes one more format argument, the beta label, into a separate string
        // resource. Both branches repeat the same version and name strings, so changing the
        // version means editing both.
        if (AppUtils.isBetaEnabled()) {
            binding.aboutVersion.text = getString(
                R.string.about_version_beta_placeholder,
                "1.5 (60)",
                "Slayer",
                "Beta 1",
            )
        } else {
            binding.aboutVersion.text = getString(
                R.string.about_version_placeholder,
                "1.5 (60)",
                "Slayer",
            )
        }
    }
}

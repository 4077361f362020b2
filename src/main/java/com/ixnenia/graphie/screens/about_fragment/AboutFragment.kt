package com.ixnenia.graphie.screens.about_fragment

import android.os.Bundle
import android.view.View
import base.BaseFragment
import com.ixnenia.graphie.R
import com.ixnenia.graphie.databinding.FragmentAboutBinding
import app.util.AppUtils
import dev.chrisbanes.insetter.applyInsetter
import helpers.viewBinding
import utils.LinkOpener

/**
 * Views come from the layout passed to BaseFragment, and the binding is read only from
 * onViewCreated onward.
 */
class AboutFragment : BaseFragment(R.layout.fragment_about) {

    private val binding by viewBinding(FragmentAboutBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        attachElevationScrollView(binding.aboutLayoutScroll)
        setVersionText()
        setClickListeners()
        applyWindowInsets()
    }

    private fun setClickListeners() {
        // The handlers take a View only so they fit as listener method references. The argument is
        // never read.
        binding.patreonButton.setOnClickListener(::openPatreon)
        binding.linksPortfolio.setOnClickListener(::openWebsite)
        binding.linksInstagram.setOnClickListener(::openInstagram)
        binding.linksGithub.setOnClickListener(::openGithub)
        binding.linksTwitter.setOnClickListener(::openTwitter)
        binding.linksTelegram.setOnClickListener(::openTelegram)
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
                h()
            }
        }
    }

    private fun setVersionText() {
        // The beta placeholder takes a third format argument, so each branch must pass as many
        // values as its string resource expects.
        if (AppUtils.isBetaEnabled()) {
            binding.versionText.text = getString(
                R.string.about_version_beta_placeholder,
                "1.5 (60)",
                "Slayer",
                "Beta 1",
            )
        } else {
            binding.versionText.text = getString(
                R.string.about_version_placeholder,
                "1.5 (60)",
                "Slayer",
            )
        }
    }
}

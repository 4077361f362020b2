/*
 * Lists the More tab entries and sends each tap to a screen-opening call on the host activity, a
 * feedback dialog or an update check. onCreateView creates an UpdateChecker and adds it as an
 * observer of the view lifecycle before the view exists. onViewCreated runs afterwards and
 * attaches the click listeners, so the update-check listener finds the checker already assigned.
 */
package com.ixnenia.graphie.screens.more_fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseFragment
import app.feedback.ReportDialogs
import app.ui.binding.MoreBinding
import app.ui.ext.openAbout
import app.ui.ext.openOtherApps
import app.ui.ext.openSettings
import app.ui.ext.openStatistics
import app.ui.ext.openToolsConfigurator
import app.ui.ext.viewBinding
import app.ui.theme.resolveColorAttr
import app.util.AppUtils
import app.details.AppDetails
import com.ixnenia.graphie.R
import com.ixnenia.graphie.services.checkers.UpdateChecker

// "More" tab — feedback, updates, settings, about
class MoreFragment : BaseFragment(R.layout.fragment_more) {

    private val binding: MoreBinding by viewBinding(MoreBinding::bind)

    /**
     * Assigned in onCreateView, and a new instance is made each time the view is created; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var updateChecker: UpdateChecker

    private fun registerUpdateChecker() {
        // Tied to the view lifecycle rather than the fragment's, so each checker follows the view
        // instance it was created with.
        viewLifecycleOwner.lifecycle.addObserver(updateChecker)
    }

    private fun setupClickListeners() {
        binding.moreLayoutToolsConfigurator.setOnClickListener(this::openToolsConfigurator)
        binding.moreLayoutToolsStatistics.setOnClickListener(this::openStatistics)
        binding.moreManagementFeedback.setOnClickListener(this::sendFeedback)
        binding.moreManagementCheckForUpdates.setOnClickListener(this::checkForUpdates)
        binding.moreManagementOtherApps.setOnClickListener(this::openOtherApps)
        binding.moreManagementSettings.setOnClickListener(this::openSettings)
        binding.moreManagementAbout.setOnClickListener(this::openAbout)
    }

    private fun openToolsConfigurator(v: View) {
        this.baseActivity.openToolsConfigurator()
    }

    private fun openStatistics(v: View) {
        this.baseActivity.openStatistics()
    }

    private fun sendFeedback(v: View) {
        // The subject comes from resources and the version name from AppUtils; the dialog also
        // gets the root view and the resolved icon color.
        val details = AppDetails(getString(R.string.feedback_email_subject), AppUtils.getVersionName())
        ReportDialogs.showFeedbackDialog(requireContext(), binding.root, requireContext().resolveColorAttr(R.attr.colorIcon), details)
    }

    private fun checkForUpdates(v: View) {
        updateChecker.checkForUpdate()
    }

    private fun openOtherApps(v: View) {
        this.baseActivity.openOtherApps()
    }

    private fun openSettings(v: View) {
        this.baseActivity.openSettings()
    }

    private fun openAbout(v: View) {
        this.baseActivity.openAbout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The checker must be assigned before registerUpdateChecker reads it; reversing these two
        // lines throws on the lateinit field.
        updateChecker = UpdateChecker(baseActivity)
        registerUpdateChecker()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
    }

}

/*
 * Runs a first-launch flow on one title, one description and one button: welcome, storage
 * permissions, then finish. Each step rewrites the texts and replaces the button's click listener,
 * so the current step exists only as the attached listener. A recreated view starts again at
 * welcome. Below API 23 the permission step is skipped.
 */
package com.ixnenia.graphie.screens.onboard_fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import base.BaseFragment
import app.images.AppPreferences
import app.format.getResourceString
import app.ui.binding.OnboardBinding
import app.ui.ext.colorNavigationBar
import app.ui.ext.storagePermissions
import app.ui.ext.viewBinding
import app.ui.theme.resolveColorAttr
import permissions.PermissionUtils
import com.ixnenia.graphie.R
import com.ixnenia.graphie.containers.PrimaryContainerActivity

// First launch onboarding: welcome -> permissions -> done
class OnboardFragment : BaseFragment(R.layout.fragment_onboard) {

    private val binding: OnboardBinding by viewBinding(OnboardBinding::bind)

    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { r -> this.onPermissionResult(r) }

    private fun showFinishStep() {
        binding.onboardTitle.text = getResourceString(R.string.onboard_title_finish)
        binding.onboardDescription.text = getResourceString(R.string.onboard_description_finish)

        binding.onboardButton.setOnClickListener(this::onFinishClick)
        // Recorded as soon as this step is shown, before the finish button is tapped.
        AppPreferences.markFirstStart()
    }

    /**
     * Requires the host activity to be a PrimaryContainerActivity; any other host makes the cast
     * throw ClassCastException.
     */
    private fun onFinishClick(v: View) {
        (this.baseActivity as PrimaryContainerActivity).openStartScreen()
    }

    private fun checkPermissionAndContinue() {
        val perms = storagePermissions()
        // When permissions are already held, no request is made and the flow goes straight to the
        // finish step; otherwise onPermissionResult decides.
        if (!PermissionUtils.hasPermissions(this, perms)) {
            permissionLauncher.launch(storagePermissions())
            return
        }
        showFinishStep()
    }

    // Start button of the first step
    private fun setupNextButton() {
        binding.onboardButton.setOnClickListener(this::onNextClick)
    }

    private fun onNextClick(v: View) {
        // Runtime permissions exist from API 23 on; older devices grant them at install time.
        val needsRuntimePermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

        if (needsRuntimePermissions) {
            binding.onboardTitle.text = getResourceString(R.string.onboard_title_permissions)
            binding.onboardDescription.text = getText(R.string.onboard_description_permissions)

            binding.onboardButton.setOnClickListener(this::onPermissionRequestClick)
        } else {
            showFinishStep()
        }
    }

    private fun onPermissionRequestClick(v: View) {
        checkPermissionAndContinue()
    }

    private fun setupNavigationBar() {
        this.baseActivity.colorNavigationBar(requireContext().resolveColorAttr(R.attr.colorBackground))
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // Anything short of every permission granted leaves the permission step shown, and its
        // button requests again.
        if (PermissionUtils.isAllGranted(results)) {
            showFinishStep()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNextButton()
        setupNavigationBar()
    }
}

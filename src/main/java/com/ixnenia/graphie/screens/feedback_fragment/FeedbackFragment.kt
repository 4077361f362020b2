/*
 * Lets the user write a feedback subject and message, then hands them to an external email app
 * through a mailto send intent, with device and app version details appended to the body. Setup in
 * onViewCreated wires the send click, the message's text and focus listeners, scroll-on-focus and
 * the system-bar insets. Sending checks that the message is non-empty, otherwise it shows an error
 * on the message layout. Editing the message or leaving the field removes that error, but only
 * once the field holds text.
 */
package com.ixnenia.graphie.screens.feedback_fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.ixnenia.graphie.GraphieApplication
import com.ixnenia.graphie.AppFlags
import com.ixnenia.graphie.R
import com.ixnenia.graphie.base.BaseScreenFragment
import com.ixnenia.graphie.databinding.FragmentFeedbackBinding
import com.ixnenia.graphie.extensions.viewBinding
import core.library.ui.extensions.isEmptyText
import core.library.ui.extensions.setupButtonStyle
import core.library.ui.extensions.setupScrollOnFocus
import core.library.ui.extensions.textOf
import core.library.common.helpers.resources.ResourceStrings
import dev.chrisbanes.insetter.applyInsetter

class FeedbackFragment : BaseScreenFragment(R.layout.fragment_feedback) {

    private val binding: FragmentFeedbackBinding by viewBinding(FragmentFeedbackBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        applyScrollInsets(binding.feedbackLayoutScroll)

        setupSendButton()
        setupLayout()
        setupMessageField()
        applyButtonInsets()
    }

    private fun setupSendButton() {
        binding.feedbackButtonSend.setOnClickListener { onSendClicked(it) }
    }

    private fun onSendClicked(view: View) {
        sendFeedback()
    }

    /**
     * Adds the navigation bar height as margin so the send button is not drawn under the system
     * navigation bar.
     */
    private fun applyButtonInsets() {
        binding.feedbackButtonSend.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
    }

    private fun setupMessageField() {
        binding.feedbackMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                clearMessageError()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        binding.feedbackMessage.setOnFocusChangeListener { v, hasFocus ->
            onMessageFocusChanged(v, hasFocus)
        }
    }

    private fun onMessageFocusChanged(view: View, hasFocus: Boolean) {
        // Focus loss alone does not remove the error, because clearMessageError keeps it while the
        // field is still empty.
        if (hasFocus.not()) {
            clearMessageError()
        }
    }

    private fun setupLayout() {
        binding.feedbackSubject.setupScrollOnFocus(binding.feedbackLayoutScroll)
        binding.feedbackMessage.setupScrollOnFocus(binding.feedbackLayoutScroll)

        binding.textAttachmentInfo.text = buildDeviceInfo()
        binding.feedbackButtonSend.setupButtonStyle()
    }

    private fun sendFeedback() {
        // No trimming is done, so a message of only spaces counts as non-empty and is sent.
        if (binding.feedbackMessage.text.toString().isNotEmpty()) {
            // run returns the value of its last expression, and addFlags returns the same Intent,
            // so emailIntent is the configured Intent.
            val emailIntent = Intent(Intent.ACTION_SENDTO).run {
                // A mailto: URI with ACTION_SENDTO limits matching apps to email clients, and the
                // recipient comes from EXTRA_EMAIL.
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))

                // An empty subject falls back to the app version
                putExtra(Intent.EXTRA_SUBJECT, if (binding.feedbackSubject.isEmptyText) {
                    getAppVersion()
                } else {
                    binding.feedbackSubject.textOf()
                })
                putExtra(Intent.EXTRA_TEXT,
                        "${ResourceStrings.getString(R.string.feedback_message)}: ${binding.feedbackMessage.text}" +
                                "\n\n${buildDeviceInfo()}")
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

            // Checking for a handler first shows a toast when no email app is installed, instead
            // of letting startActivity fail with no matching activity.
            if (emailIntent.resolveActivity(GraphieApplication.context.packageManager) != null) {
                startActivity(emailIntent)
            } else {
                Toast.makeText(context, R.string.feedback_send_error_not_found_client, Toast.LENGTH_SHORT).show()
            }
        } else {
            binding.layoutMessage.error = getString(R.string.feedback_message_error)
        }
    }

    /**
     * The same text is shown on screen in setupLayout and appended again to the email body, so
     * both always match. Each line pairs a localized label with a Build value or the app version.
     */
    private fun buildDeviceInfo(): String {
        return "${getString(R.string.feedback_attachment_model)}: ${Build.MODEL}\n" +
                "${getString(R.string.feedback_attachment_codename)}: ${Build.DEVICE}\n" +
                "${getString(R.string.feedback_attachment_version)}: ${getAppVersion()}\n" +
                "${getString(R.string.feedback_attachment_os)}: ${Build.VERSION.RELEASE}"
    }

    private fun getAppVersion(): String {
        // With the beta flag on, a beta suffix is appended to the same version string.
        return if (AppFlags.BETA_ENABLED) "Graphie (1.4.2/53) [Beta 1]" else "Graphie (1.4.2/53)"
    }

    private fun clearMessageError() {
        // The error is cleared only when the message is non-empty, so an empty field keeps the
        // error shown by sendFeedback.
        if (TextUtils.isEmpty(binding.feedbackMessage.text).not()) {
            binding.layoutMessage.error = null
        }
    }

}

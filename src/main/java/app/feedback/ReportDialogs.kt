/*
 * Shows a feedback dialog with two contact routes: a chat link opened through LinkOpener, and an
 * email draft prefilled with device details. showFeedbackDialog inflates the custom layout, tints
 * both icons with the caller's colour and wires each button to its action, which is followed by
 * dismissal. The email route builds its body with buildDeviceInfo, and shows a snackbar on
 * rootView when no app can take the intent.
 */
package app.feedback

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import app.details.AppDetails
import app.feedback.databinding.DialogLayoutBinding
import app.navigation.StringResources
import app.ui.theme.showSnackbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import links.LinkOpener

internal object ReportDialogs {

  /**
   * Builds four newline-separated "label: value" lines for model, device, the given app version
   * and Android release. There is no trailing newline.
   */
  private fun Context.buildDeviceInfo(appVersion: String): String {
    return "${getString(StringResources.modelLabel)}: ${Build.MODEL}\n" +
      "${getString(StringResources.deviceLabel)}: ${Build.DEVICE}\n" +
      "${getString(StringResources.appVersionLabel)}: $appVersion\n" +
      "${getString(StringResources.androidLabel)}: ${Build.VERSION.RELEASE}"
  }

  @SuppressLint("QueryPermissionsNeeded")
  private fun Context.sendFeedbackEmail(rootView: View, details: AppDetails) {
    // ACTION_SENDTO with a bare mailto URI limits the handlers to email apps. The body starts with
    // two empty lines before the device details.
    val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
      data = Uri.parse("mailto:")
      putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
      putExtra(Intent.EXTRA_SUBJECT, details.title)
      putExtra(Intent.EXTRA_TEXT, "\n\n${buildDeviceInfo(details.appVersion)}")
      // NEW_TASK is needed because the Context passed in may not be an Activity.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    // resolveActivity returns null when no installed app handles the intent. startActivity would
    // then throw ActivityNotFoundException, so the snackbar is shown instead.
    if (emailIntent.resolveActivity(packageManager) != null) {
      startActivity(emailIntent)
    } else {
      rootView.showSnackbar(StringResources.noEmailAppMessage)
    }
  }

  private fun Context.openTelegram() {
    LinkOpener.openLink(this, "https://t.me/example_feedback")
  }

  fun showFeedbackDialog(
    context: Context,
    rootView: View,
    actionColor: Int,
    details: AppDetails
  ) {
    val dialogBinding = DialogLayoutBinding
      .inflate(LayoutInflater.from(context), null, false)

    val dialog = MaterialAlertDialogBuilder(context).apply {
      setTitle(StringResources.dialogTitle)
      setMessage(StringResources.dialogMessage)
      setPositiveButton(StringResources.positiveButton) { dialogInterface, _ ->
        dialogInterface.dismiss()
      }
    }.create().apply {
      // The custom view is set on the created dialog before show(), so it appears below the title
      // and message.
      setView(dialogBinding.root)
    }

    dialog.show()

    dialogBinding.telegramIcon.imageTintList = ColorStateList.valueOf(actionColor)
    dialogBinding.emailIcon.imageTintList = ColorStateList.valueOf(actionColor)

    // Each button runs its action first and then dismisses the dialog.
    dialogBinding.telegramButton.setOnClickListener {
      context.openTelegram()
      dialog.dismiss()
    }

    dialogBinding.emailButton.setOnClickListener {
      context.sendFeedbackEmail(rootView, details)
      dialog.dismiss()
    }
  }
}

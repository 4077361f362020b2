/*
 * Lists the string resource ids of the feedback dialog and of the device details in the message.
 */
package app.navigation

import com.ixnenia.graphie.R

/** The texts of the feedback dialog and message. */
object StringResources {
    val modelLabel = R.string.feedback_label_model
    val deviceLabel = R.string.feedback_label_device
    val appVersionLabel = R.string.feedback_label_app_version
    val androidLabel = R.string.feedback_label_android
    val noEmailAppMessage = R.string.feedback_no_email_app
    val dialogTitle = R.string.feedback_dialog_title
    val dialogMessage = R.string.feedback_dialog_message
    /**
     * The dialog's only button uses the shared close text.
     */
    val positiveButton = R.string.dialog_button_close
}

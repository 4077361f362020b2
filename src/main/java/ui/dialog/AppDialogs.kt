/*
 * Builds and shows the app's Material alert dialogs for the beta notice, theme restart, update
 * result, image colours, settings reset and libraries. Each call makes a new builder and shows it
 * at once, and only the reset dialog is handed back to the caller.
 */
package ui.dialog

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.images.AppPreferences
import app.metadata.ColorFormatter
import app.navigation.launchActivity
import app.theme.ThemeManager
import app.ui.theme.setNegativeButton
import app.ui.theme.setPositiveButton
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.graphie.R
import com.ixnenia.graphie.containers.PrimaryContainerActivity
import com.ixnenia.graphie.services.checkers.UpdateChecker.UpdateStatus

/**
 * The app's own dialogs.
 */
object AppDialogs {

    /** Tells once, on the first start of this beta, that it is a beta. */
    fun showBetaNotice(activity: Activity) {
        // The seen flag is set right after show, not on dismissal, so the notice appears once even
        // if the user leaves without pressing OK.
        if (AppPreferences.hasSeenBetaNotice()) return
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.dialog_beta_title)
            .setMessage(R.string.dialog_beta_message)
            .setPositiveButton(R.string.dialog_button_ok)
            .show()
        AppPreferences.markBetaShown()
    }

    /** Asks to restart so that a changed theme takes effect; the restart applies the stored theme. */
    fun showRestartPrompt(activity: AppCompatActivity) {
        // Later has no listener and just dismisses the dialog.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.dialog_restart_title)
            .setMessage(R.string.dialog_restart_message)
            .setNegativeButton(R.string.dialog_button_later, null)
            .setPositiveButton(R.string.dialog_button_restart) { _, _ ->
                ThemeManager.reapplyTheme()
                // reapplyTheme runs before the launch, so the launched activity is created after
                // it.
                activity.launchActivity(PrimaryContainerActivity::class)
            }
            .show()
    }

    /** Tells how an update check ended; a downloaded update is installed from its dialog. */
    fun showUpdateResult(activity: Activity, status: UpdateStatus, completeUpdate: () -> Unit) {
        val builder = MaterialAlertDialogBuilder(activity)
        when (status) {
            // Only SUCCESS gives its button an action; the other statuses show their text with a
            // plain OK.
            UpdateStatus.SUCCESS -> builder.setTitle(R.string.update_title_success)
                .setMessage(R.string.update_message_success)
                .setPositiveButton(R.string.update_button_restart) { _, _ -> completeUpdate() }
            UpdateStatus.ERROR -> builder.setTitle(R.string.update_title_error)
                .setMessage(R.string.update_message_error).setPositiveButton(R.string.dialog_button_ok)
            UpdateStatus.CANCELED -> builder.setTitle(R.string.update_title_canceled)
                .setMessage(R.string.update_message_canceled).setPositiveButton(R.string.dialog_button_ok)
            UpdateStatus.NO_UPDATE -> builder.setTitle(R.string.update_title_no_update)
                .setMessage(R.string.update_message_no_update).setPositiveButton(R.string.dialog_button_ok)
        }
        builder.show()
    }

    /** Lists the colours of an image, each as a swatch and its hex code. */
    fun showColorsDialog(activity: Activity, colors: List<Int>) {
        // Each row is a filled square, two spaces and the hex code, and the span colours only
        // character 0, the square. For example, 0xFFFF0000 gives a red square followed by #FF0000.
        val items = colors.map { color ->
            SpannableString("\u25A0  " + ColorFormatter.toHexString(color)).apply {
                setSpan(ForegroundColorSpan(color), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        // The items have no click listener, so the list only displays the colours.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.details_actions_colors_title)
            .setItems(items.toTypedArray(), null)
            .setPositiveButton(R.string.dialog_button_ok)
            .show()
    }

    /** Asks before a settings screen restores its defaults; the caller sets what the positive button does. */
    fun showResetDialog(activity: Activity): AlertDialog = MaterialAlertDialogBuilder(activity)
        .setTitle(R.string.settings_reset_title)
        .setMessage(R.string.settings_reset_message)
        .setNegativeButton(R.string.settings_reset_cancel)
        .setPositiveButton(R.string.settings_reset_confirm)
        .show()

    /** The libraries the app is built with. */
    fun showLibraries(activity: Activity) {
        // The entries come from the settings_libraries string array, so listing another library
        // means editing that array.
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.settings_main_information_libraries_title)
            .setItems(R.array.settings_libraries, null)
            .setPositiveButton(R.string.dialog_button_close)
            .show()
    }
}

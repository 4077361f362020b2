/*
 * Lists the theme dialog's texts; positive holds the cancel text and negative the restart text.
 */
package app.theme

import com.ixnenia.graphie.R

/** The texts of the dialog that resets the theme and restarts the app. */
object DialogStrings {
    val title = R.string.settings_theme_dialog_title
    val message = R.string.settings_theme_dialog_message
    val positive = R.string.settings_theme_dialog_cancel
    val negative = R.string.settings_theme_dialog_restart
}

/*
 * Builds the image details action list as label and action pairs and runs the one the user picks.
 * It also maps each ExifResult to a message dialog. Writing and clearing report through onResult,
 * which callers can pass on to showResult. Clearing asks for confirmation first.
 */
package ui.dialog

import android.app.Activity
import app.base.ActivityBase
import app.exif.GpsExifFormatter
import app.images.ImageActions
import app.media.MediaImage
import app.metadata.ExifWriter
import app.metadata.ExifWriter.ExifResult
import app.ui.ext.openEditExif
import app.ui.theme.setNegativeButton
import app.ui.theme.setPositiveButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.graphie.R
import tags.TagRepository

/**
 * The actions of the image details, and the words for how an EXIF write ended.
 */
object DetailsActionsDialog {

    /** Show location is listed only for an image with coordinates. */
    fun showActions(activity: ActivityBase, image: MediaImage, onResult: (ExifResult) -> Unit) {
        // Each pair keeps a label beside its action, so the index the dialog reports picks the
        // right lambda whether or not location is listed. Without GPS, index 3 is edit EXIF; with
        // GPS, index 3 is location and 4 is edit EXIF.
        val actions = mutableListOf<Pair<Int, () -> Unit>>(
            R.string.details_actions_edit to { ImageActions.editImage(activity, image) },
            R.string.details_actions_share to { ImageActions.shareImage(activity, image) },
            R.string.details_actions_colors to { ImageActions.showColors(activity, image) }
        )
        if (GpsExifFormatter.hasGpsCoordinates()) {
            actions += R.string.details_actions_location to { ImageActions.showLocation(activity, image, onResult) }
        }
        actions += R.string.details_actions_edit_exif to { activity.openEditExif() }
        actions += R.string.details_actions_write_tags to {
            // false selects the tools sets, reloaded from preferences and unfiltered, since no
            // sections are passed.
            ExifWriter.writeMetadata(activity, image, TagRepository.buildTagList(false), onResult)
        }
        actions += R.string.details_actions_clear_tags to { confirmClear(activity, image, onResult) }

        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.details_actions)
            .setItems(actions.map { activity.getString(it.first) }.toTypedArray()) { _, which -> actions[which].second() }
            .show()
    }

    /** Asks before the image's EXIF is cleared. */
    fun confirmClear(activity: Activity, image: MediaImage, onResult: (ExifResult) -> Unit) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.details_actions_clear_tags_dialog_title)
            .setMessage(R.string.details_actions_clear_tags_dialog_message)
            .setNegativeButton(R.string.details_actions_clear_tags_dialog_button_cancel)
            // Metadata is cleared only after the user confirms with the positive button.
            .setPositiveButton(R.string.details_actions_clear_tags_dialog_button_clear) { _, _ ->
                ExifWriter.clearMetadata(activity, image, onResult)
            }
            .show()
    }

    fun showResult(activity: Activity, result: ExifResult) {
        // when is used as an expression here, so every ExifResult needs a message.
        val message = when (result) {
            ExifResult.SUCCESS -> R.string.details_result_success
            ExifResult.ERROR -> R.string.details_result_error
            ExifResult.ERROR_CONFIGURATOR_EMPTY -> R.string.details_result_configurator_empty
            ExifResult.ERROR_SD_CARD -> R.string.details_result_sd_card
            ExifResult.ERROR_MIME_TYPE -> R.string.details_result_mime_type
            ExifResult.ERROR_LOCATION_CLIENT -> R.string.details_result_location_client
            ExifResult.TENTATIVE -> R.string.details_result_tentative
        }
        // The result dialog has no title, only the message and an OK button.
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.dialog_button_ok)
            .show()
    }
}

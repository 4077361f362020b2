/*
 * Starts user actions on a single image: handing it to an editor or a share chooser, opening its
 * EXIF location in a map app, or showing its main colors. Editing and sharing build intents that
 * carry the image's content URI. The location action reports a missing map handler through the
 * result callback. The colors action reads the image bounds through MediaRepository, loads a
 * downscaled bitmap with Glide into a private target, then builds a Palette in the background and
 * shows its colors in a dialog.
 */
package app.images

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.net.toUri
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ixnenia.graphie.R
import app.base.ActivityBase
import app.format.toExifInterface
import app.media.MediaImage
import app.metadata.ColorFormatter
import app.metadata.ExifWriter
import ui.dialog.AppDialogs

object ImageActions {

    fun editImage(activity: ActivityBase, image: MediaImage) {
        val intent = Intent(Intent.ACTION_EDIT).apply {
            setDataAndType(image.uri.toUri(), "image/*")
            // Read permission lets the chosen editor open the content URI without needing its own
            // storage access.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }

    fun showLocation(activity: ActivityBase, image: MediaImage, resultListener: (ExifWriter.ExifResult) -> Unit) {
        val exifInterface = image.toExifInterface()

        // latLong is a two-element array of latitude then longitude, so first and last take them
        // apart; both are null when no location can be read.
        val latitude = exifInterface?.latLong?.firstOrNull()
        val longitude = exifInterface?.latLong?.lastOrNull()

        val uri = "geo:$latitude,$longitude?q=$latitude,$longitude()".toUri()

        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            activity.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            resultListener(ExifWriter.ExifResult.ERROR_LOCATION_CLIENT)
        }
    }

    fun shareImage(activity: ActivityBase, image: MediaImage) {
        val intent = Intent()
            .setAction(Intent.ACTION_SEND)
            .putExtra(Intent.EXTRA_STREAM, image.uri.toUri())
            .setType(image.mimeType)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(
            Intent.createChooser(
                intent,
                activity.getString(R.string.details_actions_share_chooser_title, image.title)
            )
        )
    }

    fun showColors(activity: ActivityBase, image: MediaImage) {
        val imageSize = MediaRepository.readImageSize(activity, image)

        // A copy at a tenth of the size is loaded to build the palette from
        val options = RequestOptions()
            .skipMemoryCache(true)
            .override((imageSize[0] * 0.1f).toInt(), (imageSize[1] * 0.1f).toInt())
            .diskCacheStrategy(DiskCacheStrategy.NONE)

        // Memory and disk caches are skipped, so this small copy is decoded fresh and not kept; a
        // 4000 by 3000 image is requested at 400 by 300.
        Glide.with(activity)
            .asBitmap()
            .load(image.uri)
            .apply(options)
            .into(WallpaperTarget(activity))
    }

    /**
     * A null palette shows no dialog at all.
     */
    private fun showPaletteColors(activity: ActivityBase, palette: Palette?) {
        if (palette != null) {
            AppDialogs.showColorsDialog(activity, ColorFormatter.getPaletteColors(palette))
        }
    }

    /**
     * Glide target that turns the loaded bitmap into a palette and keeps the activity so the
     * dialog can be shown from the callback.
     */
    private class WallpaperTarget(private val activity: ActivityBase) :
        CustomTarget<Bitmap>() {
        override fun onResourceReady(
            resource: Bitmap,
            transition: Transition<in Bitmap>?
        ) {
            // With a listener, generate builds the palette in the background and hands the result
            // to the listener instead of returning it.
            Palette.from(resource).generate {
                showPaletteColors(activity, it)
            }
        }

        /**
         * The bitmap is used only inside onResourceReady, so there is no held reference to drop
         * when the load is cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            /*NO-OP*/
        }
    }

}

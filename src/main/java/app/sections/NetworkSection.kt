/*
 * Builds the device section from the EXIF of DiagnosticsReport's current image, read once at
 * construction.
 */
package app.sections

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.media.ImageGroup
import app.media.ImageInfo

/**
 * The device: the camera's make and model.
 */
class NetworkSection {
    private val exif = DiagnosticsReport.exifData

    /**
     * Values are the raw EXIF strings, unformatted; a missing tag or missing EXIF gives null, and
     * the row is hidden.
     */
    val section = ImageGroup(AppResources.sectionDevice, mutableListOf(
        ImageInfo(AppResources.make, ExifInterface.TAG_MAKE, exif?.getAttribute(ExifInterface.TAG_MAKE)),
        ImageInfo(AppResources.model, ExifInterface.TAG_MODEL, exif?.getAttribute(ExifInterface.TAG_MODEL))
    ))
}

/*
 * Formats image size and resolution details: pixel dimensions and megapixels from a MediaImage,
 * and X/Y resolution and color space from ExifInterface tags. The X and Y resolution functions
 * append the unit name from the private formatResolutionUnit, which reads the resolution-unit tag
 * of the same exif. Null inputs, and zero or missing values, give null rather than a string.
 */
package app.exif

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.format.getResourceString
import app.format.roundToScale
import app.media.MediaImage

object ResolutionExifFormatter {

    /**
     * Joins `width` and `height` as "A x B"; the result is null when either is zero.
     */
    fun formatDimensions(image: MediaImage?): String? {
        if (image == null) return null

        return if (image.width != 0L && image.height != 0L) {
            image.width.toString() + " x " + image.height
        } else {
            null
        }
    }

    fun formatMegapixels(image: MediaImage?): String? {
        if (image == null) return null

        // Multiplies `width` by `height`, scales by one million and rounds to 1 decimal, e.g.
        // 4000 × 3000 gives "12.0" with the megapixel unit.
        return if (image.width != 0L && image.height != 0L) {
            ((image.width * image.height) / 1000000F).roundToScale(1).toString() + " " + getResourceString(AppResources.unitMegapixels)
        } else {
            null
        }
    }

    fun formatYResolution(exif: ExifInterface?): String? {
        if (exif == null) return null

        val yResolution = exif.getAttributeDouble(ExifInterface.TAG_Y_RESOLUTION, 0.0)

        return if (yResolution != 0.0) {
            // toInt drops the fraction, so a stored 72.0 shows as "72" followed by the unit name.
            yResolution.toInt().toString() + " " + formatResolutionUnit(exif)
        } else {
            null
        }
    }

    fun formatXResolution(exif: ExifInterface?): String? {
        if (exif == null) return null

        val xResolution = exif.getAttributeDouble(ExifInterface.TAG_X_RESOLUTION, 0.0)

        return if (xResolution != 0.0) {
            xResolution.toInt().toString() + " " + formatResolutionUnit(exif)
        } else {
            null
        }
    }

    fun formatColorSpace(exif: ExifInterface?): String? {
        if (exif == null) return null

        // The 0 default matches neither color-space constant, so a missing tag falls through to
        // null.
        val colorSpace = exif.getAttributeInt(ExifInterface.TAG_COLOR_SPACE, 0)

        return when (colorSpace) {
            ExifInterface.COLOR_SPACE_S_RGB -> getResourceString(AppResources.colorSpaceSrgb)
            ExifInterface.COLOR_SPACE_UNCALIBRATED -> getResourceString(AppResources.colorSpaceUncalibrated)
            else -> null
        }
    }

    /**
     * Maps the resolution-unit tag to a localized unit name; any other value, including the 0
     * default, gives null.
     */
    private fun formatResolutionUnit(exif: ExifInterface?): String? {
        if (exif == null) return null

        // The tag is read as an Int, but the ExifInterface unit constants are Short, so the value
        // is narrowed for the when comparison.
        val resolutionUnit = exif.getAttributeInt(ExifInterface.TAG_RESOLUTION_UNIT, 0).toShort()

        return when (resolutionUnit) {
            ExifInterface.RESOLUTION_UNIT_INCHES -> getResourceString(AppResources.unitInch)
            ExifInterface.RESOLUTION_UNIT_CENTIMETERS -> getResourceString(AppResources.unitCentimeter)
            else -> null
        }
    }
}

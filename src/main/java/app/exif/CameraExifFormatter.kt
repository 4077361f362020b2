/*
 * Turns camera tags read from an ExifInterface into display strings for ISO speed, focal length,
 * exposure time and f-number. Each function returns null for a null exif. Each passes 0 as the
 * getter's default, so a missing tag and a stored zero both give null.
 */
package app.exif

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.format.getResourceString
import app.format.roundToScale

object CameraExifFormatter {

    fun formatIsoSpeed(exif: ExifInterface?): String? {
        if (exif == null) return null

        val photographicSensitivity = exif.getAttributeInt(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, 0)

        return if (photographicSensitivity != 0) {
            photographicSensitivity.toString()
        } else {
            null
        }
    }

    fun formatFocalLength(exif: ExifInterface?): String? {
        if (exif == null) return null

        val focalLength = exif.getAttributeDouble(ExifInterface.TAG_FOCAL_LENGTH, 0.0)

        return if (focalLength != 0.0) {
            focalLength.toString() + " " + getResourceString(AppResources.unitMillimeter)
        } else {
            null
        }
    }

    fun formatExposureTime(exif: ExifInterface?): String? {
        if (exif == null) return null

        val exposureTime = exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0.0)

        return if (exposureTime != 0.0) {
            // toPlainString keeps short exposure times out of exponent notation such as 5.0E-4
            // before the seconds unit is appended.
            exposureTime.toFloat().roundToScale(5).toBigDecimal().toPlainString() + " " + getResourceString(AppResources.unitSecond)
        } else {
            null
        }
    }

    fun formatFNumber(exif: ExifInterface?): String? {
        if (exif == null) return null

        val fNumber = exif.getAttributeDouble(ExifInterface.TAG_F_NUMBER, 0.0)

        // The raw double is printed without rounding, e.g. 1.8 gives "f/1.8" and 2.0 gives
        // "f/2.0".
        return if (fNumber != 0.0) {
            "f/$fNumber"
        } else {
            null
        }
    }
}

/*
 * Formats GPS values for display: altitude as a plain number, and the latitude and longitude
 * reference tags as localized direction names. hasGpsCoordinates ignores any ExifInterface and
 * reads the shared DiagnosticsReport.exifData, so its answer follows whatever report is current
 * there.
 */
package app.exif

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.format.getResourceString

object GpsExifFormatter {

    fun hasGpsCoordinates(): Boolean {
        // Takes the first and last latLong entries; both are null when exifData or latLong is null
        // or the array is empty.
        val latitude = DiagnosticsReport.exifData?.latLong?.firstOrNull()

        val longitude = DiagnosticsReport.exifData?.latLong?.lastOrNull()

        return latitude != null && longitude != null
    }

    fun formatAltitude(exif: ExifInterface?): String? {
        if (exif == null) return null

        // A real altitude of exactly 0.0 is indistinguishable from the default and also gives
        // null.
        val altitude = exif.getAltitude(0.0)

        return if (altitude != 0.0) {
            altitude.toString()
        } else {
            null
        }
    }

    fun formatLatitudeRef(exif: ExifInterface?): String? {
        if (exif == null) return null

        // Any reference other than north or south, including a missing tag, gives null.
        return when (exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF)) {
            ExifInterface.LATITUDE_NORTH -> getResourceString(AppResources.directionNorth)
            ExifInterface.LATITUDE_SOUTH -> getResourceString(AppResources.directionSouth)
            else -> null
        }
    }

    fun formatLongitudeRef(exif: ExifInterface?): String? {
        if (exif == null) return null

        return when (exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF)) {
            ExifInterface.LONGITUDE_EAST -> getResourceString(AppResources.directionEast)
            ExifInterface.LONGITUDE_WEST -> getResourceString(AppResources.directionWest)
            else -> null
        }
    }
}

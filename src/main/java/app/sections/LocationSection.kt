/*
 * Builds the location section from the EXIF of DiagnosticsReport's current image, read once at
 * construction. getLocation gives the same coordinates as the first two rows.
 */
package app.sections

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.exif.GpsExifFormatter
import app.media.ImageGroup
import app.media.ImageInfo

/**
 * The location: latitude and longitude in decimal degrees, their references and the altitude.
 */
class LocationSection {
    private val exif = DiagnosticsReport.exifData
    /**
     * ExifInterface's latLong is an array of latitude then longitude, or null when the image has
     * no usable GPS position.
     */
    private val latLong = exif?.latLong

    /**
     * Coordinates are shown as Double.toString gives them, unrounded; with no coordinates both
     * rows have a null label and are hidden.
     */
    val section = ImageGroup(AppResources.sectionLocation, mutableListOf(
        ImageInfo(AppResources.latitude, ExifInterface.TAG_GPS_LATITUDE, latLong?.first()?.toString()),
        ImageInfo(AppResources.longitude, ExifInterface.TAG_GPS_LONGITUDE, latLong?.last()?.toString()),
        ImageInfo(AppResources.latitudeRef, ExifInterface.TAG_GPS_LATITUDE_REF, GpsExifFormatter.formatLatitudeRef(exif)),
        ImageInfo(AppResources.longitudeRef, ExifInterface.TAG_GPS_LONGITUDE_REF, GpsExifFormatter.formatLongitudeRef(exif)),
        ImageInfo(AppResources.altitude, ExifInterface.TAG_GPS_ALTITUDE, GpsExifFormatter.formatAltitude(exif))
    ))

    // (latitude, longitude), or null when the image has no coordinates
    fun getLocation(): Pair<Double, Double>? = latLong?.let { it.first() to it.last() }
}

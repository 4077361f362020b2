package app.format

import android.net.Uri
import androidx.exifinterface.media.ExifInterface
import app.diagnostics.DiagnosticsReport
import app.media.MediaImage
import java.io.FileNotFoundException
import kotlin.math.abs
import kotlin.math.roundToLong

/********************************************************************************************/
/********************************* Extension Functions **************************************/
/********************************************************************************************/

// extension function to convert an image's uri string into an Interface object for metadata operations
fun MediaImage.toExifInterface(): ExifInterface? {
    // A missing file, a thrown NullPointerException, or a null stream all yield null instead of an
    // exception.
    return try {
        // open content stream to file
        val inputStream = DiagnosticsReport.context.contentResolver.openInputStream(Uri.parse(uri))

        // returns ExifInterface instance required for metadata operations; the stream is closed
        // once it has been read
        inputStream?.use { ExifInterface(it) }
    } catch (e: FileNotFoundException) {
        null
    } catch (e: NullPointerException) {
        null
    }
}

// clears/sets all GPS reference attributes to null
fun ExifInterface.clearGpsRefs() {
    // Setting an ExifInterface attribute to null removes it. Only the reference tags are removed
    // here, not the coordinates.
    this.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, null)
    this.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, null)
    this.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, null)
}

// clears/sets all resolution-related attributes to null
fun ExifInterface.clearResolution() {
    // Removes both resolution tags in the same way.
    this.setAttribute(ExifInterface.TAG_Y_RESOLUTION, null)
    this.setAttribute(ExifInterface.TAG_X_RESOLUTION, null)
}

/********************************************************************************************/
/*********************************** Private Methods ****************************************/
/********************************************************************************************/

// Helper function for converting a location's coordinates to expected exif format
// (example: 41.90251 to "41/1,54/1,90360000/10000000")
private fun Double.toDmsString(): String {
    // Callers pass abs(), so input is non-negative and toLong truncates down. For 41.90251: 41
    // degrees, 60 × 0.90251 = 54.15 gives 54 minutes, 3600 × 0.00251 = 9.036 seconds.
    val degrees = this.toLong()

    val minutes = (60.0 * (this - degrees)).toLong()
    val seconds = 3600.0 * (this - degrees - (minutes / 60.0))

    val degRational = "$degrees/1"
    val minRational = "$minutes/1"
    // Seconds are scaled by 1E7 and written over 10000000, so 9.036 becomes 90360000/10000000.
    val secRational = "${(seconds * 1E7).roundToLong()}/10000000"

    return "$degRational,$minRational,$secRational"
}

/********************************************************************************************/
/************************************* Public Methods ***************************************/
/********************************************************************************************/

// checks if file format can be handled by app
fun String.isSupportedImageType() = when (this) {
    "image/x-adobe-dng", "image/heic", "image/heif", "image/webp",
    "image/png", "image/jpeg", "image/jpg" -> true
    else -> false
}

// extension function to determine whether a file can be handled by ExifInterface lib
fun String.isExifSupported(): Boolean {
    // quick trick to make image/jpg supported by exifinterface
    val adaptedType = if (this == "image/jpg") "image/jpeg" else this
    // "image/jpg" is not a standard MIME type, so it is mapped to "image/jpeg" before the library
    // check.
    return ExifInterface.isSupportedMimeType(adaptedType)
}

// helper function that sets all related attributes for provided latitude in camera metadata
fun ExifInterface.setLatitude(latitude: Double) {
    // Zero counts as north. The sign lives only in the ref tag; the DMS value is always written as
    // positive.
    val latRef = if (latitude >= 0) "N" else "S"
    setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, latRef)
    setAttribute(ExifInterface.TAG_GPS_LATITUDE, abs(latitude).toDmsString())
}

// helper function that sets all related attributes for provided longitude in camera metadata
fun ExifInterface.setLongitude(longitude: Double) {
    // Zero counts as east. As with latitude, the ref tag holds the sign and the value is abs().
    val longRef = if (longitude >= 0) "E" else "W"
    setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, longRef)
    setAttribute(ExifInterface.TAG_GPS_LONGITUDE, abs(longitude).toDmsString())
}

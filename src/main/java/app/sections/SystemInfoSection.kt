/*
 * Builds the camera section from the EXIF of DiagnosticsReport's current image, read once at
 * construction.
 */
package app.sections

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.exif.CameraExifFormatter
import app.media.ImageGroup
import app.media.ImageInfo

/**
 * The camera settings: ISO, f-number, exposure time and focal length.
 */
class SystemInfoSection {
    private val exif = DiagnosticsReport.exifData

    /**
     * Each row pairs an EXIF tag with CameraExifFormatter's text for it; ISO is read from
     * TAG_PHOTOGRAPHIC_SENSITIVITY, the same tag CameraMetadata uses.
     */
    val section = ImageGroup(AppResources.sectionCamera, mutableListOf(
        ImageInfo(AppResources.iso, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY, CameraExifFormatter.formatIsoSpeed(exif)),
        ImageInfo(AppResources.fNumber, ExifInterface.TAG_F_NUMBER, CameraExifFormatter.formatFNumber(exif)),
        ImageInfo(AppResources.exposureTime, ExifInterface.TAG_EXPOSURE_TIME, CameraExifFormatter.formatExposureTime(exif)),
        ImageInfo(AppResources.focalLength, ExifInterface.TAG_FOCAL_LENGTH, CameraExifFormatter.formatFocalLength(exif))
    ))
}

/*
 * Builds the file section from DiagnosticsReport's current image and its EXIF.
 */
package app.sections

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.format.formatExifDate
import app.format.formatFileSize
import app.media.ImageGroup
import app.media.ImageInfo

/**
 * The file: title, date taken, file size and type of DiagnosticsReport's current image.
 */
class AppInfoSection {
    /**
     * Both are read once, at construction; a later change to DiagnosticsReport needs a new
     * instance.
     */
    private val image = DiagnosticsReport.sourceData
    private val exif = DiagnosticsReport.exifData

    /**
     * A null label hides the row in ImageAdapter; a zero size becomes "" and then null, so it
     * hides too. Only the date row names an EXIF tag.
     */
    val section = ImageGroup(AppResources.sectionFile, mutableListOf(
        ImageInfo(AppResources.title, "", image?.title),
        ImageInfo(AppResources.dateTaken, ExifInterface.TAG_DATETIME_ORIGINAL,
            exif?.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL)?.formatExifDate()),
        ImageInfo(AppResources.fileSize, "",
            image?.size?.formatFileSize(DiagnosticsReport.context, true)?.ifEmpty { null }),
        ImageInfo(AppResources.type, "", image?.mimeType)
    ))
}

/*
 * Builds the image section from DiagnosticsReport's current image and its EXIF, both read once at
 * construction.
 */
package app.sections

import androidx.exifinterface.media.ExifInterface
import app.diagnostics.AppResources
import app.diagnostics.DiagnosticsReport
import app.exif.ResolutionExifFormatter
import app.media.ImageGroup
import app.media.ImageInfo

/**
 * The picture: dimensions, megapixels, resolution and colour space.
 */
class StorageSection {
    private val image = DiagnosticsReport.sourceData
    private val exif = DiagnosticsReport.exifData

    /**
     * Dimensions and megapixels come from the MediaImage, hence the empty tag; resolution and
     * colour space come from EXIF. A null result hides its row.
     */
    val section = ImageGroup(AppResources.sectionImage, mutableListOf(
        ImageInfo(AppResources.dimensions, "", ResolutionExifFormatter.formatDimensions(image)),
        ImageInfo(AppResources.megapixels, "", ResolutionExifFormatter.formatMegapixels(image)),
        ImageInfo(AppResources.xResolution, ExifInterface.TAG_X_RESOLUTION, ResolutionExifFormatter.formatXResolution(exif)),
        ImageInfo(AppResources.yResolution, ExifInterface.TAG_Y_RESOLUTION, ResolutionExifFormatter.formatYResolution(exif)),
        ImageInfo(AppResources.colorSpace, ExifInterface.TAG_COLOR_SPACE, ResolutionExifFormatter.formatColorSpace(exif))
    ))
}

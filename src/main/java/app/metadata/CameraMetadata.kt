/*
 * Groups images by the value of each of five EXIF camera settings, one map per setting, from the
 * value to the images that have it. fromImages builds a new instance each call; the maps stay
 * public and mutable.
 */
package app.metadata

import androidx.exifinterface.media.ExifInterface
import app.format.toExifInterface
import app.media.MediaImage

/** The images grouped by the value of each camera setting; images without the value are left out. */
class CameraMetadata {
    /**
     * Keys are Int for iso and colorSpace and Double for the others; an Int 100 and a Double 100.0
     * are never equal keys.
     */
    val iso = HashMap<Number, ArrayList<MediaImage>>()
    val aperture = HashMap<Number, ArrayList<MediaImage>>()
    val exposure = HashMap<Number, ArrayList<MediaImage>>()
    val focalLength = HashMap<Number, ArrayList<MediaImage>>()
    val colorSpace = HashMap<Number, ArrayList<MediaImage>>()

    companion object {
        fun fromImages(images: List<MediaImage>) = CameraMetadata().apply {
            for (image in images) {
                // An image whose EXIF can't be read is left out of every map.
                val exif = image.toExifInterface() ?: continue
                fun add(groups: HashMap<Number, ArrayList<MediaImage>>, tag: String, value: (String) -> Number) {
                    // The default (0 or 0.0) is used only when the tag exists but can't be parsed.
                    // E.g. images with ISO 100, 100 and 200 give iso = {100: [a, b], 200: [c]}.
                    if (exif.hasAttribute(tag)) groups.getOrPut(value(tag)) { ArrayList() }.add(image)
                }
                add(iso, ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY) { exif.getAttributeInt(it, 0) }
                add(aperture, ExifInterface.TAG_F_NUMBER) { exif.getAttributeDouble(it, 0.0) }
                add(exposure, ExifInterface.TAG_EXPOSURE_TIME) { exif.getAttributeDouble(it, 0.0) }
                add(focalLength, ExifInterface.TAG_FOCAL_LENGTH) { exif.getAttributeDouble(it, 0.0) }
                add(colorSpace, ExifInterface.TAG_COLOR_SPACE) { exif.getAttributeInt(it, 0) }
            }
        }
    }
}

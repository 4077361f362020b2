/*
 * Five camera settings, the same five that CameraMetadata groups images by.
 */
package app.exif

/** The camera settings the statistics chart. */
enum class ExifField {
    ISO,
    APERTURE,
    EXPOSURE,
    FOCAL_LENGTH,
    COLOR_SPACE
}

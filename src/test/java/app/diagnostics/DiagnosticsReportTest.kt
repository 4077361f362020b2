/*
 * Robolectric tests of DiagnosticsReport. They write a small real JPEG with chosen EXIF into a
 * temporary folder, wrap it in a MediaImage and check the formatted rows, the absence of empty
 * rows and the GPS location. setUp must set DiagnosticsReport's context and register the folder
 * before any report is built. Rows are keyed by resolved label strings, so the expectations follow
 * the default English resources.
 */
package app.diagnostics

import android.graphics.Bitmap
import androidx.exifinterface.media.ExifInterface
import app.format.getResourceString
import app.format.setLatitude
import app.format.setLongitude
import app.media.MediaImage
import mediastore.MediaStoreFolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DiagnosticsReportTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun setUp() {
        DiagnosticsReport.context = RuntimeEnvironment.getApplication()
        MediaStoreFolder.register(folder.root)
    }

    // A JPEG in Camera/ with the given EXIF; the stand-in gives it id 1
    private fun image(tags: Map<String, String> = emptyMap(), gps: Pair<Double, Double>? = null): MediaImage {
        // newFolder throws if Camera already exists, so image can be called only once per test.
        val file = File(folder.newFolder("Camera"), "photo.jpg")
        // The 40 by 30 bitmap size is separate from the MediaImage's 4000 x 3000, and the latter
        // gives the expected Megapixels: 4000 × 3000 = 12,000,000 pixels, shown as 12.0 MP.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(file).apply {
            tags.forEach { (tag, value) -> setAttribute(tag, value) }
            gps?.let { setLatitude(it.first); setLongitude(it.second) }
        }.saveAttributes()
        // The real file length is passed, so File size depends on the JPEG encoder and is left out
        // of the first test's expectation.
        return MediaImage("photo", "content://media/external_primary/images/media/1", 4000, 3000, file.length(), "image/jpeg", "Camera")
    }

    /**
     * Flattens every section into a label-to-value map; if a label repeats, the last row wins.
     */
    private fun DiagnosticsReport.rows() =
        getSections().flatMap { it.images }.associate { getResourceString(it.code) to it.label }

    @Test
    fun sectionsShowTheFormattedExif() {
        val rows = DiagnosticsReport(image(mapOf(
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY to "200", ExifInterface.TAG_F_NUMBER to "1.8",
            ExifInterface.TAG_EXPOSURE_TIME to "0.004", ExifInterface.TAG_FOCAL_LENGTH to "43/10",
            ExifInterface.TAG_X_RESOLUTION to "72/1", ExifInterface.TAG_Y_RESOLUTION to "300/1",
            ExifInterface.TAG_RESOLUTION_UNIT to "2", ExifInterface.TAG_COLOR_SPACE to "1",
            ExifInterface.TAG_DATETIME_ORIGINAL to "2023:07:13 16:06:50",
            ExifInterface.TAG_MAKE to "Pixel", ExifInterface.TAG_MODEL to "7a",
            ExifInterface.TAG_GPS_ALTITUDE to "120/1", ExifInterface.TAG_GPS_ALTITUDE_REF to "0"
        ), 41.90251 to -12.5)).rows()

        // Traced values: focal length 43/10 gives 4.3 mm, 72/1 with resolution unit 2 gives 72
        // dpi, colour space 1 gives sRGB, and longitude -12.5 gives the West reference. Altitude
        // 120/1 with reference 0 prints as 120.0.
        assertEquals(mapOf(
            "Title" to "photo", "Date taken" to "13.07.2023 (16:06)", "Type" to "image/jpeg",
            "ISO" to "200", "F-number" to "f/1.8", "Exposure time" to "0.004 s", "Focal length" to "4.3 mm",
            "Dimensions" to "4000 x 3000", "Megapixels" to "12.0 MP", "Horizontal resolution" to "72 dpi",
            "Vertical resolution" to "300 dpi", "Colour space" to "sRGB", "Make" to "Pixel", "Model" to "7a",
            "Latitude" to "41.90251", "Longitude" to "-12.5", "Latitude reference" to "North",
            "Longitude reference" to "West", "Altitude" to "120.0"
        ), rows - "File size")
    }

    @Test
    fun imageWithoutExifHasNoEmptyRowsAndNoLocation() {
        val report = DiagnosticsReport(image())

        // Only non-null values count, so rows for absent EXIF must be null, not empty; the five
        // left all come from MediaImage fields.
        assertEquals(listOf("Title", "File size", "Type", "Dimensions", "Megapixels"),
            report.rows().filterValues { it != null }.keys.toList())
        // With no GPS tags written, getLocation returns null.
        assertNull(report.getLocation())
        // The editable sections keep only EXIF rows, and they are all empty here
        assertEquals(emptyList<String>(), DiagnosticsReport.buildSections().flatMap { it.images }.mapNotNull { it.label })
    }

    @Test
    fun gpsGivesTheLocationPair() {
        // The !! turns a missing location into a NullPointerException that fails the test.
        val location = DiagnosticsReport(image(gps = -33.5 to 151.25)).getLocation()!!

        // The 1e-6 tolerance allows for EXIF storing GPS coordinates as rationals.
        assertEquals(-33.5, location.first, 1e-6)
        assertEquals(151.25, location.second, 1e-6)
    }
}

/*
 * Robolectric checks of the app's formatting helpers: EXIF date strings, float rounding, exposure
 * times read from ExifInterface and from statistics values, file sizes, and colour hex strings.
 */
package app.format

import org.robolectric.RuntimeEnvironment
import androidx.exifinterface.media.ExifInterface
import app.diagnostics.DiagnosticsReport
import app.exif.CameraExifFormatter
import app.exif.ExifField
import app.statistics.StatisticsViewModel
import app.metadata.ColorFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FormattersTest {

    @Test
    fun exifDatesKeepTheAfternoonAndOtherFormatsStay() {
        // Seconds are dropped and the 24-hour hour is kept.
        assertEquals("13.07.2023 (12:30)", "2023:07:13 12:30:05".formatExifDate())
        assertEquals("13.07.2023 (16:06)", "2023:07:13 16:06:50".formatExifDate())
        // A string outside the EXIF date pattern comes back unchanged, and null becomes empty.
        assertEquals("July 13", "July 13".formatExifDate())
        assertEquals("", (null as String?).formatExifDate())
    }

    @Test
    fun roundToScaleRoundsHalfUpAndNanToZero() {
        // 0.123456 to five places gives 0.12346, because the dropped 6 rounds up.
        assertEquals(0.12346f, 0.123456f.roundToScale(5))
        assertEquals(2.5f, 2.45f.roundToScale(1))
        assertEquals(0f, Float.NaN.roundToScale(2))
    }

    @Test
    fun shortExposuresPrintAsPlainDecimals() {
        // The context is set before any formatter runs, as DiagnosticsReportTest's setUp does.
        DiagnosticsReport.context = RuntimeEnvironment.getApplication()
        // ExifInterface is built from an empty stream with only the exposure attribute set, so no
        // image file is needed.
        fun details(time: String) = CameraExifFormatter.formatExposureTime(
            ExifInterface(ByteArray(0).inputStream()).apply { setAttribute(ExifInterface.TAG_EXPOSURE_TIME, time) })
        // ExifInterface keeps a decimal exposure to four places: 0.0002 stands for 1/5000 s
        assertEquals("0.00020 s", details("0.0002"))
        assertEquals("0.004 s", details("0.004"))
        val statistics = StatisticsViewModel()
        // Statistics values arrive as double strings, including scientific notation. 2.5E-4 prints
        // as 0.00025 s, and 3.333…E-4 is cut to five decimals, 0.00033 s.
        assertEquals("0.00025 s", statistics.formatValue(ExifField.EXPOSURE, "2.5E-4"))
        assertEquals("0.00033 s", statistics.formatValue(ExifField.EXPOSURE, "3.3333333333333335E-4"))
    }

    @Test
    fun zeroFileSizeIsEmptyOnlyWhenAsked() {
        val context = RuntimeEnvironment.getApplication()
        // The boolean asks for zero to print empty. false gives 0 B, and 2000 bytes print as 2.00
        // kB, a 1000-based unit.
        assertEquals("", 0L.formatFileSize(context, true))
        assertEquals("0 B", 0L.formatFileSize(context, false))
        assertEquals("2.00 kB", 2000L.formatFileSize(context, true))
    }

    @Test
    fun hexStringMasksAlpha() {
        // Alpha is masked off: 0x80FF0000 gives #FF0000, and leading zeros are kept, as in
        // #00000A.
        assertEquals("#FF0000", ColorFormatter.toHexString(0x80FF0000.toInt()))
        assertEquals("#00000A", ColorFormatter.toHexString(0xFF00000A.toInt()))
    }
}

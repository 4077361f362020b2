package app.format

import org.robolectric.RuntimeEnvironment
import app.format2.formatFileSize2
import app.format2.roundToScale
import app.metadata2.ColorFormatter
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
        assertEquals("13.07.2023 (12:30)", "2023:07:13 12:30:05".formatExifDate())
        assertEquals("13.07.2023 (16:06)", "2023:07:13 16:06:50".formatExifDate())
        assertEquals("July 13", "July 13".formatExifDate())
        assertEquals("", (null as String?).formatExifDate())
    }

    @Test
    fun roundToScaleRoundsHalfUpAndNanToZero() {
        assertEquals(0.12346f, 0.123456f.roundToScale(5))
        assertEquals(2.5f, 2.45f.roundToScale(1))
        assertEquals(0f, Float.NaN.roundToScale(2))
    }

    @Test
    fun zeroFileSizeIsEmptyOnlyWhenAsked() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals("", 0L.formatFileSize2(context, true))
        assertEquals("0 B", 0L.formatFileSize2(context, false))
        assertEquals("2.00 kB", 2000L.formatFileSize2(context, true))
    }

    @Test
    fun hexStringMasksAlpha() {
        assertEquals("#FF0000", ColorFormatter.toHexString(0x80FF0000.toInt()))
        assertEquals("#00000A", ColorFormatter.toHexString(0xFF00000A.toInt()))
    }
}

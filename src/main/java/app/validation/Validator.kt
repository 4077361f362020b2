/*
 * validate maps a tag and its text to a message id, with zero meaning valid, and turns that into
 * ViewOptions. inputTypeFor picks the keyboard for the same tags, and isPicker marks the two tags
 * edited through pickers, which inputTypeFor gives TYPE_NULL. Each regex must match the whole
 * text, so leading or trailing spaces fail.
 */
package app.validation

import android.text.InputType
import androidx.exifinterface.media.ExifInterface
import app.format.EXIF_DATE_PATTERN
import app.lookup.ValueLookup
import app.model.ViewOptions
import com.ixnenia.graphie.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * Checks a configurator field by its tag's EXIF type, in the form ExifWriter can write: whole
 * numbers, decimals (ExifInterface turns the f-number and exposure time into fractions itself),
 * fractions, signed coordinates, their references, the EXIF date and the colour space names.
 * Any other tag is text and always valid.
 */
object Validator {

    private val decimal = Regex("\\d+(\\.\\d+)?")
    private val signedDecimal = Regex("-?\\d+(\\.\\d+)?")
    /**
     * The denominator must start with 1 to 9, so 28/1 passes while 28/0 and 28/01 fail.
     */
    private val fraction = Regex("\\d+/[1-9]\\d*")

    private fun isExifDate(text: String) = try {
        // Non-lenient parsing rejects out-of-range field values instead of rolling them over. A
        // text that does not parse throws and counts as invalid.
        SimpleDateFormat(EXIF_DATE_PATTERN, Locale.ROOT).apply { isLenient = false }.parse(text) != null
    } catch (e: ParseException) {
        false
    }

    private fun isCoordinate(text: String, limit: Int) = signedDecimal.matches(text) && abs(text.toDouble()) <= limit

    /** Visible when valid; otherwise count is the id of the message to show. */
    fun validate(key: String, text: String): ViewOptions {
        val message = when (key) {
            // A null from toIntOrNull is never in the range, so text that is not a whole number
            // fails just as -1 or 65536 does.
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY ->
                if (text.toIntOrNull() in 0..65535) 0 else R.string.configurator_error_whole_number
            // Only plain decimals pass, so .5 and 1. fail, and a fraction such as 1/125 also fails
            // here.
            ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME ->
                if (decimal.matches(text)) 0 else R.string.configurator_error_decimal
            ExifInterface.TAG_FOCAL_LENGTH, ExifInterface.TAG_X_RESOLUTION, ExifInterface.TAG_Y_RESOLUTION ->
                if (fraction.matches(text)) 0 else R.string.configurator_error_fraction
            ExifInterface.TAG_GPS_LATITUDE -> if (isCoordinate(text, 90)) 0 else R.string.configurator_error_latitude
            ExifInterface.TAG_GPS_LONGITUDE -> if (isCoordinate(text, 180)) 0 else R.string.configurator_error_longitude
            // Altitude accepts a signed decimal of any size.
            ExifInterface.TAG_GPS_ALTITUDE -> if (signedDecimal.matches(text)) 0 else R.string.configurator_error_decimal
            ExifInterface.TAG_GPS_LATITUDE_REF -> if (text == "N" || text == "S") 0 else R.string.configurator_error_latitude_ref
            ExifInterface.TAG_GPS_LONGITUDE_REF -> if (text == "E" || text == "W") 0 else R.string.configurator_error_longitude_ref
            ExifInterface.TAG_DATETIME_ORIGINAL -> if (isExifDate(text)) 0 else R.string.configurator_error_date
            ExifInterface.TAG_COLOR_SPACE -> if (ValueLookup.findCode(text).isNotEmpty()) 0 else R.string.configurator_error_color_space
            else -> 0
        }
        return if (message == 0) ViewOptions() else ViewOptions(false, message)
    }

    fun inputTypeFor(key: String): Int = when (key) {
        ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY -> InputType.TYPE_CLASS_NUMBER
        ExifInterface.TAG_F_NUMBER, ExifInterface.TAG_EXPOSURE_TIME ->
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        ExifInterface.TAG_GPS_LATITUDE, ExifInterface.TAG_GPS_LONGITUDE, ExifInterface.TAG_GPS_ALTITUDE ->
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
        // The references use capitals, in line with validate, which accepts only upper-case N, S,
        // E and W.
        ExifInterface.TAG_GPS_LATITUDE_REF, ExifInterface.TAG_GPS_LONGITUDE_REF ->
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        else -> if (isPicker(key)) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
    }

    /** The colour space and the date are chosen in pickers. */
    fun isPicker(key: String) = key == ExifInterface.TAG_COLOR_SPACE || key == ExifInterface.TAG_DATETIME_ORIGINAL
}

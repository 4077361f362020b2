package app.format

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/********************************************************************************************/
/************************************ Public Methods ****************************************/
/********************************************************************************************/

// The form EXIF writes dates in (e.g. 2023:07:13 16:06:50)
const val EXIF_DATE_PATTERN = "yyyy:MM:dd HH:mm:ss"

// Converts EXIF date string to readable format (e.g. 2023:07:13 16:06:50 -> 13.07.2023 (16:06))
fun String?.formatExifDate(): String {
    // Null and empty input both give "".
    if (this.isNullOrEmpty()) return ""

    val formatter = SimpleDateFormat(
        "dd.MM.yyyy (HH:mm)",
        Locale.getDefault()
    )
    // Parsing uses Locale.ROOT so the EXIF text is read the same way on any device; only the
    // output follows the device locale.
    val date = try {
        SimpleDateFormat(
            EXIF_DATE_PATTERN,
            Locale.ROOT
        ).parse(this)
    } catch (e: ParseException) {
        // return un-modified date string if format is different
        return this
    } ?: return ""
    // parse returning null gives "" instead; any ParseException returns the input unchanged.
    return formatter.format(date)
}

fun Calendar.formatCalendar(): String {
    // A new SimpleDateFormat on each call, because instances are not thread-safe.
    val formatter = SimpleDateFormat("dd.MM.yyyy (HH:mm)", Locale.getDefault())
    // Formatting uses this calendar, so its time zone decides the printed hour.
    formatter.calendar = this
    return formatter.format(this.time)
}

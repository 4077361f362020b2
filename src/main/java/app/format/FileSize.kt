/*
 * Formats a byte count as the platform's localized size text; AppInfoSection passes true and turns
 * the empty result into null, so a zero size hides its row.
 */
package app.format

import android.content.Context
import android.text.format.Formatter

fun Long.formatFileSize(context: Context, removeEmpty: Boolean): String {
    // With `removeEmpty`, zero bytes become an empty string; otherwise zero is formatted like any
    // other size.
    return if (this == 0L) {
        if (removeEmpty) {
            ""
        } else {
            Formatter.formatFileSize(context, this)
        }
    } else {
        Formatter.formatFileSize(context, this)
    }
}

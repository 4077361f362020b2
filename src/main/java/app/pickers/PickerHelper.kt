/*
 * Shows pickers for the configurator and writes their results into an EditText through setText, so
 * the field's text watchers run as if the user had typed.
 */
package app.pickers

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.widget.EditText
import app.format.EXIF_DATE_PATTERN
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.graphie.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The configurator's pickers; each writes its choice into the field, as if typed.
 */
object PickerHelper {

    /** Lists the names of the colour space lookup (code to name). */
    fun showColorSpacePicker(context: Context, field: EditText, entries: List<Pair<Int, String>>) {
        // The names are listed in the order of entries, so `which` indexes entries directly; the
        // field gets the name, not the code.
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.configurator_picker_color_space)
            .setItems(entries.map { it.second }.toTypedArray()) { _, which -> field.setText(entries[which].second) }
            .show()
    }

    /** A date, then a time, written in the EXIF date form (2023:07:13 16:06:00). */
    fun showDatePicker(context: Context, field: EditText) {
        // It starts at the current date and time, which both pickers show first.
        val calendar = Calendar.getInstance()
        // The time picker opens only after a date is set; cancelling either one leaves the field
        // unchanged.
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                calendar.set(year, month, day, hour, minute, 0)
                // Locale.ROOT keeps the digits ASCII in any user locale; the true above asks for a
                // 24-hour clock.
                field.setText(SimpleDateFormat(EXIF_DATE_PATTERN, Locale.ROOT).format(calendar.time))
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}

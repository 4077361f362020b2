/*
 * AlertDialog helpers: a typed getter for the positive button, and builder overloads that add a
 * positive or negative button from a string resource alone.
 */
package app.ui.theme

import android.content.DialogInterface
import android.widget.Button
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * getButton returns null before the dialog is shown, so read this only after show().
 */
inline val AlertDialog.positiveButton: Button
    get() = getButton(AlertDialog.BUTTON_POSITIVE)

/**
 * No-op listeners let a button be added from just its text. Clicking only dismisses the dialog.
 */
fun AlertDialog.Builder.setPositiveButton(@StringRes buttonText: Int): AlertDialog.Builder = setPositiveButton(buttonText, ::emptyPositiveListener)
fun AlertDialog.Builder.setNegativeButton(@StringRes buttonText: Int): AlertDialog.Builder = setNegativeButton(buttonText, ::emptyNegativeListener)

/**
 * Takes the dialog and button index only to match the listener shape when used as a function
 * reference; both are ignored.
 */
private fun emptyPositiveListener(dialog: DialogInterface, which: Int) {}

private fun emptyNegativeListener(dialog: DialogInterface, which: Int) {}

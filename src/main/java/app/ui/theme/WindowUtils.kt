/*
 * Activity and view helpers that set the status and navigation bar colours, switch light status
 * and navigation bar icons through systemUiVisibility bits, read night mode and set the task
 * description. Version checks decide which platform path is taken for the divider colour and the
 * task icon.
 */
package app.ui.theme

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityManager
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

/**
 * The translucent flag is cleared and the window draws the bar background, so statusBarColor
 * actually shows.
 */
@Suppress("DEPRECATION")
fun Activity.setStatusBarColor(@ColorRes colorId: Int) {
    with(window) {
        // Solid color for translucent status bar
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // The resource id is turned into a colour through getCompatColor, since statusBarColor
        // takes a colour value, not an id.
        statusBarColor = getCompatColor(colorId)
    }
}

/**
 * Only the night bits of uiMode are compared. UI_MODE_NIGHT_UNDEFINED counts as not night.
 */
fun Activity.isNightMode() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

/**
 * Unlike setStatusBarColor, this takes a colour value, not a resource id, and changes no window
 * flags.
 */
fun Activity.setNavigationBarColor(@ColorInt color: Int) {
    window.navigationBarColor = color
}

@TargetApi(Build.VERSION_CODES.P)
fun Activity.setNavigationBarDividerColor(@ColorInt color: Int) {
    // @TargetApi only silences lint, so this runtime check keeps older releases off a property
    // they lack. Any failure is logged and swallowed, so tinting never reaches the caller.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        try {
            window.navigationBarDividerColor = color
        } catch (e: Exception) {
            Log.e("Weka", "Error happent, when trying to tint navigation bar divider.")
        }
    }
}

@TargetApi(Build.VERSION_CODES.M)
fun Activity.setLightStatusBar() {
    // Read, modify, write keeps every other visibility flag. Only the light status bar bit is set.
    var flags = window.decorView.systemUiVisibility
    flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    window.decorView.systemUiVisibility = flags
}

@TargetApi(Build.VERSION_CODES.M)
fun Activity.clearLightStatusBar() {
    var flags = window.decorView.systemUiVisibility
    // inv() clears just the light status bar bit.
    flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    window.decorView.systemUiVisibility = flags
}

/**
 * Flags are only ORed into the current ones. Nothing here removes them.
 */
@TargetApi(Build.VERSION_CODES.O)
fun View.setLightNavigationBar() {
    // The light bar needs its window to draw the system bar backgrounds, a window flag.
    (context as? Activity)?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
}

/**
 * icon is decoded into a bitmap and, from P, also passed as the resource id itself, so it must
 * name a drawable resource. title is a string resource read with getString.
 */
fun Activity.setTaskDescription(icon: Int, title: Int, color: Int) {
    var image = BitmapFactory.decodeResource(resources, icon)
    // From P the icon goes in as a resource id. Earlier releases take a bitmap.
    val description = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        ActivityManager.TaskDescription(getString(title), icon, color)
    } else {
        ActivityManager.TaskDescription(getString(title), image, color)
    }

    // This extension takes three parameters, so a one-argument call resolves to the activity's own
    // setTaskDescription, which applies the built description.
    setTaskDescription(description)
}

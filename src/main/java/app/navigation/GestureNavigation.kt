package app.navigation

import android.content.Context
import android.provider.Settings

/** A navigation_mode of 2 is gesture navigation; any other value, or none, is buttons. */
fun isGestureNavigation(context: Context): Boolean =
    Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0) == 2

/*
 * Adds an Activity extension that finds a NavController by delegating to Navigation.
 */
@file:JvmName("ActivityKt")

package androidx.navigation

import android.app.Activity

fun Activity.findNavController(viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}

/*
 * Lists storage permissions to request: API 29 (Q) and later also ask for ACCESS_MEDIA_LOCATION
 * alongside WRITE_EXTERNAL_STORAGE; older versions get only the write permission.
 */
package app.ui.ext

import android.Manifest
import android.os.Build

fun storagePermissions(): Array<String> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(
                Manifest.permission.ACCESS_MEDIA_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    } else {
        arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }
}

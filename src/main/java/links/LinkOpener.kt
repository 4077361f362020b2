/*
 * Opens URLs in whatever activity handles ACTION_VIEW, including store pages built from a package
 * name.
 */
package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object LinkOpener {

    /** Opens the URL in the app that views it; where no app takes it, nothing happens. */
    fun openLink(context: Context, url: String) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity Context, such as the application, start the
        // activity.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }

    /** Opens the store's page of the app with this package name. */
    fun openStorePage(context: Context, packageName: String) =
        openLink(context, "https://play.google.com/store/apps/details?id=$packageName")
}

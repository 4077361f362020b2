/*
 * Holds the beta flag behind two checks, a column count from the system screen width, and the
 * installed version name.
 */
package app.util

import android.content.res.Resources
import com.ixnenia.graphie.GraphieApplication

object AppUtils {

    /** This build is the 1.5 beta, on the beta channel. */
    private const val BETA = true

    fun isBetaEnabled(): Boolean = BETA

    fun isBetaChannel(): Boolean = BETA

    /** How many columns of the given width in dp fit across the screen, at least one. */
    fun getColumnCount(columnWidthDp: Int): Int {
        val metrics = Resources.getSystem().displayMetrics
        // Width is turned into dp with the system density and divided by the column width. For
        // example, 1080 pixels at density 2.75 is about 392.7dp, so 120dp columns give 3, and a
        // screen narrower than one column still gives 1.
        return maxOf(1, (metrics.widthPixels / metrics.density / columnWidthDp).toInt())
    }

    fun getVersionName(): String {
        val context = GraphieApplication.getContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    }
}

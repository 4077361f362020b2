/*
 * Applies one colour to both the navigation bar and its divider, bar first, through the window
 * helpers of the theme package. The two when blocks use the same night-mode and version test.
 */
package app.ui.ext

import android.os.Build
import app.base.ActivityBase
import app.ui.theme.isNightMode
import app.ui.theme.setNavigationBarColor
import app.ui.theme.setNavigationBarDividerColor

/**
 * Colours the navigation bar only in night mode or on API 27 and later; in any other case it is
 * left unchanged.
 */
fun ActivityBase.colorNavigationBar(color: Int) {
    // Night mode is tested first, so on a release older than API 27 the bar is still coloured
    // while night mode is on.
    when {
        isNightMode() -> setNavigationBarColor(color)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> setNavigationBarColor(color)
    }

    // The divider colour follows the same condition and always gets the same colour as the bar.
    colorNavigationBarDivider(color)
}

/**
 * On API 27 outside night mode, setNavigationBarDividerColor still changes nothing, because it
 * acts only from API 28.
 */
private fun ActivityBase.colorNavigationBarDivider(color: Int) {
    when {
        isNightMode() -> setNavigationBarDividerColor(color)
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1 -> setNavigationBarDividerColor(color)
    }
}

/*
 * Maps each style to its theme overlay and colour, whether it is dark, and whether it is premium.
 */
package app.theme

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.ixnenia.graphie.R

/**
 * The app's styles: a light, a dark and a premium black one.
 */
enum class ThemeStyle(@StyleRes val styleRes: Int, @ColorRes val colorRes: Int, private val dark: Boolean, val isPremium: Boolean) {

    WHITE(R.style.ThemeOverlay_Graphie_White, R.color.theme_white, false, false),
    DARK(R.style.ThemeOverlay_Graphie_Dark, R.color.theme_dark, true, false),
    BLACK(R.style.ThemeOverlay_Graphie_Black, R.color.theme_black, true, true);

    /**
     * DARK and BLACK are dark.
     */
    fun isDark(): Boolean = dark

    companion object {
        /**
         * Both defaults are WHITE, so choosing either gives the same style.
         */
        fun systemDefault(): ThemeStyle = WHITE

        fun manual(): ThemeStyle = WHITE
    }
}

/*
 * Maps each accent colour to its theme overlay and colour resource.
 */
package app.theme

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes
import com.ixnenia.graphie.R

/**
 * The accent colours a user can choose.
 */
enum class ThemeColor(@StyleRes val styleRes: Int, @ColorRes val colorRes: Int) {

    YELLOW_700(R.style.ThemeOverlay_Graphie_Yellow700, R.color.yellow_700),
    BLUE_500(R.style.ThemeOverlay_Graphie_Blue500, R.color.blue_500);

    companion object {
        /**
         * Both defaults are YELLOW_700, so choosing either gives the same colour.
         */
        fun systemDefault(): ThemeColor = YELLOW_700

        fun manual(): ThemeColor = YELLOW_700
    }
}

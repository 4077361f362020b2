package app.metadata

import androidx.annotation.ColorInt
import androidx.palette.graphics.Palette

/**
 * Utility object for working with colors.
 *
 * This class provides useful methods for
 * working with colors in Palette API.
 */
object ColorFormatter {

    /**
     * Returns a hex color code from given [color].
     *
     * @param color serves as a source for get hex color code.
     */
    fun toHexString(@ColorInt color: Int): String {
        // Masks off alpha and pads to six hex digits. For example, 0x80FF0000 becomes "#FF0000"
        // and 0xFF00000A becomes "#00000A".
        return String.format("#%06X", 0xFFFFFF and color)
    }

    /**
     * Returns color palette from given [palette], without empty colors.
     *
     * @param palette serves as a source for get color palette.
     */
    fun getPaletteColors(palette: Palette): MutableList<Int> {
        // Each lookup defaults to 0, so zeros mark absent swatches and are removed. Transparent
        // black would be removed too. The remaining colors keep the order they were added in.
        return mutableListOf<Int>().apply {
            add(palette.getVibrantColor(0))
            add(palette.getLightVibrantColor(0))
            add(palette.getDarkVibrantColor(0))
            add(palette.getMutedColor(0))
            add(palette.getLightMutedColor(0))
            add(palette.getDarkMutedColor(0))
            removeAll { color -> color == 0 }
        }
    }

}

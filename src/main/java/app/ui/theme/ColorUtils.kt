/*
 * Turns theme attributes and color resources into ARGB ints and sorts colors by a brightness that
 * weights red, green and blue by 0.299, 0.587 and 0.114. resolveColorAttr chains resolveAttribute
 * and getCompatColor, while getContrastColor and isDarkColor share one darkness formula.
 */
package app.ui.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import app.navigation.R

@ColorInt
fun Context.resolveColorAttr(@AttrRes resId: Int): Int {
    val typedValue = resolveAttribute(resId)

    // Without a resource id the attribute already holds the color value itself
    if (typedValue.resourceId == Resources.ID_NULL) return typedValue.data

    return getCompatColor(typedValue.resourceId)
}

fun Context.resolveAttribute(@AttrRes resId: Int): TypedValue {
    val typedValue = TypedValue()
    // Passing true follows references, so an attribute that points at another attribute or
    // resource yields the final value.
    theme.resolveAttribute(resId, typedValue, true)

    return typedValue
}

fun Context.getCompatColor(@ColorRes colorId: Int): Int {
    return ContextCompat.getColor(this, colorId)
}

fun Context.getContrastColor(@ColorInt color: Int): Int {
    // Pure red (255, 0, 0) gives darkness 1 - 0.299 = 0.701, so white is picked; white gives
    // darkness 0 and gets black.
    val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0
    val colorId = if (darkness < 0.5) R.color.black else R.color.white

    return getCompatColor(colorId)
}

fun Context.getAccentColor(): Int {
    val typedValue = TypedValue()

    val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(R.attr.colorAccent))
    val color = typedArray.getColor(0, Color.TRANSPARENT)
    // A missing colorAccent reads as Color.TRANSPARENT, and the array is recycled once the value
    // is read.
    typedArray.recycle()

    return color
}

fun isDarkColor(@ColorInt color: Int): Boolean {
    val darkness = 1.0 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255.0

    // True only when darkness is below 0.5, as for white with darkness 0.
    return darkness < 0.5
}

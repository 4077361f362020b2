/*
 * Tints views and extended floating action buttons with black or white so that content stands out
 * against a given color or the theme accent. setAdaptiveTint picks black when isDarkColor returns
 * true and white otherwise. It tints an ImageView's image but any other view's background.
 * setAdaptiveColors applies one accent-contrast color to both the text and the icon.
 */
package app.ui.theme

import android.content.res.ColorStateList
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import app.navigation.R
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

fun View.setBackgroundTint(@ColorInt tintColor: Int) {
    DrawableCompat.setTint(background, tintColor)
}

fun View.setAdaptiveTint(@ColorInt tintColor: Int) {
    val isDarkTint = isDarkColor(tintColor)

    if (this is ImageView) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(context.getCompatColor(if (isDarkTint) R.color.black else R.color.white)))
    } else {
        DrawableCompat.setTint(background, context.getCompatColor(if (isDarkTint) R.color.black else R.color.white))
    }
}

fun ExtendedFloatingActionButton.setAdaptiveColors() {
    tintText()
    tintIcon()
}

fun ExtendedFloatingActionButton.tintIcon() {
    // MODULATE multiplies the icon's pixels by the contrast color, so black blacks out the icon
    // and white leaves it unchanged.
    icon = icon.apply { setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(context.getContrastColor(context.getAccentColor()), BlendModeCompat.MODULATE)) }
}

fun Button.tintText() {
    setTextColor(context.getContrastColor(context.getAccentColor()))
}

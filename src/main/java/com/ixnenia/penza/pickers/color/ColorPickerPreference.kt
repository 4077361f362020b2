/*
 * Shows a preference row whose swatch is tinted with the current ThemeManager color. Tapping the
 * row opens a dialog that lists every ThemeColor in a centered flex grid. Picking an entry closes
 * the dialog, applies that color through a ThemeManager config chain and then reports the chosen
 * ThemeColor to any change listener.
 */
package com.ixnenia.penza.pickers.color

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixnenia.penza.R
import app.theme.ThemeManager
import app.theme.ThemeColor
import com.ixnenia.penza.databinding.DialogColorPickerBinding
import app.ui.theme.getCompatColor
import app.ui.theme.setBackgroundTint
import com.ixnenia.penza.pickers.color.adapter.ColorPickerAdapter

class ColorPickerPreference(context: Context, attributeSet: AttributeSet) :
    Preference(context, attributeSet) {

    init {
        layoutResource = R.layout.preference_color_picker
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)

        val themeColor = ThemeManager.color

        // The tint is read from ThemeManager.color on every bind, so a rebind after a color change
        // shows the new swatch.
        holder.findViewById(R.id.colorPickerLayout).run {
            // The preference's own context resolves the color, not the layout's
            holder.findViewById(R.id.colorPickerBackground).setBackgroundTint(
                this@ColorPickerPreference.context.getCompatColor(
                    themeColor.colorRes
                )
            )
            // Clearing the inner layout's background, clickability and focus leaves touches and
            // the ripple to the preference row, so onClick below still opens the dialog.
            background = null
            isClickable = false
            isFocusable = false
        }
    }

    override fun onClick() {
        super.onClick()

        val context = context
        val binding = DialogColorPickerBinding.inflate(LayoutInflater.from(context))
        val dialog = MaterialAlertDialogBuilder(context).run {
            setTitle(R.string.color_picker_title)
            setNegativeButton(R.string.color_picker_cancel) { dialogInterface, _ -> dialogInterface.dismiss() }
            // The view is set on the created dialog before show(); the list is filled afterwards
            // because the item callback needs this dialog instance to dismiss it.
            create().also {
                it.setView(binding.root)
                it.show()
            }
        }

        binding.colorPickerList.run {
            layoutManager = FlexboxLayoutManager(context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.CENTER
            }
            // Every ThemeColor value is offered, in enum declaration order.
            adapter = ColorPickerAdapter(ThemeColor.values().toList()) { item ->
                dialog.dismiss()

                // The color is applied before the listener hears of it, so a listener that reads
                // ThemeManager.color already sees the new choice.
                ThemeManager
                    .config()
                    .withColor(item)
                    .apply()

                // The listener gets the ThemeColor itself as the new value, and its boolean result
                // is ignored.
                onPreferenceChangeListener?.onPreferenceChange(this@ColorPickerPreference, item)
            }
        }
    }

}

/*
 * Shows theme styles as coloured cards and reports a picked style to rootClickListener. Click
 * handlers are attached once per holder in onCreateViewHolder and resolve the style by position
 * when tapped. Bind colours the card, greys out premium styles while ThemeStore reports no
 * purchase, and marks the style that matches ThemeManager.theme.
 */
package app.themepicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeManager
import app.ui.theme.getCompatColor
import app.ui.theme.setAdaptiveTint
import app.theme.ThemeStyle
import app.ui.themepicker.ItemThemePickerBinding
import app.theme.ThemeStore

class ThemePickerAdapter(
    private val modes: List<ThemeStyle>,
    private val rootClickListener: (ThemeStyle) -> Unit
) : RecyclerView.Adapter<ThemePickerAdapter.ThemePickerViewHolder>() {

    /**
     * Must be set through setPremiumClickListener before a premium badge is tapped, because
     * reading an unset lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var premiumClickListener: () -> Unit

    override fun onBindViewHolder(holder: ThemePickerViewHolder, position: Int) {
        holder.bind(modes[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemePickerViewHolder {
        val itemBinding = ItemThemePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        val holder = ThemePickerViewHolder(itemBinding)
        itemBinding.root.setOnClickListener { onItemClick(holder, it) }
        itemBinding.themePickerPremium.setClickListener { premiumClickListener() }

        return holder
    }

    override fun getItemCount(): Int {
        return modes.size
    }

    private fun onItemClick(viewHolder: ThemePickerViewHolder, view: View) {
        // The position is read at click time, so the style follows whichever row the holder shows
        // now.
        rootClickListener(getModes()[viewHolder.adapterPosition])
    }

    fun getModes(): List<ThemeStyle> {
        return modes
    }

    fun setPremiumClickListener(premiumClickListener: () -> Unit) {
        this.premiumClickListener = premiumClickListener
    }

    class ThemePickerViewHolder(private val binding: ItemThemePickerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(mode: ThemeStyle) {
            // The card always takes the style's own colour, whether or not it is locked or
            // selected.
            binding.themePickerCard.setCardBackgroundColor(binding.root.context.getCompatColor(mode.colorRes))

            // A locked style is drawn at half opacity and its root is disabled. A disabled view
            // receives no clicks, so the root listener cannot pick it. The badge is made visible
            // with no background.
            if (mode.isPremium && !ThemeStore.isPurchased()) {
                binding.themePickerPremium.apply {
                    visibility = View.VISIBLE
                    background = null
                    isClickable = false
                    isFocusable = false
                    isEnabled = false
                }
                binding.root.apply {
                    isEnabled = false
                    alpha = 0.5f
                }
            }

            // Only the style equal to ThemeManager.theme shows the selected marker and
            // background, both tinted with that style's colour. Every other row hides both.
            if (mode == ThemeManager.theme) {
                binding.themePickerBackground.setAdaptiveTint(
                    binding.root.context.getCompatColor(mode.colorRes)
                )
                binding.themePickerSelected.setAdaptiveTint(
                    binding.root.context.getCompatColor(mode.colorRes)
                )
                binding.themePickerSelected.visibility = View.VISIBLE
                binding.themePickerBackground.visibility = View.VISIBLE
            } else {
                binding.themePickerBackground.visibility = View.GONE
                binding.themePickerSelected.visibility = View.GONE
            }
        }

    }

}

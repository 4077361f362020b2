/*
 * Shows one section's fields as editable rows and checks each edit as it is typed. The adapter
 * inflates a holder for each row and attaches a single text watcher to it. The holder's bind sets
 * the input type, picker behaviour, hint, value and unit from the row's ConfiguratorData. Each
 * non-empty change is passed to Validator with the row's tag and shown as an error when it fails.
 * It is then sent to TagRepository under the section's parentTitle and the row's title, in strict
 * mode when isTemporary is set and lenient mode otherwise.
 */
package app.configurator

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tags.TagRepository
import app.format.getResourceString
import app.images.AppPreferences
import app.lookup.ValueLookup
import app.ui.binding.ItemConfiguratorChildBinding
import app.validation.Validator
import com.ixnenia.skape.configurator.data.ConfiguratorData
import app.pickers.PickerHelper

internal class ConfiguratorAdapter(
    private val parentTitle: String,
    private val items: List<ConfiguratorData>, private val isTemporary: Boolean
) : RecyclerView.Adapter<ConfiguratorAdapter.ConfiguratorViewHolder>() {

    override fun onBindViewHolder(holder: ConfiguratorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfiguratorViewHolder {
        val itemBinding = ItemConfiguratorChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = ConfiguratorViewHolder(itemBinding)
        // The watcher is added once per holder, not in bind. So on every change it looks up the
        // row by the holder's current position, rather than keeping the item it was created for.
        holder.binding.content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val pos = holder.adapterPosition
                val data = items[pos]
                // Clearing the field does nothing here: no check runs, nothing is recorded, and
                // any error already shown stays.
                if (!s.isNullOrEmpty()) {
                    val validationResult = Validator.validate(data.tag, s.toString())
                    // A result whose visible flag is false counts as a failure, and its count is
                    // what getResourceString turns into the message.
                    if (!validationResult.visible) {
                        holder.binding.title.error =
                            getResourceString(validationResult.count)
                        holder.binding.title.isErrorEnabled = true
                        // The error is recorded before the value check below, which then skips
                        // recording the rejected text.
                        TagRepository.recordError(
                            parentTitle,
                            data.title,
                            if (isTemporary)
                                TagRepository.strictMode()
                            else
                                TagRepository.lenientMode()
                        )
                    } else {
                        holder.binding.title.error = null
                        holder.binding.title.isErrorEnabled = false
                    }
                    // Whether the value is recorded depends on the title's isErrorEnabled, not on
                    // the validation result above.
                    if (!holder.binding.title.isErrorEnabled) {
                        TagRepository.recordValue(
                            parentTitle,
                            data.title,
                            s.toString(),
                            if (isTemporary) TagRepository.strictMode() else TagRepository.lenientMode()
                        )
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal class ConfiguratorViewHolder(val binding: ItemConfiguratorChildBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ConfiguratorData) {
            binding.content.inputType = Validator.inputTypeFor(data.tag)
            // Picker fields take no focus, so no keyboard opens; a tap opens the picker for the
            // key instead. Other fields take focus and typing again, as a holder can be reused.
            if (Validator.isPicker(data.tag)) {
                binding.content.apply {
                    isFocusable = false
                    isClickable = true
                    setOnClickListener { openPicker(data.tag, binding.root.context) }
                }
            } else {
                binding.content.apply {
                    isFocusableInTouchMode = true
                    setOnClickListener(null)
                }
            }
            binding.title.hint = data.title

            // setText fires the watcher added in onCreateViewHolder, so a bound non-empty value
            // goes through the same validation and recording as typed text.
            binding.content.setText(data.value)

            // The unit view is touched only when preferences don't hide units; in that case an
            // empty unit hides the view.
            if (!AppPreferences.isUnitsHidden()) {
                if (data.unit.isNotEmpty()) {
                    binding.unit.visibility = View.VISIBLE
                    binding.unit.text = data.unit
                } else
                    binding.unit.visibility = View.GONE
            }
        }

        private fun openPicker(key: String, context: Context) {
            // Only these two keys open a picker, and any other tag makes a tap do nothing. Each
            // picker is given the content field.
            when (key) {
                "ColorSpace" -> PickerHelper.showColorSpacePicker(
                    binding.root.context,
                    binding.content,
                    ValueLookup.entries()
                )
                "DateTimeOriginal" -> PickerHelper.showDatePicker(
                    context,
                    binding.content
                )
            }
        }

    }

}

/*
 * Shows a chart legend as a list in which each row pairs an entry's color swatch with its value,
 * formatted by the shared StatisticsViewModel for one ExifField. The adapter hands the activity,
 * view model and field to every holder it creates. bind then fills the row and makes it clickable
 * only when the entry carries images.
 */
package app.legend

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityBase
import app.exif.ExifField
import app.exif.ChartLegendEntry
import app.statistics.StatisticsViewModel
import app.ui.binding.ItemStatisticsLegendBinding
import app.ui.ext.openSecondaryImages
import app.ui.theme.setEnabledState

class LegendAdapter(
    private val activity: ActivityBase,
    private val items: List<ChartLegendEntry>,
    private val viewModel: StatisticsViewModel,
    private val type: ExifField
) : RecyclerView.Adapter<LegendAdapter.LegendViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LegendViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemStatisticsLegendBinding.inflate(inflater, parent, false)

        return LegendViewHolder(binding, activity, viewModel, type)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: LegendViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Returning the position gives each row its own view type, so RecyclerView reuses a holder
     * only for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class LegendViewHolder(
        private val binding: ItemStatisticsLegendBinding,
        private val activity: ActivityBase,
        private val viewModel: StatisticsViewModel,
        private val type: ExifField
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Rows whose entry has no images get setEnabledState(false) and no click listener here.
         * For rows with images, the title passed on adds the count, so a value of 200 with 12
         * images for ISO opens as "ISO 200 (12)".
         */
        fun bind(legendEntry: ChartLegendEntry) {
            val formattedLabel = viewModel.formatValue(type, legendEntry.value)
            binding.color.backgroundTintList = ColorStateList.valueOf(legendEntry.color)
            binding.title.text = formattedLabel

            val images = legendEntry.images
            if (images != null) {
                binding.root.setEnabledState(true)
                binding.root.setOnClickListener {
                    activity.openSecondaryImages(images, "$formattedLabel (${images.size})", true)
                }
            } else {
                binding.root.setEnabledState(false)
            }
        }
    }
}

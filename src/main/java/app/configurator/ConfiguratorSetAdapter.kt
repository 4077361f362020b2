/*
 * Lists configuration sections, each with a title and its own nested list of fields. Every bind
 * builds a fresh ConfiguratorAdapter and LinearLayoutManager for the inner list. It passes the
 * section title so that edits are recorded under it, and passes isTemporary on so the inner rows
 * pick strict or lenient recording.
 */
package app.configurator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemConfiguratorParentBinding
import app.ui.theme.setupRecycler
import com.ixnenia.skape.configurator.data.ConfiguratorDataSet

internal class ConfiguratorSetAdapter(
    private val dataSets: List<ConfiguratorDataSet>, private val isTemporary: Boolean
) : RecyclerView.Adapter<ConfiguratorSetAdapter.ConfiguratorSetViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfiguratorSetViewHolder {
        val itemBinding = ItemConfiguratorParentBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ConfiguratorSetViewHolder(itemBinding, isTemporary)
    }

    override fun getItemCount(): Int {
        return dataSets.size
    }

    override fun onBindViewHolder(holder: ConfiguratorSetViewHolder, position: Int) {
        holder.bind(dataSets[position])
    }

    internal class ConfiguratorSetViewHolder(
        private val binding: ItemConfiguratorParentBinding,
        private val isTemporary: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ConfiguratorDataSet) {

            binding.title.setText(data.title)

            val recyclerContent = binding.content

            // Building a new inner adapter on each bind means a reused holder never shows the rows
            // of the section it held before.
            recyclerContent.adapter = ConfiguratorAdapter(data.title, data.data, isTemporary);
            recyclerContent.layoutManager = LinearLayoutManager(binding.root.context)

            recyclerContent.setupRecycler(false)
        }

    }

}

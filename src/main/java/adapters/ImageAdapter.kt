/*
 * Turns ImageGroup sections into RecyclerView cards. The filtering is done once, when the adapter
 * is built, so positions index the filtered list rather than the one passed in, and later edits to
 * the sections' mutable lists never show. Each bind formats the entries into strings and hands
 * them to the holder, which rebuilds its row views from them.
 */
package adapters

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.getResourceString
import app.images.AppPreferences
import app.media.ImageGroup
import com.ixnenia.graphie.R

/**
 * One card per section of the image details, with a "name: value" row per entry that has a value;
 * sections without any are left out. A tap on a row copies it when the setting allows.
 */
class ImageAdapter(sections: List<ImageGroup>) : RecyclerView.Adapter<ImageAdapter.GroupViewHolder>() {

    /**
     * Pairs of (title string id, entries with a label). E.g. a section of three entries, one with
     * a null label, keeps two; a section whose labels are all null is dropped.
     */
    private val groups = sections.map { group -> group.groupId to group.images.filter { it.label != null } }
        .filter { it.second.isNotEmpty() }

    class GroupViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_image_group, parent, false)
    ) {
        private val title: TextView = itemView.findViewById(R.id.imageGroupTitle)
        private val rows: LinearLayout = itemView.findViewById(R.id.imageGroupRows)

        fun bind(groupId: Int, rowTexts: List<String>) {
            title.text = getResourceString(groupId)
            // Holders are recycled, so the old rows go first; without this a reused card would
            // also show the previous section's rows.
            rows.removeAllViews()
            rowTexts.forEach { text ->
                rows.addView(TextView(itemView.context).apply {
                    this.text = text
                    // The setting is read on each tap, not at bind time, so changing it takes
                    // effect without a rebind.
                    setOnClickListener { if (AppPreferences.isCopyInfoEnabled()) copy(text) }
                })
            }
        }

        private fun copy(text: String) {
            val clipboard = itemView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is also the clip's label.
            clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = GroupViewHolder(parent)

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        val (groupId, entries) = groups[position]
        // E.g. an entry whose name resolves to "ISO" and whose label is "100" becomes the row
        // "ISO: 100".
        holder.bind(groupId, entries.map { "${getResourceString(it.code)}: ${it.label}" })
    }

    override fun getItemId(position: Int) = groups[position].first.toLong()

    override fun getItemCount() = groups.size
}

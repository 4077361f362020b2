/*
 * Lists albums in a RecyclerView, one row per entry of the folders list, showing each title and a
 * center-cropped Glide load of the album's first image. Holders share one RequestManager and
 * report the tapped Album to clickListener, while onBindViewHolder only refreshes the title and
 * image.
 */
package app.folders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.Album
import app.ui.binding.ItemFolderBinding
import com.bumptech.glide.RequestManager

internal class FolderAdapter(
  private val requestManager: RequestManager,
  private val folders: List<Album>,
  private val clickListener: (Album) -> Unit
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
    val binding = ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return FolderViewHolder(binding, requestManager).apply {
      // One listener is attached per holder at creation; folders is indexed with bindingAdapterPosition at click
      // time, not captured here.
      binding.root.setOnClickListener {
        clickListener(folders[bindingAdapterPosition])
      }
    }
  }

  override fun onBindViewHolder(holder: FolderViewHolder, position: Int) =
    holder.bind(folders[position])

  override fun getItemCount(): Int = folders.size

  class FolderViewHolder(
    private val binding: ItemFolderBinding,
    private val requestManager: RequestManager
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(folder: Album) {
      binding.title.text = folder.title
      // Calling into() on a recycled ImageView replaces its earlier Glide request, so a reused row
      // does not keep the previous folder's image.
      requestManager
        .load(folder.firstImage.uri)
        .centerCrop()
        .into(binding.image)
    }
  }
}

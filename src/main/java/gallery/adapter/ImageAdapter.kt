package gallery.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaImage
import app.ui.binding.ItemImagesListBinding
import com.bumptech.glide.RequestManager

/**
 * Adapts a list of Images ([MediaImage] items); a click on an item passes it to the click listener.
 */
class ImageAdapter(
    private val requestManager: RequestManager,
    private val items: List<MediaImage>,
    private val clickListener: (MediaImage) -> Unit,
) : RecyclerView.Adapter<ImageAdapter.ImageViewHolder>() {

    class ImageViewHolder(
        private val binding: ItemImagesListBinding,
        private val requestManager: RequestManager
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(image: MediaImage) {
            requestManager
                .load(image.uri)
                .centerCrop()
                .into(binding.image)
        }
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The click listener is attached once per holder here rather than in every bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        val binding =
            ItemImagesListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val holder = ImageViewHolder(binding, requestManager)
        // The item is looked up through holder.bindingAdapterPosition when the click happens, not when the holder is
        // created, because one holder is reused for many positions.
        holder.itemView.setOnClickListener { clickListener(items[holder.bindingAdapterPosition]) }
        return holder
    }

    override fun getItemCount() = items.size

}

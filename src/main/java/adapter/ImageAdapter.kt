/*
 * Binds a list of media Uris to thumbnail cells. ListAdapter diffs each submitted list off the
 * main thread with the given AsyncDifferConfig and reads items through getItem. onCreateViewHolder
 * picks the cell layout from mediaType, and onBindViewHolder loads the Uri with Glide, cropped to
 * fill the cell.
 */
package adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageViewAltBinding
import app.ui.binding.ImageViewBinding
import com.bumptech.glide.Glide
import image.savedgallery.MediaType

/**
 * The gallery grid: one square thumbnail per media Uri. A tap hands the item's position to
 * onItemClick.
 */
class ImageAdapter(
    private val mediaType: MediaType,
    config: AsyncDifferConfig<Uri>,
    private val onItemClick: (Int) -> Unit
) : ListAdapter<Uri, ImageAdapter.ViewHolder>(config) {

    class ViewHolder(root: View, val image: ImageView) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        /**
         * The layout depends only on the adapter's mediaType, so every cell in one adapter shares
         * it and viewType is not used.
         */
        return when (mediaType) {
            MediaType.IMAGE -> ImageViewBinding.inflate(inflater, parent, false).let { ViewHolder(it.root, it.image) }
            MediaType.VIDEO -> ImageViewAltBinding.inflate(inflater, parent, false).let { ViewHolder(it.root, it.image) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.image).load(getItem(position)).centerCrop().into(holder.image)
        // The index is read when the tap happens, not when the cell is bound, so it follows later
        // inserts and moves; it is NO_POSITION (-1) while the holder is being removed.
        holder.itemView.setOnClickListener { onItemClick(holder.bindingAdapterPosition) }
    }
}

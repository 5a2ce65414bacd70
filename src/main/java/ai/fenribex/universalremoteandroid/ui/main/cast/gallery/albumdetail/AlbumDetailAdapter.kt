/*
 * Shows each MediaItem as an image loaded with Glide from the file at its path, and passes row
 * taps to the base adapter's onItemClick callback along with the tapped position and item.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.albumdetail

import ai.fenribex.universalremoteandroid.R
import co.solvaza.library.views.base.BaseRecycleAdapter
import ai.fenribex.universalremoteandroid.base.BaseRecycleViewHolder
import ai.fenribex.universalremoteandroid.data.MediaItem
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File

class AlbumDetailAdapter(val list: List<MediaItem>, val isPhoto: Boolean) :
    BaseRecycleAdapter<MediaItem, AlbumDetailAdapter.ViewHolder>(list) {
    /**
     * The click listener is attached once per holder and reads the position only when the click
     * happens, so a recycled holder reports the row it shows now; a holder with no position
     * (RecyclerView.NO_POSITION) ignores the tap.
     */
    override fun onCreateViewHolder(view: View): ViewHolder {
        return ViewHolder(view).also { viewHolder ->
            viewHolder.itemView.setOnClickListener {
                val position = viewHolder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val data = listItem[position]
                    onItemClick?.invoke(position, data)
                }
            }
        }
    }

    override fun onBindView(holder: ViewHolder, position: Int, item: MediaItem) {

        with(holder) {
            val path = item.path
            // The path is wrapped in a file Uri. A solid colour placeholder shows until Glide has
            // decoded the image, which then cross-fades in; the request is tied to the image
            // view's context.
            Glide.with(this.imageView.context)
                .load(Uri.fromFile(File(path)))
                .placeholder(R.color.purple_40).transition(DrawableTransitionOptions.withCrossFade())
                .into(this.imageView)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_album_detail
    }

    inner class ViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val imageView: AppCompatImageView = view.findViewById(R.id.imvContent)

    }
}

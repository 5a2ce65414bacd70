/*
 * Binds MediaAlbum items into grid cells, each showing the first media file as a cover loaded with
 * Glide, the album name and the item count. Each holder gets its click listener once at creation
 * and looks up its position only when clicked.
 */
package ai.fenribex.universalremoteandroid.ui.main.cast.gallery.album

import ai.fenribex.universalremoteandroid.R
import co.solvaza.library.views.base.BaseRecycleAdapter
import ai.fenribex.universalremoteandroid.base.BaseRecycleViewHolder
import ai.fenribex.universalremoteandroid.data.MediaAlbum

import android.net.Uri
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.imageview.ShapeableImageView

import java.io.File

class GalleryAdapter(
    listItem: MutableList<MediaAlbum>,
) : BaseRecycleAdapter<MediaAlbum, GalleryAdapter.ViewHolder>(listItem) {
    /**
     * Set to false; clicks are reported by the listener attached in onCreateViewHolder instead.
     */
    override var handleOnItemClick: Boolean = false

    override fun getLayoutResourceId(): Int = R.layout.item_gallery

    override fun onCreateViewHolder(view: View): ViewHolder {
        val holder = ViewHolder(view)
        holder.itemView.setOnClickListener {
            // Reading the position at click time, not bind time, keeps the index correct after
            // inserts or removals. NO_POSITION, seen while the item is being removed or laid out,
            // is ignored.
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClick?.invoke(position, listItem[position])
            }
        }
        return holder
    }

    override fun onBindView(
        holder: ViewHolder,
        position: Int,
        item: MediaAlbum,
    ) = holder.run {
        // Needs a non-empty mediaList; the first entry's file path becomes the cover, and the
        // placeholder colour shows until it loads.
        val imagePath = item.mediaList[0].path
        Glide
            .with(imgViewContent.context)
            .asBitmap()
            .load(Uri.fromFile(File(imagePath)))
            .placeholder(R.color.purple_40)
            .into(imgViewContent)

        tvTitle.text = item.name
        // The item count as plain text, so an album of 12 files shows "12".
        tvTotal.text = item.mediaList.size.toString()
    }

    inner class ViewHolder(
        view: View,
    ) : BaseRecycleViewHolder(view) {
        val imgViewContent: ShapeableImageView = view.findViewById(R.id.imvContent)
        val tvTitle: AppCompatTextView = view.findViewById(R.id.tvTitle)
        val tvTotal: AppCompatTextView = view.findViewById(R.id.tvTotal)
    }
}

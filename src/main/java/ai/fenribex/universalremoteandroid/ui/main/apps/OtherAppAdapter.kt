/*
 * Binds each TVAppInformation to an item_app row showing the app's icon and title. The icon is
 * loaded with Glide, and an inline base64 PNG takes precedence over the icon URL. A debounced tap
 * vibrates the device and then passes the bound position and the item to onItemClick.
 */
package ai.fenribex.universalremoteandroid.ui.main.apps

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.TVAppInformation
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import co.solvaza.library.extension.vibrator
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

import com.bumptech.glide.Glide

class OtherAppAdapter(list: List<TVAppInformation>) :
    BaseRecycleAdapter<TVAppInformation, OtherAppAdapter.OtherAppViewHolder>(list) {
    override fun onCreateViewHolder(view: View): OtherAppViewHolder {
        return OtherAppViewHolder(view)
    }

    override fun onBindView(holder: OtherAppViewHolder, position: Int, item: TVAppInformation) {
        // Base64 data is wrapped as a data URI so that Glide can load it the same way as a URL
        // string.
        val imgUrl = if (item.base64Image != null) {
            "data:image/png;base64," + item.base64Image
        } else {
            item.icon
        }
        holder.imgApp?.let {
            Glide.with(it.context).load(imgUrl).placeholder(R.drawable.ic_default_channel)
                .into(it)
        }
        holder.appName?.text = item.title
        holder.mainView?.onDebounceClickListener {
            holder.mainView!!.context.vibrator()
            // The position is captured at bind time and is not re-read when the tap happens.
            onItemClick?.invoke(position, item)
        }
    }

    override fun getLayoutResourceId() = R.layout.item_app

    /**
     * The views are nullable, so a layout missing one of these ids does not crash at bind time.
     * The !! in the click listener runs only after mainView has been found non-null.
     */
    class OtherAppViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val mainView: ConstraintLayout? = view.findViewById(R.id.root)
        val imgApp: AppCompatImageView? = view.findViewById(R.id.imgApp)
        val appName: AppCompatTextView? = view.findViewById(R.id.appName)
    }
}

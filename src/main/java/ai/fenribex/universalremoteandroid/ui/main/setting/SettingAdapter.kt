/*
 * Shows each settings entry as an icon and name row, filled from SettingItem. A click listener is
 * attached once when a holder is created. At tap time it looks up the row's item, runs the item's
 * own action and then the adapter's onItemClick callback.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.SettingItem
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

class SettingAdapter(list: List<SettingItem>) :
    BaseRecycleAdapter<SettingItem, SettingAdapter.SettingViewHolder>(list) {
    /**
     * Overridden to false because this adapter wires its own click listener in onCreateViewHolder.
     */
    override var handleOnItemClick: Boolean = false

    class SettingViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val iconImage = view.findViewById<AppCompatImageView>(R.id.iconImage)
        val nameTextView = view.findViewById<AppCompatTextView>(R.id.nameTextView)
    }

    override fun onCreateViewHolder(view: View): SettingViewHolder {
        return SettingViewHolder(view).apply {
            itemView.setOnClickListener {
                // The position is read at click time, not bind time, so a recycled holder resolves
                // to the item it shows now; NO_POSITION is skipped.
                val position = absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val item = listItem[position]
                    // The item's own action runs before the shared onItemClick callback.
                    item.onClick.invoke()
                    onItemClick?.invoke(position, item)
                }
            }
        }

    }

    override fun onBindView(holder: SettingViewHolder, position: Int, item: SettingItem) {
        // The safe calls skip a view that findViewById did not find in the inflated layout.
        holder.iconImage?.setImageResource(item.icon)
        holder.nameTextView?.text = item.name
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_setting
    }
}

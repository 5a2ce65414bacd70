/*
 * Binds SKU rows for the purchase list and keeps a single selected row. A click on a row's ripple
 * view moves the selection, refreshes the old and new rows and forwards the item to onItemClick.
 * Binding picks the background and text colour by whether the row is the selected one.
 */
package ai.fenribex.universalremoteandroid.ui.directstore

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DirectStoreViewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter

class DirectStoreOneAdapter: BaseDirectStoreAdapter<DirectStoreViewHolder>() {
    override var handleOnItemClick: Boolean = false

    override fun getLayoutResourceId(): Int = R.layout.item_ds_v1

    private var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Returns early for the current value; otherwise only the old and new rows rebind, so moving
     * from 0 to 2 notifies 0 then 2, and a first selection from NO_POSITION notifies just the new
     * row.
     */
    private fun setSelectedPosition(value: Int) {
        val previousSelectedPosition = selectedPosition
        if (previousSelectedPosition == value)
            return
        selectedPosition = value
        if(previousSelectedPosition != RecyclerView.NO_POSITION)
            this.notifyItemChanged(previousSelectedPosition)

        if(selectedPosition != RecyclerView.NO_POSITION)
            this.notifyItemChanged(selectedPosition)
    }
    /**
     * Null while nothing is selected, since getOrNull returns null for NO_POSITION or any index
     * past the list.
     */
    fun getSelectedItem() : Pair<Int, SkuInfo>? {
        val item = listItem.getOrNull(selectedPosition)
        if (item != null)
            return Pair(selectedPosition, item)
        else return null
    }

    override fun onBindView(
        holder: DirectStoreViewHolder,
        position: Int,
        item: SkuInfo,
        price: String,
        subscriptionPeriod: String,
        displayName: String,
        description: String,
        isPromoted: Boolean,
        trialDuration: String?,
        isPurchased: Boolean,
        isSubscriptionSkuType: Boolean,
        isDisabled: Boolean,
        isTestingMode: Boolean
    ) {
        val isItemSelected = selectedPosition == position
        // The trial badge needs both a subscription SKU and a trial duration; a null purchaseState
        // is passed on as an empty name.
        val showTrial = isSubscriptionSkuType && trialDuration != null
        val purchaseState = item.sku.purchaseState

        holder.applyViewDsState(
            showTrial,
            isPurchased,
            isPromoted,
            purchaseState?.name ?: "",
            displayName,
            price,
            if (isItemSelected) R.drawable.bg_item_promoted else R.drawable.bg_item_normal
        )
        holder.applyTextThemeColor(
            if (isItemSelected) R.color.item_ds else R.color.item_ds_default,
            holder.title, holder.priceTextView, holder.trialButton
        )
    }

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        val vh = DirectStoreViewHolder(view)
        vh.rpItemView?.setOnClickListener {
            // The position is read at click time so it matches the row's current place;
            // NO_POSITION during a pending update skips the click.
            val clickPosition = vh.bindingAdapterPosition
            if (clickPosition != RecyclerView.NO_POSITION) {
                setSelectedPosition(clickPosition)
                val item = listItem.getOrNull(clickPosition)
                if (item != null)
                    onItemClick?.invoke(clickPosition, item)
            }
        }
        return vh
    }
}

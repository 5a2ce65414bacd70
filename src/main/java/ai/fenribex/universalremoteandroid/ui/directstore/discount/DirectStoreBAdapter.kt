/*
 * Adapter that tracks one selected SKU row. A tap on a row's ripple view records its position,
 * redraws the list and then forwards the position and item to onItemClick. Binding styles a row as
 * a trial only when it is a subscription with a trial duration, and gives such rows the promoted
 * background.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DirectStoreViewHolder

import android.view.View

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter

import kotlin.Pair

class DirectStoreBAdapter : BaseDirectStoreAdapter<DirectStoreViewHolder>() {
    override var handleOnItemClick: Boolean = false
    /**
     * -1 means nothing is selected; getSelectedItem then returns null because getOrNull yields
     * null for that index.
     */
    private var selectedPosition = -1

    private fun setSelectedPosition(value: Int) {
        // Tapping the already selected row skips the redraw.
        if (selectedPosition == value) return
        selectedPosition = value
        // Every row is rebound, not only the old and new selection.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): Pair<Int, SkuInfo>? =
        listItem.getOrNull(selectedPosition)?.let {
            Pair(selectedPosition, it)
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
        isTestingMode: Boolean,
    ) {
        // For example, a subscription with a trial duration of "3 days" counts as a trial, while a
        // non-subscription item with a trial duration, or a subscription with a null duration,
        // does not.
        val plBoolean: Boolean = isSubscriptionSkuType && trialDuration != null
        // A missing purchase state is passed on as an empty name.
        holder.applyViewDsState(
            isTrial = plBoolean,
            isPurchased = isPurchased,
            isPromoted = isPromoted,
            purchaseName = item.sku.purchaseState?.name ?: "",
            displayName = displayName,
            price = price,
            bgResource =
                if (plBoolean) {
                    R.drawable.bg_item_ds_b_promoted
                } else {
                    R.drawable.bg_item_ds_b_normal
                },
        )
        holder.applyTextThemeColor(
            R.color.item_ds_default,
            holder.title,
            holder.priceTextView,
            holder.trialButton,
        )
    }

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        val viewHolder = DirectStoreViewHolder(view)
        viewHolder.rpItemView?.setOnClickListener {
            val selectedPosition =
                viewHolder.bindingAdapterPosition.takeIf {
                    it != -1
                } ?: return@setOnClickListener
            setSelectedPosition(selectedPosition)
            // The selection is updated before the callback, so getSelectedItem already returns the
            // tapped item when onItemClick runs.
            listItem.getOrNull(selectedPosition)?.let { onItemClick?.invoke(selectedPosition, it) }
        }
        return viewHolder
    }

    override fun getLayoutResourceId(): Int = R.layout.item_ds_b
}

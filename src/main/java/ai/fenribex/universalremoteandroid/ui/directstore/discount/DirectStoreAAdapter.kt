/*
 * Lists purchasable SKUs as rows the user can select. A tap records the row's position, rebinds
 * every row and then passes the position and item to onItemClick. getSelectedItem returns that
 * position together with its item. Binding gives rows that offer a trial the promoted background
 * and colours.
 */
package ai.fenribex.universalremoteandroid.ui.directstore.discount

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DirectStoreViewHolder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter

class DirectStoreAAdapter : BaseDirectStoreAdapter<DirectStoreViewHolder>() {
    override var handleOnItemClick: Boolean = false
    /**
     * -1 means nothing is selected, and getSelectedItem returns null for it.
     */
    private var selectedPosition = -1

    private fun setSelectedPosition(value: Int) {
        // Tapping the row that is already selected skips the full rebind.
        if (selectedPosition == value) {
            return
        }
        selectedPosition = value
        notifyDataSetChanged()
    }

    fun getSelectedItem(): Pair<Int, SkuInfo>? {
        // getOrNull returns null instead of throwing, both for -1 and for a position left past the
        // end after the list shrinks.
        val item = listItem.getOrNull(selectedPosition) ?: return null
        return selectedPosition to item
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
        // A trial counts only for subscriptions. A one-time product that has a trial duration
        // still gets the normal background.
        val isTrialEligible = isSubscriptionSkuType && trialDuration != null
        // A missing purchase state is passed on as an empty string.
        val purchaseState = item.sku.purchaseState?.name
        holder.applyViewDsState(
            isTrialEligible,
            isPurchased,
            isPromoted,
            purchaseState ?: "",
            displayName,
            price,
            if (isTrialEligible) R.drawable.bg_item_promoted else R.drawable.bg_item_normal
        )

        // The same trial flag chooses the text colour of the title, the price and the trial
        // button.
        holder.applyTextThemeColor(
            if (isTrialEligible) R.color.item_ds else R.color.item_ds_default,
            holder.title,
            holder.priceTextView,
            holder.trialButton
        )
    }

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        val viewHolder = DirectStoreViewHolder(view)
        viewHolder.rpItemView?.setOnClickListener {
            // The position is read when the row is tapped, not when the holder is made, because
            // holders are reused for other rows. NO_POSITION is returned for a row that is being
            // removed, and such taps are ignored.
            val index = viewHolder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener

            // The selection is updated before the callback runs, so getSelectedItem already
            // returns the tapped row inside onItemClick.
            setSelectedPosition(index)
            val item = listItem.getOrNull(index) ?: return@setOnClickListener
            onItemClick?.invoke(index, item)
        }

        return viewHolder
    }

    override fun getLayoutResourceId(): Int = R.layout.item_ds_a
}

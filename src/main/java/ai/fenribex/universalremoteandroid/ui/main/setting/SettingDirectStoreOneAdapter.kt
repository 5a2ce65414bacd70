/*
 * Binds purchasable SKUs into DirectStoreViewHolder rows for the settings store. Each row shows
 * the display name, price and description. A purchased row swaps its price for a check mark. The
 * diamond icon is tinted by row position, and a tap forwards the position and SkuInfo to
 * onItemClick.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DirectStoreViewHolder
import android.view.View
import androidx.core.content.ContextCompat
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter

class SettingDirectStoreOneAdapter :
    BaseDirectStoreAdapter<DirectStoreViewHolder>() {
    override var handleOnItemClick: Boolean = false

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        return DirectStoreViewHolder(view)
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
        holder.applyViewDsSettingState(displayName, price, description)
        // The listener is replaced on every bind, so it captures this bind's position and item.
        holder.rpItemView?.setOnClickListener {
            onItemClick?.invoke(position, item)
        }

        // The check mark and the price are always set opposite each other, so exactly one of the
        // two is shown.
        holder.purchasedCheckedView?.visibility =
            if (isPurchased) View.VISIBLE else View.GONE
        holder.priceTextView?.visibility =
            if (isPurchased) View.GONE else View.VISIBLE

        // Positions 0 and 1 get the weekly and monthly colour resources. Every later position
        // falls to the lifetime colour, so position 2 and position 5 are tinted alike.
        val idColor = when (position) {
            0 -> R.color.dimond_weeky_ds_setting
            1 -> R.color.dimond_monthly_ds_setting
            else -> R.color.dimond_lifetime_ds_setting
        }

        // The resource id is resolved through the item's context so the colour follows the current
        // theme.
        holder.diamondIcon?.setColorFilter(
            ContextCompat.getColor(
                holder.itemView.context, idColor
            )
        )
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_ds_setting
    }
}

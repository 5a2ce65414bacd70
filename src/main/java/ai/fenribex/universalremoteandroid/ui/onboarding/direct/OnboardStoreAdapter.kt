/*
 * Adapter for the onboarding store list that keeps one selected position and styles each row by
 * it. Tapping a row moves the selection through setSelectedPosition, which rebinds only the old
 * and new rows. onBindView then picks the checkbox drawable, background and text colour by whether
 * the row is selected. When a list arrives with nothing selected, updateList preselects the first
 * trial item and falls back to the first lifetime item.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding.direct

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.DirectStoreViewHolder
import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import unnamed.BuildOption

class OnboardStoreAdapter(items: MutableList<SkuInfo> = arrayListOf()) :
    BaseDirectStoreAdapter<DirectStoreViewHolder>(items, BuildOption.TESTING_PURCHASE) {
    /**
     * -1 means no selection.
     */
    private var selectedPosition = -1

    private var _handleOnItemClick: Boolean = false // Backing field

    override var handleOnItemClick: Boolean
        get() = _handleOnItemClick
        set(value) {
            _handleOnItemClick = value
        }
    /**
     * Pairs the selected index with its SkuInfo. It is null when the index is -1 or outside
     * listItem, for example after a shorter list replaces a longer one.
     */
    val selectedItem: Pair<Int, SkuInfo>? get() = listItem.getOrNull(selectedPosition)?.let { Pair(selectedPosition, it) }

    @SuppressLint("NotifyDataSetChanged")
    private fun setSelectedPosition(value: Int) {
        // Tapping the already selected row does nothing, which avoids needless rebinds.
        if (selectedPosition == value) return
        val oldPosition = selectedPosition
        selectedPosition = value
        // Rebinding the old row as well as the new one keeps a single row shown as checked. -1 is
        // skipped because it is not an adapter position.
        if (oldPosition != -1) notifyItemChanged(oldPosition)
        if (selectedPosition != -1) notifyItemChanged(selectedPosition)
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
        val isSelected = selectedPosition == position
        holder.checkBox?.setButtonDrawable(
            if (isSelected)
                R.drawable.ic_ds_onboard_check_selector else
                R.drawable.ic_ds_onboard_check_selector_gray
        )
        holder.checkBox?.isChecked = isSelected
        // Trial text is allowed only for subscription SKUs that report a trial duration.
        val isCanShowTrialText = (isSubscriptionSkuType && trialDuration != null)
        // An empty name is passed when the SKU has no purchase state.
        val purchaseStateName = item.sku.purchaseState?.name ?: ""
        holder.applyViewDsState(
            isCanShowTrialText,
            isPurchased,
            isPromoted,
            purchaseStateName,
            displayName,
            price,
            if (isSelected) R.drawable.bg_item_promoted else R.drawable.bg_item_normal
        )
        holder.applyTextThemeColor(
            colorRes = if (isSelected) R.color.item_ds else R.color.item_ds_default,
            holder.title,
            holder.priceTextView,
            holder.trialButton,
        )
    }

    override fun getLayoutResourceId(): Int = R.layout.item_ds_ob_v1

    @SuppressLint("NotifyDataSetChanged")
    override fun updateList(newList: List<SkuInfo>) {
        super.updateList(newList)
        // The initial selection is made only while nothing is selected. Later updates keep the
        // existing index even if the items have moved.
        if (selectedPosition == -1) {
            // For example, with [monthly, yearly trial, lifetime] index 1 is chosen. With no
            // trial, the lifetime item at index 2 is chosen. With neither, the result is -1, which
            // matches the current value, so nothing changes.
            val initSelected = newList.indexOfFirst {
                it.isTrial
            }.let { if (it == -1) newList.indexOfFirst { it.iapItem?.isLifetime() == true } else it }
            setSelectedPosition(initSelected)
        }
    }

    override fun onCreateViewHolder(view: View): DirectStoreViewHolder {
        val viewHolder = DirectStoreViewHolder(view)
        viewHolder.rpItemView?.setOnClickListener {
            // The position is read when the click happens, not when the row is bound. NO_POSITION,
            // as for a row being removed, is ignored.
            viewHolder.bindingAdapterPosition.let {
                if (it == RecyclerView.NO_POSITION) null else it
            }?.let { position ->
                setSelectedPosition(position)
            }
        }
        return viewHolder
    }
}

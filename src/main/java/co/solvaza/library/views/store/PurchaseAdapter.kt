/*
 * Binds each SkuInfo to a row inflated from the layout id given at construction, showing its icon,
 * name, description and either its price or its purchase state. Rows with no auto-renewing
 * purchase, while the adapter is not disabled, get white text and a red price on a price
 * background. Other rows get gray text and a transparent price background. Clicks reach
 * onItemClick through each row's ripple listener.
 */
package co.solvaza.library.views.store

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.common.R
import co.solvaza.library.extension.convert
import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.isHide
import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.views.base.BaseRecycleAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder
import com.andexert.library.RippleView

class PurchaseAdapter(
    list: List<SkuInfo>,
    private val layoutId: Int
) : BaseRecycleAdapter<SkuInfo, PurchaseAdapter.PurchaseViewHolder>(list) {
    override fun getLayoutResourceId(): Int {
        return layoutId
    }

    override fun onCreateViewHolder(view: View): PurchaseViewHolder {
        return PurchaseViewHolder(view)
    }

    init {
        // Passed false; each bound row reports clicks through its ripple listener to onItemClick
        // instead.
        setHandleOnItemClick(false)
    }

    override fun onBindView(holder: PurchaseViewHolder, position: Int, item: SkuInfo) {
        val contextMain = holder.itemView.context
        holder.icon?.setBackgroundResource(item.icon)
        holder.skuTextView?.setText(item.displayName)
        holder.descriptionTextView?.setText(item.moreDescription)

        // isHide receives true only for the last row: with 3 items, position 2 gives 3 == 2 + 1.
        holder.endSkuView?.isHide(listItem.size == position + 1)

        val theRes = holder.itemView.context.resources
        // True only when the purchases list exists and holds at least one auto-renewing purchase;
        // a null list yields null, which == true turns into false.
        val hasPurchase =
            item.sku.purchases?.filter { it.isAutoRenewing }?.isNotEmpty() == true

        val isdisable = isDisabled

        // Both branches set every text color and the price background, so a recycled row never
        // keeps the styling of the item it showed before.
        if (!hasPurchase && !isdisable) {
            holder.skuTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.main_color_white
                )
            )
            holder.descriptionTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.main_color_white
                )
            )
            holder.priceTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.red
                )
            )

            holder.priceTextView?.setBackgroundResource(R.drawable.price_background)

        } else {
            holder.skuTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.gray_dark
                )
            )
            holder.descriptionTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.gray_dark
                )
            )
            holder.priceTextView?.setTextColor(
                getColorRessource(
                    contextMain,
                    R.color.gray_dark
                )
            )

            holder.priceTextView?.setBackgroundResource(R.color.transparent)
            holder.rippleView.setOnRippleCompleteListener(
                null
            )
        }
        // Set for every row after the branch above; position and item are captured as they were at
        // bind time.
        holder.rippleView.setOnRippleCompleteListener(
            RippleView.OnRippleCompleteListener {
                onItemClick?.invoke(position, item)
            }
        )
        // Shows the formatted price when purchases is null or empty; otherwise the name of
        // purchaseState, or an empty string when that is null.
        holder.priceTextView?.text = if (item.sku.purchases.isNullOrEmpty()) {
            item.formattedPrice
        } else {
            item.sku.purchaseState?.name ?: ""
        }
    }

    class PurchaseViewHolder(view: View) : BaseRecycleViewHolder(view) {
        /**
         * Non-null, unlike the views below. It comes from the convert extension, while the others
         * are nullable, so layouts lacking those ids still bind.
         */
        val rippleView: RippleView = view.convert()
        val icon: AppCompatImageView? = view.findViewById(R.id.skuIcon)
        val skuTextView: AppCompatTextView? = view.findViewById(R.id.skuTextView)
        val priceTextView: AppCompatTextView? = view.findViewById(R.id.priceTextView)
        val descriptionTextView: AppCompatTextView? = view.findViewById(R.id.descriptionTextView)
        val endSkuView: View? = view.findViewById(R.id.endSkuView)
    }
}

/*
 * Shows each purchased subscription as a row with its name, description, start date and a computed
 * next payment date. The base adapter supplies the layout from getLayoutResourceId, builds a
 * SubsViewHolder per row and calls onBindView with the item and its derived strings. onBindView
 * takes the newest purchase time and a period string and passes them to getNextPayment. Both
 * timestamps are then formatted with toddMMMMyyyy. The holder looks up its child views lazily.
 */
package ai.fenribex.universalremoteandroid.ui.main.setting.subscription

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.utils.toddMMMMyyyy

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import co.solvaza.library.objects.SkuInfo
import co.solvaza.library.utils.getFreeTrialPeriod
import co.solvaza.library.utils.getSubscriptionPeriod
import co.solvaza.library.views.base.BaseDirectStoreAdapter
import co.solvaza.library.views.base.BaseRecycleViewHolder

class ManageSubscriptionsAdapter :
    BaseDirectStoreAdapter<ManageSubscriptionsAdapter.SubsViewHolder>() {

    init {
        // Passes false to the base adapter's item-click setting in init, so it is in place before
        // any row is bound.
        setHandleOnItemClick(false)
    }

    override fun onCreateViewHolder(view: View): SubsViewHolder {
        return SubsViewHolder(view)
    }

    override fun onBindView(
        holder: SubsViewHolder,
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
        holder.skuTextView?.text = displayName
        holder.descriptionTextView?.text = description

        // The last entry in the purchase list is used; a null or empty list leaves purchase null.
        val purchase = item.sku.purchases?.lastOrNull()
        val skuDetails = item.sku.skuDetails
        // With no purchase the time is -1 ms, so both shown dates are computed from just before
        // the epoch.
        val subsTime = purchase?.purchaseTime ?: -1
        // A non-empty free-trial period wins over the billing period. For example, trial "P3D"
        // with subscription "P1M" gives a next payment three days after purchase.
        val period = skuDetails.let {
            val freeTrialPeriod = it.getFreeTrialPeriod()
            freeTrialPeriod.ifEmpty {
                it.getSubscriptionPeriod()
            }
        }

        // Gives 0 for periods that are not exactly three characters, such as "P12M".
        val nextPay = subsTime.getNextPayment(period)

        holder.nextPaymentView?.text = nextPay.toddMMMMyyyy()
        holder.subsSinceTimeView?.text = subsTime.toddMMMMyyyy()
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.item_subcription
    }

    /**
     * Each view is looked up by id on first access and then cached for the life of this holder.
     */
    class SubsViewHolder(view: View) : BaseRecycleViewHolder(view) {
        val mainView by lazy {
            view.findViewById<View>(R.id.item_subs_view)
        }
        val icon by lazy {
            view.findViewById<AppCompatImageView>(R.id.skuIcon)
        }
        val skuTextView by lazy {
            view.findViewById<AppCompatTextView>(R.id.skuTextView)
        }
        val descriptionTextView by lazy {
            view.findViewById<AppCompatTextView>(R.id.descriptionTextView)
        }

        val nextPaymentView by lazy {
            view.findViewById<AppCompatTextView>(R.id.priceNextTextView)
        }

        val subsSinceTimeView by lazy {
            view.findViewById<AppCompatTextView>(R.id.subsSinceTimeTextView)
        }
    }
}

/*
 * Binds one store or settings list row. The holder looks up its child views once; callers then use
 * applyViewDsState for purchase rows or applyViewDsSettingState for settings rows, plus
 * applyTextThemeColor for text tints. Every view is nullable, so a layout without a given id
 * simply skips that step. Both apply methods format the name through capitalizeTheFirstLetter.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.universalremoteandroid.R

import android.view.View

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible

import co.solvaza.library.extension.getColorRessource
import co.solvaza.library.extension.getDrawableResource
import co.solvaza.library.views.base.BaseRecycleViewHolder

import java.util.Locale

class DirectStoreViewHolder(view: View) : BaseRecycleViewHolder(view) {
    val rpItemView: View? = view.findViewById(R.id.rpItemView)
    val title: AppCompatTextView? = view.findViewById(R.id.skuTitle)
    val content: AppCompatTextView? = view.findViewById(R.id.skuDescription)
    val priceTextView: AppCompatTextView? = view.findViewById(R.id.priceTextView)
    val purchasedTextView: AppCompatTextView? = view.findViewById(R.id.purchasedTextView)
    val mainContainer: ConstraintLayout? = view.findViewById(R.id.mainContainer)
    val bestOfferView: View? = view.findViewById(R.id.imgBestOffer)
    val trialButton: AppCompatTextView? = view.findViewById(R.id.trial_btn)
    val groupTrialView: Group? = view.findViewById(R.id.groupTrialView)
    val checkBox: AppCompatCheckBox? = view.findViewById(R.id.checkBox)
    val diamondIcon: AppCompatImageView? = view.findViewById(R.id.diamondSettingDS)
    val purchasedCheckedView: AppCompatImageView? = view.findViewById(R.id.purchasedCheckedView)

    /**
     * Resolves the color resource once and applies it to each given text view, skipping null
     * entries.
     */
    fun applyTextThemeColor(colorRes: Int, vararg views: AppCompatTextView?) {
        val tintColor = itemView.context.getColorRessource(colorRes)
        views.forEach { it?.setTextColor(tintColor) }
    }

    fun applyViewDsState(
        isTrial: Boolean,
        isPurchased: Boolean,
        isPromoted: Boolean,
        purchaseName: String,
        displayName: String,
        price: String,
        bgResource: Int
    ) {
        // A trial row shows the trial group instead of the title and price, which are hidden.
        this.groupTrialView?.isVisible = isTrial
        this.title?.isVisible = !isTrial
        this.priceTextView?.isVisible = !isTrial

        // Trial rows keep the name unformatted, since their title is hidden anyway.
        this.title?.text = if (isTrial) displayName else capitalizeTheFirstLetter(displayName)
        this.priceTextView?.text = price
        this.purchasedTextView?.isVisible = isPurchased
        this.purchasedTextView?.text = purchaseName
        mainContainer?.background = itemView.context.getDrawableResource(bgResource)

        this.bestOfferView?.isVisible = isPromoted
    }

    fun applyViewDsSettingState(
        displayName: String,
        price: String,
        description: String = ""
    ) {
        this.title?.text = capitalizeTheFirstLetter(displayName)
        this.priceTextView?.text = price
        // An empty description falls back to the fixed auto-renew label.
        this.content?.text = description.ifEmpty { "Auto-renewing" }
    }

    /**
     * Upper-cases the first character and lower-cases the rest with the default locale, so "pRO
     * plan" becomes "Pro plan". The input must be non-empty, because substring(0, 1) throws on an
     * empty string.
     */
    fun capitalizeTheFirstLetter(str: String): String {
        val firstLetter = str.substring(0, 1).uppercase(Locale.getDefault())

        // drop the first letter of the string
        val rest = str.drop(1)
        val lowerCaseString = rest.lowercase(Locale.getDefault())

        return "$firstLetter$lowerCaseString"
    }
}

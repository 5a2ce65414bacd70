/*
 * Onboarding page asking for the user's help. On setup it records HELP_US_GROW as the current page
 * and logs a view event. It then highlights one phrase inside the review message with a bold style
 * and the primary purple colour. The close button reports the skip to the shared view model.
 * setCustomFontTypeSpan builds the styled text by putting a style span and a colour span over the
 * same index range.
 */
package ai.fenribex.universalremoteandroid.ui.onboarding

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.databinding.FragmentHelpUsGrowBinding
import ai.fenribex.universalremoteandroid.management.ViewHelpUsGrow

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels

import co.solvaza.library.managers.logEventTracking

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class IntroHelpUsGrowFragment : Hilt_IntroHelpUsGrowFragment<FragmentHelpUsGrowBinding>(
    FragmentHelpUsGrowBinding::class.java
) {

    private val onboardViewModel: OnboardViewModel by activityViewModels()

    override fun setupView(savedInstanceState: Bundle?) {

        onboardViewModel.setCurrentPage(OnboardViewModel.OnBoard.HELP_US_GROW)
        logEventTracking(ViewHelpUsGrow())

        // Nothing is bound or wired when the binding is null.
        this.viewbinding?.run {
            val str = resources.getString(R.string.msg_review_content)
            // This phrase must appear word for word in msg_review_content. Otherwise indexOf
            // returns -1 and the span range built from it is out of bounds.
            val key = "Your help is greatly appreciated."
            val startIndex = str.indexOf(key)
            txtContent.text =
                setCustomFontTypeSpan(
                    txtContent.context,
                    str,
                    startIndex,
                    startIndex + key.length,
                    R.font.product_sans_bold
                )

            imgClose.setOnClickListener {
                // The fragment does not navigate here; it only tells the view model that this page
                // was skipped.
                onboardViewModel.setSkipHelpUsGrow()
            }
        }
    }

    //Set bold, color for text
    fun setCustomFontTypeSpan(
        context: Context,
        source: String,
        startIndex: Int,
        endIndex: Int,
        font: Int
    ): SpannableString {
        return SpannableString(source).apply {
            // getFont may return null, and then no style span is created.
            val typeFace = ResourcesCompat.getFont(context, font)
            val colorId = R.color.purple_primary
            // Only the typeface's style flag, such as bold, is applied, not the font family
            // itself.
            val styleSpan = typeFace?.let { StyleSpan(typeFace.style) }
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span; the range is
            // [startIndex, endIndex).
            setSpan(styleSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

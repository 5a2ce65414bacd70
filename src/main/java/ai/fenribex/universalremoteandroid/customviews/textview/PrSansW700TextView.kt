/*
 * Text view that applies the bold font resource once at construction, whether it is inflated from
 * XML or built in code.
 */
package ai.fenribex.universalremoteandroid.customviews.textview

import ai.fenribex.universalremoteandroid.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

/** AppCompatTextView in the app font (R.font.product_sans_bold). */
class PrSansW700TextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        // This runs after the superclass constructor, so it replaces any typeface that the
        // layout's attributes set.
        typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }
}

/*
 * Button that applies the bold font resource once at construction; when no style is given, the
 * default style attribute keeps the AppCompat button look.
 */
package ai.fenribex.universalremoteandroid.customviews.textview

import ai.fenribex.universalremoteandroid.R
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

/** AppCompatButton in the app font (R.font.product_sans_bold). */
class PrSansW700ButtonView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {
    init {
        // This is set after the superclass has read the XML attributes, so it replaces any
        // typeface given in the layout.
        typeface = ResourcesCompat.getFont(context, R.font.product_sans_bold)
    }
}

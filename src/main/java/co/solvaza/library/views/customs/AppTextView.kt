/*
 * Text view that, when inflated from XML, reads the htmlText attribute and converts it with the
 * fromHTML extension; a non-null result becomes the view's text.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import co.solvaza.library.common.R
import co.solvaza.library.extension.fromHTML

@Suppress("UNUSED")
class AppTextView : AppCompatTextView {

    /**
     * This constructor does not call initViews, so no attribute is read.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initViews(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AppTextView, 0, 0)
            try {
                val htmlText = typedArray.getString(R.styleable.AppTextView_htmlText)
                // A missing attribute gives null, leaving any text set by the base class
                // untouched.
                htmlText?.fromHTML()?.let {
                    text = it
                }
            } finally {
                typedArray.recycle()
            }
        }
    }
}

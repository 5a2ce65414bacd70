/*
 * Image view that, when inflated with XML attributes, reads the AppImageView initColor attribute
 * and passes it to the changeColor extension. It falls back to the transparent colour resource
 * when the attribute is absent.
 */
package co.solvaza.library.views.customs

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.solvaza.library.common.R
import co.solvaza.library.extension.changeColor
import co.solvaza.library.extension.getColorRessource

class AppImageView : AppCompatImageView {

    /**
     * Code-only construction has no attributes, so initViews does nothing here.
     */
    constructor(context: Context) : super(context) {
        initViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(context, attrs)
    }

    private fun initViews(context: Context, attrs: AttributeSet? = null) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.AppImageView, 0, 0
            )

            try {
                val initColor = typedArray.getColor(
                    R.styleable.AppImageView_initColor,
                    context.getColorRessource(R.color.transparent)
                )
                this.changeColor(context, initColor, false)
            } finally {
                // Recycled in finally so the styled-attribute array is released even if reading or
                // applying the colour throws.
                typedArray.recycle()
            }
        }
    }
}

/*
 * Stacks two equal halves with their own background colors under a full-size text view, so the
 * digit sits centred across both halves. A tap anywhere on the cell runs the action set with
 * setOnValueTap. The value can change plainly, with a slide down from above, or with a fade in.
 */
package ai.fenribex.universalremoteandroid.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * One digit cell of TimerView: the value text over a top and a bottom background half.
 */
class TimerDigitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val topBackground = GradientDrawable()
    private val botBackground = GradientDrawable()
    private val valueText = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    /**
     * Null until setOnValueTap is called, so taps before that do nothing.
     */
    private var onValueTap: (() -> Unit)? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // Height 0 with weight 1 gives each half the same share of the cell's height.
            addView(android.view.View(context).apply { background = topBackground }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
            addView(android.view.View(context).apply { background = botBackground }, LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Added last so that it is drawn above both halves.
        addView(valueText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { onValueTap?.invoke() }
    }

    fun getValue(): String = valueText.text.toString()

    fun setValue(value: String) {
        valueText.text = value
    }

    fun setValueWithAnimation(value: String) {
        setValue(value)
        // Uses the current measured height, so before layout the offset is 0 and the value just
        // appears; at 120 px it starts 60 px up and slides down.
        valueText.translationY = -valueText.height / 2f
        valueText.animate().translationY(0f).setDuration(ANIMATION_DURATION).start()
    }

    fun setValueWithBlinkAnimation(value: String, duration: Long = ANIMATION_DURATION) {
        setValue(value)
        // Alpha goes from 0 to 1 over the given duration, 300 ms unless another is passed.
        ObjectAnimator.ofFloat(valueText, ALPHA, 0f, 1f).setDuration(duration).start()
    }

    fun setTextSize(size: Float) {
        // The size is taken in pixels, not sp, so callers must convert it themselves.
        valueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTextColor(color: Int) {
        valueText.setTextColor(color)
    }

    fun setTopBGDigitColor(color: Int) {
        topBackground.setColor(color)
    }

    fun setBotBGDigitColor(color: Int) {
        botBackground.setColor(color)
    }

    fun setOnValueTap(action: () -> Unit) {
        onValueTap = action
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}

/*
 * Creates the dots from the adapter's item count at the moment setViewPager2 runs, then follows
 * page changes through a callback. The number of dots stays as it was if the adapter's count
 * changes later.
 */
package ai.fenribex.universalremoteandroid.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2

/**
 * One dot per page of a ViewPager2; the dot of the current page is filled dark.
 */
class CircleIndicator @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {
    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    fun setViewPager2(viewPager: ViewPager2) {
        // Without an adapter the count is 0 and no dots are shown.
        val count = viewPager.adapter?.itemCount ?: 0
        removeAllViews()
        // 8 dp converted to pixels, e.g. 16 px at density 2; half of it gives each dot a 4 dp
        // margin on either side.
        val size = (8 * resources.displayMetrics.density).toInt()
        repeat(count) {
            addView(View(context).apply { background = GradientDrawable().apply { shape = GradientDrawable.OVAL } },
                LayoutParams(size, size).apply { setMargins(size / 2, 0, size / 2, 0) })
        }
        select(viewPager.currentItem)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = select(position)
        })
    }

    private fun select(position: Int) {
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable).setColor(if (i == position) DOT_SELECTED else DOT_NORMAL)
        }
    }

    companion object {
        private const val DOT_SELECTED = 0xFF424242.toInt()
        private const val DOT_NORMAL = 0xFFBDBDBD.toInt()
    }
}

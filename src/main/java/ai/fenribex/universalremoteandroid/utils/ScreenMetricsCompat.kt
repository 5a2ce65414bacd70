/*
 * Wraps widthPixels and heightPixels from the context's resource display metrics in a Size; no
 * window measurement is made.
 */
package ai.fenribex.universalremoteandroid.utils

import android.content.Context
import android.util.Size

/**
 * Screen size in pixels, read from the display metrics of the given context.
 */
object ScreenMetricsCompat {
    fun getScreenSize(context: Context): Size {
        val metrics = context.resources.displayMetrics
        return Size(metrics.widthPixels, metrics.heightPixels)
    }
}

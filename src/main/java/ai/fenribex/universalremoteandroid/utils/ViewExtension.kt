/*
 * Adjusts view layout, fades views in or out, sizes dialog windows, colours matched text and reads
 * a media file's duration. The fade helpers store a marker in the view's tag, so a repeated call
 * in the same direction is skipped until the opposite helper runs. The dialog helpers size the
 * window as fractions of the screen size from ScreenMetricsCompat. The text helpers copy the text
 * into a builder, then mark every occurrence of each key with a colour and an optional typeface.
 */
package ai.fenribex.universalremoteandroid.utils

import ai.fenribex.universalremoteandroid.customviews.RecyclerDeviceView
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import co.solvaza.library.extension.handleExecption

/**
 * Sets only the margins passed as non-null. Does nothing when the params lack margins, including
 * when the view has no params yet.
 */
fun View.marginPx(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            left?.let { leftMargin = it }
            top?.let { topMargin = it }
            right?.let { rightMargin = it }
            bottom?.let { bottomMargin = it }
        }
    }
}

/**
 * T is reified so the type check works at run time; params of another type leave the block unrun.
 */
inline fun <reified T : ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    val params = layoutParams
    if (params is T) block(params)
}

fun View.dpToPx(dp: Float) = context.dpToPx(dp)

/**
 * Scales by display density and truncates, e.g. 10dp at density 2.75 gives 27.5, returned as 27.
 */
fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics
    ).toInt()

fun View.hideDown(parent: ViewGroup, duration: Long = 600) {
    // The tag acts as a guard: a second hideDown is ignored until showUp overwrites the tag. Any
    // other tag the view held is replaced.
    if (tag == "hideDown") return
    tag = "hideDown"
    val fade: Transition = Fade()
    fade.duration = duration
    fade.addTarget(this)
    // The transition must begin before the visibility change so that the change is animated within
    // parent.
    TransitionManager.beginDelayedTransition(parent, fade)
    visibility = View.GONE
}

fun View.showUp(parent: ViewGroup, duration: Long = 600) {
    if (tag == "showUp") return
    tag = "showUp"
    val fade: Transition = Fade()
    fade.duration = duration
    fade.addTarget(this)
    TransitionManager.beginDelayedTransition(parent, fade)
    visibility = View.VISIBLE
}

/**
 * Sets the window to 87% of screen width and 34% of screen height, centred. For example, a
 * 1080x2400 screen gives 939x816 after truncation.
 */
fun Dialog.applyWidthHeight(context: Context) {
    try {
        val screenSize = ScreenMetricsCompat.getScreenSize(context)
        window?.setLayout((screenSize.width * 0.87f).toInt(), (screenSize.height * 0.34f).toInt())
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    } catch (e: Exception) {
        e.handleExecption()
    }
}

/**
 * Same width and centring as applyWidthHeight, but the height follows the content.
 */
fun Dialog.applyWidthWrapHeight(context: Context) {
    try {
        val screenSize = ScreenMetricsCompat.getScreenSize(context)
        window?.setLayout(
            (screenSize.width * 0.87f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    } catch (e: Exception) {
        e.handleExecption()
    }
}

/**
 * Uses 15% of the screen height. Unlike the two helpers above it has no try/catch, so any
 * exception reaches the caller.
 */
fun Dialog.applyKeyInputWidthHeight(context: Context) {
    val screenSize = ScreenMetricsCompat.getScreenSize(context)
    window?.setLayout((screenSize.width * 0.87f).toInt(), (screenSize.height * 0.15f).toInt())
    window?.setGravity(Gravity.CENTER)
    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
}

fun RecyclerDeviceView.setUpRecyclerDevice() {
    // Sets a vertical, non-reversed list layout; skipped when context is null.
    context?.apply {
        layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }
}

fun Spannable.setColorForPath(
    paths: Array<String>,
    color: Int,
    typeface: Typeface? = null
): Spannable {
    // Only the plain text is copied, so spans already on this Spannable are not in the result.
    // Spans from later paths stack on earlier ones.
    val str = SpannableStringBuilder().append(this.toString())
    for (i in paths.indices) {
        str.setColorMatchTexts(color, paths[i], typeface)
    }
    return SpannableString.valueOf(str)
}

fun SpannableStringBuilder.setColorMatchTexts(
    color: Int,
    keyText: String,
    typeface: Typeface? = null
): SpannableStringBuilder {
    var startIndexOfLink = this.toString().indexOf(keyText)
    while (startIndexOfLink >= 0) {
        this.setColor(color, startIndexOfLink, startIndexOfLink + keyText.length)
        typeface?.let { setFont(it, startIndexOfLink, startIndexOfLink + keyText.length) }
        // Resumes at start+1 rather than after the match, so overlapping matches are styled too,
        // e.g. key "aa" in "aaa" marks 0-2 and 1-3.
        startIndexOfLink = this.toString().indexOf(keyText, startIndexOfLink + 1)
    }
    return this
}

fun SpannableStringBuilder.setColor(color: Int, start: Int, end: Int): SpannableStringBuilder {
    // Out-of-range or reversed bounds leave the builder unchanged without error; start equal to
    // end is accepted.
    if (start < 0 || end > this.length || start > end) return this
    val newSpan = ForegroundColorSpan(color)
    // With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge of the span is not coloured.
    this.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.setFont(
    fontTypeface: Typeface,
    start: Int,
    end: Int
): SpannableStringBuilder {
    if (start < 0 || end > this.length || start > end) return this
    val newSpan = CustomTypefaceSpan(fontTypeface)
    this.setSpan(newSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

fun View?.onDebounceClickListener(action: () -> Unit) {
    // A null view is ignored; otherwise action runs from onDebouncedClick of a listener built with
    // DEFAULT_DEBOUNCING_TIME.
    this?.setOnClickListener(object :
        DebouncedClickListener(DEFAULT_DEBOUNCING_TIME) {
        override fun onDebouncedClick(v: View?) = action()
    })
}

fun getDuration(context: Context, uri: Uri): Long {
    val retriever = MediaMetadataRetriever()
    return try {
        retriever.setDataSource(context, uri)
        // Parses the duration metadata, which the platform reports in milliseconds. Returns 0 when
        // that key is absent or when any step throws.
        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0
    } catch (e: Exception) {
        e.handleExecption()
        0
    } finally {
        // Runs on every path, including after an exception, so the retriever is always released.
        retriever.release()
    }
}

/*
 * Builds a mini player bar from the view_mini_controller layout. It shows a media item's thumbnail
 * and name, a seek bar, position text, a play/pause button and a spinning loading indicator. Taps
 * on play, next and previous go to three nullable callbacks that the host assigns. The host calls
 * the update and loading methods to refresh the bar as playback changes.
 */
package ai.fenribex.universalremoteandroid.customviews

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.data.MediaItem
import ai.fenribex.universalremoteandroid.databinding.ViewMiniControllerBinding
import ai.fenribex.universalremoteandroid.utils.onDebounceClickListener
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.io.File

class ControllerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    lateinit var binding: ViewMiniControllerBinding

    /**
     * These callbacks are assigned by the host. While a callback is null, tapping its button does
     * nothing.
     */
    var onPlayEvent: (() -> Unit)? = null
    var onPreviousEvent: (() -> Unit)? = null
    var onNextEvent: (() -> Unit)? = null

    init {
        // inflate the layout for this custom view
        binding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_mini_controller, this, true)

        // The debounced listeners read the callbacks only when a tap happens, so the host can set
        // or replace them after construction.
        binding.btnPlay.onDebounceClickListener { onPlayEvent?.invoke() }
        binding.btnNext.onDebounceClickListener { onNextEvent?.invoke() }
        binding.btnPrevious.onDebounceClickListener { onPreviousEvent?.invoke() }
    }

    /**
     * isLGTV defaults to false, so only photos hide the position text unless the caller passes
     * true.
     */
    fun loadData(mediaItem: MediaItem, isPhoto: Boolean, isLGTV: Boolean = false) {
        // The thumbnail is loaded from the local file at mediaItem.path. It shows a colour
        // placeholder until loaded and cross-fades in.
        Glide.with(context)
            .load(Uri.fromFile(File(mediaItem.path)))
            .placeholder(R.color.purple_40)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(binding.imgThumnailMedia)

        binding.txtPosition.visibility = if (isPhoto || isLGTV) GONE else VISIBLE
        binding.txtName.text = mediaItem.name
    }

    fun showLoadingView() {
        binding.progressBar.visibility = VISIBLE

        // This is posted so the loading view has been laid out first. Its width and height then
        // give a real centre pivot instead of zero.
        binding.loadingView.post {
            // The animation rotates from 0 to 1440 degrees, which is four full turns in each 2500
            // ms cycle.
            val animation: RotateAnimation = RotateAnimation(
                0f, 360f*4,
                (binding.loadingView.width / 2).toFloat(),
                (binding.loadingView.height / 2).toFloat()
            )
            animation.setDuration(2500)
            binding.loadingView.startAnimation(animation)
            animation.repeatCount = Animation.INFINITE

        }
    }

    fun hideLoading() {
        binding.progressBar.visibility = GONE
        clearAnimation()
    }

    fun updateSeekbar(duration: Int, position: Int) {
        // Max is set before progress so that a position above the old max is not clamped.
        binding.seekBar.max = duration
        binding.seekBar.progress = position
    }

    fun updatePositionTextView(position: String) {
        binding.txtPosition.text = position
    }

    fun updatePlayButton(isPlay: Boolean) {
        // Shows the pause icon while playing and the play icon otherwise.
        binding.btnPlay.setImageResource(if (isPlay) R.drawable.ic_pause else R.drawable.ic_play)
    }
}

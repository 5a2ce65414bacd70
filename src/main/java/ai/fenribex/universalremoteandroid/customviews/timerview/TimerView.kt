/*
 * Runs a countdown shown as hours, minutes and seconds in three digit views, with two colons
 * between them. The init block inflates the layout and reads styled attributes: initial time,
 * colon color, animation type, haptics, spacing and auto-start. It can also size the digits to the
 * view's width after the first layout. start and resume fix an absolute end time and launch a
 * main-thread coroutine that recomputes the remaining time from the wall clock about every 33 ms,
 * redraws the digits, reports onTick and finishes at zero. pause, reset, release and the lifecycle
 * callbacks cancel that coroutine, and the isRunning and isPaused flags decide which calls take
 * effect.
 */
package ai.fenribex.universalremoteandroid.customviews.timerview

import ai.fenribex.universalremoteandroid.R
import ai.fenribex.universalremoteandroid.customviews.TimerDigitView
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import co.solvaza.library.extension.handleExecption
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TimerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DefaultLifecycleObserver {
    /**
     * Each digit view shows a two-character string; the colons pulse in alpha while the countdown
     * runs.
     */
    private val hourDigit: TimerDigitView
    private val minuteDigit: TimerDigitView
    private val secondDigit: TimerDigitView
    private val colonHour: TextView
    private val colonMinute: TextView

    private var timerListener: TimerListener? = null
    /**
     * States are running (true/false), paused (false/true) or idle (false/false); start is ignored
     * only while running, and resume works only from paused.
     */
    private var isRunning = false
    private var isPaused = false
    /**
     * Replaced by setTime during init; while running it is recomputed from endTimeMillis on every
     * loop pass rather than decremented.
     */
    private var timeLeftInMillis: Long = 30 * 60 * 1000 // Default: 30 minutes
    private var initialHours = 0
    private var initialMinutes = 30
    private var initialSeconds = 0
    private var colonColor = Color.parseColor("#4CAF50")

    /**
     * Main.immediate keeps every view update on the main thread; the SupervisorJob stops a failing
     * child from cancelling the other coroutines.
     */
    private val timerScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var timerJob: Job? = null
    /**
     * Marks a pause made by onPause, so onResume restarts only that pause and leaves a user's
     * pause alone.
     */
    private var pausedByLifecycle = false
    private var lastTickTime = 0L
    /**
     * Absolute wall-clock end of the countdown, set by start and resume.
     */
    private var endTimeMillis = 0L // Track when timer should end

    /**
     * Looked up on first use only, so the service is never requested if no vibration happens.
     */
    private val vibrator: Vibrator? by lazy {
        context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
    }

    private var colonAnimator: ValueAnimator? = null
    private var useHapticFeedback = false
    private var animationType = ANIMATION_SLIDE
    private var autoAdjustTextSize = true

    companion object {
        const val ANIMATION_FADE = 0
        const val ANIMATION_SLIDE = 1
        const val ANIMATION_BLINK = 2
        const val ANIMATION_FLIP = 3
        /**
         * About 30 refreshes per second.
         */
        private const val DEFAULT_REFRESH_RATE_MS = 33L
        private const val DEFAULT_DIGIT_SPACING = 8
    }

    /**
     * Default empty bodies let a listener override only the events it needs.
     */
    interface TimerListener {
        fun onStart() {}
        fun onPause() {}
        fun onFinish() {}
        fun onTick(hours: Long, minutes: Long, seconds: Long, millisLeft: Long) {}
        fun onReset() {}
        fun onResume() {}
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_timer_view, this, true).apply {
            hourDigit = findViewById(R.id.hourDigit)
            minuteDigit = findViewById(R.id.minuteDigit)
            secondDigit = findViewById(R.id.secondDigit)
            colonHour = findViewById(R.id.colonHour)
            colonMinute = findViewById(R.id.colonMinute)
        }

        // The typed array is recycled in finally, even if reading an attribute throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.CustomTimerView, 0, 0
        ).apply {
            try {
                initialHours = getInteger(R.styleable.CustomTimerView_timerHours, 0)
                initialMinutes = getInteger(R.styleable.CustomTimerView_timerMinutes, 30)
                initialSeconds = getInteger(R.styleable.CustomTimerView_timerSeconds, 0)
                colonColor =
                    getColor(R.styleable.CustomTimerView_colonColor, Color.parseColor("#4CAF50"))
                animationType =
                    getInteger(R.styleable.CustomTimerView_animationType, ANIMATION_SLIDE)
                useHapticFeedback = getBoolean(R.styleable.CustomTimerView_useHapticFeedback, false)

                // Get digit spacing
                val digitSpacing = getDimensionPixelSize(
                    R.styleable.CustomTimerView_digitSpacing, TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        DEFAULT_DIGIT_SPACING.toFloat(),
                        resources.displayMetrics
                    ).toInt()
                )

                // Other properties
                autoAdjustTextSize = getBoolean(R.styleable.CustomTimerView_autoAdjustTextSize, true)

                // Apply attributes
                updateDigitSpacing(digitSpacing)
                // Runs before any start, so isRunning is false here and the colons are set to full
                // alpha.
                setTime(initialHours, initialMinutes, initialSeconds)
                colonHour.setTextColor(colonColor)
                colonMinute.setTextColor(colonColor)

                // Auto-start waits 300 ms inside timerScope, so releasing the view during that
                // delay cancels it.
                if (getBoolean(R.styleable.CustomTimerView_autoStart, false)) {
                    timerScope.launch {
                        delay(300)
                        start()
                    }
                }
            } finally {
                recycle()
            }
        }

        setupEventListeners()

        // Setup auto text size adjustment
        if (autoAdjustTextSize) {
            // Sizing needs a real width; if the view is not laid out yet, a one-shot listener
            // removes itself on the first layout change and sizes the digits then.
            if (isLaidOut && !isLayoutRequested) {
                adjustTextSizeToWidth()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        adjustTextSizeToWidth()
                    }
                })
            }
        }

        // Register for lifecycle events of the view tree's lifecycle owner, if any
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    /**
     * The same spacing goes on both sides of each colon, so each colon sits centered between its
     * two digits.
     */
    private fun updateDigitSpacing(spacing: Int) {
        // Update colon margins
        (colonHour.layoutParams as MarginLayoutParams).apply {
            marginStart = spacing
            marginEnd = spacing
        }

        (colonMinute.layoutParams as MarginLayoutParams).apply {
            marginStart = spacing
            marginEnd = spacing
        }

        // Update the views with new params
        colonHour.layoutParams = colonHour.layoutParams
        colonMinute.layoutParams = colonMinute.layoutParams
    }

    private fun adjustTextSizeToWidth() {
        val availableWidth = width - paddingLeft - paddingRight
        // Before layout the width is 0, so nothing is resized.
        if (availableWidth <= 0) return

        // Calculate the width for each digit view
        val colonWidth = (colonHour.width + colonMinute.width)
        // Example: width 600, no padding and colons 40 px in total give 186 px per digit and a
        // text size of 83.7. Any digit narrower than about 53.3 px gets the floor of 24.
        val digitWidth = (availableWidth - colonWidth) / 3

        // Set the width for each digit view
        hourDigit.layoutParams.width = digitWidth
        minuteDigit.layoutParams.width = digitWidth
        secondDigit.layoutParams.width = digitWidth

        // Calculate text size (45% of the digit width, with a minimum of 24)
        val textSize = (digitWidth * 0.45f).coerceAtLeast(24f)

        hourDigit.setTextSize(textSize)
        minuteDigit.setTextSize(textSize)
        secondDigit.setTextSize(textSize)

        // Request layout to apply changes
        requestLayout()
    }

    private fun setupEventListeners() {
        // Taps change no value; they only give feedback, and only while the countdown runs.
        hourDigit.setOnValueTap {
            if (isRunning) performHapticFeedback()
        }
        minuteDigit.setOnValueTap {
            if (isRunning) performHapticFeedback()
        }
        secondDigit.setOnValueTap {
            if (isRunning) performHapticFeedback()
        }
    }

    /**
     * Private no-argument overload: it triggers the view's own CLOCK_TICK haptic and a 20 ms
     * vibration. It uses VibrationEffect on API 26+ and the deprecated millisecond call below
     * that.
     */
    private fun performHapticFeedback() {
        if (useHapticFeedback) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        20, VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                vibrator?.vibrate(20)
            }
        }
    }

    fun setTime(hours: Int, minutes: Int, seconds: Int) {
        // Example: 1, 2, 3 gives 3,723,000 ms. This value is kept only when idle or paused,
        // because the running loop overwrites it from endTimeMillis; resume then uses it.
        timeLeftInMillis = (hours * 3600 + minutes * 60 + seconds) * 1000L
        updateTimerUI()
    }

    fun setTime(milliseconds: Long) {
        // Example: 3,723,500 ms splits into 1 h, 2 min, 3 s; the 500 ms left over is dropped.
        val hours = (milliseconds / (1000 * 60 * 60)).toInt()
        val minutes = ((milliseconds % (1000 * 60 * 60)) / (1000 * 60)).toInt()
        val seconds = ((milliseconds % (1000 * 60)) / 1000).toInt()
        setTime(hours, minutes, seconds)
    }

    fun start() {
        // A second start while running is ignored; from paused it restarts with the stored time
        // and clears isPaused.
        if (isRunning) return

        // Calculate end time when starting
        endTimeMillis = System.currentTimeMillis() + timeLeftInMillis
        isRunning = true
        isPaused = false
        lastTickTime = System.currentTimeMillis()
        timerListener?.onStart()
        startTimerCoroutine()
    }

    private fun startTimerCoroutine() {
        // Cancelling any earlier loop first leaves only one coroutine writing timeLeftInMillis.
        timerJob?.cancel()
        timerJob = timerScope.launch {
            try {
                // Initial update
                updateTimerUI()

                while (isActive && isRunning) {
                    val currentTime = System.currentTimeMillis()

                    // Recalculate remaining time based on end time
                    timeLeftInMillis = (endTimeMillis - currentTime).coerceAtLeast(0)

                    val deltaTime = currentTime - lastTickTime

                    // The delay below aims at the 33 ms boundaries; a pass that wakes early skips
                    // the redraw and waits again.
                    if (deltaTime >= DEFAULT_REFRESH_RATE_MS) {
                        updateTimerUI()
                        lastTickTime = currentTime
                        // The zero is drawn before this check; at zero onFinish is called instead
                        // of a final onTick.
                        if (timeLeftInMillis <= 0) {
                            isRunning = false
                            onTimerFinished()
                            break
                        }
                        // Notify listeners of time update
                        val hours = TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)
                        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60
                        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60
                        timerListener?.onTick(hours, minutes, seconds, timeLeftInMillis)
                    }

                    // Calculate next sync point
                    val nextSyncDelay =
                        DEFAULT_REFRESH_RATE_MS - (System.currentTimeMillis() % DEFAULT_REFRESH_RATE_MS)
                    delay(nextSyncDelay)
                }
            } catch (e: CancellationException) {
                // Job was cancelled, do nothing
            } catch (e: Exception) {
                e.handleExecption()
            }
        }
    }

    private fun updateTimerUI() {
        // Example: 3,723,000 ms gives 1 hour, 62 % 60 = 2 minutes and 3723 % 60 = 3 seconds. Hours
        // are not wrapped, so 100 hours or more formats to three characters.
        val hours = TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60
        updateDigitWithAnimation(hourDigit, hours)
        updateDigitWithAnimation(minuteDigit, minutes)
        updateDigitWithAnimation(secondDigit, seconds)
        // Colons pulse only while actively running; otherwise they are forced to full opacity.
        if (isRunning && !isPaused) animateColons()
        else {
            colonHour.alpha = 1f
            colonMinute.alpha = 1f
        }
    }

    private fun animateColons() {
        // The null check means repeated ticks reuse one animator instead of stacking new ones;
        // stopColonAnimation clears it so the next run creates a fresh one.
        if (colonAnimator == null) {
            // One-second cycle from full to half opacity and back, repeated until cancelled.
            colonAnimator = ValueAnimator.ofFloat(1f, 0.5f, 1f).apply {
                duration = 1000
                repeatCount = ValueAnimator.INFINITE
                addUpdateListener { animator ->
                    val alpha = animator.animatedValue as Float
                    colonHour.alpha = alpha
                    colonMinute.alpha = alpha
                }
                start()
            }
        }
    }

    private fun stopColonAnimation() {
        colonAnimator?.cancel()
        colonAnimator = null
        colonHour.alpha = 1f
        colonMinute.alpha = 1f
    }

    private fun updateDigitWithAnimation(digitView: TimerDigitView, value: Long) {
        // Zero-pads to two digits; an unchanged value returns early, so animations play only when
        // a digit actually changes.
        val newValue = String.format("%02d", value)
        if (digitView.getValue() == newValue) return
        // FADE and BLINK both call the blink animation (FADE with 500 as an extra argument); SLIDE
        // and FLIP share setValueWithAnimation; any other type sets the value directly.
        when (animationType) {
            ANIMATION_FADE -> digitView.setValueWithBlinkAnimation(newValue, 500)
            ANIMATION_SLIDE -> digitView.setValueWithAnimation(newValue)
            ANIMATION_BLINK -> digitView.setValueWithBlinkAnimation(newValue)
            ANIMATION_FLIP -> digitView.setValueWithAnimation(newValue)
            else -> digitView.setValue(newValue)
        }
    }

    /**
     * Called after the loop sets isRunning to false, so the redraw below leaves the colons solid.
     */
    private fun onTimerFinished() {
        stopColonAnimation()
        timeLeftInMillis = 0
        updateTimerUI()
        // Vibrate if enabled
        if (useHapticFeedback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator?.vibrate(
                    VibrationEffect.createWaveform(
                        longArrayOf(0, 100, 100, 100, 100, 100), -1
                    )
                )
            } else {
                @Suppress("DEPRECATION") vibrator?.vibrate(300)
            }
            // Perform haptic feedback
            performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        timerListener?.onFinish()
    }

    fun pause() {
        // A second pause, or a pause while idle, does nothing and sends no onPause.
        if (isRunning && !isPaused) {
            isRunning = false
            isPaused = true
            timerJob?.cancel()
            stopColonAnimation()

            // Save the exact remaining time when pausing
            timeLeftInMillis = (endTimeMillis - System.currentTimeMillis()).coerceAtLeast(0)
            timerListener?.onPause()
        }
    }

    fun resume() {
        if (!isRunning && isPaused) {
            // Recalculate end time based on current time + remaining time
            endTimeMillis = System.currentTimeMillis() + timeLeftInMillis
            isRunning = true
            isPaused = false
            startTimerCoroutine()
            timerListener?.onResume()
        }
    }

    /**
     * The defaults are the current initial values, and the values passed become the defaults for
     * the next reset. No onPause or onFinish is sent.
     */
    fun reset(hours: Int = initialHours, minutes: Int = initialMinutes, seconds: Int = initialSeconds) {
        timerJob?.cancel()
        stopColonAnimation()
        isRunning = false
        // With both flags false, a later lifecycle onResume calls resume, which then does nothing.
        isPaused = false
        setTime(hours, minutes, seconds)
        initialHours = hours
        initialMinutes = minutes
        initialSeconds = seconds
        timerListener?.onReset()
    }

    fun setTimerListener(listener: TimerListener) {
        this.timerListener = listener
    }

    fun isRunning(): Boolean = isRunning

    fun isPaused(): Boolean = isPaused

    /**
     * While running this can lag the wall clock by up to one refresh interval.
     */
    fun getRemainingTimeMillis(): Long = timeLeftInMillis

    fun getRemainingHours(): Long = TimeUnit.MILLISECONDS.toHours(timeLeftInMillis)

    fun getRemainingMinutes(): Long = TimeUnit.MILLISECONDS.toMinutes(timeLeftInMillis) % 60

    fun getRemainingSeconds(): Long = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis) % 60

    fun setAnimationType(type: Int) {
        // Not validated; unknown values make digits change without animation.
        animationType = type
    }

    fun setHapticFeedback(enabled: Boolean) {
        useHapticFeedback = enabled
    }

    fun setTopBGColor(colorRes: Int) {
        hourDigit.setTopBGDigitColor(colorRes)
        minuteDigit.setTopBGDigitColor(colorRes)
        secondDigit.setTopBGDigitColor(colorRes)
    }

    fun setBotBGColor(colorRes: Int) {
        hourDigit.setBotBGDigitColor(colorRes)
        minuteDigit.setBotBGDigitColor(colorRes)
        secondDigit.setBotBGDigitColor(colorRes)
    }

    fun setDigitColor(colorRes: Int) {
        hourDigit.setTextColor(colorRes)
        minuteDigit.setTextColor(colorRes)
        secondDigit.setTextColor(colorRes)
    }

    // Pauses the timer when the lifecycle owner pauses
    override fun onPause(owner: LifecycleOwner) {
        // Only an actively running timer is paused and flagged; a timer that is already paused or
        // idle stays untouched.
        if (isRunning && !isPaused) {
            // Store the exact remaining time when app is paused
            pause()
            pausedByLifecycle = true
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Clearing the flag first means a later user resume or pause starts from a clean state.
        if (pausedByLifecycle) {
            pausedByLifecycle = false
            resume()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    /**
     * Cancelling timerScope is final for this instance: coroutines launched in it afterwards do
     * not run, so later start or resume calls no longer tick.
     */
    fun release() {
        timerScope.cancel()
        stopColonAnimation()

        // Unregister lifecycle observer
        findViewTreeLifecycleOwner()?.lifecycle?.removeObserver(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view tree's lifecycle owner may be unavailable during construction, so registration
        // is repeated on attach; the lifecycle ignores an observer that is already added.
        findViewTreeLifecycleOwner()?.lifecycle?.addObserver(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching from the window releases the timer, just as the owner's onDestroy does.
        release()
    }
}

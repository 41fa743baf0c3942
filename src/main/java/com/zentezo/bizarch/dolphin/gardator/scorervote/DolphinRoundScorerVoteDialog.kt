/*
 * Shows a vote panel anchored to the bottom of the screen, with a title, a countdown in seconds
 * and a row of score cards, all read from a DolphinRoundScorerVoteDialogViewModel. applyViewModel
 * binds the model, draws it and starts a local CountDownTimer, which writes each tick back into
 * the model's countdownSeconds. Two observers on that field redraw the views on every change. For
 * changes not made by the timer, they restart the timer when the new value drifts from the local
 * count. Card taps and the end of the countdown are reported through the two callback properties.
 */
package com.zentezo.bizarch.dolphin.gardator.scorervote

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.SystemClock
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R
import ui.style.ViewStyler

/**
 * Shows no text or cards until bindViewModel or applyViewModel is called.
 */
class DolphinRoundScorerVoteDialog @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    companion object {
    }

    /**
     * Each card reads this property at tap time, not when the card is built, so it can be assigned
     * before or after binding.
     */
    var onScoreSelected: ((DolphinRoundScorerVoteScoreItemViewModel) -> Unit)? = null
    /**
     * Invoked from updateCountdownView when the shown count drops from a positive value to zero.
     * It fires at most once per binding, and not at all if the model is bound with a count already
     * at zero.
     */
    var onCountdownFinish: (() -> Unit)? = null

    private val backgroundLayout: FrameLayout
    private val titleView: DolphinTextView
    private val countdownView: DolphinTextView
    private val scoreContainer: LinearLayout

    internal var viewModel: DolphinRoundScorerVoteDialogViewModel? = null
    /**
     * Internal so the timer can clear it in onFinish; getCurrentRemainingSeconds treats null as
     * zero seconds left.
     */
    internal var countdownTimer: CountDownTimer? = null
    /**
     * Start time on the elapsedRealtime clock; stopCountdown zeroes it and durationMillis
     * together.
     */
    private var startTimeMillis = 0L
    private var durationMillis = 0L
    /**
     * The timer sets this around its own writes so countdownTriggerObserver skips them and does
     * not restart the timer it is running on.
     */
    internal var timerUpdating = false
    /**
     * -1 means nothing has been shown in this binding, a positive value arms onCountdownFinish,
     * and 0 means it has already fired.
     */
    private var lastShownSeconds = -1

    init {
        setBackgroundColor(Color.TRANSPARENT)
        // A clickable view consumes touches, so taps on the transparent area do not reach views
        // underneath.
        isClickable = true
        clipChildren = false

        // The gradient panel is 535dp tall and sits at the bottom; the text and cards below are
        // placed by top margins inside it.
        backgroundLayout = FrameLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, dpToPx(535f)
            ).apply {
                gravity = Gravity.BOTTOM
            }
            background = GradientBackgroundDrawable(
                ContextCompat.getColor(context, R.color.gardator_scorer_vote_bg_gradient_top),
                ContextCompat.getColor(context, R.color.gardator_scorer_vote_bg_gradient_bottom),
            )
        }
        addView(backgroundLayout)

        val textContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                topMargin = dpToPx(217f)
            }
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        backgroundLayout.addView(textContainer)

        titleView = DolphinTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
        textContainer.addView(titleView)

        countdownView = DolphinTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                topMargin = dpToPx(4f)
            }
            // Extra line spacing is the gap between 22sp and 16sp, each cut to whole pixels; at a
            // scale of 3 that is 66 - 48 = 18 px.
            setLineSpacing((spToPx(22f).toInt() - spToPx(16f).toInt()).toFloat(), 1f)
        }
        textContainer.addView(countdownView)

        scoreContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                // Placed 296dp below the top of the panel, under the text block that starts at
                // 217dp.
                topMargin = dpToPx(296f)
            }
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        backgroundLayout.addView(scoreContainer)
    }

    /**
     * Paints a vertical two-colour gradient that ends at 41.53% of the height; CLAMP fills the
     * rest with endColor. On a 535dp panel the blend covers about the top 222dp.
     */
    private class GradientBackgroundDrawable(
        private val startColor: Int,
        private val endColor: Int,
    ) : Drawable() {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun draw(canvas: Canvas) {
            val height = bounds.height().toFloat()
            // Skips drawing while bounds are empty, since a gradient of zero height cannot be
            // built.
            if (height <= 0f) return

            // The shader is rebuilt on each draw, so it follows any change in bounds.
            paint.shader = LinearGradient(
                0f,
                0f,
                0f,
                height,
                intArrayOf(startColor, endColor),
                floatArrayOf(0f, 0.4153f),
                Shader.TileMode.CLAMP,
            )
            canvas.drawRect(bounds, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
    }

    override fun bindViewModel(viewModel: IDolphinViewModel) {
        // The cast throws ClassCastException for any other model type.
        applyViewModel(viewModel as DolphinRoundScorerVoteDialogViewModel)
    }

    fun applyViewModel(viewModel: DolphinRoundScorerVoteDialogViewModel) {
        // Removes the observers from the previous model and cancels its timer first, so the old
        // model's ticks cannot reach this view.
        unbindViewModel()
        viewModel.applyStyles(context)
        this.viewModel = viewModel
        clearState()
        lastShownSeconds = -1

        // Both observers are added before the timer starts, so the first tick already triggers a
        // redraw.
        viewModel.countdownSeconds.addOnPropertyChangedCallback(refreshObserver)
        viewModel.countdownSeconds.addOnPropertyChangedCallback(countdownTriggerObserver)

        updateViews()
        // Only a positive count starts a timer; with 0 the countdown line stays hidden.
        val targetCountdown = viewModel.countdownSeconds.get() ?: 0
        if (targetCountdown > 0) {
            startCountdown(targetCountdown)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Detaching drops the model, and the view stays empty until applyViewModel is called
        // again; the callback properties are kept.
        unbindViewModel()
    }

    override fun unbindViewModel() {
        stopCountdown()
        viewModel?.let { vm ->
            vm.countdownSeconds.removeOnPropertyChangedCallback(refreshObserver)
            vm.countdownSeconds.removeOnPropertyChangedCallback(countdownTriggerObserver)
        }
        // Resetting to -1 keeps a later binding from firing onCountdownFinish for this model's
        // countdown.
        lastShownSeconds = -1
        timerUpdating = false
        viewModel = null
    }

    private fun clearState() = Unit

    private fun startCountdown(targetSeconds: Int) {
        // Cancels any running timer first, so a restart never leaves two timers writing to the
        // model.
        stopCountdown()
        if (targetSeconds <= 0) return

        val totalMs = targetSeconds * 1000L
        startTimeMillis = SystemClock.elapsedRealtime()
        durationMillis = totalMs
        countdownTimer = DolphinRoundScorerVoteDialogCountdownTimer(totalMs, this).start()
    }

    private fun stopCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
        startTimeMillis = 0L
        durationMillis = 0L
    }

    /**
     * Rounds to the nearest second. For a 10 s run checked after 3.4 s, the remaining 6600 ms
     * gives (6600 + 500) / 1000 = 7.
     */
    private fun getCurrentRemainingSeconds(): Int {
        if (countdownTimer == null) return 0
        val elapsed = SystemClock.elapsedRealtime() - startTimeMillis
        val remainingMs = durationMillis - elapsed
        return if (remainingMs > 0) ((remainingMs + 500) / 1000).toInt() else 0
    }

    /**
     * Runs on every countdown change, so the title, the countdown and the cards are all redrawn
     * once per tick.
     */
    private fun updateViews() {
        val vm = viewModel ?: return
        val countdown = vm.countdownSeconds.get() ?: 0

        updateTitle(vm)
        updateCountdownView(countdown, vm)
        updateScoreItems(vm)
    }

    private fun updateTitle(vm: DolphinRoundScorerVoteDialogViewModel) {
        titleView.text = vm.title ?: context.getString(R.string.gardator_scorer_vote_title)
        ViewStyler.applyTextStyle(titleView, vm.titleStyle)
    }

    private fun updateScoreItems(vm: DolphinRoundScorerVoteDialogViewModel) {
        val items = vm.scoreItems.orEmpty()
        // The card views are recreated from scratch each time, so no card state survives a redraw.
        scoreContainer.removeAllViews()
        items.forEachIndexed { index, item ->
            val itemView = DolphinRoundScorerVoteScoreItemView(context).apply {
                val width = dpToPx(109f)
                val height = dpToPx(175f)
                layoutParams = LinearLayout.LayoutParams(width, height).apply {
                    // Only cards after the first get the 8dp gap, so the row stays centred with no
                    // leading space.
                    if (index > 0) {
                        marginStart = dpToPx(8f)
                    }
                }
                onScoreSelected = { selected ->
                    this@DolphinRoundScorerVoteDialog.onScoreSelected?.invoke(selected)
                }
            }
            itemView.renderViewModel(item)
            scoreContainer.addView(itemView)
        }
    }

    private fun updateCountdownView(seconds: Int, vm: DolphinRoundScorerVoteDialogViewModel) {
        if (seconds > 0) {
            lastShownSeconds = seconds
            countdownView.visibility = View.VISIBLE
            countdownView.text = context.getString(
                R.string.gardator_scorer_vote_countdown_format,
                seconds,
            )
            ViewStyler.applyTextStyle(countdownView, vm.countdownStyle)
        } else {
            countdownView.visibility = View.GONE
            // Only a positive count shown earlier in this binding leads to onCountdownFinish;
            // setting lastShownSeconds to 0 keeps later zero updates from firing it again.
            if (lastShownSeconds > 0) {
                lastShownSeconds = 0
                onCountdownFinish?.invoke()
            }
        }
    }

    private val refreshObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // The update is posted to the view's message queue, so a change made off the main
            // thread or in the middle of a timer tick redraws later on the main thread.
            post { updateViews() }
        }
    }

    private val countdownTriggerObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            // Writes made by the timer's own ticks are ignored; only values set from outside can
            // reset the timer.
            if (timerUpdating) return
            val vm = viewModel ?: return
            val target = vm.countdownSeconds.get() ?: 0
            // A value of 0 or less never stops a running timer here; the timer runs to its own
            // end.
            if (target > 0) {
                val current = getCurrentRemainingSeconds()
                // Allows 2 seconds of slack between the timer's rounded-down ticks and this
                // rounded estimate. With 7 s left locally, a pushed 8 is ignored and a pushed 12
                // restarts the timer. With no timer, the current value is 0, so a pushed 1 or 2
                // starts nothing.
                if (kotlin.math.abs(target - current) > 2) {
                    startCountdown(target)
                }
            }
        }
    }

    /**
     * The result is cut down to whole pixels, so 8dp at a scale of 2.625 gives 21 px.
     */
    private fun dpToPx(dp: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics,
        ).toInt()

    private fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics,
        )
}

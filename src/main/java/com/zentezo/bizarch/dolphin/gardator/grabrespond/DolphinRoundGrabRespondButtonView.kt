/*
 * Draws a round button image with a shrinking countdown ring over it, driven by a bound
 * DolphinRoundGrabRespondButtonViewModel. The model's remainingSeconds and maxSeconds, re-read
 * whenever its listener fires, start a countdown that a Choreographer frame loop animates from
 * elapsed real time. The model's mode and teamSide choose the image and the ring styles on the
 * next draw. Taps inside the inscribed circle call onClick, and onCountdownEnd fires when progress
 * falls from positive to zero. The frame loop runs only while the view is attached and visible,
 * and unbinding or detaching stops it and clears all countdown state.
 */
package com.zentezo.bizarch.dolphin.gardator.grabrespond

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.util.AttributeSet
import android.util.SizeF
import android.view.Choreographer
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorGrabRespondType
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import kotlin.math.max
import kotlin.math.min
import ui.style.ViewStyler

/**
 * 抢/响应按钮视图，负责绘制按钮与倒计时外环。
 */
class DolphinRoundGrabRespondButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * Null while unbound, in which case onDraw and refreshCountdown do nothing.
     */
    private var viewModel: DolphinRoundGrabRespondButtonViewModel? = null
    private var drawable: Drawable? = null
    /**
     * The last chosen image resource, kept so the drawable is reloaded only when the selection
     * changes.
     */
    private var imageRes: DolphinImageRes? = null
    /**
     * The denominator of progress; 0 means no countdown, and drawRing then skips the ring.
     */
    private var totalSeconds = 0
    private var countdownStarted = false
    /**
     * -1 means no value has been seen yet, so the first remaining time never matches it in
     * startCountdown.
     */
    private var lastRemainingSeconds = -1
    /**
     * The fraction of the countdown still left, from 1 down to 0, which sets the ring's sweep.
     */
    private var progress = 0f
    /**
     * Back-dated by the elapsed part of the countdown, so the frame callback can derive the
     * remaining time from the clock alone.
     */
    private var startMillis = 0L
    /**
     * Non-null exactly while the frame loop is running, so it also serves as the running flag.
     */
    private var choreographer: Choreographer? = null

    /**
     * Stroke width and shader style are set on every draw by drawRing and setRingImages.
     */
    private val primaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }
    private val secondaryPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var onClick: (() -> Unit)? = null
    var onCountdownEnd: (() -> Unit)? = null

    /**
     * Recomputes progress from the clock on each frame, for example a total of 10 with 3.5 s
     * elapsed gives a remaining time of 6.5 and a progress of 0.65. It reposts itself while time
     * remains, and at zero it marks the countdown finished and stops.
     */
    private val frameCallback = object : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            MethodTracer.i(52697)
            // Guards the division against a total of 0.
            val total = totalSeconds.coerceAtLeast(1)
            val elapsed = (SystemClock.elapsedRealtime() - startMillis) / 1000.0
            val remaining = (total - elapsed).coerceAtLeast(0.0)
            setProgress((remaining / total).toFloat())
            if (progress > 0f) {
                choreographer?.postFrameCallback(this)
            } else {
                lastRemainingSeconds = 0
                countdownStarted = false
                stopFrameLoop()
            }
            MethodTracer.o(52697)
        }
    }

    init {
        // A clickable view's super.onTouchEvent accepts ACTION_DOWN, so the later ACTION_UP
        // reaches this view.
        isClickable = true
    }

    override fun bindViewModel(model: IDolphinViewModel) {
        MethodTracer.i(52721)
        // Throws ClassCastException for any other model type.
        attachViewModel(model as DolphinRoundGrabRespondButtonViewModel)
        MethodTracer.o(52721)
    }

    override fun unbindViewModel() {
        MethodTracer.i(52715)
        DLog.logInfo(
            "DolphinRoundGrabRespondButtonView",
            DLog.formatMessage(message = "unbind grab respond button viewModel")
        )
        // The listener objects are vals, so the same instances registered in attachViewModel are
        // removed here.
        viewModel?.apply {
            removeListener(countdownListener)
            mode.removeOnPropertyChangedCallback(displayObserver)
            teamSide.removeOnPropertyChangedCallback(displayObserver)
        }
        resetCountdown()
        viewModel = null
        drawable = null
        imageRes = null
        MethodTracer.o(52715)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        MethodTracer.i(52716)
        super.onVisibilityChanged(changedView, visibility)
        // This callback also fires for ancestor visibility changes, and those are ignored here.
        if (changedView != this) {
            MethodTracer.o(52716)
            return
        }
        if (visibility == VISIBLE && viewModel != null) {
            // Restarts the timing from the model's current value, because the loop was stopped
            // while hidden.
            refreshCountdown()
        } else if (visibility != VISIBLE) {
            stopFrameLoop()
        }
        MethodTracer.o(52716)
    }

    override fun onDetachedFromWindow() {
        MethodTracer.i(52717)
        stopFrameLoop()
        super.onDetachedFromWindow()
        // Detaching drops the model, so the view needs attachViewModel again after it is
        // re-attached.
        unbindViewModel()
        MethodTracer.o(52717)
    }

    override fun performClick(): Boolean {
        MethodTracer.i(52719)
        // Runs the standard click handling and always reports the click as handled.
        super.performClick()
        MethodTracer.o(52719)
        return true
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        MethodTracer.i(52718)
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val centerX = width / 2f
                val centerY = height / 2f
                val dx = event.x - centerX
                val dy = event.y - centerY
                val radius = width / 2f
                // Hit test against the circle of radius width/2, which onMeasure keeps square. For
                // example, on a 134 px view a tap at (10, 10) gives 57² + 57² = 6498 > 4489, so it
                // falls through to super.
                if (dx * dx + dy * dy <= radius * radius) {
                    onClick?.invoke()
                    performClick()
                    MethodTracer.o(52718)
                    return true
                }
            }
        }
        val result = super.onTouchEvent(event)
        MethodTracer.o(52718)
        return result
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        MethodTracer.i(52701)
        // The default size is 134 dp, used when a spec gives no usable size.
        val desiredSize = dpToPx(134f)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        // Unspecified or empty specs fall back to the default size; any other spec uses its size as is.
        val measuredWidth =
            if (widthMode == View.MeasureSpec.UNSPECIFIED || widthSize <= 0) desiredSize else widthSize
        val measuredHeight =
            if (heightMode == View.MeasureSpec.UNSPECIFIED || heightSize <= 0) desiredSize else heightSize
        // Forced square on the smaller side, so for example 300×200 becomes 200×200.
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)
        MethodTracer.o(52701)
    }

    override fun onDraw(canvas: Canvas) {
        MethodTracer.i(52702)
        super.onDraw(canvas)
        val model = viewModel ?: run {
            MethodTracer.o(52702)
            return
        }
        val viewSize = width.toFloat()
        if (viewSize <= 0f) {
            MethodTracer.o(52702)
            return
        }
        // The icon is drawn first, and the ring is drawn over it.
        updateButtonImage(model)
        drawIcon(canvas, viewSize)
        drawRing(canvas, model, viewSize)
        MethodTracer.o(52702)
    }

    /**
     * 绑定 ViewModel 并注册倒计时与显示状态监听。
     */
    fun attachViewModel(viewModel: DolphinRoundGrabRespondButtonViewModel) {
        MethodTracer.i(52714)
        // Unbinding first detaches the listeners from any prior model and resets the countdown.
        unbindViewModel()
        DLog.logInfo(
            "DolphinRoundGrabRespondButtonView",
            DLog.formatMessage(message = "bind grab respond button viewModel")
        )
        viewModel.bindContext(context)
        this.viewModel = viewModel
        onViewModelBound()
        viewModel.addListener(countdownListener)
        viewModel.mode.addOnPropertyChangedCallback(displayObserver)
        viewModel.teamSide.addOnPropertyChangedCallback(displayObserver)
        // The image and countdown are taken from the new model immediately rather than waiting for
        // its first change.
        updateButtonImage(viewModel)
        refreshCountdown()
        invalidate()
        MethodTracer.o(52714)
    }

    private fun onViewModelBound() {
    }

    /**
     * Clears the countdown without calling setProgress, so it neither fires onCountdownEnd nor
     * invalidates.
     */
    protected fun resetCountdown() {
        MethodTracer.i(52709)
        stopFrameLoop()
        totalSeconds = 0
        lastRemainingSeconds = -1
        countdownStarted = false
        startMillis = 0L
        progress = 0f
        MethodTracer.o(52709)
    }

    private fun updateButtonImage(viewModel: DolphinRoundGrabRespondButtonViewModel) {
        MethodTracer.i(52712)
        val newImageRes = selectImageRes(viewModel)
        // A resource id of 0 keeps the previous drawable, and an equal selection skips the reload.
        if (newImageRes.drawableRes != 0 && newImageRes != imageRes) {
            imageRes = newImageRes
            drawable = ContextCompat.getDrawable(context, newImageRes.drawableRes)
        }
        MethodTracer.o(52712)
    }

    private fun selectImageRes(viewModel: DolphinRoundGrabRespondButtonViewModel): DolphinImageRes {
        MethodTracer.i(52713)
        val grabMode = viewModel.mode.get() == DolphinGardaTorGrabRespondType.GRAB
        // Any team other than TEAM_B, including null, uses the red images, and any mode other than
        // GRAB uses the respond images.
        val redTeam = viewModel.teamSide.get() != DolphinGardaTorTeamType.TEAM_B
        val res = if (grabMode) {
            if (redTeam) viewModel.grabRedImage else viewModel.grabBlueImage
        } else {
            if (redTeam) viewModel.respondRedImage else viewModel.respondBlueImage
        }
        MethodTracer.o(52713)
        return res
    }

    private fun refreshCountdown() {
        MethodTracer.i(52705)
        val model = viewModel ?: run {
            MethodTracer.o(52705)
            return
        }
        // Null values count as 0, and a remaining time of 0 ends the countdown.
        val remain = model.remainingSeconds.get() ?: 0
        val total = model.maxSeconds.get() ?: 0
        startCountdown(remain, total)
        MethodTracer.o(52705)
    }

    private fun startCountdown(remainSeconds: Int, totalSeconds: Int) {
        MethodTracer.i(52706)
        val safeRemain = max(remainSeconds, 0)
        // A non-positive remaining time zeroes the ring, which fires onCountdownEnd if the ring
        // was still running.
        if (safeRemain <= 0) {
            lastRemainingSeconds = 0
            countdownStarted = false
            setProgress(0f)
            stopFrameLoop()
            MethodTracer.o(52706)
            return
        }
        // The total is fixed when a countdown starts and only grows when a longer remaining time arrives.
        if (!countdownStarted) {
            countdownStarted = true
            // The total is at least 1 and at least the remaining time, so a total of 0 with 5
            // remaining gives 5.
            this.totalSeconds = max(max(totalSeconds, 1), safeRemain)
        } else if (safeRemain > this.totalSeconds) {
            this.totalSeconds = safeRemain
        }
        // A repeat of the same second is ignored while the loop runs, so ticks do not reset the
        // timing. When the loop is stopped, for example while hidden, the same value still
        // restarts it.
        if (choreographer != null && safeRemain == lastRemainingSeconds) {
            MethodTracer.o(52706)
            return
        }
        val total = max(this.totalSeconds, 1).toDouble()
        lastRemainingSeconds = safeRemain
        // With a total of 10 and 7 remaining, startMillis is now minus 3000, so the frame callback
        // sees 3 s elapsed and 7 remaining.
        startMillis = SystemClock.elapsedRealtime() - ((total - safeRemain) * 1000.0).toLong()
        setProgress((safeRemain / total).toFloat())
        startFrameLoop()
        MethodTracer.o(52706)
    }

    private fun startFrameLoop() {
        MethodTracer.i(52707)
        if (choreographer != null) {
            MethodTracer.o(52707)
            return
        }
        // When no loop can start, the progress set before this call still shows, and a visibility
        // change to VISIBLE restarts the loop through refreshCountdown.
        if (!isAttachedToWindow || visibility != VISIBLE) {
            MethodTracer.o(52707)
            return
        }
        // Choreographer.getInstance is per-thread, so this must run on a Looper thread, normally
        // the main thread.
        choreographer = Choreographer.getInstance().also { it.postFrameCallback(frameCallback) }
        MethodTracer.o(52707)
    }

    private fun stopFrameLoop() {
        MethodTracer.i(52708)
        // Calling this when the loop is already stopped does nothing.
        choreographer?.removeFrameCallback(frameCallback)
        choreographer = null
        MethodTracer.o(52708)
    }

    private fun setProgress(value: Float) {
        MethodTracer.i(52710)
        val wasRunning = progress > 0f
        progress = value
        // Fires only on the transition from positive to zero or below, so repeated zero updates
        // report the end once.
        if (wasRunning && progress <= 0f) {
            onCountdownEnd?.invoke()
        }
        invalidate()
        MethodTracer.o(52710)
    }

    private fun drawIcon(canvas: Canvas, viewSize: Float) {
        MethodTracer.i(52703)
        val drawable = drawable ?: run {
            MethodTracer.o(52703)
            return
        }
        // The drawable is stretched to fill the whole square view.
        val size = viewSize.toInt()
        drawable.setBounds(0, 0, size, size)
        drawable.draw(canvas)
        MethodTracer.o(52703)
    }

    private fun drawRing(
        canvas: Canvas,
        viewModel: DolphinRoundGrabRespondButtonViewModel,
        viewSize: Float
    ) {
        MethodTracer.i(52704)
        if (totalSeconds <= 0 || progress <= 0f) {
            MethodTracer.o(52704)
            return
        }
        // On a 134 px view, the ring is 104.52 px wide, is inset 14.74 px, and has a stroke of
        // about 6.97 px.
        val ringSize = viewSize * RING_SIZE_RATIO
        val strokeWidth = viewSize * RING_STROKE_RATIO
        val ringOffset = (viewSize - ringSize) / 2f
        primaryPaint.strokeWidth = strokeWidth
        secondaryPaint.strokeWidth = strokeWidth
        setRingImages(viewModel, viewSize, ringOffset)
        val sweep = 360f * progress
        // Canvas angles run clockwise from 3 o'clock, so the arc always ends at 12 o'clock and
        // shrinks from its start. For example, a progress of 0.25 spans from 180° to 270°.
        val startAngle = 270f - sweep
        val ringBounds = RectF(ringOffset, ringOffset, ringOffset + ringSize, ringOffset + ringSize)
        if (sweep > 0f) {
            canvas.drawArc(ringBounds, startAngle, sweep, false, primaryPaint)
            // The secondary paint is drawn over the primary paint on the same arc.
            canvas.drawArc(ringBounds, startAngle, sweep, false, secondaryPaint)
        }
        MethodTracer.o(52704)
    }

    private fun setRingImages(
        viewModel: DolphinRoundGrabRespondButtonViewModel,
        viewSize: Float,
        ringOffset: Float
    ) {
        MethodTracer.i(52711)
        val size = viewSize * RING_SIZE_RATIO
        val sizeF = SizeF(size, size)
        val isTeamB = viewModel.teamSide.get() == DolphinGardaTorTeamType.TEAM_B
        // The bottom style goes to primaryPaint and the top style to secondaryPaint, and any team
        // other than TEAM_B uses the team A styles.
        val innerStyle = if (isTeamB) viewModel.bottomTeamBRing else viewModel.bottomTeamARing
        val outerStyle = if (isTeamB) viewModel.topTeamBRing else viewModel.topTeamARing
        // The style is applied to the ring's square size on every draw, because the view size and
        // team can change.
        ViewStyler.applyPaintStyle(primaryPaint, sizeF, innerStyle)
        ViewStyler.applyPaintStyle(secondaryPaint, sizeF, outerStyle)
        MethodTracer.o(52711)
    }

    companion object {
        private const val RING_SIZE_RATIO = 0.78f
        private const val RING_STROKE_RATIO = 0.052f
    }

    /**
     * Called by the model when the countdown values change, and it re-reads them rather than
     * receiving them.
     */
    private val countdownListener: () -> Unit = {
        MethodTracer.i(52698)
        refreshCountdown()
        MethodTracer.o(52698)
    }

    /**
     * Only invalidates, and the image and ring styles are re-selected in the next onDraw.
     */
    private val displayObserver = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable, propertyId: Int) {
            MethodTracer.i(52700)
            invalidate()
            MethodTracer.o(52700)
        }
    }

    private fun dpToPx(value: Float): Int {
        MethodTracer.i(52720)
        // The result is truncated, so 134 dp at density 2.75 gives 368.5, which becomes 368 px.
        val pxValue = (value * context.resources.displayMetrics.density).toInt()
        MethodTracer.o(52720)
        return pxValue
    }
}

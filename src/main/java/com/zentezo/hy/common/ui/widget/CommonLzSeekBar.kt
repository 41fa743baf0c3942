/*
 * Custom seek bar whose progress is one float. Changes from setProgress and from touch both go
 * through updateProgress, which clamps the value to 0..max, redraws and notifies the listener only
 * when the value changes. Touch maps the finger's x to a fraction of the track and scales it by
 * max. onDraw maps progress back to x using the same track bounds, which are inset by the thumb
 * radius so the thumb never leaves the view. Each gesture is bracketed by onStartTrackingTouch and
 * onStopTrackingTouch.
 */
package com.zentezo.hy.common.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A horizontal seek bar with a float progress from 0 to [max]: a track, the filled part up to the
 * progress and a round thumb. Dragging or tapping sets the progress and reports it as from the
 * user; setProgress reports it as not from the user.
 */
class CommonLzSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(seekBar: CommonLzSeekBar, progress: Float, fromUser: Boolean)

        fun onStartTrackingTouch(seekBar: CommonLzSeekBar?)

        fun onStopTrackingTouch(seekBar: CommonLzSeekBar?)
    }

    private val density = context.resources.displayMetrics.density
    private val trackHeight = 2 * density
    private val thumbRadius = 6 * density

    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = 0x33FFFFFF }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }

    private var listener: OnSeekBarChangeListener? = null

    private var progress = 0f

    /** The progress at the right end; the progress is clamped into 0..max. */
    var max = 100f
        set(value) {
            // A zero or negative max becomes 0, which pins the progress at 0. Lowering max below
            // the current progress clamps it without calling the listener.
            field = if (value > 0f) value else 0f
            if (progress > field) progress = field
            invalidate()
        }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    fun getProgress(): Float = progress

    fun setProgress(progress: Float) {
        updateProgress(progress, false)
    }

    private fun updateProgress(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(0f, max)
        // Repeated values, such as a drag that stays past the end of the track, cause no redraw
        // and no callback.
        if (clamped == progress) return
        progress = clamped
        invalidate()
        listener?.onProgressChanged(this, progress, fromUser)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val left = paddingLeft + thumbRadius
        val right = width - paddingRight - thumbRadius
        if (right <= left) return
        val centerY = height / 2f
        // With max 0 the thumb rests at the left end instead of dividing by zero.
        val ratio = if (max > 0f) progress / max else 0f
        val thumbX = left + (right - left) * ratio
        canvas.drawRect(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2, trackPaint)
        canvas.drawRect(left, centerY - trackHeight / 2, thumbX, centerY + trackHeight / 2, progressPaint)
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps a scrolling parent from taking over the drag while the thumb moves; the
                // request is released on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this)
                trackTouch(event.x)
            }
            MotionEvent.ACTION_MOVE -> trackTouch(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The last position is applied before onStopTrackingTouch, so the listener already
                // holds the final value when tracking ends.
                trackTouch(event.x)
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this)
            }
        }
        // When enabled, every action returns true, so the view keeps receiving the rest of the
        // gesture after ACTION_DOWN.
        return true
    }

    private fun trackTouch(x: Float) {
        val left = paddingLeft + thumbRadius
        val right = width - paddingRight - thumbRadius
        if (right <= left) return
        // Touches beyond either end clamp to 0 or 1. For example, with left 18, right 218 and x
        // 118 the ratio is 0.5, which gives progress 50 when max is 100.
        val ratio = ((x - left) / (right - left)).coerceIn(0f, 1f)
        updateProgress(ratio * max, true)
    }
}

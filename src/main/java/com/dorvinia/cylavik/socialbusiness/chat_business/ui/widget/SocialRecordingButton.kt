/*
 * Draws a circular record button and turns touches into recording callbacks for registered
 * listeners. When mode is 0, pressing starts a recording and dragging upward moves the button into
 * a cancel state: first past cancelTrigger pixels, then a further cancelBottleNeck pixels, which
 * starts an animated cross-fade to the cancel look. Releasing then reports done or cancel. When
 * mode is 1, alternate taps start and release a recording through click listeners. onTouchEvent
 * only updates flags, distances and animationFraction, and onDraw reads those same fields to pick
 * colours, alpha and geometry, so the two stay linked only through this shared state. Attributes
 * are read once in init, and progress (0..1) is a public field that nothing in this class changes.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.ui.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.commonbusiness.R

/**
 * The three-argument constructor does the real setup; the other two delegate with a null attribute
 * set and a default style of 0, which obtainStyledAttributes then receives.
 */
class SocialRecordingButton(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : View(context, attrs, defStyleAttr) {
    var ringPaint: Paint
    var progressPaint: Paint
    var cancelProgressPaint: Paint
    var circlePaint: Paint
    var cancelRingPaint: Paint
    var bitmapPaint: Paint
    var cancelCirclePaint: Paint
    /**
     * These paths and rectangles are reused on every frame and reset or set before use, so onDraw
     * allocates nothing.
     */
    private val ringPath = Path()
    private val progressPath = Path()
    private var ringBounds = RectF()
    private var centerBitmapBounds = RectF()
    var ringColor: Int = 0
    var cancelRingColor: Int = 0
    var cancelRecordingProgressColor: Int = 0
    var recordingProgressColor: Int = 0
    var centerCircleColor: Int = 0
    var cancelCircleColor: Int = 0
    var centerBitmapRes: Int = 0
    var cancelCenterBitmapRes: Int = 0
    var ringRadius: Int = 0
    var ringThinness: Int = 0
    var circleRadius: Int = 0
    var ringProgressThinness: Int = 0
    /**
     * Extra upward travel, beyond cancelTrigger, at which the cancel animation starts and a
     * release reports onCancel instead of onDone.
     */
    var cancelBottleNeck: Int = 0
    /**
     * Upward travel from the touch-down point at which inCancelZone becomes true and the
     * cancel-sized bitmap bounds are used.
     */
    var cancelTrigger: Int = 0
    /**
     * 0 selects hold-and-drag and 1 selects tap-to-toggle; any other value draws only the centre
     * circle and passes touches to View.
     */
    var mode: Int = 0
    var centerBitmapHeight: Int = 0
    var centerBitmapWidth: Int = 0
    var cancelBitmapHeight: Int = 0
    var cancelBitmapWidth: Int = 0
    private var touchDownX: Float = 0F
    private var touchDownY: Float = 0F
    /**
     * The arc sweeps 360 * progress degrees clockwise from the top, so 0.25 draws a quarter ring;
     * the value is not clamped here.
     */
    var progress: Float = 0F
    /**
     * Upward distance past cancelTrigger, never negative because downward movement is clamped to
     * 0.
     */
    private var dragDistance: Float = 0F

    // 拖动录制模式下是否正在录制
    private var recording: Boolean = false
    private var inCancelZone: Boolean = false

    // 点击录制模式下是否正在录制
    private var locked: Boolean = false
    /**
     * reachedBottle and leftBottle make sure each crossing of the bottleneck starts the animator
     * only once, in the matching direction.
     */
    private var reachedBottle: Boolean = false
    private var leftBottle: Boolean = false
    /**
     * Used as the animator duration in milliseconds after truncation to Long.
     */
    var transformTime: Float = 0F
    var centerBitmap: Bitmap? = null
    var cancelCenterBitmap: Bitmap? = null
    private var listeners: MutableList<OnRecordingDragListener> = ArrayList()
    private val clickListeners: MutableList<OnRecordingClickListener> = ArrayList()
    /**
     * When this returns true, a press in mode 0 does not start recording, and a tap in mode 1 does
     * not lock.
     */
    var recordInterceptor: (() -> Boolean)? = null
    private val animator = ValueAnimator()
    /**
     * 0 means the normal look and 1 means the full cancel look; onDraw blends alpha and circle
     * size with it.
     */
    private var animationFraction: Float = 0F

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        animator.interpolator = AccelerateDecelerateInterpolator()
        // The update listener only stores the value; the screen catches up on the next frame
        // because onDraw keeps invalidating itself.
        animator.addUpdateListener { animation ->
            animationFraction = animation.animatedValue as Float
        }

        // A missing attribute falls back to 0, which gives transparent colours, zero-pixel sizes,
        // mode 0 and a zero-length animation.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRecordingButton, defStyleAttr, 0)
        ringColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_ring_color, 0)
        recordingProgressColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_recording_progress_color, 0)
        cancelRecordingProgressColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_cancel_recording_progress_color, 0)
        centerCircleColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_center_circle_color, 0)
        centerBitmapRes = typedArray.getResourceId(R.styleable.CommonRecordingButton_rb_center_bitmap, 0)
        ringRadius = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_radius, 0)
        circleRadius = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_circle_radius, 0)
        ringThinness = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_thinness, 0)
        ringProgressThinness = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_progress_thinness, 0)
        cancelRingColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_ring_cancel_color, 0)
        cancelCenterBitmapRes = typedArray.getResourceId(R.styleable.CommonRecordingButton_rb_cancel_center_bitmap, 0)
        centerBitmapHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_height, 0)
        centerBitmapWidth = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_width, 0)
        cancelBitmapHeight = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_height, 0)
        cancelBitmapWidth = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_width, 0)
        cancelBottleNeck = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bottle_neck, 0)
        cancelCircleColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_cancel_circle_color, 0)
        cancelTrigger = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_trigger, 0)
        mode = typedArray.getInt(R.styleable.CommonRecordingButton_rb_mode, 0)
        transformTime = typedArray.getFloat(R.styleable.CommonRecordingButton_rb_transform_time, 0f)
        // Recycle only after every attribute has been read; the TypedArray must not be used
        // afterwards.
        typedArray.recycle()

        cancelCirclePaint = Paint()
        cancelCirclePaint.isAntiAlias = true
        cancelCirclePaint.color = cancelCircleColor

        cancelRingPaint = Paint()
        cancelRingPaint.isAntiAlias = true
        cancelRingPaint.color = cancelRingColor
        cancelRingPaint.strokeWidth = ringThinness.toFloat()
        cancelRingPaint.style = Paint.Style.STROKE

        ringPaint = Paint()
        ringPaint.isAntiAlias = true
        ringPaint.color = ringColor
        ringPaint.strokeWidth = ringThinness.toFloat()
        ringPaint.style = Paint.Style.STROKE

        progressPaint = Paint()
        progressPaint.isAntiAlias = true
        progressPaint.color = recordingProgressColor
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = ringProgressThinness.toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND

        cancelProgressPaint = Paint()
        cancelProgressPaint.isAntiAlias = true
        cancelProgressPaint.color = cancelRecordingProgressColor
        cancelProgressPaint.style = Paint.Style.STROKE
        cancelProgressPaint.strokeWidth = ringProgressThinness.toFloat()
        cancelProgressPaint.strokeCap = Paint.Cap.ROUND

        circlePaint = Paint()
        circlePaint.isAntiAlias = true
        circlePaint.color = centerCircleColor

        // A resource id of 0 means none; the bitmap then stays null and its drawing is skipped.
        if (centerBitmapRes > 0) {
            centerBitmap = BitmapFactory.decodeResource(resources, centerBitmapRes)
        }

        if (cancelCenterBitmapRes > 0) {
            cancelCenterBitmap = BitmapFactory.decodeResource(resources, cancelCenterBitmapRes)
        }

        // Filtering smooths the scaling, because bitmaps are stretched into the configured width
        // and height rather than drawn at their natural size.
        bitmapPaint = Paint()
        bitmapPaint.isAntiAlias = true
        bitmapPaint.isFilterBitmap = true
    }

    fun addRecordingDragListener(listener: OnRecordingDragListener) {
        MethodTracer.i(21644)
        listeners.add(listener)
        MethodTracer.o(21644)
    }

    fun addRecordingClickListener(listener: OnRecordingClickListener) {
        clickListeners.add(listener)
    }

    /**
     * Lets the host end a drag recording from outside the touch flow. Because recording becomes
     * false, a later ACTION_UP fires no second onDone or onCancel. Every drag listener receives
     * onDone when done is true, otherwise onCancel.
     */
    fun notifyRecordingEnd(done: Boolean) {
        MethodTracer.i(21648)
        recording = false
        inCancelZone = false
        dragDistance = 0F
        if (done) {
            for (listener in listeners) {
                listener.onDone()
            }
        } else {
            for (listener in listeners) {
                listener.onCancel()
            }
        }
        MethodTracer.o(21648)
    }

    fun removeRecordingDragListener(listener: OnRecordingDragListener) {
        MethodTracer.i(21645)
        listeners.remove(listener)
        MethodTracer.o(21645)
    }

    /**
     * Every call computes the geometry from the current view size. For a 200 px wide view with
     * ringRadius 60, distance is 120 and the ring box spans 40 to 160.
     */
    public override fun onDraw(canvas: Canvas) {
        MethodTracer.i(21643)
        super.onDraw(canvas)
        val width = getWidth()
        val height = getHeight()
        val centerX = width / 2F
        val centerY = height / 2F
        canvas.drawCircle(centerX, centerY, circleRadius.toFloat(), circlePaint)
        ringPath.reset()
        ringPath.addCircle(centerX, centerY, ringRadius.toFloat(), Path.Direction.CCW)
        val distance = ringRadius * 2F
        val ringLeft = (width - distance) / 2F
        val ringTop = (getHeight() - distance) / 2F
        ringBounds.set(ringLeft, ringTop, ringLeft + distance, ringTop + distance)
        progressPath.reset()
        // A start angle of -90 is the top of the ring, and a positive sweep runs clockwise.
        progressPath.addArc(ringBounds, -90F, 360 * progress)
        if (inCancelZone) {
            // The bounds centre the bitmap on the view. A 48 px width at centerX 100 gives left 76
            // and right 124; the cancel size is used while inCancelZone is true.
            centerBitmapBounds.set(centerX - cancelBitmapWidth / 2, centerY - cancelBitmapHeight / 2,
                    cancelBitmapWidth + (centerX - cancelBitmapWidth / 2), cancelBitmapHeight + (centerY - cancelBitmapHeight / 2))
        } else {
            centerBitmapBounds.set(centerX - centerBitmapWidth / 2, centerY - centerBitmapHeight / 2,
                    centerBitmapWidth + (centerX - centerBitmapWidth / 2), centerBitmapHeight + (centerY - centerBitmapHeight / 2))
        }
        when (mode) {
            0 -> {
                // The ring is shown only during a recording. It switches to the cancel paints as
                // soon as animationFraction rises above 0, and returns only when the fraction is
                // back at exactly 0.
                if (recording) {
                    if (animationFraction > 0) {
                        canvas.drawPath(ringPath, cancelRingPaint)
                        canvas.drawPath(progressPath, cancelProgressPaint)
                    } else {
                        canvas.drawPath(ringPath, ringPaint)
                        canvas.drawPath(progressPath, progressPaint)
                    }
                }
                centerBitmap?.let { bitmap ->
                    bitmapPaint.alpha = ((1 - animationFraction) * 255).toInt()
                    canvas.drawBitmap(bitmap, null, centerBitmapBounds, bitmapPaint)
                }
                if (inCancelZone) {
                    cancelCirclePaint.alpha = (animationFraction * 255).toInt()
                    // The cancel circle grows from radius 0 at the bottom edge of the centre
                    // circle to full size at the centre. At a fraction of 0.5 it has half the
                    // radius and sits half a radius below centre.
                    canvas.drawCircle(centerX, centerY + circleRadius * (1 - animationFraction), circleRadius * animationFraction, cancelCirclePaint)
                    cancelCenterBitmap?.let { bitmap ->
                        bitmapPaint.alpha = (animationFraction * 255).toInt()
                        canvas.drawBitmap(bitmap, null, centerBitmapBounds, bitmapPaint)
                    }
                }
            }
            1 -> {
                // In this mode inCancelZone marks the locked state after the first tap, so the
                // cancel bitmap alone replaces the ring and the normal bitmap.
                if (inCancelZone) {
                    cancelCenterBitmap?.let { bitmap ->
                        canvas.drawBitmap(bitmap, null, centerBitmapBounds, bitmapPaint)
                    }
                } else {
                    canvas.drawPath(ringPath, ringPaint)
                    canvas.drawPath(progressPath, progressPaint)
                    centerBitmap?.let { bitmap ->
                        bitmapPaint.alpha = ((1 - animationFraction) * 255).toInt()
                        canvas.drawBitmap(bitmap, null, centerBitmapBounds, bitmapPaint)
                    }
                }
            }
        }
        // Invalidating from inside onDraw schedules the next frame, so changes to progress and
        // animationFraction appear without any other invalidate call.
        invalidate()
        MethodTracer.o(21643)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        MethodTracer.i(21649)
        // Raw screen coordinates are used, and only the vertical distance from touchDownY decides
        // cancel behaviour.
        val eventY = event.rawY
        val eventX = event.rawX
        when (mode) {
            0 -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A veto still consumes ACTION_DOWN. Later MOVE events then take the
                        // non-recording reset path, and ACTION_UP fires no callback.
                        if (recordInterceptor?.invoke() == true) {
                            MethodTracer.o(21649)
                            return true
                        }
                        // Every gesture starts from a clean state, including the one-shot
                        // animation flags.
                        dragDistance = 0F
                        touchDownX = event.rawX
                        touchDownY = event.rawY
                        for (listener in listeners) {
                            listener.onStarted()
                        }
                        inCancelZone = false
                        recording = true
                        animationFraction = 0F
                        reachedBottle = false
                        leftBottle = false
                        MethodTracer.o(21649)
                        return true
                    }
                    MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                        if (recording) {
                            // A release is judged by the last MOVE. With cancelTrigger 50 and
                            // cancelBottleNeck 100, a finger 160 px above touch-down gives
                            // dragDistance 110 and reports onCancel; at 120 px it gives 70 and
                            // reports onDone. ACTION_CANCEL is treated like a release.
                            if (dragDistance >= cancelBottleNeck) {
                                for (listener in listeners) {
                                    listener.onCancel()
                                }
                            } else {
                                for (listener in listeners) {
                                    listener.onDone()
                                }
                            }
                        }
                        // The animator is cancelled first so that a running animation cannot
                        // overwrite the reset of animationFraction to 0.
                        animator.cancel()
                        inCancelZone = false
                        dragDistance = 0F
                        recording = false
                        animationFraction = 0F
                        reachedBottle = false
                        leftBottle = false
                        MethodTracer.o(21649)
                        return false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (recording) {
                            // With touch-down at y 800 and the finger now at 730, upward travel is
                            // 70. With cancelTrigger 50, inCancelZone is true and dragDistance is
                            // 20.
                            inCancelZone = Math.abs(Math.max(0F, touchDownY - eventY)) >= cancelTrigger
                            dragDistance = Math.abs(Math.max(0F, touchDownY - eventY - cancelTrigger))
                            val reachBottle = dragDistance >= cancelBottleNeck
                            if (reachBottle) {
                                if (!reachedBottle) {
                                    // The animation starts from the current fraction, so crossing
                                    // back and forth in the middle of an animation continues from
                                    // where the blend stopped.
                                    animator.setFloatValues(animationFraction, 1F)
                                    animator.duration = transformTime.toLong()
                                    animator.start()
                                    reachedBottle = true
                                    leftBottle = false
                                }
                            } else {
                                if (reachedBottle && !leftBottle) {
                                    animator.setFloatValues(animationFraction, 0F)
                                    animator.duration = transformTime.toLong()
                                    animator.start()
                                    reachedBottle = false
                                    leftBottle = true
                                }
                            }
                            // onReachBottle is sent on every MOVE while recording, not only when
                            // the state changes, so listeners may see repeated values.
                            for (listener in listeners) {
                                listener.onReachBottle(reachBottle)
                            }
                            MethodTracer.o(21649)
                            return true
                        }
                        // This path handles a MOVE with no active recording, such as after a veto
                        // or after notifyRecordingEnd; the state is cleared and View gets the
                        // event.
                        inCancelZone = false
                        dragDistance = 0F
                        animationFraction = 0F
                        reachedBottle = false
                        leftBottle = false
                        val result = super.onTouchEvent(event)
                        MethodTracer.o(21649)
                        return result
                    }
                }
            }
            1 -> {
                when (event.action) {
                    // ACTION_DOWN is consumed only so that ACTION_UP arrives; MOVE and CANCEL fall
                    // through to View.
                    MotionEvent.ACTION_DOWN -> {
                        MethodTracer.o(21649)
                        return true
                    }
                    MotionEvent.ACTION_UP -> {
                        // Each ACTION_UP toggles the state: an unlocked button locks and calls
                        // onStarted, a locked one unlocks and calls onRelease. The interceptor is
                        // checked only before starting, so a release is never vetoed.
                        if (locked) {
                            inCancelZone = false
                            locked = false
                            for (clickListener in clickListeners) {
                                clickListener.onRelease(this)
                            }
                        } else {
                            if (recordInterceptor?.invoke() == true) {
                                MethodTracer.o(21649)
                                return false
                            }
                            locked = true
                            inCancelZone = true
                            for (clickListener in clickListeners) {
                                clickListener.onStarted(this)
                            }
                        }
                        MethodTracer.o(21649)
                        return false
                    }
                }
            }
        }
        // This handles actions that neither mode branch processes, and all touches when mode is
        // neither 0 nor 1.
        val result = super.onTouchEvent(event)
        MethodTracer.o(21649)
        return result
    }

    companion object

    /**
     * Used only in mode 0. A gesture produces onStarted, then any number of onReachBottle calls,
     * then onDone or onCancel from the release or from notifyRecordingEnd.
     */
    interface OnRecordingDragListener {
        /**
         * 准备开始录制
         */
        fun onStarted()

        /**
         * 上滑距离是否达到取消阈值
         */
        fun onReachBottle(reach: Boolean)

        /**
         * 录制完毕
         */
        fun onDone()

        /**
         * 取消录制
         */
        fun onCancel()
    }

    /**
     * Used only in mode 1; both callbacks receive this button as the view.
     */
    interface OnRecordingClickListener {
        /**
         * 准备开始录制
         */
        fun onStarted(view: View)

        /**
         * Called on the tap that unlocks a locked button.
         */
        fun onRelease(view: View)
    }
}

/*
 * A custom View that draws a record button and turns touches into recording callbacks. It draws a
 * center circle, an outer ring with a clockwise progress arc driven by `progress`, and a center
 * bitmap. The constructor reads styled attributes into fields and builds the paints and bitmaps
 * from them. onTouchEvent updates shared state (isStarted, isCancel, isClicked, mCacheOffset) and
 * drives one ValueAnimator whose updates write cancelProgress, and onDraw reads that state to pick
 * paints, alpha and sizes. In drag mode a press starts recording, and dragging far enough upward
 * and then releasing reports a cancel rather than a done; in click mode, releases alternate
 * between start and release callbacks.
 */
package com.zalnera.common.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange

import com.dorvinia.cylavik.commonbusiness.R

import com.zentezo.component.tekiapm.tracer.block.MethodTracer

import kotlin.math.max

class RecordingButton : View {
    companion object {
        /**
         * Used as the log tag for every touch event logged in onTouchEvent.
         */
        const val TAG = "RecordingButton"
        /**
         * Both mode values are matched in onDraw and onTouchEvent; any other value draws only the
         * center circle and hands every touch to the base View.
         */
        const val MODE_DRAG = 0  // 长按模式
        const val MODE_CLICK = 1 // 点击模式
    }

    // region: styleable attrs
    @ColorInt
    var ringColor: Int = 0

    /**
     * Ring stroke color in drag mode while cancelProgress is above zero.
     */
    @ColorInt
    var cancelRingColor: Int = 0

    @ColorInt
    var recordingProgressColor: Int = 0

    /**
     * Progress arc color in drag mode while cancelProgress is above zero.
     */
    @ColorInt
    var cancelRecordingProgressColor: Int = 0

    @ColorInt
    var centerCircleColor: Int = 0

    /**
     * Fill of the circle that grows over the center while the drag is in the cancel state.
     */
    @ColorInt
    var cancelCircleColor: Int = 0

    /**
     * Decoded into centerBitmap once in the constructor, and only when above zero; assigning it
     * later does not reload the bitmap.
     */
    @DrawableRes
    var centerBitmapRes: Int = 0

    @DrawableRes
    var cancelCenterBitmapRes: Int = 0
    /**
     * Pixel sizes of the rect each bitmap is scaled into; zero gives an empty rect, so nothing is
     * visible.
     */
    var centerBitmapHeight: Int = 0
    var centerBitmapWidth: Int = 0
    var cancelBitmapHeight: Int = 0
    var cancelBitmapWidth: Int = 0

    /**
     * Radius of the ring path, and half the side of the square that bounds the progress arc.
     */
    var ringRadius: Int = 0
    var ringThinness: Int = 0
    var circleRadius: Int = 0
    var ringProgressThinness: Int = 0
    /**
     * Upward drag distance in pixels from the press point at which isCancel turns true.
     */
    var cancelTrigger: Int = 0

    /**
     * 编辑模式
     * 0 为长按模式
     * 1 为点击模式，具体实现请在需要使用页面，通过监听返回去相应的状态即可
     */
    var mode: Int = 0

    /**
     * 超过取消触发距离后继续上推的距离阈值，达到即判定为取消
     */
    var cancelBottleNeck: Int = 0

    /**
     * transformTime 动画的执行时间
     */
    var transformTime: Float = 0f
    // endregion

    @FloatRange(from = 0.0, to = 1.0)
    var progress = 0f

    /**
     * Written only by the animator's update listener and by resets in the touch handling: 0 shows
     * the normal look and 1 the full cancel look.
     */
    @FloatRange(from = 0.0, to = 1.0)
    private var cancelProgress = 0f // 动画progress
    /**
     * In drag mode this is recomputed on every move; in click mode it is true between the first
     * and second release and selects the cancel bitmap.
     */
    private var isCancel = false  // 是否触发可取消状态
    /**
     * Flips on each click-mode release, so releases alternate between start and release.
     */
    private var isClicked = false


    /**
     * Raw screen coordinates captured on ACTION_DOWN; only the Y value is read afterwards.
     */
    private var mCacheTouchX: Float = 0f
    private var mCacheTouchY: Float = 0f
    /**
     * True from a drag-mode press until release, cancel or breakTouch; it gates ring drawing and
     * the end-of-drag callbacks.
     */
    private var isStarted = false

    /**
     * For example, with cancelTrigger 100 and a finger 150 px above the press point, this is 50.
     */
    private var mCacheOffset = 0f  // 超过取消触发距离后的拖拽距离

    /**
     * Paints take their colors and widths from the fields once, in the constructor; changing a
     * color field later does not update them.
     */
    var ringPaint: Paint
    var progressPaint: Paint
    var cancelProgressPaint: Paint
    var circlePaint: Paint
    var cancelRingPaint: Paint
    var bitmapPaint: Paint
    var cancelCirclePaint: Paint

    /**
     * Paths and rects are reused and reset on every frame, so onDraw allocates no new objects.
     */
    private val mRingPath = Path()
    private val mProgressPath = Path()

    private var mProgressRect = RectF()
    private var mBitmapRect = RectF()

    /**
     * Lists allow duplicates: a listener added twice is called twice, and each remove drops only
     * one entry.
     */
    private var recordCancelListener = mutableListOf<OnRecordingDragListener>()
    private val recordClickListener = mutableListOf<OnRecordingClickListener>()

    var centerBitmap: Bitmap? = null
    var cancelCenterBitmap: Bitmap? = null

    /**
     * A single animator serves both directions; each start reads the current cancelProgress, so
     * reversing mid-animation continues from the visible value.
     */
    private val mAnimator = ValueAnimator()

    /**
     * These flags make each direction start once per threshold crossing instead of restarting on
     * every move event.
     */
    private var isAnimatedUp = false
    private var isAnimatedDown = false

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The update listener only stores the value; it is the self-invalidation at the end of
        // onDraw that makes the new value visible.
        mAnimator.interpolator = AccelerateDecelerateInterpolator()
        mAnimator.addUpdateListener {
            MethodTracer.enter(77497)
            cancelProgress = it.animatedValue as Float
            MethodTracer.exit(77497)
        }

        // defStyleRes is 0, so any attribute missing from the layout or theme falls back to the 0
        // defaults below.
        val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CommonRecordingButton, defStyleAttr, 0)

        ringColor = a.getColor(R.styleable.CommonRecordingButton_rb_ring_color, 0)
        recordingProgressColor = a.getColor(R.styleable.CommonRecordingButton_rb_recording_progress_color, 0)
        cancelRecordingProgressColor = a.getColor(R.styleable.CommonRecordingButton_rb_cancel_recording_progress_color, 0)
        centerCircleColor = a.getColor(R.styleable.CommonRecordingButton_rb_center_circle_color, 0)
        centerBitmapRes = a.getResourceId(R.styleable.CommonRecordingButton_rb_center_bitmap, 0)

        ringRadius = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_radius, 0)
        circleRadius = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_circle_radius, 0)
        ringThinness = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_thinness, 0)
        ringProgressThinness = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_progress_thinness, 0)

        cancelRingColor = a.getColor(R.styleable.CommonRecordingButton_rb_ring_cancel_color, 0)
        cancelCenterBitmapRes = a.getResourceId(R.styleable.CommonRecordingButton_rb_cancel_center_bitmap, 0)

        centerBitmapHeight = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_height, 0)
        centerBitmapWidth = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_width, 0)

        cancelBitmapHeight = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_height, 0)
        cancelBitmapWidth = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_width, 0)

        cancelBottleNeck = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bottle_neck, 0)
        cancelCircleColor = a.getColor(R.styleable.CommonRecordingButton_rb_cancel_circle_color, 0)

        cancelTrigger = a.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_trigger, 0)

        // Defaults to 0, which is MODE_DRAG.
        mode = a.getInt(R.styleable.CommonRecordingButton_rb_mode, 0)
        // Treated as milliseconds and truncated with toLong when an animation starts; at 0 the
        // animation jumps to its end value.
        transformTime = a.getFloat(R.styleable.CommonRecordingButton_rb_transform_time, 0f)
        // The TypedArray must not be read after recycle, so every attribute is read above this
        // line.
        a.recycle()

        cancelCirclePaint = Paint().apply {
            isAntiAlias = true
            color = cancelCircleColor
        }

        cancelRingPaint = Paint().apply {
            isAntiAlias = true
            color = cancelRingColor
            strokeWidth = ringThinness.toFloat()
            style = Paint.Style.STROKE
        }

        ringPaint = Paint().apply {
            isAntiAlias = true
            color = ringColor
            strokeWidth = ringThinness.toFloat()
            style = Paint.Style.STROKE
        }

        progressPaint = Paint().apply {
            isAntiAlias = true
            color = recordingProgressColor
            style = Paint.Style.STROKE
            strokeWidth = ringProgressThinness.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        cancelProgressPaint = Paint().apply {
            isAntiAlias = true
            color = cancelRecordingProgressColor
            style = Paint.Style.STROKE
            strokeWidth = ringProgressThinness.toFloat()
            strokeCap = Paint.Cap.ROUND
        }

        circlePaint = Paint()
        circlePaint.color = centerCircleColor
        circlePaint.isAntiAlias = true

        // A resource id of 0 means no attribute was set, so the bitmap stays null and is skipped
        // when drawing.
        if (centerBitmapRes > 0) {
            centerBitmap = BitmapFactory.decodeResource(this.resources, centerBitmapRes)
        }

        if (cancelCenterBitmapRes > 0) {
            cancelCenterBitmap = BitmapFactory.decodeResource(this.resources, cancelCenterBitmapRes)
        }

        // One shared paint draws both bitmaps, so its alpha is set right before each drawBitmap
        // call.
        bitmapPaint = Paint().apply {
            isAntiAlias = true
            isFilterBitmap = true
        }
    }

    override fun onDraw(canvas: Canvas) {
        MethodTracer.enter(77490)
        super.onDraw(canvas)

        // Half of the view's size gives the center point for the circle, the ring and the bitmap
        // rect.
        val hWidth = width.toFloat() / 2f
        val hHeight = height / 2f

        // 绘制中心圆
        canvas.drawCircle(hWidth, hHeight, circleRadius.toFloat(), circlePaint)

        // 绘制进度环
        mRingPath.reset()
        mRingPath.addCircle(hWidth, hHeight, ringRadius.toFloat(), Path.Direction.CCW)
        // Centers a square of side 2*ringRadius; for example, width 200 and ringRadius 80 give
        // left 20 and right 180.
        val left: Float = (width - 2 * ringRadius) / 2f
        val top: Float = (height - 2 * ringRadius) / 2f
        mProgressRect.set(left,
                top,
                left + 2 * ringRadius,
                top + 2 * ringRadius)
        mProgressPath.reset()
        // Starts at -90°, the top of the ring, and sweeps clockwise; progress 0.25 sweeps 90°,
        // ending at the 3 o'clock position.
        mProgressPath.addArc(mProgressRect, -90f, 360 * progress)

        /**
         * 计算中心bitmap绘制区域
         * 如果是可取消状态 使用cancel bitmap的尺寸
         */
        mBitmapRect.apply {
            // The width / 2 term is integer division, so an odd size shifts the rect; for example,
            // a width of 45 spans hWidth-22 to hWidth+23.
            if (isCancel) {
                set(hWidth - cancelBitmapWidth / 2,
                        hHeight - cancelBitmapHeight / 2,
                        hWidth - cancelBitmapWidth / 2 + cancelBitmapWidth,
                        hHeight - cancelBitmapHeight / 2 + cancelBitmapHeight)
            } else {
                set(hWidth - centerBitmapWidth / 2,
                        hHeight - centerBitmapHeight / 2,
                        hWidth - centerBitmapWidth / 2 + centerBitmapWidth,
                        hHeight - centerBitmapHeight / 2 + centerBitmapHeight)
            }
        }

        when (mode) {
            MODE_DRAG -> {
                // The ring and arc are drawn only during a drag, so an idle drag-mode button shows
                // just the circle and bitmap.
                if (isStarted) {
                    if (cancelProgress > 0) {
                        // 绘制环路径
                        canvas.drawPath(mRingPath, cancelRingPaint)

                        // 绘制进度
                        canvas.drawPath(mProgressPath, cancelProgressPaint)
                    } else {
                        // 绘制环路径
                        canvas.drawPath(mRingPath, ringPaint)

                        // 绘制进度
                        canvas.drawPath(mProgressPath, progressPaint)
                    }
                }
                centerBitmap?.apply {
                    // Fades the normal bitmap out as the cancel animation runs; for example,
                    // cancelProgress 0.5 gives alpha 127.
                    bitmapPaint.alpha = ((1 - cancelProgress) * 255).toInt()
                    canvas.drawBitmap(this, null, mBitmapRect, bitmapPaint)
                }

                if (isCancel) {
                    // 正在取消
                    cancelCirclePaint.alpha = (255 * cancelProgress).toInt()
                    // The radius grows as circleRadius*cancelProgress and the center rises from
                    // the lower edge of the center circle; at 0 it is a point there, and at 1 it
                    // covers the center circle.
                    canvas.drawCircle(hWidth, hHeight + (1 - cancelProgress) * circleRadius, circleRadius * cancelProgress, cancelCirclePaint)
                    // 绘制中心bitmap
                    cancelCenterBitmap?.apply {
                        // Fades the cancel bitmap in, the mirror of the fade applied to the center
                        // bitmap above.
                        bitmapPaint.alpha = (255 * cancelProgress).toInt()
                        canvas.drawBitmap(this, null, mBitmapRect, bitmapPaint)
                    }
                }
            }
            // In click mode isCancel marks an active recording, so only the cancel bitmap is
            // drawn, with no ring.
            MODE_CLICK -> {
                // 正在录制
                if (isCancel) {
                    // 绘制中心bitmap
                    cancelCenterBitmap?.apply {
                        canvas.drawBitmap(this, null, mBitmapRect, bitmapPaint)
                    }
                } else {
                    // 绘制环路径
                    canvas.drawPath(mRingPath, ringPaint)

                    // 绘制进度
                    canvas.drawPath(mProgressPath, progressPaint)

                    centerBitmap?.apply {
                        bitmapPaint.alpha = ((1 - cancelProgress) * 255).toInt()
                        canvas.drawBitmap(this, null, mBitmapRect, bitmapPaint)
                    }
                }
            }
        }

        // Requests the next frame from inside onDraw, so the view redraws continuously; touch
        // handling and the animator never invalidate on their own.
        this.invalidate()
        MethodTracer.exit(77490)
    }

    /**
     * Uses raw screen coordinates, so drag distance is measured in screen space and is not
     * affected if the view itself moves.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        MethodTracer.enter(77496)
        Log.d(TAG, "onTouchEvent: $event")
        val y = event.rawY
        val x = event.rawX
        when (mode) {
            MODE_DRAG -> {
                when (event.action) {
                    // Returning true claims the gesture, so MOVE and UP events reach this view.
                    MotionEvent.ACTION_DOWN -> {
                        mCacheOffset = 0f
                        mCacheTouchX = event.rawX
                        mCacheTouchY = event.rawY

                        // 开始拖拽
                        recordCancelListener.forEach {
                            it.onStarted(this)
                        }

                        isCancel = false
                        isStarted = true
                        // Cancels the animator before zeroing cancelProgress, so a running
                        // animation cannot overwrite the reset.
                        mAnimator.cancel()
                        cancelProgress = 0f
                        isAnimatedUp = false
                        isAnimatedDown = false
                        val rValue = true
                        MethodTracer.exit(77496)
                        return rValue
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (isStarted) {
                            // 更新拖拽距离
                            mCacheOffset = Math.abs(max(0f, mCacheTouchY - y - cancelTrigger))
                            // 判断是否触发可取消状态
                            isCancel = Math.abs(max(0f, mCacheTouchY - y)) >= cancelTrigger

                            // When cancelBottleNeck is 0 this is true on every move, so the first
                            // move already starts the cancel animation.
                            val isReach = mCacheOffset >= cancelBottleNeck

                            if (isReach) {
                                if (!isAnimatedUp) {
                                    mAnimator.setFloatValues(cancelProgress, 1f)
                                    mAnimator.duration = transformTime.toLong()
                                    mAnimator.start()
                                    isAnimatedUp = true
                                    isAnimatedDown = false
                                }
                            } else {
                                // Animates back only after an upward animation, so leaving the
                                // threshold before ever reaching it starts nothing.
                                if (isAnimatedUp && !isAnimatedDown) {
                                    mAnimator.setFloatValues(cancelProgress, 0f)
                                    mAnimator.duration = transformTime.toLong()
                                    mAnimator.start()
                                    isAnimatedUp = false
                                    isAnimatedDown = true
                                }
                            }

                            // Called on every tracked move with the current reach state, not only
                            // when the state changes.
                            recordCancelListener.forEach {
                                it.onReachBottle(this, isReach)
                            }
                            val rValue = true
                            MethodTracer.exit(77496)
                            return rValue
                        } else {
                            isCancel = false
                            mCacheOffset = 0f
                            cancelProgress = 0f
                            isAnimatedUp = false
                            isAnimatedDown = false
                            return super.onTouchEvent(event).apply {
                                MethodTracer.exit(77496)
                            }
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        if (isStarted) {
                            // The outcome comes from the last offset computed on a move, and
                            // ACTION_CANCEL is judged the same way, so it can report done.
                            if (mCacheOffset >= cancelBottleNeck) {
                                recordCancelListener.forEach {
                                    it.onCancel(this)
                                }
                            } else {
                                recordCancelListener.forEach {
                                    it.onDone(this)
                                }
                            }
                        }

                        // Full reset, so the next press starts from the normal look.
                        mAnimator.cancel()
                        isCancel = false
                        mCacheOffset = 0f
                        isStarted = false
                        cancelProgress = 0f
                        isAnimatedUp = false
                        isAnimatedDown = false
                        val rValue = false
                        MethodTracer.exit(77496)
                        return rValue
                    }
                }
            }
            MODE_CLICK -> {
                when (event.action) {
                    // Claims the press so that the matching ACTION_UP is delivered.
                    MotionEvent.ACTION_DOWN -> {
                        val rValue = true
                        MethodTracer.exit(77496)
                        return rValue
                    }
                    // The first release calls onStarted, and the next calls onRelease.
                    MotionEvent.ACTION_UP -> {
                        // The second release clears the recording state and fires onRelease on
                        // each click listener.
                        if (isClicked) {
                            isCancel = false
                            isClicked = false
                            recordClickListener.forEach {
                                it.onRelease(this)
                            }
                        } else {
                            isClicked = true
                            isCancel = true
                            recordClickListener.forEach {
                                it.onStarted(this)
                            }
                        }
                        val rValue = false
                        MethodTracer.exit(77496)
                        return rValue
                    }
                }
            }
        }
        // Reached for actions neither mode handles, such as MOVE in click mode, and for unknown
        // mode values.
        return super.onTouchEvent(event).apply {
            MethodTracer.exit(77496)
        }
    }

    /**
     * 移除跟录制按键 点击事件相关的监听
     * @param listener 点击事件监听，用于在外部更新录音按钮样式或相关状态
     * @see OnRecordingClickListener
     */
    fun removeRecordingClickListener(listener: OnRecordingClickListener) {
        MethodTracer.enter(77494)
        recordClickListener.remove(listener)
        MethodTracer.exit(77494)
    }

    /**
     * Registers a listener for the drag-mode callbacks fired in onTouchEvent and breakTouch.
     */
    fun addOnRecordingDragCancelListener(listener: OnRecordingDragListener) {
        MethodTracer.enter(77491)
        recordCancelListener.add(listener)
        MethodTracer.exit(77491)
    }

    /**
     * Registers a listener for the click-mode start and release callbacks.
     */
    fun addOnRecordingClickListener(listener: OnRecordingClickListener) {
        MethodTracer.enter(77493)
        recordClickListener.add(listener)
        MethodTracer.exit(77493)
    }

    fun removeOnRecordingDragCancelListener(listener: OnRecordingDragListener) {
        MethodTracer.enter(77492)
        recordCancelListener.remove(listener)
        MethodTracer.exit(77492)
    }

    /**
     * 结束拖拽状态
     * @param isDone 是否录制成功
     */
    fun breakTouch(isDone: Boolean) {
        // Lets a caller end a drag from outside. The animator, cancelProgress and the animation
        // flags are left as they are; with isStarted false, a later UP fires no callback and a
        // later MOVE takes the reset branch.
        MethodTracer.enter(77495)
        isStarted = false
        isCancel = false
        mCacheOffset = 0f
        if (isDone) {
            recordCancelListener.forEach {
                it.onDone(this)
            }
        } else {
            recordCancelListener.forEach {
                it.onCancel(this)
            }
        }
        MethodTracer.exit(77495)
    }

    /**
     * Drag-mode callbacks: onStarted on press, onReachBottle on each move, then exactly one of
     * onDone or onCancel on release or from breakTouch.
     */
    interface OnRecordingDragListener {
        /**
         * 开始拖拽 recording button
         * @param view RecordingButton
         */
        fun onStarted(view: View)

        /**
         * 拖拽录制过程中 每次移动时回调
         * @param view RecordingButton
         * @param reach 拖拽距离是否达到取消距离
         */
        fun onReachBottle(view: View, reach: Boolean)

        /**
         * 拖拽录制过程中 一次录制成功完成
         * 决策为录制成功
         * 此处回掉需要与onReachBottle共同使用
         */
        fun onDone(view: View)

        /**
         * 拖拽录制过程中 一次录制被取消
         * 决策为取消录制
         * 此处回掉需要与onReachBottle共同使用
         */
        fun onCancel(view: View)
    }

    /**
     * Click-mode callbacks: onStarted on the first release, and onRelease on the next.
     */
    interface OnRecordingClickListener {
        /**
         * 点击式录制 再次点击释放recording button
         * @param view RecordingButton
         */
        fun onRelease(view: View)

        /**
         * 开始录制 recording button
         * @param view RecordingButton
         */
        fun onStarted(view: View)
    }
}

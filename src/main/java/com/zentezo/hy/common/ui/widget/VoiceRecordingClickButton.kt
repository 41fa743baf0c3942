/*
 * Draws a circular record button and turns each touch release into a start or stop toggle for the
 * registered click listeners. The constructor reads sizes, colors and bitmap resources from the
 * CommonRecordingButton styled attributes and builds one Paint per drawing role. onDraw paints the
 * center circle, a progress arc taken from the public progress field, and either the idle or the
 * recording icon, depending on the recording flag. onTouchEvent and notifyRecordingState always
 * set recording and touchActive together. onDraw ends with invalidate, so changes to progress show
 * without any other call.
 */
package com.zentezo.hy.common.ui.widget

import android.annotation.SuppressLint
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
import com.dorvinia.cylavik.commonbusiness.R

class VoiceRecordingClickButton: View {

	interface OnRecordingDragListener {
		/**

		 * 开始录音

		 */
		fun onStarted(view: View)

		/**

		 * 完成录音

		 */
		fun onDone(view: View)

		/**

		 * 取消录音

		 */
		fun onCancel(view: View)


		/**

		 * 拖动录音到瓶颈

		 */
		fun onReachBottle(view: View, reach: Boolean)

	}


	/**
	 * onStarted fires when the button enters recording and onRelease when it leaves, whether the
	 * change comes from a touch release or from notifyRecordingState.
	 */
	interface OnRecordingClickListener {
		fun onStarted(view: View)
		fun onRelease(view: View)
	}

	private var dragListeners = mutableListOf<OnRecordingDragListener>()

	private val clickListeners = mutableListOf<OnRecordingClickListener>()

	/**
	 * Sizes are in pixels from getDimensionPixelOffset, and every attribute falls back to 0 when
	 * it is missing from the XML.
	 */
	var ringRadius = 0 // 外环半径

	var ringThinness = 0 // 外环宽度

	var ringColor = 0 // 外环颜色

	var recordingProgressColor = 0 // 录音增长进度颜色
	var cancelRecordingProgressColor = 0
	var centerCircleColor = 0 // 中心圆圈颜色
	var cancelCircleColor = 0

	var circleRadius = 0 // 中心圆圈半径

	var ringProgressThinness = 0 // 录音增长进度宽度

	var centerBitmapRes = 0 // 中心按钮图标
	var cancelCenterBitmapRes = 0 // 取消图标

	var centerBitmapHeight = 0
	var centerBitmapWidth = 0
	var cancelBitmapHeight = 0
	var cancelBitmapWidth = 0
	var cancelBottleNeck = 0
	var cancelTrigger = 0
	var circleTransformSpeed = 0

	var centerBitmap: Bitmap? = null // 中心按钮图标
	var cancelCenterBitmap: Bitmap? = null // 取消图标
	var cancelRingColor = 0

	var ringPaint: Paint

	var progressPaint: Paint

	var cancelProgressPaint: Paint

	var circlePaint: Paint

	var cancelRingPaint: Paint

	var bitmapPaint: Paint
	var cancelCirclePaint: Paint

	private val ringPath = Path()

	private val progressArcPath = Path()

	private var ringRect = RectF()

	private var centerBitmapRect = RectF()

	/**
	 * Fraction of a full turn swept by the arc, starting at the top; 0.25 draws a quarter ring.
	 * The shown code does not clamp it.
	 */
	var progress = 0f

	/**
	 * Chooses the icon, the icon size and the paints that onDraw uses.
	 */
	private var recording = false

	/**
	 * Decides which branch the next ACTION_UP takes.
	 */
	private var touchActive = false

	constructor(context: Context) : this(context, null)

	constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
		context,
		attrs,
		defStyleAttr
	) {
		// All reads fall back to 0. The array is recycled once every attribute is read, and no
		// read follows the recycle.
		val typedArray   = context.obtainStyledAttributes(attrs, R.styleable.CommonRecordingButton, defStyleAttr, 0)
		ringColor        = typedArray.getColor(R.styleable.CommonRecordingButton_rb_ring_color, 0)
		recordingProgressColor =
			typedArray.getColor(R.styleable.CommonRecordingButton_rb_recording_progress_color, 0)
		cancelRecordingProgressColor =
			typedArray.getColor(R.styleable.CommonRecordingButton_rb_cancel_recording_progress_color, 0)

		centerCircleColor =
			typedArray.getColor(R.styleable.CommonRecordingButton_rb_center_circle_color, 0)

		centerBitmapRes = typedArray.getResourceId(R.styleable.CommonRecordingButton_rb_center_bitmap, 0)
		ringRadius    = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_radius, 0)
		circleRadius  = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_circle_radius, 0)
		ringThinness  = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_thinness, 0)
		ringProgressThinness = typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_ring_progress_thinness, 0)

		cancelRingColor = typedArray.getColor(R.styleable.CommonRecordingButton_rb_ring_cancel_color, 0)

		cancelCenterBitmapRes = typedArray.getResourceId(R.styleable.CommonRecordingButton_rb_cancel_center_bitmap, 0)

		centerBitmapHeight =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_height, 0)

		centerBitmapWidth =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_center_bitmap_width, 0)

		cancelBitmapHeight =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_height, 0)

		cancelBitmapWidth =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bitmap_width, 0)

		cancelBottleNeck =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_bottle_neck, 0)


		cancelCircleColor =
			typedArray.getColor(R.styleable.CommonRecordingButton_rb_cancel_circle_color, 0)

		cancelTrigger =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_cancel_trigger, 0)

		circleTransformSpeed =
			typedArray.getDimensionPixelOffset(R.styleable.CommonRecordingButton_rb_transform_time, 0)

		typedArray.recycle()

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
		}

		circlePaint = Paint().apply {
			isAntiAlias = true
			isFilterBitmap = true
			color = centerCircleColor
		}

		// A resource id of 0 means the attribute is absent; the bitmap then stays null and onDraw
		// draws no icon for that state.
		if (centerBitmapRes > 0) {
			centerBitmap = BitmapFactory.decodeResource(resources, centerBitmapRes)
		}

		if (cancelCenterBitmapRes > 0) {
			cancelCenterBitmap = BitmapFactory.decodeResource(resources, cancelCenterBitmapRes)
		}

		bitmapPaint = Paint().apply {
			isAntiAlias = true
			isFilterBitmap = true
		}
	}
	fun addRecordingClickListener(listener: OnRecordingClickListener) {
		this.clickListeners.add(listener)
	}


	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(event: MotionEvent): Boolean {
		event.rawY
		event.rawX
		when (event.action) {
			MotionEvent.ACTION_DOWN -> {
				return true // 返回true, 才能接收到up事件
			}

			// UP toggles the state. The first release starts recording and the next
			// one releases it.
			MotionEvent.ACTION_UP -> {
				// Trace: on the first release touchActive is false, so both flags become true and
				// onStarted fires; the second release clears them and fires onRelease.
				if (touchActive) {
					recording = false
					touchActive  = false
					clickListeners.forEach {
						it.onRelease(this)
					}
				} else {
					touchActive = true
					recording = true
					clickListeners.forEach {
						it.onStarted(this)
					}
				}
				// UP returns without calling super.onTouchEvent, so the View's own click handling
				// does not run for it; other actions such as MOVE fall through to super.
				return false
			}
		}
		return super.onTouchEvent(event)
	}

	/**
	 * start sets touchActive and recording, so the recording icon is drawn and the next touch
	 * release takes the release branch. Otherwise both are cleared and the idle icon is drawn.
	 */
	fun notifyRecordingState(start: Boolean) {
		// Listeners fire even when the state does not change, so calling this with true twice
		// sends onStarted twice.
		if (start) {
			touchActive = true
			recording = true
			clickListeners.forEach {
				it.onStarted(this)
			}
		} else {
			recording = false
			touchActive = false
			clickListeners.forEach {
				it.onRelease(this)
			}
		}
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)

		// Every shape is centered on the view's midpoint, so the layout must give enough room for
		// ringRadius plus half the stroke width.
		val halfWidth = width / 2f
		val halfHeight = height / 2f

		canvas.drawCircle(halfWidth, halfHeight, circleRadius.toFloat(), circlePaint)

		ringPath.reset()
		ringPath.addCircle(halfWidth, halfHeight, ringRadius.toFloat(), Path.Direction.CCW)

		// A square with side 2*ringRadius centered in the view; for example, width 200 and
		// ringRadius 60 give left (200-120)/2 = 40 and right 40+120 = 160.
		ringRect.set(
			(width - ringRadius * 2) / 2f,
			(height - ringRadius * 2) / 2f,
			(width - ringRadius * 2) / 2f + ringRadius * 2,
			(height - ringRadius * 2) / 2f + ringRadius * 2
		)

		// The path is rebuilt on every draw, so a new progress value takes effect on the next
		// frame; the sweep is 360*progress, so 0.5 draws half the ring.
		progressArcPath.reset()

		// 弧线
		progressArcPath.addArc(ringRect, -90f, 360 * progress)

		if (recording) {
			// The halving is integer division, so an odd icon width of 25 spans from half-12 to
			// half+13 rather than exactly centered.
			centerBitmapRect.set(
				halfWidth - cancelBitmapWidth / 2,
				halfHeight - cancelBitmapHeight / 2,
				halfWidth - cancelBitmapWidth / 2 + cancelBitmapWidth,
				halfHeight - cancelBitmapHeight / 2 + cancelBitmapHeight
			)

		} else {
			centerBitmapRect.set(
				halfWidth - centerBitmapWidth / 2,
				halfHeight - centerBitmapHeight / 2,
				halfWidth - centerBitmapWidth / 2 + centerBitmapWidth,
				halfHeight - centerBitmapHeight / 2 + centerBitmapHeight
			)
		}

		// When idle, the arc is drawn with cancelProgressPaint, which has no round cap, under the
		// idle icon. When recording, the base ring appears only once progress is above zero, then
		// the round-capped progress arc and the cancel icon are drawn.
		if (!recording) {
			// 绘制当前加载圈
			canvas.drawPath(progressArcPath, cancelProgressPaint)
			centerBitmap?.let {
				canvas.drawBitmap(it, null, centerBitmapRect, bitmapPaint)
			}
		} else {

			if (progress > 0) {

				// 绘制基准圈
				canvas.drawPath(ringPath, cancelRingPaint)
			}

			// 绘制当前加载圈
			canvas.drawPath(progressArcPath, progressPaint)

			cancelCenterBitmap?.let {
				canvas.drawBitmap(it, null, centerBitmapRect, bitmapPaint)

			}
		}

		// Calling invalidate from onDraw requests another frame on every draw, so the view keeps
		// redrawing continuously.
		invalidate()
	}
}

/*
 * Draws a slingshot-style aiming widget: a heart base image, an arrow image that slides with a
 * downward drag, and two lines tying the base's lower corners to the arrow, all rotated toward a
 * chosen target. A host calls layoutShot to fit the drawing into a rectangle by design
 * proportions, then setAimPosition to turn the drawing toward a point and work out how far the
 * arrow must travel. Touch events pull the arrow down through shotDis. On a long enough release,
 * an animator drives shotDis negative to launch the arrow and then calls
 * ChoiceShotListener.onShot. Until layoutShot runs, lazily built rectangles and paint sized from
 * the screen width and measured height are used instead, and reset returns rotation, drag and text
 * to their start state.
 */
package com.zentezo.hy.live.component.lanmeBex.dating.ui.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import com.zentezo.hy.basic.ext.color
import com.zentezo.hy.basic.ext.dp
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.lzlogan.Logz

import ui.util.ScreenUtils

import kotlin.math.pow
import kotlin.math.sqrt

@SuppressLint("UseKtx")
class MiteViaShotView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Called when a release animation ends with a positive aimDistance, that is, after a launch
     * toward a target set by setAimPosition.
     */
    interface ChoiceShotListener {
        fun onShot()
    }

    private var paddingBottom: Float = 30.dp.toFloat()
    private var paddingTop: Float = 30.dp.toFloat()
    private val paddingSide: Float = 26.dp.toFloat()
    /**
     * The arrow moves one fifth as far as the finger; for example, a 50 px drag adds 10 px to
     * shotDis.
     */
    private val dragFactor = 5f
    /**
     * Extra vertical margin around the arrow rectangle in which ACTION_DOWN still starts a drag.
     */
    private val touchTolerance = 10.dp
    /**
     * Compared in raw pixels, while the drag itself is capped at 30dp.
     */
    private val minSlideDistance = 20f
    private var tipTextRect = Rect()

    private var defaultTipText = "点击头像选择心动对象吧"
    private var pullTipText = "下拉向TA发射爱心"
    /**
     * Holds defaultTipText at rest, pullTipText after setAimPosition, and defaultTipText again
     * after reset.
     */
    private var tipText = "点击头像选择心动对象吧"

    // 底部区域顶部位置比例
    private var shotTopRatio = 0.2f
    // 底部区域矩形
    private var shotBitmapRect: RectF? = null

    // 底部爱心箭头宽度和高度
    private var arrowWidth = 0f
    private var arrowHeight = 0f

    private var aimPosition: PointF? = null

    private var arrowBitmapRect: RectF? = null
    private var arrowOffset = 0f

    private var tipBgPaint: Paint? = null
    private var listener: ChoiceShotListener? = null

    // 控件缩放比例
    private var scale = 1f

    // 适配方式：1 以宽度进行适配，2 以高度进行适配
    private var orientation = 1

    // 设计稿尺寸
    private var designWidth = 936f
    private var designShotHeight = 376f
    private var designArrowWidth = 125f
    private var designArrowHeight = 640f

    // 可用绘制区域
    private val availableRect = lazy { RectF() }

    // 底部爱心的bitmap
    private val heartShotBitmap = lazy {
        BitmapFactory.decodeResource(resources, R.drawable.live_bg_heart_choice_shot)
    }

    // 底部箭头bitmap
    private val heartShotArrowBitmap = lazy {
        BitmapFactory.decodeResource(resources, R.drawable.live_bg_heart_choice_arrow)
    }

    // 底部区域默认大小
    private val defaultShotBitmapRect = lazy {
        // Built once on first access from the screen width and the measured height at that moment,
        // so it keeps those values if the view is later resized. It is used only while
        // shotBitmapRect is null.
        RectF(
            paddingSide,
            measuredHeight - (ScreenUtils.getScreenWidth(context) - paddingSide * 2) / designWidth * designShotHeight - paddingBottom,
            ScreenUtils.getScreenWidth(context) - paddingSide,
            measuredHeight - paddingBottom
        )
    }

    // 底部箭头默认大小
    private val defaultArrowBitmapRect = lazy {
        // Also fixed on first access, but onDraw overwrites its top and bottom on every frame from
        // arrowTop and arrowBottom.
        RectF(
            ((ScreenUtils.getScreenWidth(context) - effectiveArrowWidth) / 2),
            measuredHeight - effectiveArrowHeight - paddingBottom + arrowOffset + shotDis,
            ((ScreenUtils.getScreenWidth(context) + effectiveArrowWidth) / 2),
            measuredHeight - paddingBottom + arrowOffset + shotDis
        )
    }

    // 爱心底部箭头默认高度
    private val defaultArrowHeight = lazy {
        (ScreenUtils.getScreenWidth(context) - paddingSide.toFloat() * 2) / designWidth * designArrowHeight
    }

    // 爱心底部箭头默认宽度
    private val defaultArrowWidth = lazy {
        (ScreenUtils.getScreenWidth(context) - paddingSide.toFloat() * 2) / designWidth * designArrowWidth
    }

    // 绘制文本背景渐变
    private val defaultTipBgPaint = lazy {
        // The gradient's start and end share one y, so the colour varies only across x:
        // transparent at both edges of the default tip text and half-opaque in the middle, clamped
        // beyond.
        val textBounds = Rect()
        tipPaint.getTextBounds(defaultTipText, 0, defaultTipText.length, textBounds)
        Paint().apply {
            shader = LinearGradient(
                (ScreenUtils.getScreenWidth(context) - textBounds.width()) / 2f,
                ScreenUtils.getScreenHeight(context) - paddingBottom + 30.dp,
                (ScreenUtils.getScreenWidth(context) + textBounds.width()) / 2f,
                ScreenUtils.getScreenHeight(context) - paddingBottom + 30.dp,
                intArrayOf(
                    Color.parseColor("#00a51451"),
                    Color.parseColor("#80a51451"),
                    Color.parseColor("#00a51451")
                ), floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            isAntiAlias = true
        }
    }

    private var ignoreTouch = false
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Vertical arrow offset: 0 at rest, up to 30dp while pulled down, and negative down to
     * -aimDistance during a launch, which moves the arrow upward.
     */
    private var shotDis = 0f
    private var lineY = 0f
    private var rotateAngle = 0f
    /**
     * A launch fires the listener only when this is positive.
     */
    private var aimDistance = 0f
    /**
     * Set only after a launch completes and cleared by setAimPosition and reset; it gates
     * setShowHeartShot.
     */
    private var shotReady = false

    // 绘制文本画笔
    private val tipPaint by lazy {
        Paint().apply {
            textSize = 12.dp.toFloat()
            color = R.color.white.color
            isAntiAlias = true
        }
    }

    // 绘制底部爱心bitmap画笔
    private val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    // 绘制连接线画笔
    private val linePaint = Paint().apply {
        color = Color.parseColor("#fc91ab")
        strokeWidth = 1.dp.toFloat()
        isAntiAlias = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Everything up to restore is drawn in the rotated frame.
        canvas.save()
        // The pivot is the horizontal screen centre at the base's bottom edge, the same point
        // setAimPosition measures its angle from, so rotating by rotateAngle points the arrow at
        // the target.
        canvas.rotate(rotateAngle, ScreenUtils.getScreenWidth(context) / 2f, effectiveShotBitmapRect.bottom)

        // 根据下拉距离更新箭头位置
        effectiveArrowBitmapRect.top = arrowTop
        effectiveArrowBitmapRect.bottom = arrowBottom

        // The lines meet the arrow 15dp above the base bottom plus the drag. The clamp keeps that
        // point from rising above its rest height while shotDis is negative during a launch, so
        // the lines stay flat at rest height while the arrow flies.
        lineY = effectiveShotBitmapRect.bottom + shotDis - 15.dp
        if (lineY < effectiveShotBitmapRect.bottom - 15.dp) {
            lineY = effectiveShotBitmapRect.bottom - 15.dp
        }

        // Left line: from 18dp inside the base's left corner to the arrow rect's left edge plus
        // half the arrow bitmap's pixel width.
        canvas.drawLine(
            effectiveShotBitmapRect.left + 18.dp,
            effectiveShotBitmapRect.bottom - 15.dp,
            effectiveArrowBitmapRect.left + (heartShotArrowBitmap.value.width.toFloat() / 2),
            lineY, linePaint
        )

        // 画笔画辅助线
        canvas.drawLine(
            effectiveArrowBitmapRect.right - heartShotArrowBitmap.value.width.toFloat() / 2,
            lineY,
            effectiveShotBitmapRect.right - 18.dp,
            effectiveShotBitmapRect.bottom - 15.dp, linePaint
        )

        // The arrow is drawn before the base, so the heart image covers it where they overlap;
        // setShowHeartShot can hide the arrow after a launch.
        if (showArrow) {
            canvas.drawBitmap(
                heartShotArrowBitmap.value,
                null, effectiveArrowBitmapRect, bitmapPaint
            )
        }
        canvas.drawBitmap(heartShotBitmap.value, null, effectiveShotBitmapRect, bitmapPaint)


        // Measures the current tipText each frame. Both the background and the text use arrow top
        // minus shotDis, which cancels the drag, so the tip stays 15 px above the arrow's rest top
        // while the arrow moves. The background is twice the text height and reaches 30dp past
        // each side.
        tipPaint.getTextBounds(tipText, 0, tipText.length, tipTextRect)
        // 画布旋转会使得文本渲染按照画布旋转后的位置显示，这里需要将画布复原
        canvas.restore()

        // 在箭头上方画一个渐变矩形作为文本背景
        canvas.drawRect(
            (ScreenUtils.getScreenWidth(context) - tipTextRect.width()) / 2f - 30.dp,
            effectiveArrowBitmapRect.top - shotDis - 15f - tipTextRect.height(), // 15为文本距离箭头的距离
            (ScreenUtils.getScreenWidth(context) + tipTextRect.width()) / 2f + 30.dp,
            effectiveArrowBitmapRect.top - shotDis - 15f + tipTextRect.height(),
            effectiveTipBgPaint
        )

        // 绘制文本
        canvas.drawText(
            tipText,
            (ScreenUtils.getScreenWidth(context) - tipTextRect.width()) / 2f,
            effectiveArrowBitmapRect.top - shotDis - 15f - 2.dp + tipTextRect.height() / 2, // 15为文本距离箭头的距离，2为文本距离文本背景的距离
            tipPaint
        )
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event goes straight to super.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                lastY = event.y
                lastX = event.x
                // A press counts only if it lies within the base's horizontal span and within
                // touchTolerance of the arrow's vertical span. Otherwise the gesture is marked
                // ignored and left to default View handling.
                if (lastX < effectiveShotBitmapRect.left
                    || lastX > effectiveShotBitmapRect.right
                    || lastY < effectiveArrowBitmapRect.top - touchTolerance
                    || lastY > effectiveArrowBitmapRect.bottom + touchTolerance
                ) {
                    Logz.tag(TAG).i("超过有效触摸范围,不触发滑动效果")
                    ignoreTouch = true
                    return super.onTouchEvent(event)
                }
                ignoreTouch = false
                // Returning true claims the gesture, so the following MOVE and UP events reach
                // this view.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Adds the scaled movement since the last event and clamps the total to 0..30dp.
                // Pulling up past rest does nothing, and pulling down stops at 30dp.
                shotDis += (event.y - lastY) / dragFactor
                if (shotDis < 0) {
                    shotDis = 0f
                }
                if (shotDis > 30.dp) {
                    shotDis = 30.dp.toFloat()
                }
                postInvalidate()
                lastY = event.y
            }

            MotionEvent.ACTION_UP -> {
                if (ignoreTouch) {
                    ignoreTouch = false
                    return super.onTouchEvent(event)
                }

                // Short pulls snap back to rest without launching.
                if (shotDis < minSlideDistance) {
                    Logz.tag(TAG).i("滑动距离小于20像素，无效滑动")
                    shotDis = 0f
                    postInvalidate()
                    return true
                }

                // Animates shotDis from the pulled value to -aimDistance in 250 ms, lifting the
                // arrow aimDistance above rest. For example, shotDis 60 and aimDistance 100
                // animate from 60 to -100. With no aim set, aimDistance is 0 and the arrow just
                // returns to rest.
                val animator = ValueAnimator.ofFloat(shotDis, -aimDistance)
                animator.duration = 250
                animator.addUpdateListener {
                    shotDis = it.animatedValue as Float
                    postInvalidate()
                }
                animator.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // shotReady set here is what lets setShowHeartShot take effect.
                        if (aimDistance > 0) {
                            shotReady = true
                            listener?.onShot()
                        }
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
                animator.start()
            }
        }
        return super.onTouchEvent(event)
    }

    // 计算以pt0为顶点、pt0→pt1与pt0→pt2之间的有向夹角（角度）
    fun computeAngle(pt1: PointF, pt2: PointF, pt0: PointF): Float {
        // Uses the vectors pt0→pt1 and pt0→pt2. The unsigned angle is acos of their dot product
        // over the product of their lengths. The sign is the 2D cross product reduced to ±1, with
        // a zero cross counted as positive. Example: pt0 (0,0), pt1 (0,-1) and pt2 (1,-1) give
        // cross 1, dot 1 and lengths 1 and √2; acos(0.707) is 45, so the result is 45 degrees.
        val dx1 = pt1.x - pt0.x
        val dy1 = pt1.y - pt0.y
        val dx2 = pt2.x - pt0.x
        val dy2 = pt2.y - pt0.y
        var c = dx1 * dy2 - dx2 * dy1
        if (c == 0f) c = 1f else c /= Math.sqrt((c * c).toDouble()).toFloat()
        return (Math.acos(((dx1 * dx2 + dy1 * dy2) / (Math.sqrt((dx1 * dx1 + dy1 * dy1).toDouble()).toFloat() * Math.sqrt(
            (dx2 * dx2 + dy2 * dy2).toDouble()
        )
            .toFloat())).toDouble()
        ).toFloat() * 180 / Math.PI * c).toFloat()
    }

    // 布局坐标
    fun layoutShot(rect: Rect): RectF {
        // The returned rect combines the base's left and right edges with the arrow's top and
        // bottom.
        val coordinateRect = RectF()
        availableRect.value.left = rect.left + paddingSide
        availableRect.value.top = rect.top + paddingTop
        availableRect.value.right = rect.right - paddingSide
        availableRect.value.bottom = rect.bottom - paddingBottom

        val shotLeft: Float
        val shotTop: Float
        val shotRight: Float
        val shotBottom: Float

        val arrowLeft: Float
        val arrowTop: Float
        val arrowRight: Float
        val arrowBottom: Float

        // Compares the free area's aspect ratio with the design's 936:640. Wider areas are fitted
        // by height and taller ones by width, so the design fits inside availableRect.
        if (availableRect.value.width() / availableRect.value.height() > designWidth / designArrowHeight) {
            Logz.tag("MiteViaShotView").i("-以高度进行适配-")
            // 以高度进行适配
            orientation = 2
            // Everything scales by h/640. Example: a 1000 by 320 area gives scale 0.5, content
            // width 468 and base height 188, plus a 62.5-wide arrow filling the full 320 height,
            // centred horizontally.
            scale = availableRect.value.height() / designArrowHeight
            val contentWidth = availableRect.value.height() / designArrowHeight * designWidth
            val contentShotHeight =
                availableRect.value.height() / designArrowHeight * designShotHeight

            arrowHeight = availableRect.value.height()
            arrowWidth = availableRect.value.height() / designArrowHeight * designArrowWidth

            // 底部区域的坐标
            shotLeft = availableRect.value.left + (availableRect.value.width() - contentWidth) / 2
            // Here the arrow's top is availableRect.top, so the base starts 20% of the arrow
            // height below it, the same relation the width fit uses.
            shotTop = availableRect.value.top + availableRect.value.height() * shotTopRatio
            shotRight = shotLeft + contentWidth
            shotBottom = shotTop + contentShotHeight

            // 箭头的坐标
            arrowLeft = availableRect.value.left + (availableRect.value.width() - arrowWidth) / 2
            arrowTop = availableRect.value.top
            arrowRight = arrowLeft + arrowWidth
            arrowBottom = arrowTop + arrowHeight
        } else {
            Logz.tag("MiteViaShotView").i("-以宽度进行适配-")
            // 以宽度进行适配
            orientation = 1
            // Scales by w/936. Example: a 936 by 1000 area gives scale 1, a 125 by 640 arrow
            // resting on the bottom, and a 376-high base whose top is 512 above the bottom.
            scale = availableRect.value.width() / designWidth
            val contentWidth = availableRect.value.width()
            val contentShotHeight = availableRect.value.width() / designWidth * designShotHeight
            arrowHeight = availableRect.value.width() / designWidth * designArrowHeight
            arrowWidth = availableRect.value.width() / designWidth * designArrowWidth

            // 底部区域的坐标
            shotLeft = availableRect.value.left
            shotTop = availableRect.value.bottom - (1 - shotTopRatio) * arrowHeight
            shotRight = shotLeft + contentWidth
            shotBottom = shotTop + contentShotHeight

            // 箭头的坐标
            arrowLeft = availableRect.value.left + (availableRect.value.width() - arrowWidth) / 2
            arrowTop = availableRect.value.bottom - arrowHeight
            arrowRight = arrowLeft + arrowWidth
            arrowBottom = arrowTop + arrowHeight
        }
        arrowOffset = 0f

        // Once these are non-null, the effective getters use them instead of the lazy defaults,
        // and arrowBaseBottom switches to availableRect.bottom.
        shotBitmapRect = RectF(
            shotLeft,
            shotTop,
            shotRight,
            shotBottom,
        )
        arrowBitmapRect = RectF(
            arrowLeft,
            arrowTop,
            arrowRight,
            arrowBottom,
        )


        coordinateRect.left = shotLeft
        coordinateRect.top = arrowTop
        coordinateRect.right = shotRight
        coordinateRect.bottom = arrowBottom

        val textBounds = Rect()
        tipPaint.getTextBounds(defaultTipText, 0, defaultTipText.length, textBounds)

        // Replaces the default gradient with the same horizontal fade across the default tip
        // width, placed at the arrow's top.
        tipBgPaint = Paint().apply {
            shader = LinearGradient(
                (ScreenUtils.getScreenWidth(context) - textBounds.width()) / 2f,
                availableRect.value.bottom - arrowHeight,
                (ScreenUtils.getScreenWidth(context) + textBounds.width()) / 2f,
                availableRect.value.bottom - arrowHeight,
                intArrayOf(
                    Color.parseColor("#00a51451"),
                    Color.parseColor("#80a51451"),
                    Color.parseColor("#00a51451")
                ), floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
            isAntiAlias = true
        }

        Logz.tag("MiteViaShotView").d(
            "shotLeft=$shotLeft, shotTop=$shotTop, shotRight=$shotRight, shotBottom=$shotBottom"
        )
        Logz.tag("MiteViaShotView")
            .d("arrowLeft=$arrowLeft, arrowTop=$arrowTop, arrowRight=$arrowRight, arrowBottom=$arrowBottom")
        Logz.tag("MiteViaShotView").d("viewWidth=$measuredWidth, viewHeight=$measuredHeight")

        postInvalidate()
        return coordinateRect
    }

    val shotViewHeight: Float
        get() = effectiveArrowHeight

    /**
     * Zero means layoutShot has not set a size, so the size derived from the screen width is used.
     */
    private val effectiveArrowHeight
        get() = if (arrowHeight == 0f) defaultArrowHeight.value else arrowHeight

    private val effectiveArrowWidth
        get() = if (arrowWidth == 0f) defaultArrowWidth.value else arrowWidth

    private val effectiveShotBitmapRect
        get() = shotBitmapRect ?: defaultShotBitmapRect.value

    private val effectiveArrowBitmapRect
        get() = arrowBitmapRect ?: defaultArrowBitmapRect.value

    private val effectiveTipBgPaint
        get() = tipBgPaint ?: defaultTipBgPaint.value

    /**
     * Switches to the pull prompt and clears any previous launch. It then measures the signed
     * angle between the vertical through the pivot and the line from the pivot to the target.
     */
    fun setAimPosition(pointF: PointF) {
        aimPosition = pointF
        shotReady = false
        shotDis = 0f
        tipText = pullTipText
        val angle = computeAngle(
            PointF(ScreenUtils.getScreenWidth(context) / 2f, pointF.y),
            pointF,
            PointF(ScreenUtils.getScreenWidth(context) / 2f, effectiveShotBitmapRect.bottom)
        )
        // Straight-line distance from a point 150*scale below the base bottom at screen centre to
        // the target, minus the arrow height. Example: a target 300 px straight above that point
        // with a 200 px arrow gives 100.
        aimDistance = sqrt(
            (ScreenUtils.getScreenWidth(context) / 2 - pointF.x).toDouble().pow(2) + (
                    effectiveShotBitmapRect.bottom + 150 * scale - pointF.y
                    ).toDouble().pow(2)
        ).toFloat() - effectiveArrowHeight
        // Eases the rotation from the current angle to the new one over 200 ms, redrawing on each
        // frame.
        val animator = ValueAnimator.ofFloat(rotateAngle, angle)
        animator.duration = 200
        animator.addUpdateListener {
            rotateAngle = it.animatedValue as Float
            postInvalidate()
        }
        animator.start()
    }

    fun setOnChoiceShotListener(choiceShotListener: ChoiceShotListener) {
        listener = choiceShotListener
    }

    /**
     * Sets the offset directly, without the 0..30dp clamp applied to touch drags.
     */
    fun setShotDis(dis: Float) {
        shotDis = dis
        postInvalidate()
    }

    private var showArrow = true

    /**
     * Has no effect until a launch has completed.
     */
    fun setShowHeartShot(show: Boolean) {
        if (shotReady) {
            showArrow = show
            postInvalidate()
        }
    }

    /**
     * The next setAimPosition is needed before a drag can launch again, because aimDistance is 0
     * here.
     */
    fun reset() {
        rotateAngle = 0f
        shotDis = 0f
        aimDistance = 0f
        tipText = defaultTipText
        shotReady = false
        showArrow = true
        postInvalidate()
    }

    /**
     * 箭头的底部位置
     */
    private val arrowBottom
        get() = arrowBaseBottom + shotDis + arrowOffset

    /**
     * Before layoutShot, the arrow rests on the measured height minus bottom padding; afterwards
     * it rests on availableRect.bottom.
     */
    private val arrowBaseBottom: Float
        get() = if (arrowBitmapRect == null) measuredHeight - paddingBottom else availableRect.value.bottom

    /**
     * 箭头的顶部位置
     * 用于绘制箭头
     */
    private val arrowTop: Float
        get() {
            // The width fit hangs the arrow up from its base bottom, while the height fit pins its
            // top to availableRect.top; both move with shotDis and arrowOffset.
            return if (orientation == 1) {
                arrowBaseBottom - effectiveArrowHeight + shotDis + arrowOffset
            } else {
                availableRect.value.top + shotDis + arrowOffset
            }
        }

    companion object {
        private const val TAG = "LiveChoiceShotViewTAG"
    }
}

/*
 * Draws a wheel of equal sectors, one per option, rotated by wheelAngle, with sector 0 centred at
 * the top under the pointer. spinTo animates wheelAngle forward through several turns to the
 * target's angle. During the spin it reports each title that passes the pointer, then the final
 * title and the end callback. jumpTo cancels any spin and sets the angle directly. currentIndex
 * inverts angleOf, and both rely on rouletteList's current size.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.zentezo.hy.live.component.roomOperation.turntable.network.model.LiveRoomOperationTurntableOptionInfoBizModel

/**
 * 转盘：选项等分成扇区，指针在正上方；spinTo 转若干圈后停在指定选项，jumpTo 直接停在指定选项
 */
class LiveRoomOperationTurntableTurnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * A new list only triggers a redraw and wheelAngle is kept, so the pointer may rest on a
     * different option if the count changed.
     */
    var rouletteList: List<LiveRoomOperationTurntableOptionInfoBizModel> = emptyList()
        set(value) {
            field = value
            invalidate()
        }

    /**
     * 转盘当前转过的角度（度），顺时针为正
     */
    private var wheelAngle = 0f

    private var animator: ValueAnimator? = null

    private var onTextChange: ((String) -> Unit)? = null

    private var onAnimationEnd: (() -> Unit)? = null

    private val sectorPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    private val arcRect = RectF()

    val isRunning: Boolean
        get() = animator?.isRunning == true

    /**
     * 指针所指选项的标题
     */
    val currentText: String
        get() = rouletteList.getOrNull(currentIndex())?.title.orEmpty()

    fun setOnTextChange(onTextChange: ((String) -> Unit)?) {
        this.onTextChange = onTextChange
    }

    fun setOnAnimationEnd(onAnimationEnd: (() -> Unit)?) {
        this.onAnimationEnd = onAnimationEnd
    }

    /**
     * 先转 SPIN_ROUNDS 圈，再减速停在 endIndex
     */
    fun spinTo(endIndex: Int) {
        // A spin request is ignored while another spin runs or when there are no options.
        if (rouletteList.isEmpty() || isRunning) return
        // Reducing the start to under one turn means the animation always moves forward, because
        // end is at least SPIN_ROUNDS * 360 = 1800.
        val start = wheelAngle % 360f
        // Example with 4 options and endIndex 1: angleOf gives 270, so end = 1800 + 270 = 2070.
        val end = SPIN_ROUNDS * 360f + angleOf(endIndex)
        var lastIndex = currentIndex()
        animator = ValueAnimator.ofFloat(start, end).apply {
            duration = SPIN_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                wheelAngle = it.animatedValue as Float
                invalidate()
                val index = currentIndex()
                if (index != lastIndex) {
                    lastIndex = index
                    onTextChange?.invoke(currentText)
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                // Android also calls this after cancel(), so a jumpTo or a detach during a spin
                // still fires both callbacks.
                override fun onAnimationEnd(animation: Animator) {
                    onTextChange?.invoke(currentText)
                    onAnimationEnd?.invoke()
                }
            })
            start()
        }
    }

    /**
     * 不做动画，直接停在 endIndex
     */
    fun jumpTo(endIndex: Int) {
        animator?.cancel()
        wheelAngle = angleOf(endIndex)
        invalidate()
    }

    /**
     * 让 index 号扇区的中线转到正上方所需的角度
     */
    private fun angleOf(index: Int): Float {
        val count = rouletteList.size
        if (count == 0) return 0f
        // With 4 options, index 0 gives 0, index 1 gives 270 and index 3 gives 90. Sector 1 is
        // drawn 90 degrees clockwise of the top, so turning by 270 brings it to the pointer.
        return (360f - index * (360f / count)) % 360f
    }

    private fun currentIndex(): Int {
        val count = rouletteList.size
        if (count == 0) return -1
        val sweep = 360f / count
        // The sector under the pointer is the one whose centre is closest to the top.
        val offset = ((360f - wheelAngle % 360f) % 360f + sweep / 2f) % 360f
        // The % count keeps the result in 0 until count - 1.
        return (offset / sweep).toInt() % count
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = rouletteList.size
        if (count == 0) return
        // The wheel is the largest circle that fits inside the padded area, centred in that area.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        val cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        val cy = paddingTop + (height - paddingTop - paddingBottom) / 2f
        val radius = size / 2f
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)
        val sweep = 360f / count
        canvas.save()
        // Everything drawn before the matching restore is turned by wheelAngle around the centre,
        // which is how the spin is shown.
        canvas.rotate(wheelAngle, cx, cy)
        rouletteList.forEachIndexed { index, option ->
            // Sector 0 is centred on the pointer at the top (-90 degrees).
            val startAngle = -90f - sweep / 2f + index * sweep
            sectorPaint.color = if (index % 2 == 0) SECTOR_COLOR_EVEN else SECTOR_COLOR_ODD
            canvas.drawArc(arcRect, startAngle, sweep, true, sectorPaint)
            canvas.save()
            // Turning by the sector's own angle lets every title be drawn at one spot above the
            // centre, at 70% of the radius, and still land in the middle of its sector.
            canvas.rotate(index * sweep, cx, cy)
            canvas.drawText(option.title.orEmpty(), cx, cy - radius * 0.7f, textPaint)
            canvas.restore()
        }
        canvas.restore()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running spin when the view leaves the window.
        animator?.cancel()
    }

    companion object {
        private const val SPIN_ROUNDS = 5
        private const val SPIN_DURATION = 4000L
        private val SECTOR_COLOR_EVEN = Color.argb(0x33, 0xFF, 0xFF, 0xFF)
        private val SECTOR_COLOR_ODD = Color.argb(0x1A, 0xFF, 0xFF, 0xFF)
    }
}

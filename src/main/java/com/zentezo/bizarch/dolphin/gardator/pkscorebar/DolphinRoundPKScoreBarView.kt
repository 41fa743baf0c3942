/*
 * Draws a two-sided score bar under two numeric labels, with the split point set by the left
 * score's share of the total. bindViewModel styles the labels, registers one observer on both
 * score fields, sets the first split without animation and starts a per-frame stripe scroll; later
 * score changes animate the split over 400 ms. The inner bar view reads the outer viewModel on
 * every draw, rewrites the labels, and decodes bitmaps and drawables on first use, caching them
 * until they are recycled. Detaching stops the scroll, frees the bitmaps, cancels the animator and
 * unbinds, and unbinding resets the bar to an even split.
 */
package com.zentezo.bizarch.dolphin.gardator.pkscorebar

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.SizeF
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.databinding.Observable

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.style.DolphinImageRes
import com.zentezo.bizarch.dolphin.commonui.widget.DolphinTextView
import com.zentezo.bizarch.dolphin.gardator.R

import kotlin.math.max

import ui.style.ViewStyler

/**
 * PK 比分条视图：显示左右双方分数，条形分割位置跟随分数比例变化。
 */
class DolphinRoundPKScoreBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<DolphinRoundPKScoreBarViewModel> {

    /**
     * Pixel sizes, converted once from dp in the init block below; all drawing code works in
     * pixels.
     */
    private val barTopMargin: Float
    private val barHeight: Float
    private val barStrokeWidth: Float
    private val outlineStrokeWidth: Float
    private val gradientStrokeWidth: Float
    private val cornerRadius: Float
    private val textSideMargin: Float
    private val sidePadding: Float
    private val endIconWidth: Float
    private val endIconHeight: Float
    private val dividerWidth: Float
    private val dividerHeight: Float

    /**
     * Kotlin runs initializers and init blocks in source order, so this block must stay above the
     * one that reads textSideMargin for the label margins.
     */
    init {
        val d = resources.displayMetrics
        // On a 3x density screen, dp(15f) gives 45 px.
        fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, d)

        barTopMargin = dp(3f)
        barHeight = dp(15f)
        outlineStrokeWidth = dp(0.5f)
        gradientStrokeWidth = dp(0.5f)
        barStrokeWidth = dp(1f)
        // Half the bar height, so each end of the bar is a full semicircle.
        cornerRadius = dp(7.5f)
        textSideMargin = dp(38f)
        // The divider never comes closer than this to either edge; only the width between the two
        // paddings is scaled by the ratio.
        sidePadding = dp(53f)
        endIconWidth = dp(36f)
        endIconHeight = dp(23f)
        dividerWidth = dp(12f)
        dividerHeight = dp(23f)
    }

    // ── Views ──

    private val leftBarView: BarCanvasView = BarCanvasView(context)
    private val leftScoreText: DolphinTextView
    private val rightScoreText: DolphinTextView

    init {
        // Added first so FrameLayout draws the bar beneath the two score labels.
        addView(leftBarView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))

        leftScoreText = DolphinTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.START
                leftMargin = textSideMargin.toInt()
            }
            includeFontPadding = false
        }
        addView(leftScoreText)

        rightScoreText = DolphinTextView(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP or Gravity.END
                rightMargin = textSideMargin.toInt()
            }
            includeFontPadding = false
        }
        addView(rightScoreText)
    }

    /**
     * Null while unbound; the bar view's onDraw then returns early and draws nothing.
     */
    private var viewModel: DolphinRoundPKScoreBarViewModel? = null

    // 双方分数变化时刷新分数文本并动画过渡条形比例
    private val scoreObserver = object : Observable.OnPropertyChangedCallback() {
        // The same callback is registered on both score fields, so a change to either one
        // refreshes both labels and recomputes the split from both scores.
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            onScoreChanged()
        }
    }

    /**
     * Clearing the cached bitmaps makes the next draw decode the new viewModel's progress images,
     * because loadBitmaps only decodes into empty slots.
     */
    private fun reset() {
        leftBarView.recycleBitmaps()
    }

    /**
     * Missing scores count as 0. animateTo starts from the current ratio, so a change that arrives
     * mid-animation continues from where the bar is.
     */
    private fun onScoreChanged() {
        val vm = viewModel ?: return
        setScoreTexts(vm)
        val ratio = leftBarView.computeRatio(vm.redScore.get() ?: 0, vm.blueScore.get() ?: 0)
        leftBarView.animateTo(ratio)
    }

    private fun setScoreTexts(vm: DolphinRoundPKScoreBarViewModel) {
        val redScore = vm.redScore.get() ?: 0
        val blueScore = vm.blueScore.get() ?: 0
        leftScoreText.text = redScore.toString()
        rightScoreText.text = blueScore.toString()
    }

    /**
     * stopScroll bumps the generation before anything else, so frame callbacks already posted do
     * nothing; unbindViewModel then also resets the ratio and offset.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        leftBarView.stopScroll()
        leftBarView.recycleBitmaps()
        leftBarView.cancelAnimation()
        unbindViewModel()
    }

    /**
     * The wanted height is 23 dp, the same as the end icons and divider; resolveSize keeps it
     * under AT_MOST and replaces it under EXACTLY. The width is taken from the spec unchanged.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23f, resources.displayMetrics).toInt()
        val resolvedHeight = resolveSize(height, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        setMeasuredDimension(width, resolvedHeight)
        // Each child's layout params shape these specs, so the MATCH_PARENT bar view fills the
        // whole view while the WRAP_CONTENT labels are limited to at most this size.
        measureChildren(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(resolvedHeight, MeasureSpec.EXACTLY),
        )
    }

    /**
     * 应用 viewModel 中的样式到左右分数标签。需在 setScoreTexts 之前调用。
     */
    fun layoutScoreLabels(vm: DolphinRoundPKScoreBarViewModel) {
        // The style must be applied first because the font metrics read below depend on it. Both
        // labels get the same style, so the left label's metrics serve for both.
        ViewStyler.applyTextStyle(leftScoreText, vm.badgeStyle)
        ViewStyler.applyTextStyle(rightScoreText, vm.badgeStyle)

        val fm = leftScoreText.paint.fontMetrics
        val textH = -fm.ascent + fm.descent
        // Centres the text on the bar. At 1x density, with a 14 px text height, 3 + (15 − 14) / 2
        // = 3.5, which truncates to a 3 px margin.
        val topMargin = barTopMargin + (barHeight - textH) / 2f
        (leftScoreText.layoutParams as LayoutParams).topMargin = topMargin.toInt()
        (rightScoreText.layoutParams as LayoutParams).topMargin = topMargin.toInt()

        // Changing a margin in place does not trigger layout by itself.
        leftScoreText.requestLayout()
        rightScoreText.requestLayout()
    }

    /**
     * 绑定 viewModel，应用样式并监听双方分数变化。
     */
    override fun bindViewModel(viewModel: DolphinRoundPKScoreBarViewModel) {
        // Unbinding first removes the observers from any previous viewModel, so callbacks never
        // fire for both.
        unbindViewModel()
        DLog.logInfo("DolphinRoundPKScoreBarView", DLog.formatMessage(message = "bind pk score bar viewModel"))
        val context = context
        // Called before any style field, such as badgeStyle, is read below.
        viewModel.applyStyles(context)
        this.viewModel = viewModel
        reset()
        viewModel.redScore.addOnPropertyChangedCallback(scoreObserver)
        viewModel.blueScore.addOnPropertyChangedCallback(scoreObserver)
        layoutScoreLabels(viewModel)
        setScoreTexts(viewModel)
        val leftRed = viewModel.redScore.get() ?: 0
        val rightRed = viewModel.blueScore.get() ?: 0
        val ratio = leftBarView.computeRatio(leftRed, rightRed)
        // Jumps straight to the starting split instead of sweeping from the 0.5 that unbind left
        // behind.
        leftBarView.setRatio(ratio)
        // Restarts the stripe loop, which the unbind above had stopped.
        leftBarView.startScroll()
        leftBarView.invalidate()
    }

    /**
     * When nothing is bound, only the bar reset runs.
     */
    override fun unbindViewModel() {
        DLog.logInfo("DolphinRoundPKScoreBarView", DLog.formatMessage(message = "unbind pk score bar viewModel"))
        viewModel?.let { vm ->
            vm.redScore.removeOnPropertyChangedCallback(scoreObserver)
            vm.blueScore.removeOnPropertyChangedCallback(scoreObserver)
        }
        leftBarView.resetState()
        viewModel = null
    }

    // ── Canvas-based bar view ──

    inner class BarCanvasView(context: Context) : View(context) {

        /**
         * Cancelling the previous animator stops its update listener, so only one animator ever
         * writes ratio.
         */
        fun animateTo(targetRatio: Float) {
            animator?.cancel()
            val anim = ValueAnimator.ofFloat(ratio, targetRatio).apply {
                duration = 400
                interpolator = CUBIC_EASE_IN_OUT
                addUpdateListener {
                    ratio = it.animatedValue as Float
                    invalidate()
                }
            }
            anim.start()
            animator = anim
        }

        /**
         * The border style is sized to the full view width and the bar height.
         */
        fun applyOutlineStyle(vm: DolphinRoundPKScoreBarViewModel, viewWidth: Float) {
            ViewStyler.applyPaintStyle(outlinePaint, SizeF(viewWidth, barHeight), vm.borderBackground)
        }

        /**
         * Cancelling and dropping the animator stops a running animation from overwriting the
         * ratio set here.
         */
        fun setRatio(targetRatio: Float) {
            animator?.cancel()
            animator = null
            ratio = targetRatio
            invalidate()
        }

        /**
         * The stripe bitmap is loaded first so frames have a width to scroll by. The animating
         * guard stops a second frame loop, and a zero lastFrameTime makes the first frame only
         * record the time.
         */
        fun startScroll() {
            loadStripeBitmap()
            if (animating) return
            animating = true
            lastFrameTime = 0L
            scheduleFrame()
        }

        /**
         * Bumping the generation cancels callbacks that are already posted, even if startScroll
         * turns animating back on before they run.
         */
        fun stopScroll() {
            animating = false
            scrollGeneration++
        }

        /**
         * Each frame posts the next one. The offset moves one bitmap width per second, wrapped
         * modulo that width: with a 40 px bitmap and 16 ms frames it moves 0.64 px, so 39.8
         * becomes 0.44. Without a bitmap the offset stays put but frames still invalidate.
         */
        fun scheduleFrame() {
            if (!animating) return
            val generation = scrollGeneration
            postOnAnimation {
                if (!animating || generation != scrollGeneration) return@postOnAnimation
                val now = System.nanoTime()
                if (lastFrameTime > 0) {
                    val dt = (now - lastFrameTime) / 1_000_000_000f
                    val stripeW = stripeBitmap?.width?.toFloat() ?: 0f
                    if (stripeW > 0f) {
                        stripeOffset = (stripeOffset + dt * stripeW) % stripeW
                    }
                }
                lastFrameTime = now
                invalidate()
                scheduleFrame()
            }
        }

        /**
         * Equal scores, including 0 to 0, give an even 0.5 split and never reach the division. A
         * negative score against zero or a positive one gives that side nothing. With both negative, the
         * right score is the numerator, so the smaller loss gets the wider bar: -1 vs -3 gives -3
         * / -4 = 0.75. Otherwise 30 vs 10 gives 0.75, and 0 vs 5 gives 0.
         */
        fun computeRatio(left: Int, right: Int): Float {
            return when {
                left == right -> 0.5f
                left < 0 && right >= 0 -> 0f
                left >= 0 && right < 0 -> 1f
                // The sum of two negatives is negative and at least as far from zero as the right
                // score, so the quotient stays between 0 and 1.
                left < 0 && right < 0 -> right.toFloat() / (left + right)
                else -> left.toFloat() / (left + right)
            }
        }

        fun cancelAnimation() {
            animator?.cancel()
        }

        /**
         * Nulling the fields lets the load methods decode again on the next draw; onDraw reloads
         * the stripe bitmap too.
         */
        fun recycleBitmaps() {
            leftBitmap?.recycle()
            leftBitmap = null
            rightBitmap?.recycle()
            rightBitmap = null
            stripeBitmap?.recycle()
            stripeBitmap = null
        }

        /**
         * Leaves the cached bitmaps and drawables in place and restores the even 0.5 split.
         */
        fun resetState() {
            stopScroll()
            cancelAnimation()
            animator = null
            ratio = 0.5f
            stripeOffset = 0f
            lastFrameTime = 0L
            invalidate()
        }

        /**
         * Runs on every draw because the fill paints are sized to the current divider position,
         * which moves with the ratio. Passing null positions spreads the four gradient colours
         * evenly across the width.
         */
        fun bindBars(vm: DolphinRoundPKScoreBarViewModel, viewWidth: Float, dividerX: Float) {
            outlinePaint.strokeWidth = outlineStrokeWidth
            applyOutlineStyle(vm, viewWidth)

            gradientPaint.strokeWidth = barStrokeWidth
            gradientPaint.shader = LinearGradient(
                0f, 0f, viewWidth, 0f,
                buildGradientColors().toIntArray(),
                null, Shader.TileMode.CLAMP,
            )

            ViewStyler.applyPaintStyle(leftFillPaint, SizeF(dividerX, barHeight), vm.redBackground)
            ViewStyler.applyPaintStyle(rightFillPaint, SizeF(viewWidth - dividerX, barHeight), vm.blueBackground)
        }

        /**
         * Drawing order: grey rounded background, left fill, right fill, gradient stroke, outer
         * border, then the end icons and the divider on top.
         */
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val vm = viewModel ?: return
            val viewWidth = width.toFloat()
            val viewHeight = height.toFloat()
            // Before layout the size is zero and nothing is drawn.
            if (viewWidth <= 0f || viewHeight <= 0f) return

            loadBitmaps(vm)
            loadStripeBitmap()
            setScoreTexts(vm)

            val barWidth = viewWidth
            // With a 300 px width and 50 px padding, 200 px is available; a ratio of 0.75 puts the
            // divider at 50 + 150 = 200. If the width is less than twice the padding, the divider
            // sits at sidePadding.
            val availableWidth = max(0f, barWidth - sidePadding * 2)
            val clampedRatio = ratio.coerceIn(0f, 1f)
            val dividerX = sidePadding + availableWidth * clampedRatio
            val barTop = barTopMargin
            val barBottom = barTop + barHeight
            val centerY = barTop + barHeight / 2f

            bindBars(vm, barWidth, dividerX)

            canvas.drawRoundRect(RectF(0f, barTop, barWidth, barBottom), cornerRadius, cornerRadius, backgroundPaint)
            drawLeftBar(canvas, 0f, barTop, dividerX, barBottom)
            drawRightBar(canvas, dividerX, barTop, barWidth, barBottom)
            drawOutline(canvas, 0f, barTop, barWidth, barBottom)
            drawBorder(canvas, 0f, barTop, barWidth, barBottom)
            drawForeground(canvas, vm, viewWidth, viewHeight, dividerX, centerY)
        }

        /**
         * Each image is decoded once per binding. A resource id of 0 leaves the slot null, and the
         * bar is then drawn without that image.
         */
        fun loadBitmaps(vm: DolphinRoundPKScoreBarViewModel) {
            if (leftBitmap == null) {
                val leftRes = vm.redProgress.drawableRes
                if (leftRes != 0) leftBitmap = BitmapFactory.decodeResource(resources, leftRes)
            }
            if (rightBitmap == null) {
                val rightRes = vm.blueProgress.drawableRes
                if (rightRes != 0) rightBitmap = BitmapFactory.decodeResource(resources, rightRes)
            }
        }

        /**
         * The overlay blend mode is set only on API 29 and later; on older versions the stripes
         * are drawn with the plain paint.
         */
        fun loadStripeBitmap() {
            if (stripeBitmap != null) return
            stripeBitmap = BitmapFactory.decodeResource(resources, R.drawable.gardator_pkscorebar_progress_stripe)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                stripePaint.blendMode = BlendMode.OVERLAY
            }
        }

        fun buildGradientColors(): List<Int> {
            return listOf(
                ContextCompat.getColor(context, R.color.gardator_pk_border_gradient_start),
                ContextCompat.getColor(context, R.color.gardator_pk_border_gradient_middle_left),
                ContextCompat.getColor(context, R.color.gardator_pk_border_gradient_middle_right),
                ContextCompat.getColor(context, R.color.gardator_pk_border_gradient_end),
            )
        }

        /**
         * Radii go in pairs for the top-left, top-right, bottom-right and bottom-left corners, so
         * only the outer left corners are rounded and the edge at the divider stays square.
         */
        fun drawLeftBar(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
            if (right <= left) return
            val rect = RectF(left, top, right, bottom)
            val path = Path().apply {
                addRoundRect(
                    rect,
                    floatArrayOf(
                        cornerRadius, cornerRadius, 0f, 0f,
                        0f, 0f, cornerRadius, cornerRadius,
                    ),
                    Path.Direction.CW,
                )
            }
            canvas.save()
            canvas.clipPath(path)
            canvas.drawRect(left, top, right, bottom, leftFillPaint)
            leftBitmap?.let { canvas.drawBitmap(it, null, rect, null) }
            drawStripes(canvas, rect, 1)
            canvas.restore()
        }

        /**
         * Translating to the divider lets the rect start at x 0. Only the right corners are
         * rounded, and the stripes are mirrored so they run the opposite way.
         */
        fun drawRightBar(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
            if (left >= right) return
            val w = right - left
            val rect = RectF(0f, top, w, bottom)
            val path = Path().apply {
                addRoundRect(
                    rect,
                    floatArrayOf(
                        0f, 0f, cornerRadius, cornerRadius,
                        cornerRadius, cornerRadius, 0f, 0f,
                    ),
                    Path.Direction.CW,
                )
            }
            canvas.save()
            canvas.translate(left, 0f)
            canvas.clipPath(path)
            canvas.drawRect(0f, top, w, bottom, rightFillPaint)
            rightBitmap?.let { canvas.drawBitmap(it, null, rect, null) }
            drawStripes(canvas, rect, -1)
            canvas.restore()
        }

        /**
         * Inset by half the stroke so the gradient stroke lies just inside the bar's bounds.
         */
        fun drawOutline(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
            val half = barStrokeWidth / 2f
            canvas.drawRoundRect(
                RectF(left + half, top + half, right - half, bottom - half),
                cornerRadius, cornerRadius, gradientPaint,
            )
        }

        /**
         * The rect grows by gradientStrokeWidth and shrinks by half its own stroke; with both at
         * 0.5 dp the stroke covers the 0.5 dp band just outside the bar.
         */
        fun drawBorder(canvas: Canvas, left: Float, top: Float, right: Float, bottom: Float) {
            val half = outlineStrokeWidth / 2f
            canvas.drawRoundRect(
                RectF(left - gradientStrokeWidth + half, top - gradientStrokeWidth + half, right + gradientStrokeWidth - half, bottom + gradientStrokeWidth - half),
                cornerRadius, cornerRadius, outlinePaint,
            )
        }

        /**
         * The icons are centred on the view height, not the bar. centerY is used only by the
         * fallback divider.
         */
        fun drawForeground(canvas: Canvas, vm: DolphinRoundPKScoreBarViewModel, viewWidth: Float, viewHeight: Float, dividerX: Float, centerY: Float) {
            val centerImgY = viewHeight / 2f
            loadLeftDrawable(vm.redTeamName)
            leftDrawable?.let { drawable ->
                drawable.setBounds(0, (centerImgY - endIconHeight / 2).toInt(), endIconWidth.toInt(), (centerImgY + endIconHeight / 2).toInt())
                drawable.draw(canvas)
            }
            loadRightDrawable(vm.blueTeamName)
            rightDrawable?.let { drawable ->
                drawable.setBounds((viewWidth - endIconWidth).toInt(), (centerImgY - endIconHeight / 2).toInt(), viewWidth.toInt(), (centerImgY + endIconHeight / 2).toInt())
                drawable.draw(canvas)
            }
            loadDividerDrawable(vm.divider)
            dividerDrawable?.let { drawable ->
                val hw = dividerWidth / 2f
                val hh = dividerHeight / 2f
                drawable.setBounds((dividerX - hw).toInt(), (centerImgY - hh).toInt(), (dividerX + hw).toInt(), (centerImgY + hh).toInt())
                drawable.draw(canvas)
            } ?: run {
                // Fallback divider: a white rect 4 dp wide and barHeight + 4 dp tall, reaching 2
                // dp past the bar at the top and bottom.
                val hw = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, resources.displayMetrics)
                val barH = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics)
                val overflow = (barH + barHeight) / 2f
                canvas.drawRect(dividerX - hw, centerY - overflow, dividerX + hw, centerY + overflow, dividerPaint)
            }
        }

        /**
         * Stripes are clipped barStrokeWidth short of the top and bottom edges so they stay off
         * the outline. Tiles are drawn at the bitmap's own size, not stretched to the bar.
         */
        fun drawStripes(canvas: Canvas, barRect: RectF, stripeDirection: Int) {
            val bitmap = stripeBitmap ?: return
            val bmpW = bitmap.width.toFloat()
            val bmpH = bitmap.height.toFloat()
            val clipArea = RectF(barRect.left, barRect.top + barStrokeWidth, barRect.right, barRect.bottom - barStrokeWidth)
            // Normalises the offset to the range from 0 to the bitmap width, even if it is
            // negative.
            val scrollPos = ((stripeOffset % bmpW) + bmpW) % bmpW

            canvas.save()
            canvas.clipRect(clipArea)
            // For the right bar, the canvas is mirrored about the clip centre, so the same offset
            // scrolls the stripes the opposite way.
            if (stripeDirection < 0) {
                canvas.translate(clipArea.centerX(), 0f)
                canvas.scale(-1f, 1f)
                canvas.translate(-clipArea.centerX(), 0f)
            }
            val tileRect = RectF()
            // Tiling starts one width left of the clip, shifted by scrollPos, so the left edge is
            // always covered: clip left 100, width 40, scrollPos 10 gives tiles at 70, 110, 150
            // and so on.
            var x = clipArea.left - bmpW + scrollPos
            while (x < clipArea.right) {
                tileRect.set(x, clipArea.top, x + bmpW, clipArea.top + bmpH)
                canvas.drawBitmap(bitmap, null, tileRect, stripePaint)
                x += bmpW
            }
            canvas.restore()
        }

        /**
         * The drawable is reloaded only when the resource id changes; an id of 0 keeps the
         * previous drawable. The same rule holds for the right and divider loaders below.
         */
        fun loadLeftDrawable(imageRes: DolphinImageRes) {
            val resId = imageRes.drawableRes
            if (resId == 0 || resId == leftDrawableRes) return
            leftDrawableRes = resId
            leftDrawable = ContextCompat.getDrawable(context, resId)
        }

        fun loadRightDrawable(imageRes: DolphinImageRes) {
            val resId = imageRes.drawableRes
            if (resId == 0 || resId == rightDrawableRes) return
            rightDrawableRes = resId
            rightDrawable = ContextCompat.getDrawable(context, resId)
        }

        fun loadDividerDrawable(imageRes: DolphinImageRes) {
            val resId = imageRes.drawableRes
            if (resId == 0 || resId == dividerDrawableRes) return
            dividerDrawableRes = resId
            dividerDrawable = ContextCompat.getDrawable(context, resId)
        }

        // ── Runtime state ──
        private val outlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
        private val leftFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val rightFillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        /**
         * Shows through wherever neither fill nor progress image covers the bar.
         */
        private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFD9D9D9.toInt()
        }
        private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = 0xFFFFFFFF.toInt()
        }

        /**
         * -1 matches no resource id, so the first non-zero id always loads.
         */
        private var leftDrawableRes = -1
        private var rightDrawableRes = -1
        private var dividerDrawableRes = -1
        private var leftDrawable: Drawable? = null
        private var rightDrawable: Drawable? = null
        private var dividerDrawable: Drawable? = null
        private var leftBitmap: Bitmap? = null
        private var rightBitmap: Bitmap? = null

        /**
         * The left side's share of the padded width, from 0 to 1; 0.5 is an even split.
         */
        private var ratio = 0.5f
        private var animator: ValueAnimator? = null
        private val stripePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        // ── Stripe scroll animation state ──
        private var stripeBitmap: Bitmap? = null
        private var stripeOffset: Float = 0f
        /**
         * Whether the stripe frame loop is running.
         */
        private var animating = false
        /**
         * Compared with the value captured when each frame was posted; a mismatch drops that
         * frame.
         */
        private var scrollGeneration = 0
        /**
         * Zero means no previous frame, so no time step is applied yet.
         */
        private var lastFrameTime: Long = 0L
    }

    companion object {
        /**
         * A cubic ease-in-out that is symmetric about 0.5: 0.25 maps to 0.0625, 0.5 to 0.5 and
         * 0.75 to 0.9375.
         */
        val CUBIC_EASE_IN_OUT = TimeInterpolator { x ->
            if (x < 0.5f) {
                4 * x * x * x
            } else {
                val t = -2 * x + 2
                1 - t * t * t / 2
            }
        }
    }
}

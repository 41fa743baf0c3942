/*
 * Renders one line of text into an offscreen bitmap, with an optional horizontal colour gradient,
 * and sweeps a gradient "shine" bitmap across it with SRC_IN so the shine shows only on text
 * pixels. When the text is wider than the content area and option.expanded is set, the text
 * instead scrolls back and forth with a pause at each end; otherwise it is cut with an ellipsis.
 * setText and withOption mark the text and shader state dirty, and a width change in onLayout
 * posts refreshRunnable to set textChanged and invalidate. onDraw then recomputes bounds, rebuilds
 * the shaders and text bitmap, composites the shine, and queues the next tick. Each tick of
 * mShiningRunnable advances the shine and scroll and invalidates, so drawing and ticking keep each
 * other going on the handler's thread.
 */
package com.zentezo.spider.ui.textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.util.AttributeSet
import android.view.View

import com.zentezo.spider.ui.R
import com.zentezo.spider.ui.util.SpiderUiUtil
import kotlin.math.abs

/**
 * 文字闪烁效果
 */
class SpiderShiningTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1) : View(context, attrs, defStyleAttr) {

    /**
     * Tick length in ms for both the shine sweep and the scroll; the pause counters below advance
     * by this amount per tick.
     */
    private val SHINING_DELAYED = 50L
    private val MIN_POST_INTERVAL = 16L
    /**
     * Guards against queueing more than one tick at a time; it is set when a tick is posted and
     * cleared when that tick runs.
     */
    private var shiningPending = false
    private var lastWidth = 0
    private var lastPostTime = 0L
    private var textBitmap: Bitmap? = null
    private var fullText: String? = null
    private lateinit var mShiningBitmap: Bitmap
    private var shiningWidth: Int = 0
    private var shiningX = 0f
    private var startX: Float = 0f
    private var endX: Float = 0f
    private var textChanged = false//重新计算文本边界
    private var shaderDirty = false//刷新shader
    private var movingLeft = true//文字左移
    private var reverse = false//文字是否反向移动
    /**
     * Pixels by which the full text exceeds the content width, which sets how far scrollOffset may
     * move left.
     */
    private var overflowWidth = 0f
    private var scrollOffset = 0f
    private var shiningEnabled = false
    private var overflowing = false
    private var shiningTime = 0L
    private var scrollTime = 0L
    private var option: TextConfig = TextConfig.Builder().build()
    var text: String = ""
        private set
    private var defaultTextSize = SpiderUiUtil.dpToPxInt(16)
    private var colors: IntArray = intArrayOf()
    private var colorPositions: FloatArray = floatArrayOf()
    private var shiningColors: IntArray = intArrayOf()
    private var shiningPositions: FloatArray = floatArrayOf()

    /**画笔 */
    private val mTxtPaint: Paint by lazy {
        Paint().apply {
            textSize = defaultTextSize.toFloat()
            color = Color.BLACK
            isDither = true
            isAntiAlias = true
            style = Paint.Style.FILL
        }
    }

    private val mShiningPaint: Paint by lazy { Paint().apply { isAntiAlias = true; style = Paint.Style.FILL } }

    /**
     * SRC_IN keeps the shine's colour only where the destination text bitmap already has opaque
     * pixels.
     */
    private val mixPaint: Paint by lazy { Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN) } }
    private val mTxtRect: Rect by lazy {
        // Bounds are measured from the text at first access; onDraw measures them again whenever
        // textChanged is set.
        Rect().apply { mTxtPaint.getTextBounds(this@SpiderShiningTextView.text, 0, this@SpiderShiningTextView.text.length, this) }
    }
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view, so every
     * tick and refresh runs there.
     */
    private val handler = Handler()

    private var stepSize = SpiderUiUtil.dpToPxInt(10)

    init {
        val obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SpiderShiningTextView)
        text = obtainStyledAttributes.getString(R.styleable.SpiderShiningTextView_text) ?: ""
        // The attributes go into builder fields that the rest of the class reads as follows:
        // maxCount is the text size, lineLimit the text colour, clickable makes the text bold, and
        // gap caps the measured width.
        option = option.builder.apply {
            maxCount = obtainStyledAttributes.getDimensionPixelSize(R.styleable.SpiderShiningTextView_textSize, defaultTextSize)
            setLineLimit(obtainStyledAttributes.getColor(R.styleable.SpiderShiningTextView_textColor, Color.BLACK))
            setClickable(obtainStyledAttributes.getBoolean(R.styleable.SpiderShiningTextView_bold, false))
            setGap(obtainStyledAttributes.getDimensionPixelSize(R.styleable.SpiderShiningTextView_maxWidth, 0))
        }.build()
        obtainStyledAttributes.recycle()
        withOption(option)
    }

    /**
     * 获取配置构建器
     *
     * @return TextConfig.Builder 配置构建器
     */
    val configBuilder: TextConfig.Builder
        get() = option.builder
    /**
     * 获取文本画笔
     *
     * @return Paint 文本画笔
     */
    val textPaint: Paint
        get() = mTxtPaint

    /**
     * 获取文本宽度（像素）
     *
     * @return float 文本宽度
     */
    val textWidth: Float
        get() = mTxtPaint.measureText(text)

    /**
     * 处理文本超出显示区域的逻辑
     */
    fun truncateText() {
        // Restores the untruncated string, or records the current text as fullText on the first
        // call, so each pass truncates from the whole string rather than from an earlier
        // ellipsized one.
        text = fullText ?: text.also { fullText = it }
        val mWidth = (measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        // Before layout there is no width to fit, so overflow state is left as it was.
        if (mWidth <= 0) {
            return
        }
        if (mTxtPaint.measureText(text) > mWidth) {
            // In expanded mode the text is kept whole and scrolled by the tick; otherwise it is
            // shortened to fit.
            if (option.expanded) {
                overflowing = true
                overflowWidth = mTxtPaint.measureText(text) - mWidth
            } else {
                if (mTxtPaint.measureText(text) > mWidth) {
                    // Tries prefixes from longest to shortest and keeps the first whose text plus
                    // "..." is strictly narrower than the width. If only the empty prefix fits,
                    // the text is left unchanged, and if nothing fits the loop ends without a
                    // change.
                    for (length in text.length downTo 0) {
                        if (mTxtPaint.measureText(text.substring(0, length) + "...") < mWidth) {
                            this.text = if (length == 0) this.text else text.substring(0, length) + "..."
                            break
                        }
                    }
                }
            }
        } else {
            overflowing = false
        }
    }

    /**
     * 应用配置到视图
     *
     * @param option 配置对象
     */
    fun applyOption(option: TextConfig) {
        // Any failure, such as Color.parseColor rejecting a string, ends the rest of the update
        // silently, leaving whatever was already applied.
        runCatching {
            if (option.clickable) {
                mTxtPaint.typeface = Typeface.DEFAULT_BOLD
            }
            if (option.maxCount > 0) {
                mTxtPaint.textSize = option.maxCount.toFloat()
            }
            // A font-weight typeface needs API 28; on older versions option.size is ignored.
            if (option.size > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                mTxtPaint.typeface = Typeface.create(Typeface.DEFAULT, option.size, false)
            }
            if (option.padding > 0) {
                shiningWidth = option.padding
            }
            if (option.lineLimit > 0) {
                mTxtPaint.color = option.lineLimit
            }
            colors = intArrayOf()
            colorPositions = floatArrayOf()
            // With two or more colour strings the text gets an evenly spaced gradient: three
            // colours give positions 0, 0.5 and 1, and four give 0, 1/3, 2/3 and 1.
            when (option.texts.size) {
                0 -> {
                    mTxtPaint.color = option.lineLimit
                }

                1 -> {
                    mTxtPaint.color = Color.parseColor(option.texts.first())
                }

                else -> {
                    colors = option.texts.map {
                        Color.parseColor(it)
                    }.also {
                        colorPositions = it.mapIndexed { index, _ ->
                            when (index) {
                                0 -> 0f
                                this.option.texts.size - 1 -> 1f
                                else -> (index / ((this.option.texts.size - 1) * 1f))
                            }
                        }.toFloatArray()
                    }.toIntArray()
                }

            }
            if (option.charWidths.isEmpty()) {
                shiningColors = intArrayOf()
                shiningPositions = floatArrayOf()
            }
            // Explicit shine positions from charWidths are used only when their count matches the
            // shine colours; otherwise the positions are spread evenly in the same way as the text
            // gradient.
            if (option.charWidths.isNotEmpty() && option.charWidths.size == option.labels.size) {
                shiningColors = option.labels.map { Color.parseColor(it) }.toIntArray()
                shiningPositions = option.charWidths
            } else {
                shiningColors = option.labels.map {
                    Color.parseColor(it)
                }.also {
                    shiningPositions = it.mapIndexed { index, _ ->
                        when (index) {
                            0 -> 0f
                            this.option.labels.size - 1 -> 1f
                            else -> (index / ((this.option.labels.size - 1) * 1f))
                        }
                    }.toFloatArray()
                }.toIntArray()
            }
            // The shine animates only with at least two shine colours and option.shining set; this
            // never turns it off, and it is cleared only on detach.
            if (this.option.labels.size > 1 && this.option.shining) {
                shiningEnabled = true
            }
        }
    }

    /**
     * 配置视图参数
     *
     * @param option 配置对象
     * @return SpiderShiningTextView 当前视图
     */
    fun withOption(option: TextConfig): SpiderShiningTextView {
        this.option = option
        // Forces the next onDraw to rebuild both gradients from the new option.
        shaderDirty = true
        applyOption(option)
        return this
    }

    /**
     * 绘制一帧文本
     *
     * @param canvas 画布
     */
    fun drawFrame(canvas: Canvas?) {
        // The shine is painted into the text bitmap itself at shiningX, minus paddingLeft because
        // that bitmap is placed at paddingLeft, and centred vertically. It is skipped until
        // mShiningBitmap exists, which requires shiningWidth > 0.
        if (shiningColors.size > 1 && ::mShiningBitmap.isInitialized) {
            // This composites the shine into the text bitmap itself, centred vertically. It is
            // skipped until mShiningBitmap has been created, which happens only when shiningWidth > 0.
            textBitmap?.let { Canvas(it).drawBitmap(mShiningBitmap, shiningX - paddingLeft, (height - mShiningBitmap.height) / 2f, mixPaint) }
        }
        textBitmap?.let { canvas?.drawBitmap(it, paddingLeft.toFloat(), 0f, null) }
    }

    /**
     * Rebuilds the shine gradient only while shaderDirty is set, since onDraw clears that flag
     * after each frame.
     */
    fun updateShiningShader() {
        if (!shaderDirty) {
            return
        }
        if (shiningColors.size > 1) {
            // The gradient runs diagonally from the bottom-left to the top-right of the text
            // bounds.
            mShiningPaint.shader = LinearGradient(
                    0f,
                    mTxtRect.height().toFloat(),
                    mTxtRect.width().toFloat(),
                    0f,
                    shiningColors,
                    shiningPositions,
                    Shader.TileMode.CLAMP
            )
            if (shiningWidth > 0) {
                // The shine is a strip shiningWidth wide and twice as tall, filled once with the
                // gradient and reused on every frame.
                mShiningBitmap = Bitmap.createBitmap(shiningWidth, shiningWidth * 2, Bitmap.Config.ARGB_8888)
                Canvas(mShiningBitmap).drawRect(0f, 0f, mShiningBitmap.width.toFloat(), mShiningBitmap.height.toFloat(), mShiningPaint)
            }
        } else {
            mShiningPaint.shader = null
        }
    }

    fun updateTextBitmap() {
        if (shaderDirty) {
            if (colors.size > 1) {
                // The gradient spans the measured text width, so the full colour range fits the
                // string at x = 0 before any scroll offset is applied.
                val textWidth = mTxtPaint.measureText(text)
                mTxtPaint.shader = LinearGradient(
                        0f,
                        0f,
                        textWidth,
                        0f,
                        colors,
                        colorPositions,
                        Shader.TileMode.CLAMP
                )
            } else {
                mTxtPaint.shader = null
            }
        }

        val mWidth = (measuredWidth - paddingLeft - paddingRight).coerceAtLeast(0)
        if (mWidth <= 0 || height <= 0) {
            return
        }
        // A fresh content-sized bitmap is made each frame so the previous frame's shine composite
        // does not carry over.
        textBitmap = Bitmap.createBitmap(mWidth, height, Bitmap.Config.ARGB_8888)
        textBitmap?.let {
            val canvas = Canvas(it)
            // The baseline centres the font box vertically. For example, with height 60, top -30
            // and bottom 8, (60 - 8 - 30) / 2 + 30 = 41, so the box spans 11 to 49.
            canvas.drawText(
                    text,
                    scrollOffset,
                    (height - mTxtPaint.fontMetrics.bottom + mTxtPaint.fontMetrics.top) / 2f - mTxtPaint.fontMetrics.top,
                    mTxtPaint
            )
        }
    }

    fun postRefresh() {
        val currentTimeMillis = System.currentTimeMillis()
        // A post within 16 ms of the previous one removes the pending refresh first, so bursts of
        // layout changes leave a single queued refresh.
        if (currentTimeMillis - lastPostTime < MIN_POST_INTERVAL) {
            handler.removeCallbacks(refreshRunnable)
        }
        lastPostTime = currentTimeMillis
        handler.post(refreshRunnable)
    }

    fun scheduleShining() {
        if ((shiningEnabled || overflowing) && !shiningPending) {
            shiningPending = true
            // Later ticks wait SHINING_DELAYED; only the first tick after attach is posted without
            // delay.
            handler.postDelayed(mShiningRunnable, SHINING_DELAYED)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reapplies the option because detaching cleared shiningEnabled; truncation is posted so
        // it runs after the view has been measured.
        applyOption(option)
        post {
            truncateText()
            if ((shiningEnabled || overflowing) && !shiningPending) {
                shiningPending = true
                handler.post(mShiningRunnable)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(mShiningRunnable)
        handler.removeCallbacks(refreshRunnable)
        // Resetting the scroll and pending state lets a later attach start cleanly, as
        // truncateText recomputes overflowing.
        scrollOffset = 0f
        overflowing = false
        shiningEnabled = false
        shiningPending = false
    }

    /**
     * Setting textChanged makes the next onDraw recompute the bounds, shine range and truncation
     * for the new width.
     */
    private val refreshRunnable = Runnable {
        if (isAttachedToWindow) {
            textChanged = true
            invalidate()
        }
    }

    private val mShiningRunnable: Runnable by lazy {
        Runnable {
            // shiningX is assigned startX exactly, so the equality holds while the shine rests at
            // its start. It waits there until option.period ms have passed, then sweeps by
            // stepSize each tick and wraps back to startX once it passes endX.
            if (shiningX == startX) {
                shiningTime += SHINING_DELAYED
                if (shiningTime >= option.period) {
                    shiningX += stepSize
                    shiningTime = 0
                }
            } else {
                shiningX += stepSize
                if (shiningX > endX) {
                    shiningX = startX
                }
            }

            // Scrolling moves option.maxRows pixels per tick, leftwards until the offset exceeds
            // overflowWidth and then rightwards until it passes 0. Each turn flips the direction
            // and pauses for 40 ticks of 50 ms.
            if (overflowing) {
                if (reverse) {
                    // 到达边界后停顿 2 秒再反向滚动
                    scrollTime += SHINING_DELAYED
                    if (scrollTime >= 2000L) {
                        reverse = false
                        scrollTime = 0
                    }
                } else {
                    if (movingLeft) {
                        scrollOffset -= option.maxRows
                        if (abs(scrollOffset) > overflowWidth) {
                            reverse = true
                        }
                    } else {
                        scrollOffset += option.maxRows
                        if (scrollOffset > 0) {
                            reverse = true
                        }
                    }
                    if (reverse) {
                        movingLeft = !movingLeft
                    }
                }
            }
            // Clearing the flag before invalidating lets the scheduleShining call in onDraw queue
            // the next tick.
            shiningPending = false
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (textChanged) {
            textChanged = false
            mTxtPaint.getTextBounds(text, 0, text.length, mTxtRect)
            // The shine runs from two shine widths left of the centred text to the text's right
            // edge. With width 300, text width 100 and shiningWidth 20, startX is 60 and endX is
            // 200.
            endX = (width - mTxtRect.width()) / 2f + mTxtRect.width()
            startX = (width - mTxtRect.width()) / 2f - (shiningWidth * 2)
            shiningX = startX
            if (option.duration > 0) {
                // The step is sized so a sweep covers the width in about option.duration ms. With
                // width 300, shiningWidth 20 and duration 1000, there are 20 ticks, giving 320 /
                // 20 = 16 px per tick.
                stepSize = ((width + shiningWidth) / (option.duration / SHINING_DELAYED).coerceAtLeast(1L)).toInt()
            }
            truncateText()
        }
        updateShiningShader()
        updateTextBitmap()
        drawFrame(canvas)
        scheduleShining()
        // The flag is cleared only after both shaders were rebuilt for this frame.
        shaderDirty = false
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = right - left
        // Only a real width change triggers a refresh, since the shine range, step and truncation
        // all depend on width.
        if (width != lastWidth && width > 0) {
            lastWidth = width
            postRefresh()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width comes from the untruncated text, so an ellipsized string does not shrink the
        // view on the next measure.
        val textAllWidth = if (text.isNotEmpty()) mTxtPaint.measureText(fullText ?: text).toInt() else 0
        val textWidth = textAllWidth
        val textHeight = (mTxtPaint.fontMetrics.bottom - mTxtPaint.fontMetrics.top).toInt()
        val widthSpecMode = MeasureSpec.getMode(widthMeasureSpec)
        var widthSpecSize = MeasureSpec.getSize(widthMeasureSpec)
        when (widthSpecMode) {
            // Wrap-content width is the text plus padding, capped by option.gap when positive and
            // by the parent's limit otherwise. EXACTLY keeps the given size.
            MeasureSpec.AT_MOST -> {
                widthSpecSize = (textWidth + paddingLeft + paddingRight)
                        .coerceAtMost(if (option.gap > 0) option.gap else widthSpecSize)
            }

            MeasureSpec.UNSPECIFIED ->
                widthSpecSize = (textWidth + paddingLeft + paddingRight)
                        .let { if (option.gap > 0) it.coerceAtMost(option.gap) else it }
        }

        val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
        var heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
        when (heightSpecMode) {
            MeasureSpec.AT_MOST -> {
                heightSpecSize = (textHeight + paddingTop + paddingBottom).coerceAtMost(heightSpecSize)
            }

            MeasureSpec.UNSPECIFIED -> {
                heightSpecSize = textHeight + paddingTop + paddingBottom
            }
        }
        setMeasuredDimension(widthSpecSize, heightSpecSize)
    }

    fun setText(text: String?) {
        textChanged = true
        shaderDirty = true
        this.text = text ?: ""
        // Resetting fullText makes truncation start from the new string, and requestLayout is
        // needed because the measured width depends on the text.
        fullText = this.text
        requestLayout()
        invalidate()
    }
}

/*
 * Draws one lyric line in a custom-drawn view, with a karaoke-style fill and an animated position
 * marker. bindLine stores the line, play time and alignment, then asks for layout and redraw.
 * onMeasure splits the line into timed words, or single characters when there are none, and wraps
 * them greedily into rows. onDraw paints those rows, and onLayout moves the marker child to the
 * fill edge. On the current line, timed words fill by their own begin time and duration, an
 * untimed line fills by whole-line time across its rows in order, and other lines draw plainly.
 * One shared TextPaint is restyled before measuring, drawing and marker placement, so all three
 * must use the same size and typeface.
 */
package com.zentezo.hy.ktv.lyric.ui.itemView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricWordBean
import com.zentezo.hy.ktv.lyric.ui.widget.LyricAlignmentMode
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.spider.view.core.ext.setGone
import com.zentezo.spider.view.core.ext.setVisible
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.widget.WalrusAnimView

/**
 * HY KTV 歌词单行 View
 *
 * 说明：
 * 1. 通过 [bindLine] 直接接收一行歌词并完成绘制数据准备；
 * 2. [isCurrentLine] 决定按逐字进度高亮还是整行以普通颜色显示；
 * 3. 超出宽度时按词（无逐字信息时按字符）换行，左右保留留白。
 */
class HYKTVLyricItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * One drawable unit: a timed word, or a single character of the plain content when tone is
     * null.
     */
    private data class WordDrawInfo(
        val text: String,
        val tone: HYKTVLyricWordBean?
    )

    /**
     * A wrapped row. Width is the summed measured width of its words, without padding, and height
     * is one font line.
     */
    private data class WrappedLineInfo(
        val words: List<WordDrawInfo>,
        val width: Float,
        val height: Float
    )

    private var currentLine: HYKTVLyricLineBean? = null
    private var isCurrentLine: Boolean = false
    private var currentOffset: Long = 0L
    private var currentPlayTime: Long = 0L
    /**
     * The padding values are used as raw pixels, not converted from dp. The horizontal padding
     * applies on both sides when wrapping and when aligning.
     */
    private val horizontalPadding = 4f
    // 上下留白
    private val verticalPadding = 2f
    private var alignmentMode: LyricAlignmentMode = LyricAlignmentMode.LEFT

    /**
     * Shared paint for measuring, drawing and marker placement. initPaint resets it on every bind.
     */
    private var textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        isSubpixelText = true
        isLinearText = true
    }

    var currentLineTextSize: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        16f,
        context.resources.displayMetrics
    )

    var nextLineTextSize: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        14f,
        context.resources.displayMetrics
    )

    var currentLineUnPlayedColor: Int = Color.parseColor("#B2FFFFFF")

    var currentLinePlayedColor: Int = Color.parseColor("#8dffc8")

    /**
     * One entry gives a solid played color, and two or more give a horizontal gradient. bindLine
     * resets this to the single played color, so a gradient list only takes effect if it is set
     * after binding.
     */
    var currentLinePlayedColors: List<Int> = listOf(currentLinePlayedColor)

    var nextLineTextColor: Int = Color.parseColor("#8B9DC3")

    /**
     * A weight of 600 or more selects the bold typeface, and anything lower selects normal.
     */
    var currentLineFontWeight: Int = 600

    var nextLineFontWeight: Int = 400

    var internalLineSpacing: Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        1f,
        context.resources.displayMetrics
    )

    /**
     * Rows from the last onMeasure. Drawing and marker placement read them, so they describe a
     * newly bound line only after a measure pass.
     */
    private var wrappedLines: List<WrappedLineInfo> = emptyList()

    private val indicatorAnimPath = "assets://pag/hy_ktv_lyric_indicator.pag"
    private var indicatorView: WalrusAnimView? = null

    init {
        // A FrameLayout skips onDraw by default. Turning that off lets the text be painted beneath
        // the marker child.
        setWillNotDraw(false)
        // The marker is a fixed 25 by 18 dp child. Later code moves it only through its
        // translation.
        indicatorView = WalrusAnimView(context).apply {
            playAnim(
                type = WalrusAnimType.TYPE_PAG,
                params = WalrusAnimParams(indicatorAnimPath).apply {
                    loop = 0
                    isSmallPagAnim = true
                }
            )
        }.also { view ->
            addView(view, getDp(25), getDp(18))
        }
    }

    private fun getSingleLineHeight(): Float {
        // Measures from ascent to descent at the paint's current text size, so the result depends
        // on the style applied last.
        return textPaint.fontMetrics.run { descent - ascent }
    }

    private fun setupGradientShader(lineStartX: Float) {
        // With an empty list the paint keeps its color, so the played part draws in whatever color
        // is already set.
        if (currentLinePlayedColors.isEmpty()) return
        if (currentLinePlayedColors.size == 1) {
            textPaint.color = currentLinePlayedColors[0]
            return
        }

        // The gradient runs from the row start to the view's right edge and clamps outside that
        // range. A glyph's color therefore depends on its x position, not on progress.
        val shader = LinearGradient(
            lineStartX,
            0f,
            width.toFloat(),
            0f,
            currentLinePlayedColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        textPaint.shader = shader
    }

    fun bindLine(
        line: HYKTVLyricLineBean,
        isCurrentLine: Boolean,
        currentOffset: Long,
        currentPlayTime:Long,
        alignmentMode: LyricAlignmentMode
    ) {
        this.currentLine = line
        this.isCurrentLine = isCurrentLine
        this.currentOffset = currentOffset
        this.currentPlayTime = currentPlayTime
        this.alignmentMode = alignmentMode
        this.currentLinePlayedColors = listOf(currentLinePlayedColor)
        // Restores the non-current style and clears any shader left over from an earlier draw.
        initPaint()
        // wrappedLines still holds the rows from the previous measure at this point. requestLayout
        // leads to onMeasure rebuilding them, and onLayout then places the marker again.
        updateIndicatorPosition()
        requestLayout()
        invalidate()
    }

    /**
     * Timed words with non-empty text are used when there is at least one. Only otherwise is
     * content split into one unit per character, so a line never mixes timed and untimed units.
     * Null or empty content yields no units, and onMeasure then gives a zero height.
     */
    private fun buildWords(line: HYKTVLyricLineBean): List<WordDrawInfo> {
        val words = ArrayList<WordDrawInfo>()
        line.words?.filterNotNull()?.forEach { tone ->
            val text = tone.word
            if (!text.isNullOrEmpty()) {
                words.add(WordDrawInfo(text = text, tone = tone))
            }
        }

        if (words.isNotEmpty()) return words

        val content = line.content ?: return emptyList()
        if (content.isEmpty()) return emptyList()

        // 无逐字信息时按字符粒度拆分，确保能按字符断行
        val fallbackWords = ArrayList<WordDrawInfo>(content.length)
        for (char in content) {
            fallbackWords.add(WordDrawInfo(text = char.toString(), tone = null))
        }
        return fallbackWords
    }

    /**
     * Only CENTER shifts the row: start = padding + max(0, (width - 2*padding - contentWidth) /
     * 2). For example, width 200, padding 4 and content 100 give (192 - 100) / 2 = 46, so the
     * start is 50. Other modes, and rows wider than the space, start at the padding.
     */
    private fun computeLineStartX(contentWidth: Float): Float {
        return when (alignmentMode) {
            LyricAlignmentMode.CENTER -> {
                val availableWidth = width - 2 * horizontalPadding
                if (availableWidth <= 0) {
                    horizontalPadding
                } else {
                    val spaceEach = (availableWidth - contentWidth) / 2f
                    horizontalPadding + (spaceEach.coerceAtLeast(0f))
                }
            }

            else -> horizontalPadding
        }
    }

    private fun computeWordProgress(tone: HYKTVLyricWordBean): Float {
        val line = currentLine ?: return 0f
        // A word begin earlier than the line begin is read as an offset from the line start. For
        // example, line begin 10000 and word begin 500 give a start of 10500; with duration 500
        // and play time 10750, progress is 0.5.
        val startTime = if (tone.beginTime < line.beginTime) {
            line.beginTime + tone.beginTime
        } else {
            tone.beginTime
        }
        val endTime = startTime + tone.duration

        var progress = 0f
        if (currentPlayTime >= startTime) {
            // Once started, a word with zero or negative duration counts as complete, which also
            // avoids dividing by zero.
            progress = if (currentPlayTime >= endTime || tone.duration <= 0) {
                1f
            } else {
                ((currentPlayTime - startTime).toFloat() / tone.duration).coerceIn(0f, 1f)
            }
        }

        return progress
    }

    /**
     * Wraps greedily. A word starts a new row only if it would push the row past width minus both
     * paddings and the row already holds a word, so a word wider than the space gets a row to
     * itself and overflows it. For example, with 192 available and widths 100, 80 and 30, the sum
     * 180 fits but 210 does not, giving rows [100, 80] and [30].
     */
    private fun wrapWords(words: List<WordDrawInfo>, maxWidth: Float): List<WrappedLineInfo> {
        val result = ArrayList<WrappedLineInfo>()
        val current = ArrayList<WordDrawInfo>()
        var currentWidth = 0f
        val availableWidth = maxWidth - horizontalPadding * 2

        fun flush() {
            if (current.isEmpty()) return
            result.add(
                WrappedLineInfo(
                    words = current.toList(),
                    width = currentWidth,
                    height = getSingleLineHeight()
                )
            )
            current.clear()
            currentWidth = 0f
        }

        words.forEach { info ->
            val text = info.text
            if (text.isEmpty()) return@forEach

            val wordWidth = textPaint.measureText(text)
            if (currentWidth + wordWidth > availableWidth && current.isNotEmpty()) {
                flush()
            }
            current.add(info)
            currentWidth += wordWidth
        }

        // Emits the last, partly filled row.
        flush()
        return result
    }

    /**
     * 绘制单行
     */
    private fun drawWrappedLine(
        canvas: Canvas,
        lineInfo: WrappedLineInfo,
        y: Float,
        lineProgress: Float,
        simulateProgress: Boolean
    ) {
        val lineStartX = computeLineStartX(lineInfo.width)
        val currentPixelX = if (simulateProgress && isCurrentLine) {
            // Progress fills the wrapped rows in order. Example: one row, start 4, width 200,
            // progress 0.5 gives 104.
            val totalWidth = wrappedLines.sumOf { it.width.toDouble() }.toFloat()
            // Identity comparison finds this exact row object. Data-class equality could instead
            // match an earlier row that has the same words and width.
            val widthBefore = wrappedLines.takeWhile { it !== lineInfo }.sumOf { it.width.toDouble() }.toFloat()
            // Multi-row example: rows 120 and 80 at progress 0.7 give 140 pixels in total. The
            // first row clamps to a full 120, and the second row gets 20.
            lineStartX + (totalWidth * lineProgress - widthBefore).coerceIn(0f, lineInfo.width)
        } else {
            0f
        }

        var cursorX = lineStartX
        lineInfo.words.forEach { word ->
            val text = word.text
            if (text.isEmpty()) return@forEach
            val totalWidth = textPaint.measureText(text)
            val tone = word.tone

            when {
                // 有逐字数据，按时间计算
                isCurrentLine && tone != null -> drawWordWithTone(
                    canvas = canvas,
                    word = text,
                    x = cursorX,
                    y = y,
                    wordWidth = totalWidth,
                    tone = tone,
                    lineStartX = lineStartX
                )

                // 无逐字数据，按播放进度推算高亮
                isCurrentLine && simulateProgress -> drawWordBySimulatedProgress(
                    canvas = canvas,
                    word = text,
                    x = cursorX,
                    y = y,
                    wordWidth = totalWidth,
                    currentPixelX = currentPixelX,
                    lineStartX = lineStartX
                )

                else -> {
                    // Color and shader are restored after each plain word, so a gradient set for
                    // this word cannot leak into the next word or row.
                    val oldColor = textPaint.color
                    if (isCurrentLine && tone == null && !simulateProgress) {
                        // 当前行中没有逐字数据的字：直接用已播放颜色（或渐变）绘制
                        setupGradientShader(lineStartX)
                    }
                    canvas.drawText(text, cursorX, y, textPaint)
                    textPaint.shader = null
                    textPaint.color = oldColor
                }
            }

            // Advancing by the measured width keeps positions matching wrapWords, which measured
            // the same text in the same style.
            cursorX += totalWidth
        }
    }

    private fun drawWordWithTone(
        canvas: Canvas,
        word: String,
        x: Float,
        y: Float,
        wordWidth: Float,
        tone: HYKTVLyricWordBean,
        lineStartX: Float
    ) {
        drawWordProgress(
            canvas = canvas,
            word = word,
            x = x,
            y = y,
            wordWidth = wordWidth,
            wordProgress = computeWordProgress(tone),
            lineStartX = lineStartX
        )
    }

    private fun drawWordProgress(
        canvas: Canvas,
        word: String,
        x: Float,
        y: Float,
        wordWidth: Float,
        wordProgress: Float,
        lineStartX: Float
    ) {
        // Draws in two passes: the whole word in the unplayed color, then the same text clipped to
        // the left wordProgress share of its width in the played color, so the fill edge can fall
        // inside a glyph. For example, width 40 at progress 0.25 clips from x to x + 10.
        val oldColor = textPaint.color
        textPaint.shader = null

        textPaint.color = currentLineUnPlayedColor
        canvas.drawText(word, x, y, textPaint)

        if (wordProgress > 0f) {
            canvas.save()
            val fm = textPaint.fontMetrics
            // The clip spans ascent to descent around the baseline, the same band that
            // getSingleLineHeight measures.
            canvas.clipRect(
                x,
                y + fm.ascent,
                x + wordWidth * wordProgress,
                y + fm.descent
            )
            setupGradientShader(lineStartX)
            // 如果有渐变着色器，先设白色让渐变色生效
            if (textPaint.shader != null) {
                textPaint.color = Color.WHITE
            }
            canvas.drawText(word, x, y, textPaint)
            canvas.restore()
            textPaint.shader = null
        }

        textPaint.color = oldColor
    }

    private fun drawWordBySimulatedProgress(
        canvas: Canvas,
        word: String,
        x: Float,
        y: Float,
        wordWidth: Float,
        currentPixelX: Float,
        lineStartX: Float
    ) {
        // Example: a word at x 50 with width 20 and pixel 60 gives 0.5. Words wholly left of the
        // pixel fill completely, and words to the right stay unplayed.
        val wordProgress = when {
            currentPixelX <= x -> 0f
            currentPixelX >= x + wordWidth -> 1f
            else -> (currentPixelX - x) / wordWidth
        }
        drawWordProgress(
            canvas = canvas,
            word = word,
            x = x,
            y = y,
            wordWidth = wordWidth,
            wordProgress = wordProgress,
            lineStartX = lineStartX
        )
    }

    private fun drawLines(canvas: Canvas, wrappedLines: List<WrappedLineInfo>) {
        if (wrappedLines.isEmpty()) return

        val lineHeight = getSingleLineHeight()
        // Ascent is negative, so the first baseline sits one ascent below the top padding, which
        // puts the glyph tops at the padding.
        var drawY = verticalPadding - textPaint.fontMetrics.ascent
        // A single timed word switches the whole view to per-word timing. Otherwise the fill is
        // simulated from line time.
        val hasToneWord = wrappedLines.any { lineInfo -> lineInfo.words.any { it.tone != null } }
        val line = currentLine
        // Example: begin 10000, duration 4000 and play time 11000 give 0.25. A non-current line,
        // or a zero duration, keeps 0.
        val lineProgress = if (!hasToneWord && isCurrentLine && line != null && line.duration > 0L) {
            ((currentPlayTime - line.beginTime).toFloat() / line.duration).coerceIn(0f, 1f)
        } else {
            0f
        }

        wrappedLines.forEachIndexed { lineIndex, lineInfo ->
            drawWrappedLine(
                canvas = canvas,
                lineInfo = lineInfo,
                y = drawY,
                lineProgress = lineProgress,
                simulateProgress = !hasToneWord
            )

            if (lineIndex < wrappedLines.size - 1) {
                // A row step of line height plus spacing matches the height formula in onMeasure.
                drawY += internalLineSpacing + lineHeight
            }
        }
    }

    private fun initPaint() {
        // reset clears all paint state, so the base flags are set again, along with the
        // non-current color, size and default typeface.
        textPaint.reset()
        textPaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            isSubpixelText = true
            isLinearText = true
            shader = null
            color = nextLineTextColor
            textSize = nextLineTextSize
            typeface = Typeface.DEFAULT
        }
    }

    /**
     * Runs on every draw, so changes to the public size, color and weight properties show on the
     * next onDraw. A size change still needs a new measure before the rows rewrap.
     */
    private fun updateCurrentPaint() {
        textPaint.textSize = if (isCurrentLine) currentLineTextSize else nextLineTextSize
        textPaint.color = if (isCurrentLine) currentLineUnPlayedColor else nextLineTextColor
        textPaint.typeface = Typeface.create(
            Typeface.DEFAULT,
            if ((isCurrentLine && currentLineFontWeight >= 600) || (!isCurrentLine && nextLineFontWeight >= 600)) Typeface.BOLD else Typeface.NORMAL
        )
        textPaint.shader = null
    }

    /**
     * Called from onMeasure and updateIndicatorPosition, which run outside onDraw and would
     * otherwise measure with whatever style initPaint or the last draw left behind.
     */
    private fun updateTextStyle() {
        textPaint.textSize = if (isCurrentLine) currentLineTextSize else nextLineTextSize
        // Sets only size and typeface, leaving color and shader untouched, so measuring matches
        // the drawn style.
        textPaint.typeface = Typeface.create(
            Typeface.DEFAULT,
            if ((isCurrentLine && currentLineFontWeight >= 600) || (!isCurrentLine && nextLineFontWeight >= 600)) Typeface.BOLD else Typeface.NORMAL
        )
    }

    private fun updateIndicatorPosition() {
        val indicator = indicatorView ?: return
        val hasToneWord = wrappedLines.any { lineInfo -> lineInfo.words.any { it.tone != null } }
        // The marker shows only on the current line and only when it has rows.
        if (wrappedLines.isEmpty() || !isCurrentLine) {
            indicator.setGone()
            return
        }
        indicator.setVisible()
        updateTextStyle()
        val fm = textPaint.fontMetrics
        var targetX = 0f
        var targetY = 0f

        if (!hasToneWord) {
            val line = currentLine ?: return
            val progress =
                if (line.duration > 0L) {
                    ((currentPlayTime - line.beginTime).toFloat() / line.duration).coerceIn(
                        0f,
                        1f
                    )
                } else {
                    0f
                }
            // Hidden before the line starts and once it has fully played. Only progress strictly
            // between 0 and 1 shows the marker.
            if (progress <= 0f || progress >= 1f) {
                indicator.setGone()
                return
            }
            // Without timed words the indicator follows the fill across the wrapped rows in order.
            var rowIndex = 0
            // Example: rows 120 and 80 at progress 0.7 give 140. That exceeds 120, so the marker
            // lands on row 1 with 20 left. The last row takes any remainder, clamped to its width.
            var remaining = wrappedLines.sumOf { it.width.toDouble() }.toFloat() * progress
            while (rowIndex < wrappedLines.size - 1 && remaining > wrappedLines[rowIndex].width) {
                remaining -= wrappedLines[rowIndex].width
                rowIndex++
            }
            val row = wrappedLines[rowIndex]
            targetX = computeLineStartX(row.width) + remaining.coerceAtMost(row.width)
            // The row's baseline plus half of (ascent + descent) gives the vertical middle of the
            // glyph band.
            targetY = verticalPadding - fm.ascent + rowIndex * (getSingleLineHeight() + internalLineSpacing) +
                (fm.ascent + fm.descent) / 2
        } else {
            var drawY = verticalPadding - fm.ascent
            val lineHeight = getSingleLineHeight()
            var found = false
            var allCompleted = true
            // Recomputes the same x positions that drawWrappedLine uses, so the marker lines up
            // with the clipped fill edge.
            wrappedLines.forEach { lineInfo ->
                var cursorX = computeLineStartX(lineInfo.width)
                lineInfo.words.forEach { word ->
                    val wordWidth = textPaint.measureText(word.text)
                    word.tone?.let { tone ->
                        val wordProgress = computeWordProgress(tone)

                        // 指示器位于最后一个已开始的逐字的进度处；若没有已开始的逐字或全部完成则隐藏
                        if (wordProgress > 0f) {
                            targetX = cursorX + wordWidth * wordProgress
                            targetY = drawY + (fm.ascent + fm.descent) / 2
                            found = true
                        }
                        if (wordProgress < 1f) {
                            allCompleted = false
                        }
                    }
                    cursorX += wordWidth
                }
                drawY += lineHeight + internalLineSpacing
            }
            if (!found || allCompleted) {
                indicator.setGone()
                return
            }
        }

        indicator.setVisible()
        // Puts the marker's right edge at the fill edge and centers it vertically on the glyph
        // middle. The measured size comes from measureChild in onMeasure.
        indicator.translationX = targetX - indicator.measuredWidth
        indicator.translationY = targetY - indicator.measuredHeight / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until a line is bound and a measure pass has produced rows.
        currentLine ?: return
        if (wrappedLines.isEmpty()) {
            return
        }
        // Applies the current or non-current style, because bindLine's initPaint sets only the
        // non-current one.
        updateCurrentPaint()
        drawLines(canvas, wrappedLines)
        textPaint.shader = null
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs after each measure, when wrappedLines and the marker's measured size are up to
        // date, so the marker follows any rewrap.
        updateIndicatorPosition()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width is taken from the spec size in every measure mode. Only the height comes from
        // the content.
        val viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        val line = currentLine
        if (line == null) {
            setMeasuredDimension(viewWidth, 0)
            return
        }
        val words = buildWords(line)
        if (words.isEmpty()) {
            setMeasuredDimension(viewWidth, 0)
            return
        }
        updateTextStyle()
        wrappedLines = wrapWords(words, viewWidth.toFloat())
        val contentHeight = if (wrappedLines.isNotEmpty()) {
            getSingleLineHeight() * wrappedLines.size + internalLineSpacing * (wrappedLines.size - 1)
        } else {
            getSingleLineHeight()
        }
        // Example: line height 20, spacing 3 and two rows give 20 * 2 + 3 = 43, plus 2 * 2 padding
        // = 47. toInt drops any fraction.
        val totalHeight = (contentHeight + verticalPadding * 2).toInt()
        // The marker is measured here so updateIndicatorPosition can use its measured width and
        // height.
        indicatorView?.let { measureChild(it, widthMeasureSpec, heightMeasureSpec) }
        setMeasuredDimension(viewWidth, totalHeight)
    }
}

/*
 * Renders one lyric line as a custom-drawn view, filling the current line word by word as playback
 * advances and moving an animated indicator child to the playback point. Callers push style
 * through applyStyle and content through updateLine, then call updatePlayTime as time moves on;
 * these calls only store state and request layout or a redraw. onMeasure turns the line into
 * per-word entries, wraps them into rows (one unbroken row in single-line mode) and caches them in
 * wrappedLines, which onDraw, layoutIndicator and findProgressPosition then read. All measuring
 * and drawing share one TextPaint whose size and typeface depend on isCurrentLine, so onMeasure,
 * onDraw and findProgressPosition each set it before measuring text.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.R
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayParams
import com.zentezo.bizarch.dolphin.commonui.effectplayer.DolphinEffectPlayer
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricStyleConfig
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricAlignmentMode
import com.zentezo.bizarch.dolphin.commonui.utils.dpToPx
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lyric.LyricLine
import lyric.LyricWord

/**
 * A FrameLayout so it can host the indicator player as a child view, while the lyric text itself
 * is painted directly in onDraw.
 */
class DolphinLyricItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * One drawable unit: either a timed word, or a single character with null wordData when the
     * line has no usable words; null wordData means no progress fill is computed for it.
     */
    private data class WordDrawInfo(
        val text: String,
        val wordData: LyricWord?
    )
    /**
     * One wrapped row; width is the summed measureText of its words and drives alignment, the
     * gradient span and single-line scrolling.
     */
    private data class WrappedLineInfo(
        val words: List<WordDrawInfo>,
        val width: Float,
        val height: Float
    )
    /**
     * Where playback sits inside the text, in unscrolled view coordinates; targetY is the vertical
     * middle of the glyph box, not the baseline.
     */
    private data class ProgressPosition(
        val targetX: Float,
        val targetY: Float
    )

    companion object {
        private const val TAG = "DolphinLyricItemView"
    }

    /**
     * Raw pixels, not scaled by density; the horizontal value is removed from both sides of the
     * wrap width and the alignment area, the vertical value is added above and below the text.
     */
    private val paddingHorizontal: Float = 4f
    private val paddingVertical: Float = 2f

    private var currentLine: LyricLine? = null
    /**
     * Selects text size, weight and colors, and whether the progress fill and the indicator are
     * used at all.
     */
    private var isCurrentLine: Boolean = false
    private var currentOffsetMs: Long = 0L
    /**
     * Compared with word start and end times in getWordProgress to decide how much of each word is
     * filled.
     */
    private var currentPlayTimeMs: Long = 0L

    private var alignmentMode: DolphinLyricAlignmentMode = DolphinLyricAlignmentMode.LEFT
    private var singleLine: Boolean = false

    var currentLineUnPlayedColor: Int = ContextCompat.getColor(context, R.color.color_commonui_lyric_item_current_line_unplayed)
    var currentLinePlayedColor: Int = ContextCompat.getColor(context, R.color.color_commonui_lyric_item_current_line_played)
    /**
     * Built once from the initial played color; applyStyle later changes currentLinePlayedColor,
     * but this list is only rebuilt in updateLine.
     */
    var currentLinePlayedColors: List<Int> = listOf(currentLinePlayedColor)

    var nextLineTextColor: Int = ContextCompat.getColor(context, R.color.color_commonui_lyric_item_next_line_text)

    /**
     * Both sizes stay 0 until applyStyle sets them, so text measured before that has no width or
     * height.
     */
    var currentLineTextSizePx: Float = 0f
    var nextLineTextSizePx: Float = 0f
    /**
     * A weight of 600 or more draws bold, anything lower draws normal; no finer weights are used.
     */
    var currentLineFontWeight: Int = 600
    var nextLineFontWeight: Int = 400
    var internalLineSpacingPx: Float = 0f

    /**
     * Left alignment makes the x passed to drawText the left edge of each word, so words are
     * placed by summing their measured widths.
     */
    private val textPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        isSubpixelText = true
        isLinearText = true
    }

    private var indicatorPlayer: DolphinEffectPlayer? = null
    /**
     * Keeps playAnim from being called again while already playing, since layoutIndicator runs on
     * every play-time update of the current line.
     */
    private var indicatorAnimating = false
    /**
     * An empty value disables the indicator, because startIndicator returns early when it is
     * empty.
     */
    private var indicatorResource: String = "assets://pag/commonui_lyricindicator.pag"

    /**
     * Rows computed in onMeasure; empty until a line with text has been measured, and onDraw draws
     * nothing while it is empty.
     */
    private var wrappedLines: List<WrappedLineInfo> = emptyList()

    init {
        // A ViewGroup skips onDraw by default; without this the lyric text would never be painted.
        setWillNotDraw(false)
        val displayMetrics = context.resources.displayMetrics
        // Starts hidden; layoutIndicator shows it only once a partly played word is found.
        val effectPlayer = DolphinEffectPlayer(context).apply {
            visibility = GONE
        }
        indicatorPlayer = effectPlayer
        // Added at the top-left with a fixed size from dpToPx of 25 and 18; its position is later
        // set only through translationX and translationY.
        addView(
            effectPlayer,
            25f.dpToPx(displayMetrics).toInt(),
            18f.dpToPx(displayMetrics).toInt(),
        )
    }

    /**
     * Converts the style's sizes to pixels, resolves colors (falling back to resources when unset)
     * and copies the weights, spacing, alignment and indicator resource. Only a change of the
     * single-line flag requests layout here; other changes take effect on the next measure or
     * draw.
     */
    fun applyStyle(styleConfig: DolphinLyricStyleConfig) {
        val displayMetrics = context.resources.displayMetrics
        currentLineTextSizePx = styleConfig.getCurrentLineTextSizeInPx(displayMetrics)
        nextLineTextSizePx = styleConfig.getNextLineTextSizeInPx(displayMetrics)
        currentLineUnPlayedColor = resolveColor(
            colorValue = styleConfig.currentLineUnPlayedColor,
            defaultColorResId = R.color.color_commonui_lyric_style_current_line_unplayed
        )
        currentLinePlayedColor = resolveColor(
            colorValue = styleConfig.currentLinePlayedColor,
            defaultColorResId = R.color.color_commonui_lyric_style_current_line_played
        )
        nextLineTextColor = resolveColor(
            colorValue = styleConfig.nextLineTextColor,
            defaultColorResId = R.color.color_commonui_lyric_style_next_line_text
        )
        currentLineFontWeight = styleConfig.currentLineFontWeight
        nextLineFontWeight = styleConfig.nextLineFontWeight
        internalLineSpacingPx = styleConfig.getInternalLineSpacingInPx(displayMetrics)
        alignmentMode = styleConfig.alignmentMode
        // Wrapping depends on single-line mode, so a flip of that flag must remeasure the rows.
        val oldSingleLine = singleLine
        singleLine = styleConfig.singleLineMode
        if (oldSingleLine != singleLine) {
            requestLayout()
        }
        val nextIndicatorResource = styleConfig.indicatorPag
        if (indicatorResource != nextIndicatorResource) {
            applyIndicatorResource(nextIndicatorResource)
        }
    }

    /**
     * Replaces the whole display state for a new line. The alignment and single-line flag given
     * here overwrite the ones stored by applyStyle.
     */
    fun updateLine(
        line: LyricLine,
        isCurrentLine: Boolean,
        currentOffsetMs: Long,
        currentPlayTimeMs: Long,
        alignmentMode: DolphinLyricAlignmentMode,
        singleLineMode: Boolean,
        playedColors: List<Int>?
    ) {
        this.currentLine = line
        this.isCurrentLine = isCurrentLine
        this.currentOffsetMs = currentOffsetMs
        this.currentPlayTimeMs = currentPlayTimeMs
        this.alignmentMode = alignmentMode
        this.singleLine = singleLineMode
        // A null or empty playedColors picks defaults: one solid played color for LEFT and RIGHT,
        // a five-color gradient from resources for CENTER.
        this.currentLinePlayedColors = if (playedColors.isNullOrEmpty()) {
            when (alignmentMode) {
                DolphinLyricAlignmentMode.LEFT ->
                    listOf(currentLinePlayedColor)

                DolphinLyricAlignmentMode.RIGHT ->
                    listOf(currentLinePlayedColor)

                DolphinLyricAlignmentMode.CENTER ->
                    listOf(
                        ContextCompat.getColor(context, R.color.color_commonui_lyric_item_played_gradient_1),
                        ContextCompat.getColor(context, R.color.color_commonui_lyric_item_played_gradient_2),
                        ContextCompat.getColor(context, R.color.color_commonui_lyric_item_played_gradient_3),
                        ContextCompat.getColor(context, R.color.color_commonui_lyric_item_played_gradient_4),
                        ContextCompat.getColor(context, R.color.color_commonui_lyric_item_played_gradient_5)
                    )
            }
        } else {
            playedColors
        }
        // resetPaint returns the paint to next-line defaults; layoutIndicator runs now against the
        // rows from the last measure, and onLayout runs it again once requestLayout has
        // remeasured.
        resetPaint()
        layoutIndicator()
        requestLayout()
        invalidate()
    }

    /**
     * Lines that are not current only store the time and are not redrawn, since their text carries
     * no progress fill.
     */
    fun updatePlayTime(currentOffsetMs: Long, currentPlayTimeMs: Long) {
        this.currentOffsetMs = currentOffsetMs
        this.currentPlayTimeMs = currentPlayTimeMs
        if (!isCurrentLine) {
            return
        }
        layoutIndicator()
        invalidate()
    }

    /**
     * Keeps the full offered width and derives the height from the wrapped rows; a null line or a
     * line with no text measures to zero height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val availableWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val line = currentLine
        if (line == null) {
            setMeasuredDimension(availableWidth, 0)
            return
        }

        val wordInfos = buildWordDrawInfos(line)
        if (wordInfos.isEmpty()) {
            setMeasuredDimension(availableWidth, 0)
            return
        }

        updateTextSizeAndTypeface()

        // Example: three rows of 40 px with 10 px spacing give 40*3 + 10*2 = 140, plus 2 px
        // padding top and bottom gives 144.
        wrappedLines = wrapWords(wordInfos, availableWidth.toFloat())
        val textHeight = if (wrappedLines.isNotEmpty()) {
            val singleLineHeight = getSingleLineHeight()
            singleLineHeight * wrappedLines.size + internalLineSpacingPx * (wrappedLines.size - 1)
        } else {
            getSingleLineHeight()
        }
        val totalHeight = (textHeight + paddingVertical * 2).toInt()
        // Sets the indicator's measuredWidth and measuredHeight, which layoutIndicator uses to
        // offset it from the progress point.
        indicatorPlayer?.let {
            measureChild(it, widthMeasureSpec, heightMeasureSpec)
        }

        setMeasuredDimension(availableWidth, totalHeight)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Width is final after layout, and both alignment and scroll offset depend on it, so the
        // indicator is repositioned here.
        layoutIndicator()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (wrappedLines.isEmpty()) {
            return
        }

        updatePaintForState()

        // Only a current single-line row scrolls; wrapped rows and other lines are drawn
        // unshifted.
        var scrollOffset = 0f
        if (singleLine && isCurrentLine) {
            val position = findProgressPosition()
            if (position != null) {
                scrollOffset = computeScrollOffset(position.targetX)
            }
        }

        canvas.save()
        // The clip keeps the scrolled row inside the view's bounds; translate shifts all rows left
        // by the scroll offset.
        canvas.clipRect(0, 0, width, height)
        canvas.translate(-scrollOffset, 0f)
        drawLines(canvas, wrappedLines)
        canvas.restore()

        // Drops any gradient left on the shared paint so it does not carry into later drawing.
        textPaint.shader = null
    }

    /**
     * Stops the animation when the view is hidden and tries to restart it when shown;
     * startIndicator itself does not make the player visible.
     */
    override fun onVisibilityAggregated(isVisible: Boolean) {
        super.onVisibilityAggregated(isVisible)
        if (!isVisible) {
            stopIndicator()
        } else {
            startIndicator()
        }
    }

    /**
     * An empty resource clears and stops the indicator. A new non-empty resource stops the old
     * animation without starting the new one; the next startIndicator call plays it.
     */
    private fun applyIndicatorResource(resource: String) {
        val player = indicatorPlayer ?: return
        if (resource.isEmpty()) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "clear lyric indicator resource",
                )
            )
            indicatorResource = ""
            stopIndicator()
            return
        }

        if (indicatorResource == resource) {
            return
        }

        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "apply lyric indicator resource",
                metadata = mapOf("resource" to resource)
            )
        )
        indicatorResource = resource
        stopIndicator()
    }

    /**
     * Shows the indicator only for a current line that has timed words and a partly played word.
     * Example: targetX 250, scroll 100 and a player 60 px wide give translationX 90, so the
     * player's right edge sits on the progress point; translationY centers it on targetY.
     */
    private fun layoutIndicator() {
        val player = indicatorPlayer ?: return
        val hasProgressWord = wrappedLines.any { line -> line.words.any { it.wordData != null } }
        val position = if (wrappedLines.isNotEmpty() && isCurrentLine && hasProgressWord) {
            findProgressPosition()
        } else {
            null
        }

        if (position == null) {
            stopIndicator()
            return
        }

        player.visibility = VISIBLE

        val scrollOffset = computeScrollOffset(position.targetX)
        player.translationX = position.targetX - scrollOffset - player.measuredWidth
        player.translationY = position.targetY - player.measuredHeight / 2
        startIndicator()
    }

    /**
     * Plays the current resource with loopCount 0 and sets the guard flag; visibility is left to
     * layoutIndicator.
     */
    private fun startIndicator() {
        val player = indicatorPlayer ?: return
        if (indicatorResource.isEmpty() || indicatorAnimating) {
            return
        }
        indicatorAnimating = true
        player.playAnim(
            DolphinEffectPlayParams(indicatorResource).apply {
                smallPagAnim = true
                loopCount = 0
            }
        )
    }

    /**
     * Also hides the player and clears the guard flag, so the next startIndicator call plays
     * again.
     */
    private fun stopIndicator() {
        val player = indicatorPlayer ?: return
        player.stopAnim()
        player.visibility = GONE
        indicatorAnimating = false
    }

    /**
     * Words with null or empty text are dropped. When none remain, the plain line text is split
     * into single characters with no timing.
     */
    private fun buildWordDrawInfos(line: LyricLine): List<WordDrawInfo> {
        val result = line.words.mapNotNull { word ->
            val text = word.text ?: return@mapNotNull null
            if (text.isEmpty()) {
                null
            } else {
                WordDrawInfo(text, word)
            }
        }
        if (result.isNotEmpty()) {
            return result
        }
        // Without word timing, fall back to one entry per character of the line text
        val fallbackText = line.text ?: return emptyList()
        if (fallbackText.isEmpty()) {
            return emptyList()
        }
        return fallbackText.map { WordDrawInfo(it.toString(), null) }
    }

    /**
     * In single-line mode all words go into one row whose width is their total, ignoring
     * maxWidthPx. Otherwise words are packed greedily into the width minus padding. Example: 200
     * px gives 192; widths 100, 80 and 30 put 100+80=180 on the first row and 30 on the next. A
     * word wider than the limit still gets its own row, because a row is only closed when it is
     * not empty.
     */
    private fun wrapWords(words: List<WordDrawInfo>, maxWidthPx: Float): List<WrappedLineInfo> {
        if (singleLine && words.isNotEmpty()) {
            updateTextSizeAndTypeface()
            var totalWidth = 0f
            for (word in words) {
                val text = word.text
                if (text.isEmpty()) {
                    continue
                }
                totalWidth += textPaint.measureText(text)
            }
            return listOf(WrappedLineInfo(words, totalWidth, getSingleLineHeight()))
        }
        val lines = mutableListOf<WrappedLineInfo>()
        var currentWords = mutableListOf<WordDrawInfo>()
        var currentWidth = 0f
        val availableWidth = maxWidthPx - paddingHorizontal * 2

        for (word in words) {
            val text = word.text
            if (text.isEmpty()) {
                continue
            }

            val wordWidth = textPaint.measureText(text)
            if (currentWidth + wordWidth > availableWidth && currentWords.isNotEmpty()) {
                lines.add(WrappedLineInfo(currentWords.toList(), currentWidth, getSingleLineHeight()))
                currentWords = mutableListOf()
                currentWidth = 0f
            }

            currentWords.add(word)
            currentWidth += wordWidth
        }

        if (currentWords.isNotEmpty()) {
            lines.add(WrappedLineInfo(currentWords.toList(), currentWidth, getSingleLineHeight()))
        }
        return lines
    }

    /**
     * Rows are stacked by line height plus internal spacing. Example: ascent -30 puts the first
     * baseline at 2 + 30 = 32.
     */
    private fun drawLines(canvas: Canvas, wrappedLines: List<WrappedLineInfo>) {
        if (wrappedLines.isEmpty()) {
            return
        }
        val lineHeight = getSingleLineHeight()
        val fontMetrics = textPaint.fontMetrics
        var baselineY = paddingVertical - fontMetrics.ascent
        wrappedLines.forEachIndexed { index, lineInfo ->
            drawWrappedLine(canvas, lineInfo, baselineY)
            if (index < wrappedLines.size - 1) {
                baselineY += lineHeight + internalLineSpacingPx
            }
        }
    }

    /**
     * Walks the row from its aligned start, advancing x by each word's measured width so words sit
     * edge to edge.
     */
    private fun drawWrappedLine(canvas: Canvas, lineInfo: WrappedLineInfo, baselineY: Float) {
        val lineStartX = computeLineStartX(lineInfo.width)
        var currentX = lineStartX
        for (word in lineInfo.words) {
            val text = word.text
            if (text.isEmpty()) {
                continue
            }
            val wordWidth = textPaint.measureText(text)
            val wordData = word.wordData
            if (isCurrentLine && wordData != null) {
                drawWord(
                    canvas = canvas,
                    word = text,
                    x = currentX,
                    y = baselineY,
                    wordWidthPx = wordWidth,
                    wordData = wordData,
                    lineStartX = lineStartX,
                    lineContentWidth = lineInfo.width
                )
            } else {
                val previousColor = textPaint.color
                // On the current line, characters without timing are drawn fully in the played
                // colors; on other lines the paint color set in updatePaintForState is used.
                if (isCurrentLine && wordData == null) {
                    applyPlayedGradient(
                        lineStartX = lineStartX,
                        lineContentWidth = lineInfo.width,
                    )
                }
                canvas.drawText(text, currentX, baselineY, textPaint)
                textPaint.shader = null
                textPaint.color = previousColor
            }
            currentX += wordWidth
        }
    }

    /**
     * Draws the whole word in the unplayed color, then draws it again in the played colors clipped
     * to the played fraction. Example: a 50 px word at progress 0.4 gets its left 20 px in the
     * played colors.
     */
    private fun drawWord(
        canvas: Canvas,
        word: String,
        x: Float,
        y: Float,
        wordWidthPx: Float,
        wordData: LyricWord,
        lineStartX: Float,
        lineContentWidth: Float
    ) {
        val progress = getWordProgress(wordData)
        val previousColor = textPaint.color

        textPaint.shader = null
        textPaint.color = currentLineUnPlayedColor
        canvas.drawText(word, x, y, textPaint)

        if (progress > 0f) {
            canvas.save()
            val fontMetrics = textPaint.fontMetrics
            canvas.clipRect(
                x,
                y + fontMetrics.ascent,
                x + wordWidthPx * progress,
                y + fontMetrics.descent
            )
            applyPlayedGradient(
                lineStartX = lineStartX,
                lineContentWidth = lineContentWidth,
            )
            canvas.drawText(word, x, y, textPaint)
            canvas.restore()
            textPaint.shader = null
        }

        textPaint.color = previousColor
    }

    /**
     * One color sets a solid paint color; several become a horizontal gradient spanning the whole
     * row, so colors flow across word boundaries instead of restarting per word. Opaque white is
     * set so the paint color's alpha does not fade the gradient.
     */
    private fun applyPlayedGradient(
        lineStartX: Float,
        lineContentWidth: Float,
    ) {
        if (currentLinePlayedColors.isEmpty()) {
            return
        }
        if (currentLinePlayedColors.size == 1) {
            textPaint.color = currentLinePlayedColors[0]
            return
        }
        if (lineContentWidth <= 0f) {
            textPaint.color = currentLinePlayedColors.first()
            return
        }
        textPaint.shader = LinearGradient(
            lineStartX,
            0f,
            lineStartX + lineContentWidth,
            0f,
            currentLinePlayedColors.toIntArray(),
            null,
            Shader.TileMode.CLAMP
        )
        textPaint.color = Color.WHITE
    }

    /**
     * Example: line start 10000 and word start 500 give 10500; with duration 400 and play time
     * 10700 the progress is 200/400 = 0.5. Times before the start return 0 and times at or after
     * the end return 1.
     */
    private fun getWordProgress(wordData: LyricWord): Float {
        val line = currentLine ?: return 0f
        // Word start times earlier than the line start are treated as offsets from the line start
        val wordStartTime = if (wordData.startTime < line.startTime) {
            line.startTime + wordData.startTime
        } else {
            wordData.startTime
        }
        val wordEndTime = wordStartTime + wordData.duration
        if (currentPlayTimeMs < wordStartTime) {
            return 0f
        }
        if (currentPlayTimeMs >= wordEndTime) {
            return 1f
        }
        return if (wordData.duration > 0L) {
            ((currentPlayTimeMs - wordStartTime).toFloat() / wordData.duration).coerceIn(0f, 1f)
        } else {
            1f
        }
    }

    /**
     * Walks every word in layout order and keeps the last one whose progress is above 0.001 and
     * below 1. Returns null when no word is partly played, such as before the first word or after
     * the last ends.
     */
    private fun findProgressPosition(): ProgressPosition? {
        if (wrappedLines.isEmpty()) {
            return null
        }

        updateTextSizeAndTypeface()

        val fontMetrics = textPaint.fontMetrics
        val lineHeight = getSingleLineHeight()
        var baselineY = paddingVertical - fontMetrics.ascent
        var targetX = 0f
        var targetY = 0f
        var found = false

        for (lineInfo in wrappedLines) {
            var currentX = computeLineStartX(lineInfo.width)
            for (word in lineInfo.words) {
                val text = word.text
                val wordWidth = textPaint.measureText(text)
                val wordData = word.wordData
                if (wordData != null) {
                    val progress = getWordProgress(wordData)
                    if (progress > 0.001f && progress < 1f) {
                        targetX = currentX + wordWidth * progress
                        // Example: baseline 32, ascent -30 and descent 8 give 32 + (-30 + 8)/2 =
                        // 21.
                        targetY = baselineY + (fontMetrics.ascent + fontMetrics.descent) / 2
                        found = true
                    }
                }
                currentX += wordWidth
            }
            baselineY += lineHeight + internalLineSpacingPx
        }

        if (!found) {
            return null
        }
        return ProgressPosition(
            targetX = targetX,
            targetY = targetY,
        )
    }

    /**
     * Example: width 300, row width 600 and visible width 292 give maxScrollX 308; targetX 400
     * gives 400 - 150 = 250, which lies in range and is returned.
     */
    private fun computeScrollOffset(targetX: Float): Float {
        if (!singleLine || wrappedLines.isEmpty()) {
            return 0f
        }
        val lineInfo = wrappedLines.first()
        val visibleWidth = width - paddingHorizontal * 2
        val maxScrollX = (lineInfo.width - visibleWidth).coerceAtLeast(0f)
        if (maxScrollX <= 0f) {
            return 0f
        }
        // Keep the progress point centered while the single line overflows the view
        return (targetX - width / 2f).coerceIn(0f, maxScrollX)
    }

    /**
     * Example for CENTER: width 300 gives 292 available; a 100 px row starts at 4 + (292 - 100)/2
     * = 100. A single row wider than the available width always starts at the left padding so that
     * scrolling can reveal the rest.
     */
    private fun computeLineStartX(contentWidthPx: Float): Float {
        val availableWidth = width - paddingHorizontal * 2
        if (singleLine) {
            if (contentWidthPx > availableWidth) {
                return paddingHorizontal
            }
            return when (alignmentMode) {
                DolphinLyricAlignmentMode.LEFT -> paddingHorizontal
                DolphinLyricAlignmentMode.RIGHT -> paddingHorizontal + (availableWidth - contentWidthPx).coerceAtLeast(0f)
                DolphinLyricAlignmentMode.CENTER -> paddingHorizontal + ((availableWidth - contentWidthPx) / 2).coerceAtLeast(0f)
            }
        }
        return when (alignmentMode) {
            DolphinLyricAlignmentMode.LEFT -> paddingHorizontal
            DolphinLyricAlignmentMode.RIGHT -> paddingHorizontal + (availableWidth - contentWidthPx).coerceAtLeast(0f)
            DolphinLyricAlignmentMode.CENTER -> paddingHorizontal + ((availableWidth - contentWidthPx) / 2).coerceAtLeast(0f)
        }
    }

    /**
     * Paint.reset clears every setting, so the anti-alias, alignment and subpixel flags set at
     * construction are applied again here.
     */
    private fun resetPaint() {
        textPaint.reset()
        textPaint.apply {
            isAntiAlias = true
            textAlign = Paint.Align.LEFT
            isSubpixelText = true
            isLinearText = true
            shader = null
            color = nextLineTextColor
            textSize = nextLineTextSizePx
            typeface = Typeface.DEFAULT
        }
    }

    /**
     * Sets size, color and typeface for the line's state before drawing; the unplayed color here
     * is what text drawn without a fill uses on the current line.
     */
    private fun updatePaintForState() {
        textPaint.apply {
            textSize = if (isCurrentLine) currentLineTextSizePx else nextLineTextSizePx
            color = if (isCurrentLine) currentLineUnPlayedColor else nextLineTextColor
            typeface = Typeface.create(
                Typeface.DEFAULT,
                if (
                    (isCurrentLine && currentLineFontWeight >= 600) ||
                    (!isCurrentLine && nextLineFontWeight >= 600)
                ) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            )
            shader = null
        }
    }

    /**
     * Same size and typeface choice as updatePaintForState but leaves color and shader untouched,
     * so measuring does not disturb drawing colors.
     */
    private fun updateTextSizeAndTypeface() {
        textPaint.apply {
            textSize = if (isCurrentLine) currentLineTextSizePx else nextLineTextSizePx
            typeface = Typeface.create(
                Typeface.DEFAULT,
                if (
                    (isCurrentLine && currentLineFontWeight >= 600) ||
                    (!isCurrentLine && nextLineFontWeight >= 600)
                ) {
                    Typeface.BOLD
                } else {
                    Typeface.NORMAL
                }
            )
        }
    }

    /**
     * Uses the paint's current size, so it must be called after the text size for the line's state
     * is set.
     */
    private fun getSingleLineHeight(): Float {
        val metrics = textPaint.fontMetrics
        return metrics.descent - metrics.ascent
    }

    private fun resolveColor(colorValue: Int, @ColorRes defaultColorResId: Int): Int {
        // Int.MIN_VALUE marks a color that the style config leaves unset
        if (colorValue != Int.MIN_VALUE) {
            return colorValue
        }
        return ContextCompat.getColor(context, defaultColorResId)
    }
}

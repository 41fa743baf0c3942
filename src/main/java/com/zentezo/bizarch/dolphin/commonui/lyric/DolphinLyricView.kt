/*
 * A FrameLayout that hosts a touch-blocked lyric list and keeps its highlighted line in step with
 * playback time. Once a view model is attached, style state goes into applyStyle and each UI
 * effect goes through dispatchUiEffect to setLyricLines, updatePlayTime or resetLyrics, all on the
 * main dispatcher. Those entry points share lines, currentLineIndex and playTimeMs, and the
 * adapter reads the time and style through provider lambdas. When the adapter reports a new
 * current line, a callback starts the scale animation, and bottom spacing for the item decoration
 * is applied once the list has a positive height. Detaching unbinds the model and cancels pending
 * scroll and layout work.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.zentezo.bizarch.dolphin.base.utils.DLog
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricAlignmentMode
import com.zentezo.bizarch.dolphin.commonui.lyric.enums.DolphinLyricScrollPreset
import com.zentezo.bizarch.dolphin.commonui.lyric.widget.DolphinCustomLyricLayoutManager
import com.zentezo.bizarch.dolphin.commonui.lyric.widget.DolphinLyricAdapter
import com.zentezo.bizarch.dolphin.commonui.lyric.widget.DolphinLyricItemDecoration
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinView
import com.zentezo.bizarch.dolphin.commonui.protocol.IDolphinViewModel

import lyric.LyricLine

import kotlin.math.abs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

/**
 * 歌词视图
 *
 * 负责绑定 DolphinLyricViewModel 的状态与副作用，
 * 通过 IDolphinView 的 bindViewModel 机制接入 Dolphin 生命周期
 */
class DolphinLyricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), IDolphinView<IDolphinViewModel> {

    /**
     * With Main.immediate, work launched here runs at once if already on the main thread. The
     * SupervisorJob keeps one failing collector from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /**
     * This is the parent of both collectors, so cancelling it in unbindViewModel stops style and
     * effect collection together.
     */
    private var lyricCollectJob: Job? = null

    private var viewModel: DolphinLyricViewModel? = null
    private var lines: List<LyricLine> = emptyList()
    private var currentLineIndex = 0
    private var lineStartMs: Long = -1L
    private var playTimeMs = 0L
    /**
     * Guards scheduleBottomSpacing so only one posted request or layout listener is outstanding at
     * a time.
     */
    private var bottomSpacingPending = false
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Set when setLyricLines posts a delayed jump to the current line. A line change in
     * updatePlayTime or a reset clears it, so the posted jump does not override newer positioning.
     */
    private var pendingScroll: Boolean = false
    /**
     * At most one listener waits for scrolling to go idle before retrying the scale animation. A
     * newer request replaces it.
     */
    private var pendingScaleScrollListener: RecyclerView.OnScrollListener? = null

    /** 歌词数据变化回调 */
    var onLyricDataChanged: (() -> Unit)? = null

    /**
     * applyStyle replaces this object as a whole. The adapter reads it through styleProvider at
     * bind time, so the next rebind picks up the new values.
     */
    private var style = DolphinLyricStyleConfig()

    /**
     * Receives the adapter's current-line notification. The scale animation runs only if the
     * current style enables it.
     */
    private val lineAnimationCallback =
        object : DolphinLyricAdapter.CurrentLineAnimationCallback {
            override fun onCurrentLineChanged(lineIndex: Int) {
                if (style.scaleAnimationEnabled) {
                    triggerCurrentLineScaleAnimation(lineIndex)
                }
            }
        }

    private val layoutManager = DolphinCustomLyricLayoutManager(context)
    /**
     * Starts with a container height of 0 until scheduleBottomSpacing measures the list.
     */
    private val itemDecoration = DolphinLyricItemDecoration(0f)
    /**
     * The lambdas read the view's fields each time they are called, so the adapter sees the latest
     * style and play time without being rebuilt.
     */
    private val adapter = DolphinLyricAdapter(
        styleProvider = { style },
        playTimeProvider = { playTimeMs },
        animationCallback = lineAnimationCallback,
    )

    /** 歌词列表 RecyclerView，使用自定义 LayoutManager */
    private val recyclerView = DolphinLyricRecyclerView(context).apply {
        layoutManager = this@DolphinLyricView.layoutManager
        adapter = this@DolphinLyricView.adapter
        // With no item animator, rebinding after notifyDataSetChanged in applyStyle shows no
        // change animations.
        itemAnimator = null
        overScrollMode = OVER_SCROLL_NEVER
        addItemDecoration(itemDecoration)
    }.also {
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    init {
        // If the list has no height yet when the posted block runs, spacing falls back to a global
        // layout listener.
        scheduleBottomSpacing()
    }

    override fun bindViewModel(model: IDolphinViewModel) {
        // Any other IDolphinViewModel implementation makes this cast throw ClassCastException.
        attachViewModel(model as DolphinLyricViewModel)
    }

    override fun unbindViewModel() {
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "unbind lyric viewModel",
                metadata = mapOf(
                    "hasCollector" to (lyricCollectJob != null),
                    "hasViewModel" to (viewModel != null),
                ),
            ),
        )
        // Cancels the collectors before the model is cleared and dropped, so no effect is handled
        // against a cleared model.
        lyricCollectJob?.cancel()
        lyricCollectJob = null
        viewModel?.clear()
        viewModel = null
    }

    override fun onDetachedFromWindow() {
        // Unbinds and drops scroll and layout callbacks before the view leaves the window.
        unbindViewModel()
        cancelPendingLayoutWork()
        super.onDetachedFromWindow()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // In single-line mode the height is forced to exactly one current-line text height,
        // whatever the parent allows.
        if (style.singleLineMode) {
            val displayMetrics = resources.displayMetrics
            val textPaint = TextPaint().apply {
                isAntiAlias = true
                textSize = this@DolphinLyricView.style.getCurrentLineTextSizeInPx(displayMetrics)
                typeface = Typeface.create(
                    Typeface.DEFAULT,
                    if (this@DolphinLyricView.style.currentLineFontWeight >= 600) Typeface.BOLD
                    else Typeface.NORMAL,
                )
            }
            // 额外补 4px，防止像素级截断导致邻近文本被裁
            val extraPx = 4f
            // For example, ascent -30 and descent 8 give 8 + 30 + 4 = 42 px, with any fraction
            // dropped by toInt.
            val desiredHeight = (textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent + extraPx).toInt()
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY),
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    internal fun attachViewModel(viewModel: DolphinLyricViewModel) {
        // Binding the same instance again does nothing, so its collectors are not restarted.
        if (this.viewModel === viewModel) return
        unbindViewModel()
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "bind lyric viewModel",
                metadata = mapOf("viewModel" to viewModel::class.simpleName),
            ),
        )
        this.viewModel = viewModel
        startCollecting(viewModel)
    }

    private fun startCollecting(viewModel: DolphinLyricViewModel) {
        // Both collectors are children of one job, so a single cancel stops both.
        lyricCollectJob = scope.launch {
            launch {
                // collectLatest drops an unfinished style application when a newer style arrives.
                viewModel.state.collectLatest { styleConfig ->
                    applyStyle(styleConfig)
                }
            }
            launch {
                // Effects are handled one at a time, in order, each finishing before the next is
                // taken.
                viewModel.effectFlow.collect { uiEffect ->
                    dispatchUiEffect(uiEffect)
                }
            }
        }
        // Applies the current state and play time right away, so the view is consistent when this
        // returns, whenever the collectors first run.
        applyStyle(viewModel.state.value)
        playTimeMs = viewModel.playTimeMs
    }

    // -----------------------------------------------------------------------
    // 进度驱动
    // -----------------------------------------------------------------------

    /** 更新播放时间 */
    fun updatePlayTime(playTimeMs: Long) {
        // With no lines the call is ignored, and playTimeMs is not updated either.
        if (lines.isEmpty()) return
        this.playTimeMs = playTimeMs

        val newIndex = findLineIndex(lines, playTimeMs)
        val activeLine = lines.getOrNull(newIndex)
        val offsetFromLineStart = activeLine?.let { playTimeMs - it.startTimeMs } ?: 0L

        val previousIndex = currentLineIndex
        if (newIndex != previousIndex) {
            // A real line change supersedes any delayed jump posted by setLyricLines.
            pendingScroll = false
            currentLineIndex = newIndex
            // 跨度较大或从首行直接跳到靠后的行时直接定位，否则平滑滚动
            if (abs(newIndex - previousIndex) <= 10
                && (previousIndex != 0 || newIndex <= 5)
            ) {
                scrollToLineIndex(newIndex)
            } else {
                layoutManager.scrollToPositionWithOffset(newIndex, 0)
            }
            // The adapter gets the new index with the offset into that line. A new index outside
            // the list gives offset 0.
            adapter.updateCurrentLine(currentLineIndex, offsetFromLineStart)
        } else {
            // On the same line only the progress offset changes.
            adapter.updateOffset(offsetFromLineStart)
        }
    }

    /** 滚动到当前歌词行 */
    fun scrollToCurrentLine() {
        // Does nothing when the index is outside the adapter's range, for example when there are
        // no items.
        val itemCount = adapter.itemCount
        if (currentLineIndex in 0 until itemCount) {
            scrollToLineIndex(currentLineIndex)
        }
    }

    private fun scheduleBottomSpacing() {
        // Only one pending request at a time. The flag clears once a positive height has been
        // applied or the pending layout work is cancelled.
        if (bottomSpacingPending) return
        bottomSpacingPending = true
        // Posting defers the height check until after pending layout, when the list may have been
        // measured.
        recyclerView.post {
            val height = recyclerView.height.toFloat()
            if (height > 0f) {
                itemDecoration.setContainerHeight(height)
                recyclerView.invalidateItemDecorations()
                bottomSpacingPending = false
            } else {
                // The listener is created once and reused. A later call while it still exists
                // registers the same instance again.
                if (layoutListener == null) {
                    DLog.logWarning(
                        TAG,
                        DLog.formatMessage(message = "postpone bottom spacing until layout ready"),
                    )
                    layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                        val layoutHeight = recyclerView.height.toFloat()
                        if (layoutHeight > 0f) {
                            itemDecoration.setContainerHeight(layoutHeight)
                            recyclerView.invalidateItemDecorations()
                            // Removes itself after the first positive height, so spacing is
                            // applied once per request.
                            recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
                            bottomSpacingPending = false
                        }
                    }
                }
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
            }
        }
    }

    private fun cancelPendingLayoutWork() {
        // Also stops any running animated scroll in the layout manager.
        layoutManager.cancelScrollAnimation()
        layoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            layoutListener = null
            // Clearing the flag lets a later scheduleBottomSpacing start a fresh request.
            bottomSpacingPending = false
        }
    }

    private fun syncAdapterCurrentLine() {
        val activeLine = lines.getOrNull(currentLineIndex) ?: return
        // The offset is play time minus line start, for example 12500 − 12000 = 500 ms into the
        // line.
        adapter.updateCurrentLine(currentLineIndex, playTimeMs - activeLine.startTimeMs)
    }

    /** 滚动到指定歌词行 */
    private fun scrollToLineIndex(position: Int) {
        if (position !in 0 until adapter.itemCount) return
        layoutManager.animateScrollToPosition(recyclerView, position)
    }

    /**
     * 触发当前歌词行的缩放动画
     *
     * @param lineIndex 歌词行索引
     */
    private fun triggerCurrentLineScaleAnimation(lineIndex: Int) {
        // Any earlier waiting retry is dropped, so only the latest current line is animated.
        pendingScaleScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        pendingScaleScrollListener = null
        // A holder is found only if the row is currently laid out.
        val holder = recyclerView.findViewHolderForAdapterPosition(lineIndex)
        if (holder != null) {
            animateLineScale(holder.itemView)
        } else {
            // ViewHolder 尚未绑定（LayoutManager 仍在异步滚动），等滚动完成后重试
            val listener = object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Posting after idle lets the final layout pass bind the row before it is
                        // looked up.
                        rv.post {
                            rv.findViewHolderForAdapterPosition(lineIndex)
                                ?.let { animateLineScale(it.itemView) }
                            // The listener removes itself after the first idle state, whether or
                            // not the row was found.
                            rv.removeOnScrollListener(this)
                            // Clears the field only if no newer listener has replaced this one.
                            if (pendingScaleScrollListener === this) pendingScaleScrollListener = null
                        }
                    }
                }
            }
            pendingScaleScrollListener = listener
            recyclerView.addOnScrollListener(listener)
        }
    }

    /**
     * 缩放动画实现
     *
     * 动画参数从 [style] 读取：起始/结束缩放倍率、时长
     *
     * 行为：
     * - 再次成为当前行时，自动开始新的缩放动画
     */
    private fun animateLineScale(itemView: View) {
        val config = style

        // With centre alignment the row scales about its horizontal middle (for example, width 300
        // gives pivot 150). Otherwise it scales from the left edge, and always from the bottom
        // edge.
        itemView.pivotX = if (config.alignmentMode == DolphinLyricAlignmentMode.CENTER) {
            itemView.width / 2f
        } else {
            0f
        }
        itemView.pivotY = itemView.height.toFloat()
        itemView.scaleX = config.scaleAnimationStartScale
        // Jumps to the start scale first, so the animation always starts from the configured size
        // rather than the row's current scale.
        itemView.scaleY = config.scaleAnimationStartScale

        itemView.animate()
            .scaleX(config.scaleAnimationEndScale)
            .scaleY(config.scaleAnimationEndScale)
            .setDuration(config.scaleAnimationDurationMs)
            .withStartAction {
                itemView.scaleX = config.scaleAnimationStartScale
                itemView.scaleY = config.scaleAnimationStartScale
            }
            .start()
    }

    /**
     * 重置歌词（只清除内容，不 cancel scope，由生命周期控制）
     */
    fun resetLyrics() {
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "reset lyric view",
                metadata = mapOf(
                    "previousLineCount" to lines.size,
                    "previousLineIndex" to currentLineIndex,
                ),
            ),
        )
        lines = emptyList()
        currentLineIndex = 0
        playTimeMs = 0L
        lineStartMs = -1L
        pendingScroll = false
        // Scrolls to the top before the adapter is emptied, so the next data set starts from
        // position 0.
        recyclerView.scrollToPosition(0)
        adapter.setLines(emptyList())
    }

    /**
     * 设置歌词内容
     *
     * @param newLines 新的歌词行列表
     * @param maintainProgress 是否尽量保持当前进度索引和位置
     */
    fun setLyricLines(
        newLines: List<LyricLine>,
        maintainProgress: Boolean,
    ) {
        // The old list and index are kept so the maintainProgress branch can compare line start
        // times.
        val previousLines = lines
        val previousIndex = currentLineIndex

        lineStartMs = -1L
        lines = newLines
        DLog.logInfo(
            TAG,
            DLog.formatMessage(
                message = "apply lyric dataset",
                metadata = mapOf(
                    "lineCount" to newLines.size,
                    "maintainProgress" to maintainProgress,
                    "playTimeMs" to playTimeMs,
                ),
            ),
        )

        if (maintainProgress) {
            adapter.updateLines(newLines, maintainCurrentState = true)
            // An index past the end of the shorter new list is clamped to its last line. For
            // example, 12 with 8 lines becomes 7, and an empty list gives 0.
            if (currentLineIndex >= newLines.size) {
                currentLineIndex = (newLines.size - 1).coerceAtLeast(0)
                if (currentLineIndex >= 0) scrollToCurrentLine()
                syncAdapterCurrentLine()
            } else {
                val previousCurrentLine = previousLines.getOrNull(previousIndex)
                val newCurrentLine = newLines.getOrNull(currentLineIndex)
                // The same index with a different start time means the content shifted, so the
                // line is looked up again from play time.
                if (newCurrentLine != null
                    && previousCurrentLine != null
                    && newCurrentLine.startTimeMs != previousCurrentLine.startTimeMs
                ) {
                    val seekIndex = findLineIndex(newLines, playTimeMs)
                    if (seekIndex != currentLineIndex) {
                        currentLineIndex = seekIndex
                        scrollToCurrentLine()
                        syncAdapterCurrentLine()
                    }
                }
            }
        } else {
            val data = viewModel
            // Takes play time from the bound model, or 0 when none is bound, which puts the index
            // at 0.
            playTimeMs = data?.playTimeMs ?: 0L
            currentLineIndex = findLineIndex(newLines, playTimeMs)
            recyclerView.scrollToPosition(0)
            adapter.setLines(newLines)
            // Index 0 needs no jump because the list was just scrolled to the top.
            if (currentLineIndex > 0) {
                val activeLine = newLines.getOrNull(currentLineIndex)
                val offsetFromLineStart = activeLine?.let { playTimeMs - it.startTimeMs } ?: 0L
                adapter.updateCurrentLine(currentLineIndex, offsetFromLineStart)
                pendingScroll = true
                // The jump is posted so it runs after the adapter's new data is laid out. It is
                // skipped if pendingScroll was cleared meanwhile.
                recyclerView.post {
                    if (pendingScroll) {
                        pendingScroll = false
                        layoutManager.scrollToPositionWithOffset(currentLineIndex, 0)
                    }
                }
            }
        }

        // New data can change the list's layout, so container height for the bottom spacing is
        // requested again.
        scheduleBottomSpacing()

        requestLayout()
        // The callback runs after every data set, with or without maintainProgress.
        onLyricDataChanged?.invoke()
    }

    private fun applyStyle(styleConfig: DolphinLyricStyleConfig) {
        // Keeps the previous values to detect changes that need a relayout or a log entry.
        val prevSingleLine = style.singleLineMode
        val prevIndicatorPag = style.indicatorPag
        style = styleConfig

        val displayMetrics = context.resources.displayMetrics

        // In single-line mode spacing between lines is forced to 0.
        val lineSpacing = if (styleConfig.singleLineMode) {
            0f
        } else {
            styleConfig.getLineSpacingInPx(displayMetrics)
        }
        itemDecoration.setLineSpacing(lineSpacing)

        recyclerView.isVerticalFadingEdgeEnabled = styleConfig.lyricFadingEdgeEnabled
        recyclerView.setFadingEdgeLength(
            styleConfig.getFadingEdgeLengthPx(displayMetrics).toInt()
        )

        updateScrollAnimation(styleConfig)
        // onMeasure depends on singleLineMode, so a toggle forces a new measure.
        if (prevSingleLine != styleConfig.singleLineMode) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "lyric single-line mode changed",
                    metadata = mapOf(
                        "from" to prevSingleLine,
                        "to" to styleConfig.singleLineMode,
                    ),
                ),
            )
            requestLayout()
        }
        if (prevIndicatorPag != styleConfig.indicatorPag) {
            DLog.logInfo(
                TAG,
                DLog.formatMessage(
                    message = "lyric indicator pag synced to view",
                    metadata = mapOf(
                        "oldPag" to prevIndicatorPag,
                        "newPag" to styleConfig.indicatorPag,
                    ),
                ),
            )
        }
        recyclerView.invalidateItemDecorations()
        // Rebinds every row so the adapter reads the new style through styleProvider.
        adapter.notifyDataSetChanged()
    }

    /**
     * 根据样式配置更新滚动动画参数
     */
    fun updateScrollAnimation(styleConfig: DolphinLyricStyleConfig) {
        val scrollPreset = styleConfig.scrollPreset
        // A preset overrides scrollDurationMs completely.
        if (scrollPreset != null) {
            when (scrollPreset) {
                DolphinLyricScrollPreset.SMOOTH ->
                    layoutManager.setAnimationConfig(800, AccelerateDecelerateInterpolator())
                DolphinLyricScrollPreset.QUICK ->
                    layoutManager.setAnimationConfig(300, LinearInterpolator())
                DolphinLyricScrollPreset.SLOW ->
                    layoutManager.setAnimationConfig(2000, DecelerateInterpolator(2f))
                DolphinLyricScrollPreset.LINEAR ->
                    layoutManager.setAnimationConfig(600, LinearInterpolator())
                DolphinLyricScrollPreset.BOUNCE ->
                    layoutManager.setAnimationConfig(1000, OvershootInterpolator(1.2f))
                else -> Unit
            }
        } else {
            layoutManager.setAnimationConfig(
                styleConfig.scrollDurationMs.coerceIn(100, 3000),
                AccelerateDecelerateInterpolator(),
            )
        }
    }

    private fun dispatchUiEffect(uiEffect: DolphinLyricUiEffect) {
        when (uiEffect) {
            is DolphinLyricUiEffect.SetLyricData -> {
                setLyricLines(uiEffect.lines, uiEffect.maintainProgress)
            }
            is DolphinLyricUiEffect.UpdateProgress -> {
                updatePlayTime(uiEffect.playTimeMs)
            }
            DolphinLyricUiEffect.Reset -> {
                resetLyrics()
            }
            else -> Unit
        }
    }

    // -----------------------------------------------------------------------
    // 查找
    // -----------------------------------------------------------------------

    private fun findLineIndex(lines: List<LyricLine>, playTimeMs: Long): Int {
        // Each line's start is taken as the end of the previous line (its startTimeMs +
        // durationMs), and the first line's is 0. A start must lie in 1..playTimeMs to match, and
        // the last match wins, with 0 as the default. For example, lines starting at 0 with
        // durations 2000 and 3000 have derived starts 0, 2000 and 5000, so play time 3000 gives
        // index 1 and play time 0 gives index 0.
        var result = 0
        lines.forEachIndexed { index, line ->
            val lineStartTimeMs = if (index > 0) {
                lines[index - 1].let { it.startTimeMs + it.durationMs }
            } else {
                0L
            }
            if (lineStartTimeMs in 1..playTimeMs) {
                result = index
            }
        }
        return result
    }

    companion object {
        /**
         * Log tag for every DLog call in this view.
         */
        private const val TAG = "DolphinLyricView"
    }
}

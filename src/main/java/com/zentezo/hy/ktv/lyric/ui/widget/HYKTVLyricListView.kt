package com.zentezo.hy.ktv.lyric.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricProgressBean
import com.zentezo.hy.ktv.lyric.ui.adapter.HYKTVLyricAdapter

/**
 * 歌词列表：按播放进度高亮当前行，并把当前行滚动到顶部。
 *
 * The lines are rows of a [LyricRecyclerView] that ignores touches; the text style below (the row
 * view's defaults) is copied into each row when the row is created. The last row gets a bottom spacing of 90% of the list
 * height, so the last line can also scroll to the top.
 */
class HYKTVLyricListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), HYKTVLyricAdapter.CurrentLineAnimationCallback {

    /**
     * 歌词滚动预设：滚动到当前行的动画时长与插值器
     */
    enum class ScrollPreset(val duration: Long) {
        /** 回弹：到达当前行时略微越过再回位 */
        BOUNCE(600L);

        fun createInterpolator(): Interpolator = when (this) {
            BOUNCE -> OvershootInterpolator(1.2f)
        }
    }

    var currentLineTextSize: Float = sp(16f)

    var nextLineTextSize: Float = sp(14f)

    var currentLineUnPlayedColor: Int = Color.parseColor("#B2FFFFFF")

    var currentLinePlayedColor: Int = Color.parseColor("#8dffc8")

    var nextLineTextColor: Int = Color.parseColor("#8B9DC3")

    var currentLineFontWeight: Int = 600

    var nextLineFontWeight: Int = 400

    /**
     * 一行歌词折行后，行内各行之间的间距
     */
    var internalLineSpacing: Float = sp(1f)

    /**
     * 当前播放时间（毫秒），行视图按它计算逐字进度
     */
    var currentPlayTime: Long = 0L
        private set

    /**
     * Set while the bottom spacing of the last row waits for the first measured height.
     */
    var lastItemSpacingPending: Boolean = false

    val recyclerView: LyricRecyclerView = LyricRecyclerView(context)

    /**
     * 歌词行之间的间距
     */
    val itemDecoration: HYKTVLyricItemDecoration = HYKTVLyricItemDecoration(dp(12f))

    private val layoutManager = HYKTVLyricLayoutManager(context)

    private var pendingScaleScrollListener: CurrentLineScrollListener? = null

    private val adapter = HYKTVLyricAdapter(this, this)

    private var lines: List<HYKTVLyricLineBean> = emptyList()

    private var currentLineIndex = -1

    /**
     * 0 means no limit: the list takes the height its parent gives it.
     */
    private var maxVisibleLines = 0

    init {
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.itemAnimator = null
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * 设置歌词：替换全部歌词行，回到第一行。An empty bean clears the list.
     */
    fun setLyric(lyric: HYKTVLyricBean) {
        lines = lyric.lines ?: emptyList()
        currentLineIndex = -1
        currentPlayTime = 0L
        log("setLyric", "songID = ${lyric.songID}, lines = ${lines.size}")
        adapter.updateLyricData(lines)
        recyclerView.scrollToPosition(0)
        setupLastItemBottomSpacing()
    }

    /**
     * 更新播放进度。The play time is beginTime + offset: a real-time lyric sends the begin time of
     * its line and the offset in it, chorus progress sends 0 and the play time. The current line
     * is the line of that begin time for a real-time lyric, otherwise the last line begun by then.
     */
    fun updateProgress(progress: HYKTVLyricProgressBean, isRealTimeLyric: Boolean) {
        if (lines.isEmpty()) return
        val playTime = progress.beginTime + progress.offset
        currentPlayTime = playTime
        var index = if (isRealTimeLyric) lines.indexOfFirst { it.beginTime == progress.beginTime } else -1
        if (index < 0) {
            index = lines.indexOfLast { it.beginTime <= playTime }
        }
        // Before the first line begins, the first line is shown as the coming one.
        if (index < 0) index = 0
        val offset = playTime - lines[index].beginTime
        if (index != currentLineIndex) {
            currentLineIndex = index
            adapter.setCurrentLine(index, offset)
        } else {
            adapter.setCurrentOffset(offset)
        }
    }

    fun setLyricAlignmentMode(mode: LyricAlignmentMode) {
        adapter.setAlignmentMode(mode)
    }

    /**
     * Limits the height to this many lines of the current line's text size, line spacing included.
     */
    fun setMaxVisibleLines(maxLines: Int) {
        if (maxVisibleLines == maxLines) return
        maxVisibleLines = maxLines
        requestLayout()
    }

    fun applyScrollPreset(preset: ScrollPreset) {
        layoutManager.setScrollConfig(preset.duration, preset.createInterpolator())
    }

    /**
     * 当前行变化：滚动到该行，滚动停下后放大强调该行
     */
    override fun onCurrentLineChanged(position: Int) {
        layoutManager.smoothScrollWithAnimator(recyclerView, position)
        // The animator scrolls with scrollBy, which leaves the scroll state idle: a bound row is
        // emphasised at once, and only a row not bound yet waits for the next scroll to settle.
        pendingScaleScrollListener?.let { recyclerView.removeOnScrollListener(it) }
        pendingScaleScrollListener = null
        val holder = recyclerView.findViewHolderForAdapterPosition(position)
        if (holder != null) {
            animateItemScale(holder.itemView)
        } else {
            pendingScaleScrollListener = CurrentLineScrollListener(position, this).also { recyclerView.addOnScrollListener(it) }
        }
    }

    /**
     * 当前行强调动画：从 90% 放大回原尺寸，按对齐方式选择缩放中心
     */
    fun animateItemScale(view: View) {
        view.pivotX = if (adapter.getAlignmentMode() == LyricAlignmentMode.CENTER) view.width / 2f else 0f
        view.pivotY = view.height / 2f
        view.animate().cancel()
        view.scaleX = 0.9f
        view.scaleY = 0.9f
        view.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }

    fun log(methodName: String, message: String) {
        HYKTVLogUtil.logProvider.info("HYKTVLyricListView", methodName, message)
    }

    /**
     * 设置最后一行的底部间距；高度未知时等到首次布局完成
     */
    private fun setupLastItemBottomSpacing() {
        val containerHeight = recyclerView.height.toFloat()
        if (containerHeight > 0) {
            itemDecoration.updateLastItemSpacing(containerHeight)
            recyclerView.invalidateItemDecorations()
        } else if (!lastItemSpacingPending) {
            lastItemSpacingPending = true
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(LastItemSpacingListener(this))
            log("setupLastItemBottomSpacing", "容器高度未知，延迟设置最后一行底部间距")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightSpec = heightMeasureSpec
        if (maxVisibleLines > 0) {
            val lineHeight = Paint().apply { textSize = currentLineTextSize }.fontSpacing + dp(12f)
            val maxHeight = (lineHeight * maxVisibleLines).toInt() + paddingTop + paddingBottom
            val mode = MeasureSpec.getMode(heightMeasureSpec)
            val size = MeasureSpec.getSize(heightMeasureSpec)
            heightSpec = if (mode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY)
            } else {
                MeasureSpec.makeMeasureSpec(minOf(size, maxHeight), MeasureSpec.EXACTLY)
            }
        }
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        layoutManager.releaseAnimator()
    }

    private fun sp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, resources.displayMetrics)

    private fun dp(value: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)
}

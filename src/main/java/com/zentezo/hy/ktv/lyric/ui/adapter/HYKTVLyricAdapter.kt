/*
 * Feeds a RecyclerView with lyric lines, rendering each through an item view styled from the
 * owning list view, while tracking which line is current and the playback offset within it. Data
 * arrives through updateLyricData (full reset and refresh) or updateLyricDataWithDiff (DiffUtil
 * keyed on beginTime). Playback progress arrives through setCurrentLine and setCurrentOffset,
 * which notify only the affected rows. Every bind reads the shared currentLine, currentOffset and
 * alignmentMode fields, so each setter assigns them before its notify call. A change to a valid
 * current line is also reported to the animation callback.
 */
package com.zentezo.hy.ktv.lyric.ui.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.ui.itemView.HYKTVLyricItemView
import com.zentezo.hy.ktv.lyric.ui.widget.HYKTVLyricListView
import com.zentezo.hy.ktv.lyric.ui.widget.LyricAlignmentMode

class HYKTVLyricAdapter(
    private val lyricListView: HYKTVLyricListView,
    private val animationCallback: CurrentLineAnimationCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * 歌词数据列表（沉淀为领域模型 HYKTVLyricLineBean）
     */
    private var lyricLines: List<HYKTVLyricLineBean> = emptyList()

    /**
     * 当前歌词行索引
     */
    private var currentLine = 0

    /**
     * 当前偏移量
     */
    private var currentOffset = 0L

    /**
     * 对齐模式（与 itemView 保持同步）
     */
    private var alignmentMode: LyricAlignmentMode = LyricAlignmentMode.LEFT

    /**
     * 获取当前对齐模式
     */
    fun getAlignmentMode(): LyricAlignmentMode = alignmentMode

    /**
     * 全量更新歌词数据
     */
    fun updateLyricData(lines: List<HYKTVLyricLineBean>) {
        HYKTVLogUtil.logProvider.e("HYKTVLyricAdapter", "updateLyricData", ("lines -> ${lines.size}"))
        this.lyricLines = lines
        this.currentLine = 0
        this.currentOffset = 0L
        notifyDataSetChanged()
    }

    /**
     * 使用 DiffUtils 进行高效的歌词数据更新
     */
    fun updateLyricDataWithDiff(newLines: List<HYKTVLyricLineBean>, maintainCurrentState: Boolean) {
        HYKTVLogUtil.logProvider.e("HYKTVLyricAdapter", "updateLyricDataWithDiff", "使用 DiffUtils 更新歌词数据: ${lyricLines.size} -> ${newLines.size}")

        val diffCallback = LyricLineDiffCallback(lyricLines, newLines)
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        // Both values are captured before lyricLines is replaced, because convertOldPositionToNew
        // and the range check below need positions in the old list.
        val oldCurrentLine = this.currentLine
        val oldSize = lyricLines.size

        // 更新数据
        this.lyricLines = newLines

        // 如果不需要维持当前播放状态，则重置
        if (!maintainCurrentState) {
            // The reset happens before dispatch so rows rebound by the diff already see the new
            // current line and offset.
            this.currentLine = 0
            this.currentOffset = 0L
        }

        // 应用差异更新
        diffResult.dispatchUpdatesTo(this)

        if (!maintainCurrentState) {
            // Maps the old current row to its new position, so the row that lost its highlight
            // gets rebound. A removed row maps to -1, which refreshLines skips. For example, if
            // the old current line was 3 and two lines were inserted before it, rows 5 and 0 are
            // refreshed.
            val movedOldLine = if (oldCurrentLine in 0 until oldSize) diffResult.convertOldPositionToNew(oldCurrentLine) else -1
            refreshLines(movedOldLine, currentLine)
        }
    }

    override fun getItemCount(): Int {
        return lyricLines.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createLyricViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindLine(holder as LyricViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        bindLineWithPayloads(holder as LyricViewHolder, position, payloads)
    }

    /**
     * 创建歌词ViewHolder（使用 itemView 渲染）
     */
    fun createLyricViewHolder(parent: ViewGroup, viewType: Int): LyricViewHolder {
        val context = parent.context
        // These style values are copied only when a holder is created, so a recycled view keeps
        // the values it was created with.
        val lyricItemView = HYKTVLyricItemView(context).apply {
            // 继承父容器的文本样式配置
            this.currentLineTextSize = lyricListView.currentLineTextSize
            this.nextLineTextSize = lyricListView.nextLineTextSize
            this.currentLineUnPlayedColor = lyricListView.currentLineUnPlayedColor
            this.currentLinePlayedColor = lyricListView.currentLinePlayedColor
            this.nextLineTextColor = lyricListView.nextLineTextColor
            this.currentLineFontWeight = lyricListView.currentLineFontWeight
            this.nextLineFontWeight = lyricListView.nextLineFontWeight
            this.internalLineSpacing = lyricListView.internalLineSpacing

        }
        return LyricViewHolder(lyricItemView)
    }

    /**
     * 绑定歌词行数据（基于 HYKTVLyricLineBean 渲染）
     */
    fun bindLine(holder: LyricViewHolder, position: Int) {
        // A position past the end leaves the holder as it was instead of throwing.
        if (position < lyricLines.size) {
            val line = lyricLines[position]
            // At most one row is marked current. If currentLine is out of range, no row is.
            val isCurrentLine = position == currentLine
            holder.bind(line, isCurrentLine, currentOffset, lyricListView, alignmentMode)
        }
    }

    /**
     * 带 payloads 的绑定，始终整行重新绑定
     */
    fun bindLineWithPayloads(holder: LyricViewHolder, position: Int, payloads: MutableList<Any?>) {
        // Payloads are ignored, so a "TONES_CHANGED" payload from the diff causes the same full
        // rebind as no payload.
        bindLine(holder, position)
    }

    /**
     * 更新当前播放行与偏移，刷新新旧当前行，行号变化时回调
     */
    fun setCurrentLine(lineIndex: Int, offset: Long) {
        val oldLine = this.currentLine
        this.currentLine = lineIndex
        this.currentOffset = offset

        // Both rows are rebound so the previous line drops its current-line state. Moving from 4
        // to 5 refreshes rows 4 and 5. Keeping the same index notifies that row twice but still
        // applies the new offset.
        refreshLines(oldLine, currentLine)

        // The callback fires only when the index actually changes and lands inside the list, so
        // offset-only calls never trigger it.
        if (oldLine != currentLine && isValidPosition(currentLine)) {
            animationCallback.onCurrentLineChanged(currentLine)
        }
    }

    /**
     * 更新当前偏移（仅当前行刷新）
     */
    fun setCurrentOffset(offset: Long) {
        this.currentOffset = offset
        // Only the current row is rebound, which keeps frequent offset updates limited to one
        // item.
        if (isValidPosition(currentLine)) {
            notifyItemChanged(currentLine)
        }
    }

    /**
     * 更新歌词项对齐模式（变化时整表刷新）
     */
    fun setAlignmentMode(mode: LyricAlignmentMode) {
        // Returning early avoids a full rebind when the mode is unchanged.
        if (this.alignmentMode == mode) return
        this.alignmentMode = mode
        notifyDataSetChanged()
    }

    /**
     * 刷新旧当前行与新当前行
     */
    private fun refreshLines(lastCurrentLine: Int, newCurrentLine: Int) {
        if (isValidPosition(lastCurrentLine)) {
            notifyItemChanged(lastCurrentLine)
        }
        if (isValidPosition(newCurrentLine)) {
            notifyItemChanged(newCurrentLine)
        }
    }

    private fun isValidPosition(position: Int): Boolean {
        // The check is against itemCount, meaning the list held at call time. After a data swap,
        // positions are checked against the new list.
        return position >= 0 && position < itemCount
    }

    /**
     * 当前行动画回调
     */
    interface CurrentLineAnimationCallback {
        /**
         * 当前歌词行切换
         * @param position 位置
         */
        fun onCurrentLineChanged(position: Int)
    }

    companion object

    /**
     * 歌词数据 DiffUtil Callback
     * 用于高效比较新旧歌词数据，支持局部更新和动画效果
     */
    class LyricLineDiffCallback(
        private val oldList: List<HYKTVLyricLineBean>,
        private val newList: List<HYKTVLyricLineBean>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]
            // 使用片段开始时间作为唯一标识
            return oldItem.beginTime == newItem.beginTime
        }

        /**
         * A line counts as unchanged only when it is equal, so text or word changes are rebound.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return oldItem == newItem
        }

        /**
         * DiffUtil only asks for a payload when items match and contents differ. Unequal word
         * counts give "TONES_CHANGED", for example 5 non-null words becoming 6; other changes give
         * null.
         */
        override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any? {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // 如果只是音准信息变化，可以进行细粒度更新
            return when {
                // A null words list counts as 0 words, so null becoming a list with 2 non-null
                // words yields "TONES_CHANGED".
                oldItem.beginTime == newItem.beginTime &&
                        (oldItem.words?.filterNotNull()?.size ?: 0) !=
                        (newItem.words?.filterNotNull()?.size ?: 0) -> "TONES_CHANGED"
                else -> null // 使用默认的全量更新
            }
        }
    }
}

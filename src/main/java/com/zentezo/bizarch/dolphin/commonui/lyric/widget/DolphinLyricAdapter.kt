/*
 * Feeds lyric lines to DolphinLyricItemView rows and tracks which line is current and its playback
 * offset. Lines are replaced wholesale by setLines or diffed by id in updateLines.
 * updateCurrentLine fully rebinds the old and new current rows and notifies the callback, while
 * updateOffset sends LyricPayload so that the current row only refreshes its progress. Style and
 * play time are read from the providers on every bind.
 */
package com.zentezo.bizarch.dolphin.commonui.lyric.widget

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.bizarch.dolphin.commonui.lyric.DolphinLyricStyleConfig
import lyric.LyricLine

class DolphinLyricAdapter(
    private val styleProvider: () -> DolphinLyricStyleConfig,
    private val playTimeProvider: () -> Long,
    private val animationCallback: CurrentLineAnimationCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var lines: List<LyricLine> = emptyList()
    /**
     * Index into lines of the highlighted row; if it is out of range, no row is current.
     */
    private var currentLine: Int = 0
    private var currentOffsetMs: Long = 0L

    interface CurrentLineAnimationCallback {
        fun onCurrentLineChanged(position: Int)
    }

    fun setLines(lines: List<LyricLine>) {
        this.lines = lines
        currentLine = 0
        currentOffsetMs = 0L
        notifyDataSetChanged()
    }

    fun updateLines(newLines: List<LyricLine>, maintainCurrentState: Boolean) {
        // Items match by id. Contents count as equal only when the lines are equal, so text or
        // timing changes are rebound.
        val diffCallback = LyricDiffCallback(this.lines, newLines)
        // Dispatched only after lines holds the new list, because the rebinds triggered by
        // dispatch read it.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        this.lines = newLines
        // With maintainCurrentState true, the index is kept as-is even if lines moved, so it may
        // now point at a different line.
        if (!maintainCurrentState) {
            currentLine = 0
            currentOffsetMs = 0L
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun updateCurrentLine(lineIndex: Int, offsetMs: Long) {
        val old = currentLine
        currentLine = lineIndex
        currentOffsetMs = offsetMs

        // Both rows get a full rebind with no payload, so the highlight moves. The callback fires
        // only on a real change to a valid index: 3 to 4 calls it with 4, while 4 to 4 only
        // rebinds row 4.
        notifyLineChanged(old, lineIndex)
        if (old != currentLine && isValidPosition(currentLine)) {
            animationCallback.onCurrentLineChanged(currentLine)
        }
    }

    fun updateOffset(offsetMs: Long) {
        currentOffsetMs = offsetMs
        if (isValidPosition(currentLine)) {
            // LyricPayload marks this as progress-only, so bindLinePayloads skips the full rebind.
            notifyItemChanged(currentLine, LyricPayload)
        }
    }

    override fun getItemCount(): Int = lines.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DolphinLyricItemView(parent.context).apply {
            applyStyle(styleProvider())
        }
        return DolphinLyricViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindLine(holder as DolphinLyricViewHolder, position)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        bindLinePayloads(holder as DolphinLyricViewHolder, position, payloads)
    }

    private fun bindLine(holder: DolphinLyricViewHolder, position: Int) {
        // Positions past the list are skipped, and such a holder keeps its previous content.
        if (position < lines.size) {
            val lineData = lines[position]
            val isCurrent = position == currentLine

            val style = styleProvider()
            holder.applyStyle(style)
            holder.bindLine(
                line = lineData,
                isCurrentLine = isCurrent,
                currentOffsetMs = currentOffsetMs,
                currentPlayTimeMs = playTimeProvider(),
                alignmentMode = style.alignmentMode,
                singleLineMode = style.singleLineMode,
                playedColors = style.currentLinePlayedColors
            )
        }
    }

    // 当前行且仅有进度更新时只刷新播放进度，否则完整重新绑定。
    private fun bindLinePayloads(holder: DolphinLyricViewHolder, position: Int, payloads: List<Any>) {
        // Example: a list holding only LyricPayload on the current row updates progress; an empty
        // list, any other payload, or a row that is no longer current falls back to bindLine.
        val isCurrent = position == currentLine && payloads.isNotEmpty() && payloads.all { it === LyricPayload}
        if (isCurrent) {
            holder.updateProgress(currentOffsetMs, playTimeProvider())
            return
        }
        bindLine(holder, position)
    }

    private fun notifyLineChanged(old: Int, new: Int) {
        if (isValidPosition(old)) {
            notifyItemChanged(old)
        }
        if (isValidPosition(new)) {
            notifyItemChanged(new)
        }
    }

    private fun isValidPosition(position: Int): Boolean {
        return position in 0 until itemCount
    }

    private class LyricDiffCallback(
        private val oldList: List<LyricLine>,
        private val newList: List<LyricLine>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldList.size
        override fun getNewListSize(): Int = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].id == newList[newItemPosition].id
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newList[newItemPosition]
    }

    private object LyricPayload
}

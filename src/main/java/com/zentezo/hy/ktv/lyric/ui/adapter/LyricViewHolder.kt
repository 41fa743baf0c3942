/*
 * Wraps a lyric item view as a RecyclerView holder and forwards each bind to it. It reads the list
 * view's currentPlayTime at every bind, so any rebind passes the latest play time.
 */
package com.zentezo.hy.ktv.lyric.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.zentezo.hy.ktv.lyric.bean.HYKTVLyricLineBean
import com.zentezo.hy.ktv.lyric.ui.itemView.HYKTVLyricItemView
import com.zentezo.hy.ktv.lyric.ui.widget.HYKTVLyricListView
import com.zentezo.hy.ktv.lyric.ui.widget.LyricAlignmentMode

class LyricViewHolder(rootItemView: HYKTVLyricItemView) : RecyclerView.ViewHolder(rootItemView) {
    /**
     * Keeps the root typed as HYKTVLyricItemView, so binding needs no cast.
     */
    val lyricItemView: HYKTVLyricItemView = rootItemView

    /**
     * 绑定歌词行数据（基于 HYKTVLyricLineBean 渲染）
     */
    fun bind(line: HYKTVLyricLineBean,
             isCurrentLine: Boolean,
             currentOffset: Long,
             lyricListView: HYKTVLyricListView,
             alignmentMode: LyricAlignmentMode) {
        lyricItemView.bindLine(line, isCurrentLine,
            currentOffset, lyricListView.currentPlayTime, alignmentMode)
    }
}

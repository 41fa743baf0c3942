/*
 * Backs a RecyclerView of LivePlaySongInfo rows and tracks which one is playing through
 * playingPosition, where -1 means none. A row click either toggles the current song or makes the
 * clicked song the only playing one, then reports to OnItemClickListener. The playback callback in
 * playPositionListener writes progress and time text into the playing item, which the row view
 * draws on rebind. The adapter changes the play, progress and curTime fields of the passed list's
 * items in place, so callers share that state.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LivePlaySongInfo
import common.StringUtils

class MusicLiveListAdapter constructor(
    private var mSongList: ArrayList<LivePlaySongInfo>
) : RecyclerView.Adapter<MusicLiveListAdapter.ViewHolder>() {
    private var itemClickListener: OnItemClickListener? = null
    private var longItemClickListener: OnLongItemClickListener? = null

    /**
     * Index into mSongList. It is set by item clicks and playAt, and reset to -1 only by
     * clearPlayingPosition.
     */
    private var playingPosition: Int = -1

    /**
     * Returns null when playingPosition is -1 or has fallen past the end of a shorter list, so
     * callers need no range checks of their own.
     */
    fun getPlayingSongInfo(): LivePlaySongInfo? {
        MethodTracer.i(5723)
        val count = itemCount
        val songInfo =
            if (playingPosition in 0 until count) {
                mSongList[playingPosition]
            } else null

        MethodTracer.o(5723)
        return songInfo
    }

    val playPositionListener: LiveMusicListItemView.OnPlayPositionListener =
        object : LiveMusicListItemView.OnPlayPositionListener {
            // Updates only when the item at playingPosition is marked playing or the live service
            // reports music playing.
            override fun onPlayPosition(totalDura: Long, duration: Long) {
                MethodTracer.i(5713)

                getPlayingSongInfo()?.let { songInfo ->
                    if (songInfo.play || ModuleServiceUtil.LiveService.moduleService.isPlayingMusic()) {
                        // For example, totalDura 200000 and duration 50000 give 150000 left, above
                        // 500. So 150 goes to formatTime for curTime, and progress becomes
                        // 50000/200000 = 0.25. With under 500 left, or duration 0, nothing
                        // changes.
                        if (duration > 0 && totalDura - duration > 500) {
                            songInfo.play = true

                            val context = StringUtils.formatTime((totalDura - duration) / 1000)

                            val progress = (duration.toFloat()) / totalDura

                            songInfo.progress = progress
                            songInfo.curTime = context!!
                            // Only the playing row is rebound for a progress tick, not the whole
                            // list.
                            notifyItemChanged(playingPosition)
                        }
                    }
                }

                MethodTracer.o(5713)
            }
        }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        MethodTracer.i(5726)
        bindItem(holder, position)

        MethodTracer.o(5726)
    }

    /**
     * The click handlers capture the position and item at bind time, so they rely on each data
     * change being followed by a rebind.
     */
    private fun bindItem(holder: ViewHolder, position: Int) {
        MethodTracer.i(5716)
        val songInfo = mSongList[position]

        songInfo?.let {
            holder.listItemView.apply {
                bind(position, songInfo)
            }

            holder.listItemView.setOnClickListener {
                onItemClick(position, songInfo, it)
            }

            holder.listItemView.setOnLongClickListener {
                onItemLongClick(position, songInfo, it)
            }
        }

        MethodTracer.o(5716)
    }

    /**
     * RecyclerView's default three-argument bind delegates to the two-argument one, so payload
     * updates still do a full bindItem.
     */
    private fun bindItem(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        MethodTracer.i(5717)
        super.onBindViewHolder(holder, position, payloads)

        MethodTracer.o(5717)
    }

    override fun getItemCount(): Int {
        MethodTracer.i(5719)
        val size = mSongList.size

        MethodTracer.o(5719)
        return size
    }

    private fun createItem(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.i(5718)
        val holder = ViewHolder(LiveMusicListItemView(parent.context))

        MethodTracer.o(5718)
        return holder
    }

    /**
     * A true return from onClickBefor swallows the click: play state and playingPosition stay
     * unchanged and no redraw happens.
     */
    private fun onItemClick(position: Int, data: LivePlaySongInfo, view: View) {
        MethodTracer.i(5724)
        CobraClickReport.startTrace(view)

        val songInfo = getPlayingSongInfo()

        itemClickListener?.let {
            if (it.onClickBefor(position, data)) {
                CobraClickReport.reportSafely(0)
                MethodTracer.o(5724)
                return
            }
        }

        // Songs count as the same by path. A click on the current song only flips its play flag
        // and reports a status change, keeping its progress.
        if (songInfo != null && songInfo.songInfo.path.equals(data.songInfo.path)) {
            data.play = !data.play
            playingPosition = position
            itemClickListener?.let {
                it.onPlaySongPlayStatusChange()
            }
        } else {
            // A new song resets every item to stopped, zero progress and its own time text before
            // the clicked one is marked playing.
            for (song in mSongList) {
                song.play = false
                song.progress = 0f
                song.curTime = song.songInfo.time
            }

            data.play = true
            playingPosition = position
            itemClickListener?.let {
                it.onPlaySongChange(data)
            }
        }
        notifyDataSetChanged()

        CobraClickReport.reportSafely(0)
        MethodTracer.o(5724)
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    private fun onItemLongClick(position: Int, data: LivePlaySongInfo, view: View): Boolean {
        MethodTracer.i(5725)
        CobraClickReport.startTrace(view)

        longItemClickListener?.onLongClick(position, data)

        CobraClickReport.reportSafely(0)
        MethodTracer.o(5725)
        return false
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        MethodTracer.i(5714)
        itemClickListener = listener

        MethodTracer.o(5714)
    }

    fun setOnItemLongClickListener(listener: OnLongItemClickListener) {
        MethodTracer.i(5715)
        longItemClickListener = listener

        MethodTracer.o(5715)
    }

    /**
     * Stops and zeroes the current item but keeps playingPosition, so later progress callbacks can
     * mark it playing again.
     */
    fun resetPlayState() {
        MethodTracer.i(5721)

        getPlayingSongInfo()?.let {
            it.progress = 0f
        }

        getPlayingSongInfo()?.let {
            it.play = false
        }

        getPlayingSongInfo()?.let {
            notifyDataSetChanged()
        }

        MethodTracer.o(5721)
    }

    /**
     * Returns false, without redrawing, when no item is at playingPosition.
     */
    fun updatePlayingState(isPlaying: Boolean): Boolean {
        MethodTracer.i(5722)

        val updated = getPlayingSongInfo()?.let {
            getPlayingSongInfo()?.let {
                it.play = isPlaying
            }

            notifyDataSetChanged()
            true
        } ?: false

        MethodTracer.o(5722)
        return updated
    }

    // 静默播放
    fun playAt(position: Int) {
        // An out-of-range position is ignored and leaves playingPosition as it was. In range,
        // getPlayingSongInfo is bound to find an item. Other items' play flags are not cleared
        // here and no listener is called.
        MethodTracer.i(5720)
        if (position >= 0 && position < itemCount) {
            playingPosition = position

            getPlayingSongInfo()!!.let {
                it.play = true
                notifyDataSetChanged()
            }
        }

        MethodTracer.o(5720)
    }

    /**
     * Changes no item's play flag and does not redraw, so rows keep showing their last state until
     * the next rebind.
     */
    fun clearPlayingPosition() {
        playingPosition = -1
    }

    /**
     * onClickBefor runs first on every click; onPlaySongChange and onPlaySongPlayStatusChange fire
     * after the adapter has updated its own state but before the redraw.
     */
    interface OnItemClickListener {
        // 设置Item点击前状态
        fun onClickBefor(position: Int, songInfo: LivePlaySongInfo): Boolean

        // 设置播放歌曲发送切换
        fun onPlaySongChange(songInfo: LivePlaySongInfo)

        // 设置播放状态发送改变
        fun onPlaySongPlayStatusChange()
    }

    interface OnLongItemClickListener {
        fun onLongClick(position: Int, songInfo: LivePlaySongInfo)
    }


    class ViewHolder(itemView: LiveMusicListItemView) : RecyclerView.ViewHolder(
        itemView
    ) {
        var listItemView: LiveMusicListItemView = itemView
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        MethodTracer.i(5727)
        bindItem(holder, position, payloads)

        MethodTracer.o(5727)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.i(5728)
        val item = createItem(parent, viewType)

        MethodTracer.o(5728)
        return item
    }
}

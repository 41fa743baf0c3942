/*
 * Shows a list of PlaySongInfo songs in a RecyclerView, one LiveMusicListItemView per row, and
 * tracks the current song through the index curPosition. Tapping a row either toggles play and
 * pause of the current song (matched by file path) or switches to another song after clearing
 * every other row's state, and reports the result to OnItemClickListenter, which may veto the tap
 * first. Callers drive the same state through onPlaySong, onPlayResumeOrPause, onMusicPlayFinished
 * and onResetMusic, while onPlayPositionListener feeds playback progress into the current row.
 * Each change mutates the shared PlaySongInfo objects and then requests a rebind.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.music.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvinia.cylavik.livebusiness.live_operation.music.bean.PlaySongInfo
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView

import platform.common.base.utils.text.StringUtils
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import platform.component.host.live.action.ActionHost

class MusicLiveListAdapter(private var mSongList: ArrayList<PlaySongInfo>) :
    RecyclerView.Adapter<MusicLiveListAdapter.ViewHolder>() {
    /**
     * Index of the current song in mSongList; -1 means no current song, and getCurPlaySong treats
     * any out-of-range value the same way.
     */
    private var curPosition: Int = -1;

    private var mOnItemClickListenter: OnItemClickListenter? = null

    private var mOnLongItemClickListenter: OnLongItemClickListenter? = null

    /**
     * Returns null for -1 or a stale index, for example curPosition 5 after the list shrank to 3
     * items.
     */
    fun getCurPlaySong(): PlaySongInfo? {
        MethodTracer.enter(68579)
        val itemCount = itemCount
        val song = if ((curPosition in 0 until itemCount)) {
            mSongList[curPosition]
        } else {
            null
        }
        MethodTracer.exit(68579)
        return song
    }

    override fun getItemCount(): Int {
        MethodTracer.enter(68574)
        val size = mSongList.size
        MethodTracer.exit(68574)
        return size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        MethodTracer.enter(68583)
        bindItemWithPayloads(holder, position, payloads)
        MethodTracer.exit(68583)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        MethodTracer.enter(68582)
        bindItem(holder, position)
        MethodTracer.exit(68582)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.enter(68584)
        val holder = createItemViewHolder(parent, viewType)
        MethodTracer.exit(68584)
        return holder
    }

    fun setOnItemClickListenter(listenter: OnItemClickListenter) {
        MethodTracer.enter(68569)
        mOnItemClickListenter = listenter
        MethodTracer.exit(68569)
    }

    fun setOnLongItemClickListenter(listenter: OnLongItemClickListenter) {
        MethodTracer.enter(68570)
        mOnLongItemClickListenter = listenter
        MethodTracer.exit(68570)
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        MethodTracer.enter(68573)
        val context = parent.context
        val view = LiveMusicListItemView(context)
        val holder = ViewHolder(view)
        MethodTracer.exit(68573)
        return holder
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        MethodTracer.enter(68571)
        val data: PlaySongInfo? = mSongList[position]
        if (data != null) {
            (holder.itemView as LiveMusicListItemView).let {
                it.bindData(position, data)
                // The listener captures position and data from this bind, and notifyDataSetChanged
                // below rebinds every row so the captured values are replaced.
                it.setOnClickListener {
                    MethodTracer.enter(68580)
                    val curPlaySong = getCurPlaySong()
                    mOnItemClickListenter?.let {
                        // Returning true from onClickBefor stops the tap before any state changes.
                        if (it.onClickBefor(position, data)) {
                            MethodTracer.exit(68580)
                            return@setOnClickListener
                        }
                    }
                    // Same path as the current song means a toggle: the playing flag flips and the
                    // listener hears only a status change, not a song change.
                    if (curPlaySong != null && curPlaySong.getSongInfo().path == data.getSongInfo().path) {
                        data.setPlaying(!data.isPlaying())
                        curPosition = position
                        mOnItemClickListenter?.onPlaySongPlayStatusChange()
                    } else {
                        // Switching songs resets every entry to not playing, zero progress and its
                        // full duration text, so only the new song shows as active.
                        mSongList.forEach {
                            it.setPlaying(false)
                            it.setProgress(0f)
                            it.setTimeText(it.getSongInfo().time)
                        }
                        data.setPlaying(true)
                        curPosition = position
                        mOnItemClickListenter?.onPlaySongChange(data)
                    }
                    notifyDataSetChanged()
                    MethodTracer.exit(68580)
                }
                it.setOnLongClickListener {
                    MethodTracer.enter(68581)
                    mOnLongItemClickListenter?.onLongClick(position, data)
                    MethodTracer.exit(68581)
                    // Returning false leaves the long press unconsumed.
                    false
                }
            }
        }
        MethodTracer.exit(68571)
    }

    fun bindItemWithPayloads(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        MethodTracer.enter(68572)
        // Delegates to the base adapter, which forwards to the two-argument onBindViewHolder, so
        // payloads never give a partial update.
        super.onBindViewHolder(holder, position, payloads)
        MethodTracer.exit(68572)
    }

    class ViewHolder(itemView: LiveMusicListItemView) : RecyclerView.ViewHolder(itemView) {

        var mLiveMusicListItemView: LiveMusicListItemView? = itemView

    }

    /**
     * Receives progress as the total length and position as the current offset, both divided by
     * 1000 before formatting as seconds.
     */
    val onPlayPositionListener = object : LiveMusicListItemView.OnPlayPositionListener {
        override fun onPlayPosition(progress: Long, position: Long) {
            MethodTracer.enter(83142)
            getCurPlaySong()?.let {
                if (it.isPlaying() || ActionHost.services.liveMusicService.isPlayingMusic) {
                    // Updates only when the offset is positive and more than 500 remains. Example:
                    // progress 200000 and position 50000 give text for 150 seconds remaining and a
                    // progress bar of 0.25.
                    if (position > 0 && progress - position > 500) {
                        it.setPlaying(true)
                        val positionStr = StringUtils.formatSeconds((progress - position) / 1000)
                        it.setProgress(position / progress.toFloat())
                        it.setTimeText(positionStr)
                        // Only the current row is rebound, which is cheaper than refreshing the
                        // whole list on every tick.
                        notifyItemChanged(curPosition)
                    }
                }
            }
            MethodTracer.exit(83142)
        }
    }

    interface OnItemClickListenter {
        //返回true表示拦截事件
        fun onClickBefor(
            position: Int,
            songInfo: PlaySongInfo
        ): Boolean

        fun onPlaySongPlayStatusChange()

        fun onPlaySongChange(
            songInfo: PlaySongInfo
        )
    }


    interface OnLongItemClickListenter {
        fun onLongClick(
            position: Int,
            songInfo: PlaySongInfo
        )
    }

    fun onPlaySong(position: Int) {
        MethodTracer.enter(68576)
        if (position in 0 until itemCount) {
            curPosition = position
            // Cannot be null here, since the range check just passed and curPosition was set to
            // position. Other songs' playing flags are not cleared.
            val playSong = getCurPlaySong()!!
            playSong.setPlaying(true)
            notifyDataSetChanged()
        }
        MethodTracer.exit(68576)
    }

    /**
     * Returns false and changes nothing when there is no current song.
     */
    fun onPlayResumeOrPause(isPlaying: Boolean): Boolean {
        MethodTracer.enter(68578)
        var result: Boolean = false
        if (getCurPlaySong() != null) {
            getCurPlaySong()?.setPlaying(isPlaying)
            notifyDataSetChanged()
            result = true
        }
        MethodTracer.exit(68578)
        return result
    }

    fun onMusicPlayFinished() {
        MethodTracer.enter(68577)
        // Progress is cleared before the playing flag, and the list is rebound only if a current
        // song exists.
        getCurPlaySong()?.setProgress(0f)
        getCurPlaySong()?.setPlaying(false)
        if (getCurPlaySong() != null) {
            notifyDataSetChanged()
        }
        MethodTracer.exit(68577)

    }

    /**
     * Clears only the index and requests no rebind. Song flags stay as they were, but
     * getCurPlaySong returns null afterwards.
     */
    fun onResetMusic() {
        curPosition = -1
    }
}

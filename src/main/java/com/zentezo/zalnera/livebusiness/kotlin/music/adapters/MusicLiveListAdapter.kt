/*
 * Shows a list of PlaySongInfo entries and tracks the current song by its index in curPosition.
 * Playback state is stored on the song objects themselves (isPlaying, progress, displayTime), and
 * each row's LiveMusicListItemView renders it through setData. Row clicks either toggle the
 * current song or switch to another one, then report the change to OnItemClickListenter. The
 * player side drives the list through onPlaySong, onPlayResumeOrPause, onMusicPlayFinished,
 * onResetMusic and onPlayPositionListener.
 */
package com.zentezo.zalnera.livebusiness.kotlin.music.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.music.bean.PlaySongInfo
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView
import com.zentezo.hy.basic.router.ModuleServiceUtil
import common.StringUtils

class MusicLiveListAdapter(private var mSongList: ArrayList<PlaySongInfo>) :
    RecyclerView.Adapter<MusicLiveListAdapter.ViewHolder>() {

    private var mOnItemClickListenter: OnItemClickListenter? = null
    private var mOnLongItemClickListenter: OnLongItemClickListenter? = null
    /**
     * -1 means no current song. getCurPlaySong returns null for any index outside 0 until
     * itemCount.
     */
    private var curPosition = -1
    val onPlayPositionListener = object : LiveMusicListItemView.OnPlayPositionListener {
        override fun onPlayPosition(duration: Long, position: Long) {
            val playSong = this@MusicLiveListAdapter.getCurPlaySong() ?: return
            if (playSong.isPlaying || ModuleServiceUtil.LiveService.livePlayerHelper.isPlayingMusic) {
                // only refresh while more than half a second remains
                if (position > 0 && duration - position > 500) {
                    playSong.isPlaying = true
                    val durationStr =
                        StringUtils.formatTime((duration - position) / 1000)
                    playSong.progress = position.toFloat() / duration
                    playSong.displayTime = durationStr
                    // Only the current row is redrawn, because position ticks change nothing else.
                    this@MusicLiveListAdapter.notifyItemChanged(this@MusicLiveListAdapter.curPosition)
                }
            }

        }
    }

    override fun getItemCount(): Int {
        return mSongList.size
    }

    fun onMusicPlayFinished() {
        getCurPlaySong()?.progress = 0.0f
        getCurPlaySong()?.isPlaying = false
        // If there is no current song, nothing is changed or redrawn.
        if (getCurPlaySong() != null) {
            notifyDataSetChanged()
        }
    }

    fun onResetMusic() {
        // Only the index is cleared; the songs keep their flags, progress and time text.
        curPosition = -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val listItemView = LiveMusicListItemView(parent.context)
        return ViewHolder(listItemView)
    }

    fun setOnItemClickListenter(listenter: OnItemClickListenter) {
        mOnItemClickListenter = listenter
    }

    interface OnItemClickListenter {
        fun onClickBefor(position: Int, songInfo: PlaySongInfo): Boolean
        fun onPlaySongChange(songInfo: PlaySongInfo)
        fun onPlaySongPlayStatusChange()
    }

    interface OnLongItemClickListenter {
        fun onLongClick(position: Int, songInfo: PlaySongInfo)
    }

    fun setOnLongItemClickListenter(listenter: OnLongItemClickListenter) {
        mOnLongItemClickListenter = listenter
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val song = mSongList[position] ?: return
        (holder.itemView as LiveMusicListItemView).setData(position, song)

        (holder.itemView as LiveMusicListItemView).setOnClickListener {
            // Read before the listener runs, so this is the current song as it was at click time.
            val currentPlaySong = getCurPlaySong()
            // Returning true consumes the click. With no listener set, the comparison is false and
            // normal handling continues.
            if (mOnItemClickListenter?.onClickBefor(position, song) == true) {
                return@setOnClickListener
            } else {
                // Songs are matched by path, so this branch flips the clicked row's flag and moves
                // curPosition to the clicked row.
                if (currentPlaySong != null && currentPlaySong.songInfo.path == song.songInfo.path) {
                    val playing = song.isPlaying
                    song.isPlaying = !playing
                    curPosition = position
                    mOnItemClickListenter?.onPlaySongPlayStatusChange()
                } else {
                    //不是正在播放的直接切播放状态/不是正在播放的切进度条和转态
                    for (otherSong in mSongList) {
                        //将其他播放置为false
                        otherSong.isPlaying = false
                        otherSong.progress = 0.0f
                        // Restores the song's own time text in place of the countdown.
                        otherSong.displayTime = otherSong.songInfo.time
                    }
                    song.isPlaying = true
                    curPosition = position


                    mOnItemClickListenter?.onPlaySongChange(song)
                }
                // Several rows may have changed, so the whole list is redrawn.
                notifyDataSetChanged()
            }
        }

        (holder.itemView as LiveMusicListItemView).setOnLongClickListener {
            mOnLongItemClickListenter?.onLongClick(position, song)
            // Returns false, so the long press is reported as not consumed.
            false
        }

    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Delegates to the superclass, which performs the full bind and ignores payloads.
        super.onBindViewHolder(holder, position, payloads)

    }

    fun onPlaySong(position: Int) {
        val count = itemCount
        // An out-of-range position is ignored and curPosition keeps its old value.
        if (position < 0 || count <= position) {
            return
        } else {
            curPosition = position
            // The range check above guarantees a non-null result. Other songs' flags are left
            // untouched.
            getCurPlaySong()!!.isPlaying = true
            notifyDataSetChanged()
        }
    }

    /**
     * Returns whether a current song existed and was updated.
     */
    fun onPlayResumeOrPause(isPlaying: Boolean): Boolean {
        return if (getCurPlaySong() != null) {
            getCurPlaySong()?.isPlaying = isPlaying
            notifyDataSetChanged()
            true
        } else {
            false
        }
    }

    fun getCurPlaySong(): PlaySongInfo? {
        val size = itemCount
        return if (curPosition < 0 || size <= curPosition) {
            null
        } else {
            mSongList[curPosition]
        }
    }

    class ViewHolder(itemView: LiveMusicListItemView) : RecyclerView.ViewHolder(itemView) {
        var mLiveMusicListItemView: LiveMusicListItemView? = null

        init {
            mLiveMusicListItemView = itemView
        }

    }

}

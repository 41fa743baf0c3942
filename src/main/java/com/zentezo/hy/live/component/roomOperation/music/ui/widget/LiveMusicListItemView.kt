/*
 * Renders one row of the live-room music list from a LivePlaySongInfo: bind stores the song and
 * its list position, then refresh writes the one-based title, the current time, the play or pause
 * state and the progress bar. showPlaying and showPaused swap between the animated spectrum
 * drawable and a static play icon. The playing flag keeps showPlaying from restarting the
 * animation while it already runs. updateProgress scales the stored fraction onto the bar's max,
 * so progress must be set before it is called.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LivePlaySongInfo
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewMusicItemBinding

/**
 * 音乐列表 list item view
 */
class LiveMusicListItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = -1,
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * List index from bind; refresh shows it plus one, so index 0 appears as "1 name".
     */
    var position = -1

    var playSongInfo: LivePlaySongInfo? = null

    /**
     * Set by showPlaying and cleared by showPaused, so refreshing a row that is already playing
     * leaves its animation running.
     */
    var playing = false

    /**
     * Fraction of the song played, copied from the song info in refresh (0 when it is missing).
     */
    var progress = 0F

    var binding = LiveViewMusicItemBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(position: Int, songInfo: LivePlaySongInfo) {
        MethodTracer.i(5794)
        this.playSongInfo = songInfo
        this.position = position
        refresh()
        MethodTracer.o(5794)
    }

    fun refresh() {
        MethodTracer.i(5795)
        playSongInfo?.let {
            binding.tvSongName?.text = String.format("%s %s", position + 1, it.songInfo.name)
            binding.tvSongTime.text = it.curTime
            if (it.play) {
                showPlaying()
            } else {
                showPaused()
            }
            progress = playSongInfo?.progress ?: 0F
            updateProgress()
        }
        MethodTracer.o(5795)
    }

    fun updateProgress() {
        MethodTracer.i(5796)
        binding.pbSongProgress?.let {
            // The fraction is scaled to the bar's range, e.g. 0.25 with max 100 sets 25; the
            // result is truncated toward zero.
            it.progress = (progress * it.max).toInt()
        }
        MethodTracer.o(5796)
    }

    /**
     * 展示音符动画
     */
    fun showPlaying() {
        MethodTracer.i(5797)
        if (playing) {
            MethodTracer.o(5797)
            return
        }
        playing = true
        binding.mVectorDrawableImageView?.let {
            it.setVectorDrawableAndRestart(R.drawable.base_playing_spectrum_vector_anim_18)
            it.visibility = VISIBLE
        }
        binding.mPlayIcon?.visibility = INVISIBLE
        MethodTracer.o(5797)
    }

    /**
     * 暂停动画
     */
    fun showPaused() {
        MethodTracer.i(5798)
        playing = false
        // The drawable is replaced rather than restarted here, so the next showPlaying call is the
        // one that restarts the animation.
        binding.mVectorDrawableImageView?.let {
            it.replaceVectorDrawable(R.drawable.base_playing_spectrum_vector_anim_18)
        }
        binding.mPlayIcon?.visibility = VISIBLE
        binding.mVectorDrawableImageView?.visibility = INVISIBLE
        MethodTracer.o(5798)
    }


    /***
     * 播放进度回调监听
     */
    interface OnPlayPositionListener {

        /**
         * 播放进度回调监听
         */
        fun onPlayPosition(len: Long, position: Long)
    }
}

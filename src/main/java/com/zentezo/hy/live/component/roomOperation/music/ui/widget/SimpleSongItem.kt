/*
 * Shows one selectable song in a song picker and keeps the LiveRSongInfo's isChecked flag in step
 * with a pair of checked and unchecked icons. bind stores the song and listener and calls
 * refreshState. refreshState fills the title and time and, when BackgroundMusicManager's live
 * instance already contains the song, hides both icons and shows the added label instead. A click
 * anywhere on the row runs toggleChecked, which is ignored while that label is visible and
 * otherwise flips isChecked, swaps the icons and tells the listener. The view references are
 * looked up once in init, so the layout must contain all five ids.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.widget

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LiveRSongInfo
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

import backgroundmusic.BackgroundMusicManager
import com.dorvinia.cylavik.common.base.utils.DensityUtils

/**
 * 单首歌曲的 Item View
 *
 */
class SimpleSongItem(
    context: Context?,
) : RelativeLayout(context) {

    var titleView: TextView? = null
    var timeView: TextView? = null
    var uncheckedView: IconFontTextView? = null
    var checkedView: IconFontTextView? = null
    var addedView: TextView? = null

    var listener: OnItemSelectListener? = null
    var songInfo: LiveRSongInfo? = null

    init {
        initViews(context)
    }

    fun initViews(context: Context?) {
        MethodTracer.i(5799)
        inflate(context, getLayoutId(), this)
        // The row is at least 60dp tall, converted to pixels for the device density.
        minimumHeight = DensityUtils.dip2px(context, 60f)
        titleView = findViewById<View>(R.id.music_title) as TextView
        timeView = findViewById<View>(R.id.music_time) as TextView
        uncheckedView = findViewById<View>(R.id.unCheck_item) as IconFontTextView
        checkedView = findViewById<View>(R.id.isCheck_item) as IconFontTextView
        addedView = findViewById(R.id.added_item)
        // Click reporting brackets the toggle: the trace starts before it and the report is sent
        // after the state has flipped.
        setOnClickListener { view ->
            MethodTracer.i(5803)
            CobraClickReport.startTrace(view)
            toggleChecked()
            CobraClickReport.reportSafely(0)
            MethodTracer.o(5803)
        }
        MethodTracer.o(5799)
    }

    @LayoutRes
    fun getLayoutId(): Int {
        return R.layout.live_activity_songs_list_pp_item
    }

    fun toggleChecked() {
        MethodTracer.i(5800)
        // already added, cannot be toggled
        if (addedView?.visibility == View.VISIBLE) {
            MethodTracer.o(5800)
            return
        }

        // With no song bound, a click changes nothing and calls no listener.
        songInfo?.let {
            // do toggle
            it.isChecked = !it.isChecked

            // update ui
            if (it.isChecked) {
                uncheckedView!!.visibility = View.INVISIBLE
                checkedView!!.visibility = View.VISIBLE
            } else {
                uncheckedView!!.visibility = View.VISIBLE
                checkedView!!.visibility = View.INVISIBLE
            }

            // callback OnItemSelectListener
            // Reports the state after the flip. The listener is only called from a click, never
            // from bind or refreshState.
            listener?.onItemSelect(checked = it.isChecked, songInfo = it.songInfo)
        }
        MethodTracer.o(5800)
    }

    fun refreshState() {
        MethodTracer.i(5802)
        songInfo?.let {
            // A wrapper whose inner song is null leaves the row's text and icons as they were, for
            // example from the song bound before.
            val song = it.songInfo ?: return@let
            titleView!!.text = song.name
            timeView!!.text = song.time

            // check if it's added
            if (BackgroundMusicManager.getLiveInstance().containsMusic(song)) {
                uncheckedView!!.visibility = View.GONE
                checkedView!!.visibility = View.GONE
                addedView!!.visibility = View.VISIBLE
            } else {
                addedView!!.visibility = View.GONE
                // update ui
                if (it.isChecked) {
                    uncheckedView!!.visibility = View.INVISIBLE
                    checkedView!!.visibility = View.VISIBLE
                } else {
                    uncheckedView!!.visibility = View.VISIBLE
                    checkedView!!.visibility = View.INVISIBLE
                }
            }
        }
        MethodTracer.o(5802)
    }

    /**
     * A null songInfo still replaces the stored fields, but the row keeps its old text and icons
     * because refreshState does nothing then.
     */
    fun bind(songInfo: LiveRSongInfo?, selectListener: OnItemSelectListener?) {
        MethodTracer.i(5801)
        this.songInfo = songInfo
        this.listener = selectListener
        refreshState()
        MethodTracer.o(5801)
    }

    /**
     * OnItemSelectListener
     */
    interface OnItemSelectListener {
        fun onItemSelect(checked: Boolean, songInfo: SongInfo?)
    }
}

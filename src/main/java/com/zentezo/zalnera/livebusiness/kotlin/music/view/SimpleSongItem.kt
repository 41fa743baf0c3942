/*
 * A list row that shows one song's name and duration and lets the user tick it for selection.
 * setRSongInfo binds a SongSelectionItem and a listener, then renderView picks one of three
 * states: the "added" tip if BackgroundMusicManager already holds the song, otherwise the checked
 * or unchecked icon from the item's own flag. A click flips that flag on the item, swaps the two
 * icons directly and reports the new state and the song to the listener. The checked state lives
 * in the bound item rather than the view, so rebinding a reused row restores it.
 */
package com.zentezo.zalnera.livebusiness.kotlin.music.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.zentezo.zalnera.livebusiness.kotlin.music.bean.SongSelectionItem
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.dorvinia.cylavik.livebusiness.R
import backgroundmusic.BackgroundMusicManager
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

/**
 * 描述一首歌曲(SongInfo)单列类
 * 1、渲染歌曲信息
 * 2、已添加的逻辑
 * 3、选中歌曲事件
 */
class SimpleSongItem : RelativeLayout {

    /**
     * All view references stay null until initView runs in the constructor; later code
     * dereferences them with !!, relying on that order.
     */
    private var musicTitleView: TextView? = null
    private var musicTimeView: TextView? = null
    private var unCheckView: IconFontTextView? = null
    private var isCheckView: IconFontTextView? = null
    private var addedTipView: TextView? = null
    private var listener: OnItemSelectListener? = null
    /**
     * Holds the checked flag that renderView and onItemClick read and write; null means nothing is
     * bound and clicks do nothing.
     */
    private var songItem: SongSelectionItem? = null

    constructor(context: Context?) : super(context) {
        initView(context)
    }

    private fun initView(context: Context?) {
        inflate(context, getLayoutId(), this)
        // Converts 60dp to pixels so the row keeps the same physical minimum height on any screen
        // density.
        minimumHeight = DensityUtils.dpToPx(context, 60f)
        musicTitleView = findViewById<View>(R.id.music_title) as TextView
        musicTimeView = findViewById<View>(R.id.music_time) as TextView
        unCheckView = findViewById<View>(R.id.unCheck_item) as IconFontTextView
        isCheckView = findViewById<View>(R.id.isCheck_item) as IconFontTextView
        addedTipView = findViewById<TextView>(R.id.added_item)
        // The whole row handles the click, not only the check icons.
        setOnClickListener {
            onItemClick()
        }
    }

    /**
     * If the item or its SongInfo is null, nothing is updated and the views keep whatever a
     * previous binding left in them.
     */
    private fun renderView() {
        songItem?.let { songITem ->
            songITem.getSongInfo()?.let { songInfo ->
                musicTitleView!!.text = songInfo.getName()
                musicTimeView!!.text = songInfo.getTime()
                // The "added" state wins over the checked flag, so an added song shows only the
                // tip, even if its item is marked checked.
                if (BackgroundMusicManager.getInstance().isSongAdded(songITem.getSongInfo()!!)) {
                    unCheckView!!.visibility = View.GONE
                    isCheckView!!.visibility = View.GONE
                    addedTipView!!.visibility = View.VISIBLE
                } else {
                    addedTipView!!.visibility = View.GONE
                    if (songITem.isChecked()) {
                        // INVISIBLE rather than GONE keeps the hidden icon's space, so toggling
                        // between the two icons does not shift the row layout.
                        unCheckView!!.visibility = View.INVISIBLE
                        isCheckView!!.visibility = View.VISIBLE
                    } else {
                        unCheckView!!.visibility = View.VISIBLE
                        isCheckView!!.visibility = View.INVISIBLE
                    }
                }
            }
        }
    }

    /**
     * 点击事件的处理与分发
     */
    protected fun onItemClick() {
        // The tip's visibility stands in for "already added", so taps on added songs are ignored
        // without asking the manager again.
        if (addedTipView?.visibility == View.VISIBLE) {
            return
        }
        songItem?.let { song ->
            //更新状态
            song.setChecked(!song.isChecked())
            // Repeats renderView's checked and unchecked branch after the flip, then the listener
            // gets the new flag; keep both branches in sync.
            if (song.isChecked()) {
                unCheckView!!.visibility = View.INVISIBLE
                isCheckView!!.visibility = View.VISIBLE
            } else {
                unCheckView!!.visibility = View.VISIBLE
                isCheckView!!.visibility = View.INVISIBLE
            }
            //分发事件
            listener?.onItemSelect(song.isChecked(), song.getSongInfo())
        }
    }

    @LayoutRes
    protected fun getLayoutId(): Int {
        // This layout must contain the music_title, music_time, unCheck_item, isCheck_item and
        // added_item ids, or the casts in initView fail.
        return R.layout.activity_songs_list_pp_item
    }

    /**
     * Replaces both the item and the listener, then renders at once; a null item leaves the old
     * content shown and disables clicks.
     */
    fun setRSongInfo(item: SongSelectionItem?, listener: SimpleSongItem.OnItemSelectListener?) {
        this.songItem = item
        this.listener = listener
        renderView()
    }

    /**
     * 选中与否
     */
    interface OnItemSelectListener {
        /**
         * @param isSelect 是否选中状态（用于切换UI）
         * @param songInfo 传出歌曲信息
         */
        fun onItemSelect(isSelect: Boolean, songInfo: SongInfo?)
    }
}

/*
 * A list row that shows one song's title and time and lets the user mark it as selected.
 * setRSongInfo binds an RSongInfo and a listener, and renderView then shows one of three
 * indicators: the added tip if SongAddedChecker reports the song as added, otherwise the checked
 * or unchecked icon, chosen by the bound isChecked flag. A click flips isChecked on the bound
 * object itself, swaps the icons and passes the new state to the listener. Until setRSongInfo has
 * run, a click does nothing.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.music.view

import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.live_operation.music.bean.RSongInfo
import com.dorvinia.cylavik.livebusiness.playlist.manager.SongAddedChecker
import com.dorvinia.cylavik.common.base.utils.DensityUtils
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

class SimpleSongItem(context: Context) : RelativeLayout(context) {
    private var mTitleView: TextView? = null
    private var mTimeView: TextView? = null
    private var mUnCheckView: IconFontTextView? = null
    private var mIsCheckView: IconFontTextView? = null
    private var mAddedTipView: TextView? = null
    private var listener: OnItemSelectListener? = null
    /**
     * This is the caller's own object, so a toggle here also changes the flag that the caller
     * holds.
     */
    private var mSonInfo: RSongInfo? = null

    init {
        initView(context)
    }

    private fun initView(context: Context) {
        MethodTracer.enter(33246)
        // Inflating into this view must come first, so that the findViewById lookups below can
        // find the children.
        View.inflate(context, getLayoutId(), this)
        minimumHeight = DensityUtils.dp2px(context, 60.toFloat())
        mTitleView = findViewById<View>(R.id.music_title) as TextView
        mTimeView = findViewById<View>(R.id.music_time) as TextView
        mUnCheckView = findViewById<View>(R.id.unCheck_item) as IconFontTextView
        mIsCheckView = findViewById<View>(R.id.isCheck_item) as IconFontTextView
        // Only this lookup allows null. The casts above throw if their id is missing from the
        // layout.
        mAddedTipView = findViewById<View>(R.id.added_item) as TextView?
        this.setOnClickListener {
            MethodTracer.enter(33251)
            onItemClick()
            MethodTracer.exit(33251)
        }
        MethodTracer.exit(33246)
    }

    @LayoutRes
    protected fun getLayoutId(): Int {
        return R.layout.live_activity_songs_list_pp_item
    }

    private fun renderView() {
        MethodTracer.enter(33250)
        mSonInfo?.let {
            // With no inner songInfo, the row keeps the text and indicators it showed before.
            val songInfo = it.songInfo ?: return@let
            mTitleView!!.text = songInfo.name
            mTimeView!!.text = songInfo.time
            val checker = SongAddedChecker.getInstance()
            // Songs that are already added show a tip instead of the check marks
            if (checker.isAdded(songInfo)) {
                mUnCheckView!!.visibility = View.GONE
                mIsCheckView!!.visibility = View.GONE
                mAddedTipView!!.visibility = View.VISIBLE
            } else {
                mAddedTipView!!.visibility = View.GONE
                if (it.isChecked) {
                    // INVISIBLE keeps the hidden icon's space in the layout, unlike GONE in the
                    // added branch.
                    mUnCheckView!!.visibility = View.INVISIBLE
                    mIsCheckView!!.visibility = View.VISIBLE
                } else {
                    mUnCheckView!!.visibility = View.VISIBLE
                    mIsCheckView!!.visibility = View.INVISIBLE
                }
            }
        }
        MethodTracer.exit(33250)
    }

    fun setRSongInfo(rSongInfo: RSongInfo?, itemSelectListener: OnItemSelectListener?) {
        MethodTracer.enter(33249)
        mSonInfo = rSongInfo
        this.listener = itemSelectListener
        renderView()
        MethodTracer.exit(33249)
    }

    protected fun onItemClick() {
        MethodTracer.enter(33248)
        // This reads the tip state from the last renderView call and does not ask SongAddedChecker
        // again, so added songs cannot be toggled.
        if (mAddedTipView != null && mAddedTipView?.visibility == View.VISIBLE) {
            MethodTracer.exit(33248)
            return
        }
        mSonInfo?.let { songInfo ->
            songInfo.isChecked = !songInfo.isChecked
            if (songInfo.isChecked) {
                mUnCheckView!!.visibility = View.INVISIBLE
                mIsCheckView!!.visibility = View.VISIBLE
            } else {
                mUnCheckView!!.visibility = View.VISIBLE
                mIsCheckView!!.visibility = View.INVISIBLE
            }
            // The inner songInfo can be null here, and the listener receives it as it is.
            listener?.onItemSelect(songInfo.isChecked, songInfo.songInfo)
        }
        MethodTracer.exit(33248)
    }

    fun reset() {

    }

    interface OnItemSelectListener {
        fun onItemSelect(checked: Boolean, songInfo: SongInfo?)
    }
}

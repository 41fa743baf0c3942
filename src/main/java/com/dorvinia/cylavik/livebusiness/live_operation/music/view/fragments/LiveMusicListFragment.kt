/*
 * Shows the live room's local music list and connects its rows, its add buttons and a playback
 * control view to LiveMusicListViewModel. onMounted registers five NotificationCenter keys, wires
 * the click listeners, builds the adapter in initListView and then asks the view model for the
 * saved songs. These songs come back through onBindLiveData and replace mSongList via setSong.
 * Songs picked in LiveSongSelectActivity return through onActivityResult, are filtered by path
 * against mSongList, appended, and passed to the view model. mSongList is the adapter's backing
 * list and is changed only on the main thread, through LiveData observers and UI callbacks.
 */
package com.dorvinia.cylavik.livebusiness.live_operation.music.view.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.analytics.event.EventTracker
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.basic.ui.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import app.notification.NotificationCenter
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import app.common.AppContextHolder
import com.dorvinia.cylavik.base.utils.FileUtils
import com.dorvinia.cylavik.base.utils.StringUtils
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.stat.EventStatReporter
import com.dorvinia.cylavik.livebusiness.live_operation.music.activitys.LiveSongSelectActivity
import com.dorvinia.cylavik.livebusiness.live_operation.music.adapters.MusicLiveListAdapter
import com.dorvinia.cylavik.livebusiness.live_operation.music.bean.PlaySongInfo
import com.dorvinia.cylavik.livebusiness.live_operation.music.mvvm.viewmodel.LiveMusicListViewModel
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicControlView
import com.dorvinia.cylavik.livebusiness.player.music.LiveMusicPlayManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

/**
 * Implements NotificationObserver so that NotificationCenter delivers the keys registered in
 * addObserver to onNotify until removeObserver runs in onDestroyView.
 */
class LiveMusicListFragment : VmBaseFragment<LiveMusicListViewModel>(),
    NotificationObserver {

    /**
     * Used only as the log tag in filterSong.
     */
    private val TAG_LIVE_MUSIC = "LiveMusicFragment"

    /**
     * This same instance is passed to MusicLiveListAdapter in initListView, so it is the adapter's
     * data; addSong calls notifyDataSetChanged after every change to it.
     */
    private val mSongList = ArrayList<PlaySongInfo>()

    /**
     * Stays null until initListView runs from onMounted, so callbacks that can fire earlier reach
     * it through safe calls.
     */
    private var mMusicLiveAdapter: MusicLiveListAdapter? = null

    /**
     * Registers the same five keys that removeObserver unregisters; the two lists must stay in
     * step or a key keeps notifying a destroyed view.
     */
    private fun addObserver() {
        MethodTracer.enter(110719)
        NotificationCenter.getInstance().addObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().addObserver("music_play_finished", this)
        NotificationCenter.getInstance().addObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance().addObserver("audio_position_changed", this)
        NotificationCenter.getInstance().addObserver("audio_calling_now", this)
        MethodTracer.exit(110719)
    }


    private fun doOnPlayControlClicked() {
        MethodTracer.enter(110727)
        getViewModel()?.onMusicControlClick()
        MethodTracer.exit(110727)
    }

    /**
     * Uses requireView, so it must run after the view exists; onMounted calls it after wiring the
     * buttons.
     */
    private fun initListView() {
        MethodTracer.enter(110718)
        mMusicLiveAdapter = MusicLiveListAdapter(mSongList)
        mMusicLiveAdapter!!.setOnItemClickListenter(object : MusicLiveListAdapter.OnItemClickListenter {

            // When the song's file is gone, shows a dialog offering removal and returns true; when
            // the file exists it returns false and shows nothing.
            override fun onClickBefor(position: Int, song: PlaySongInfo): Boolean {
                MethodTracer.enter(103711)
                val songInfo = song.songInfo
                if (!FileUtils.isFileExists(songInfo.path)) {
                    showMessageDialog(
                        getString(R.string.tips),
                        getString(R.string.live_play_song_delete),
                        getString(R.string.cancel),
                        getString(R.string.delete)
                    ) {
                        MethodTracer.enter(103714)
                        // Removal goes to the view model; mSongList is not edited here.
                        getViewModel()?.removeMuisc(song.songInfo)
                        MethodTracer.exit(103714)
                    }
                    MethodTracer.exit(103711)
                    return true
                }
                MethodTracer.exit(103711)
                return false
            }

            override fun onPlaySongChange(song: PlaySongInfo) {
                MethodTracer.enter(103712)
                // Passes the row's current isPlaying flag together with true.
                getViewModel()?.onPlaySong(song.songInfo, song.isPlaying, true)
                EventStatReporter.reportMusicPlay()
                MethodTracer.exit(103712)
            }

            override fun onPlaySongPlayStatusChange() {
                MethodTracer.enter(103713)
                getViewModel()?.onPauseOrResumeSong()
                MethodTracer.exit(103713)
            }

        })
        // Long press asks for confirmation before removing a song, whether or not its file exists.
        mMusicLiveAdapter!!.setOnLongItemClickListenter(object : MusicLiveListAdapter.OnLongItemClickListenter {
            override fun onLongClick(position: Int, song: PlaySongInfo) {
                MethodTracer.enter(95033)
                showMessageDialog(getString(R.string.live_play_song_delete_tip), getString(R.string.live_play_song_delete_content), getString(R.string.cancel), getString(R.string.delete)) {
                    MethodTracer.enter(95034)
                    // A playing song is paused and reset before removal. clearCurPosition then
                    // drops the adapter's current row for any removed song.
                    if (song.isPlaying) {
                        getViewModel()?.onPauseOrResumeSong()
                        getViewModel()?.onResetMusic()
                    }
                    mMusicLiveAdapter?.clearCurPosition()
                    getViewModel()?.removeMuisc(song.songInfo)
                    MethodTracer.exit(95034)
                }
                MethodTracer.exit(95033)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.liveMusicListView).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.liveMusicListView).adapter = mMusicLiveAdapter
        // Hands the adapter's position listener to the view model so playback position changes can
        // reach the list rows.
        getViewModel()?.onAddPlayPositionListener(mMusicLiveAdapter!!.getPlayPositionListener())
        MethodTracer.exit(110718)
    }


    /**
     * 刷新显示控制标
     */
    private fun refreshShowLiveControl() {
        MethodTracer.enter(110725)
        // The add button and the control view are shown exclusively: with 0 songs only
        // tvAddSongButton is visible, and with 1 or more only mLiveMusicControl is.
        val showLiveControl = mSongList.size > 0
        requireView().findViewById<ShapeTvTextView>(R.id.tvAddSongButton).visibility = if (showLiveControl) View.GONE else View.VISIBLE
        requireView().findViewById<LiveMusicControlView>(R.id.mLiveMusicControl).visibility = if (showLiveControl) View.VISIBLE else View.GONE
        MethodTracer.exit(110725)
    }

    private fun removeObserver() {
        MethodTracer.enter(110720)
        NotificationCenter.getInstance().removeObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance().removeObserver("audio_position_changed", this)
        NotificationCenter.getInstance().removeObserver("audio_calling_now", this)
        MethodTracer.exit(110720)
    }

    override fun getLayoutId(): Int {
        return R.layout.live_fragment_music_pp
    }

    override fun bindViewModel(): Class<LiveMusicListViewModel> {
        return LiveMusicListViewModel::class.java
    }

    override fun getObserverContext(): Context {
        MethodTracer.enter(110728)
        // Throws if the fragment is no longer attached to a context.
        val observerContext = context!!
        MethodTracer.exit(110728)
        return observerContext
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        MethodTracer.enter(110721)
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only results from LiveSongSelectActivity that carry its song list extra; any
        // other request, or missing data, is ignored.
        if (requestCode == LiveSongSelectActivity.getRequestCode()) {
            if (data != null && data.hasExtra(LiveSongSelectActivity.getSongListKey())) {
                // A failed cast or a failure while importing is logged and reported with a toast,
                // not thrown.
                try {
                    val result = data.getSerializableExtra(LiveSongSelectActivity.getSongListKey()) as ArrayList<SongInfo>
                    onHandleScanResult(result)
                } catch (e: Exception) {
                    Logz.e(e)
                    ToastUtils.showToast(getContext(), "导入出现异常")
                }
            }
        }
        MethodTracer.exit(110721)
    }

    override fun onDestroyView() {
        MethodTracer.enter(110717)
        super.onDestroyView()
        // Unregisters after the super call, matching the registration made in onMounted.
        removeObserver()
        MethodTracer.exit(110717)
    }

    override fun onNotify(key: String?, obj: Any?) {
        MethodTracer.enter(110729)
        // The volume and position payloads are cast directly to Float and Long; a null or
        // differently typed obj for these keys throws.
        if ("audio_volume_changed" == key) {
            getViewModel()?.onVolumeChange(obj as Float)
        } else if ("music_play_finished" == key) {
            getViewModel()?.onPlayFinish()
        } else if ("music_play_finished_befor" == key) {
            getViewModel()?.onPlayFinishBefor()
        } else if ("audio_position_changed" == key) {
            getViewModel()?.onMusicPostionChanged(obj as Long)
            // The view may already be gone, so the progress refresh is skipped when view is null.
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.refreshProgress()
        } else if ("audio_calling_now" == key) {
            // Pauses only when isPlaying() is true; a null view model, or a null or false result,
            // leaves playback alone.
            getViewModel()?.let {
                if (it.isPlaying() == true) {
                    it.onPauseOrResumeSong()
                }
            }
        }
        MethodTracer.exit(110729)
    }

    override fun onBindLiveData() {
        MethodTracer.enter(110716)
        super.onBindLiveData()
        // With isAdd false, the loaded list replaces mSongList without being sent back to the view
        // model. The control refresh and onCheckPlaySong still run when the value is null.
        getViewModel()?.mLocalMusicLiveData?.observe(this) {
            MethodTracer.enter(110732)
            if (it != null) {
                setSong(it, false)
            }
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.refreshSongInfo()
            getViewModel()?.onCheckPlaySong()
            MethodTracer.exit(110732)
        }
        getViewModel()?.mMusicPlayNowSongLiveData?.observe(this) {
            MethodTracer.enter(110733)
            if (it != null) {
                // Matches by file path and takes the first hit. For example, with paths [a, b, c]
                // and a now-playing path of b, findIndex is 1 and playSongAt(1) runs; with no
                // match the adapter is untouched.
                var findIndex = -1
                for ((index, song) in mSongList.withIndex()) {
                    if (song != null && song.songInfo.path.equals(it.path)) {
                        findIndex = index
                        break
                    }
                }
                if (findIndex >= 0) {

                    mMusicLiveAdapter?.playSongAt(findIndex)
                }
            }
            MethodTracer.exit(110733)
        }
        getViewModel()?.mMusicVolumeLiveData?.observe(this) {
            MethodTracer.enter(110734)
            if (it != null) {
                view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.updateVolume(it)
            }
            MethodTracer.exit(110734)
        }
        // On finish, the control view and the adapter rows are reset before onCheckPlaySong. A
        // play event is reported only if the view model reports playing afterwards.
        getViewModel()?.mMusicPlayFinishiveData?.observe(this) {
            MethodTracer.enter(110735)
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.onPlayFinished()
            mMusicLiveAdapter?.resetPlayState()
            getViewModel()?.onCheckPlaySong()
            if (getViewModel()?.isPlaying() == true) {
                EventStatReporter.reportMusicPlay()
            }
            MethodTracer.exit(110735)
        }
        getViewModel()?.mMusicPlayingiveData?.observe(this) {
            MethodTracer.enter(110736)
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.refreshPlayStatus()
            val adapter = mMusicLiveAdapter
            if (adapter != null) {
                // The `!!` throws on a null value. When the value is true and updatePlayingState
                // returns false, onCheckPlaySong runs; a false value never triggers it.
                if (!adapter.updatePlayingState(it!!) && it) {
                    getViewModel()?.onCheckPlaySong()
                }
            }
            MethodTracer.exit(110736)
        }
        MethodTracer.exit(110716)
    }

    override fun onMounted(view: View) {
        MethodTracer.enter(110715)
        super.onMounted(view)
        // Registration starts here and lasts until onDestroyView.
        addObserver()

        requireView().findViewById<ShapeTvTextView>(R.id.tvAddSongButton).setOnClickListener {
            MethodTracer.enter(110730)
            // Nothing starts when the fragment has no activity, for example when it is detached.
            if (this.activity == null) {
                MethodTracer.exit(110730)
                return@setOnClickListener
            }
            LiveSongSelectActivity.start(this)
            EventTracker.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK")
            MethodTracer.exit(110730)
        }
        this.view?.findViewById<IconFontTextView>(R.id.tvLiveMusicTitleBack)?.setOnClickListener {
            MethodTracer.enter(110731)
            this.activity?.finish()
            MethodTracer.exit(110731)
        }
        // The control view's add action repeats the add button's logic, including the activity
        // check and the same tracked event.
        this.view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.setMusicControlListener(object : LiveMusicControlView.MusicControlListener {
            override fun onAddMusicClicked() {
                MethodTracer.enter(50239)
                if (this@LiveMusicListFragment.activity == null) {
                    MethodTracer.exit(50239)
                    return
                }
                LiveSongSelectActivity.start(this@LiveMusicListFragment)
                EventTracker.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK")
                MethodTracer.exit(50239)
            }

            override fun onOrderControlClicked() {

            }

            override fun onPlayControlClicked() {
                MethodTracer.enter(50240)
                doOnPlayControlClicked()
                MethodTracer.exit(50240)
            }

        })
        // The adapter is created before getLocalMusic, so mMusicLiveAdapter is set by the time the
        // loaded list reaches addSong.
        initListView()

        getViewModel()?.getLocalMusic()
        MethodTracer.exit(110715)
    }

    /***
     * 添加歌曲
     */
    private fun onHandleScanResult(result: ArrayList<SongInfo>?) {
        MethodTracer.enter(110722)
        // A null or empty result is ignored; otherwise songs whose paths are already listed are
        // dropped, and the rest are appended with isAdd true.
        if (result != null && result.isNotEmpty()) {
            addSong(filterSong(result), true)
        }
        MethodTracer.exit(110722)
    }


    /**
     * Replaces the list; the clear must come first, or reloaded songs would be appended after the
     * old ones.
     */
    private fun setSong(songList: List<SongInfo>, isAdd: Boolean) {
        MethodTracer.enter(110723)
        mSongList.clear()
        addSong(songList, isAdd)
        MethodTracer.exit(110723)
    }

    private fun addSong(songList: List<SongInfo>, isAdd: Boolean) {
        MethodTracer.enter(110724)
        // Appends the wrapped songs to the end, after the existing ones.
        if (songList.size > 0) {
            mSongList.addAll(PlaySongInfo.fromSongList(songList))
        }
        // The paused-progress restore runs only on the replace path from setSong, not for newly
        // imported songs.
        if (!isAdd) {
            var hasPausedSong = getViewModel()?.isPlaying()
            // A false isPlaying() with a position above 0 is taken as a song paused partway; a
            // null view model gives null here and skips the restore.
            if (hasPausedSong == false && LiveMusicPlayManager.getInstance().getPosition() > 0) {
                Logz.d("marlo %s", "有正在暂停的歌曲")
                val recordSongInfo = LiveMusicPlayManager.getInstance().getCurrentSong()
                if (recordSongInfo != null && recordSongInfo.path != null) {
                    for (song in mSongList) {
                        if (song != null && !StringUtils.isEmpty(song.songInfo.path)
                            && song.songInfo.path.equals(recordSongInfo.path)
                        ) {
                            val len = LiveMusicPlayManager.getInstance().getLength()
                            val position = LiveMusicPlayManager.getInstance().getPosition()
                            Logz.d("marlo 找到这条歌曲，len:%s,position:%s", len, position)
                            // For example, len 200000 and position 50000 give formatDuration(150)
                            // as the left time and 0.25 as the progress; a length or position of 0
                            // leaves the row as it is.
                            if (len > 0 && position > 0) {
                                song.setLeftTime(StringUtils.formatDuration((len - position) / 1000))
                                song.setProgress(position.toFloat() / len)
                            }
                            // Only the first row with a matching path is updated.
                            break
                        }
                    }
                }
            }
        }
        refreshShowLiveControl()
        mMusicLiveAdapter?.notifyDataSetChanged()
        // Only the songs passed in here go to the view model, not the whole mSongList.
        if (isAdd) {
            getViewModel()?.addMusic(songList)
        }

        // Switches between the list and liveSongEmptyView; both lookups are skipped when the view
        // is null.
        if (mSongList.isNullOrEmpty()) {
            view?.findViewById<ViewGroup>(R.id.liveMusicListView)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.liveSongEmptyView)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<ViewGroup>(R.id.liveMusicListView)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.liveSongEmptyView)?.visibility = View.GONE
        }
        MethodTracer.exit(110724)
    }

    /**
     * Keeps songs whose path is not already in mSongList and drops null entries. For example,
     * current [a, b] and input [b, c, null] give [c]. When mSongList is empty, the input is
     * returned unchanged: nulls and repeated paths within it are kept.
     */
    private fun filterSong(songList: ArrayList<SongInfo>): ArrayList<SongInfo> {
        MethodTracer.enter(110726)
        if (mSongList.isNullOrEmpty()) {
            MethodTracer.exit(110726)
            return songList
        }
        val filterList = ArrayList<SongInfo>()
        // forEach returns Unit; the chained run block logs the count and yields filterList as the
        // function's result.
        return songList.forEach {
            if (it != null) {
                var isExist = false
                for (liveSong in mSongList) {
                    if (liveSong != null && liveSong.songInfo.path.equals(it.path)) {
                        isExist = true
                        break
                    }
                }
                if (!isExist) filterList.add(it)
            }
        }.run {
            Logz.tag(TAG_LIVE_MUSIC).i("filterSong size:%s", filterList.size)
            MethodTracer.exit(110726)
            filterList
        }
    }

}

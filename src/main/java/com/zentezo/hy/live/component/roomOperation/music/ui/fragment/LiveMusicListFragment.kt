/*
 * Shows the stored background-music list, keeps it in step with playback, and lets the user add,
 * play, pause and delete songs. Player events arrive through NotificationCenter under five keys
 * and are passed to LiveMusicListViewModel, whose LiveData streams then drive the list, the
 * adapter's playing row and LiveMusicControlView. songList is the one list shared with
 * MusicLiveListAdapter, so changes mutate it in place and then notify the adapter. Songs picked in
 * LiveSongSelectActivity return through onActivityResult, are filtered by path, appended and
 * handed to the view model to save. Notifications are registered in initViewModel and removed in
 * onDestroyView.
 */
package com.zentezo.hy.live.component.roomOperation.music.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zentezo.hy.basic.notification.NotificationObserver
import com.zentezo.hy.common.mvvm.view.VmBaseFragment
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomOperation.music.ui.activity.LiveSongSelectActivity
import com.zentezo.hy.live.component.roomOperation.music.ui.adapter.MusicLiveListAdapter
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicControlView
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LivePlaySongInfo
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.vm.LiveMusicListViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveFragmentMusicPpBinding
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo
import ui.util.NetworkErrorUtils
import analytics.CobubTracker
import app.notification.NotificationCenter
import app.common.AppContextHolder
import app.common.FileUtils2
import common.StringUtils
import backgroundmusic.LiveMusicController

class LiveMusicListFragment : VmBaseFragment<LiveMusicListViewModel>(), NotificationObserver {

    private val TAG = "LiveMusicFragment"
    /**
     * Backing list handed to the adapter in initAdapter; it is never reassigned, only cleared and
     * refilled, so the adapter keeps seeing the same instance.
     */
    private val songList = ArrayList<LivePlaySongInfo>()
    lateinit var mBinding: LiveFragmentMusicPpBinding
    var adapter: com.zentezo.hy.live.component.roomOperation.music.ui.adapter.MusicLiveListAdapter? =
        null

    override fun getObserverContext(): Context {
        // Throws if the notification center asks for a context while the fragment is detached.
        return context!!
    }

    /**
     * These keys must match unregisterNotifications and the branches in onNotify; a key added in
     * only one place would leak this observer or be silently ignored.
     */
    private fun registerNotifications() {
        NotificationCenter.getInstance().addObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().addObserver("music_play_finished", this)
        NotificationCenter.getInstance().addObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance().addObserver("audio_position_changed", this)
        NotificationCenter.getInstance().addObserver("audio_calling_now", this)
    }

    private fun unregisterNotifications() {
        NotificationCenter.getInstance().removeObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance()
            .removeObserver("audio_position_changed", this)
        NotificationCenter.getInstance()
            .removeObserver("audio_calling_now", this)
    }

    override fun getCustomView(): View? {
        // mBinding is lateinit and read by initViewModel and every observer below, so they rely on
        // this inflation having happened first.
        mBinding = LiveFragmentMusicPpBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun getContentLayoutId(): Int {
        return R.layout.live_fragment_music_pp
    }

    override fun getViewModelClass(): Class<LiveMusicListViewModel> {
        return LiveMusicListViewModel::class.java
    }

    /**
     * The adapter is built and attached before local music is requested, so list updates coming
     * from getLocalMusic find a non-null adapter to notify.
     */
    override fun initViewModel(view: View) {
        super.initViewModel(view)
        registerNotifications()
        mBinding.addSongButton.setOnClickListener {
            if (activity != null) {
                LiveSongSelectActivity.start(this)
                CobubTracker.trackEvent(
                    AppContextHolder.getContext(),
                    "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK"
                )
            }
        }
        mBinding.musicTitleBackIcon.setOnClickListener {
            activity?.finish()
        }
        mBinding.musicControlView?.setMusicControlListener(object : LiveMusicControlView.MusicControlListener {
            // Play-order clicks are deliberately left without an action here.
            override fun onOrderControlClicked() {
            }

            override fun onPlayControlClicked() {
                dispatchMusicControl()
            }

            override fun onAddMusicClicked() {
                if (activity != null) {
                    LiveSongSelectActivity.start(this@LiveMusicListFragment)
                    CobubTracker.trackEvent(
                        AppContextHolder.getContext(),
                        "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK"
                    )
                }
            }
        })
        initAdapter()
        viewModel?.getLocalMusic()
    }

    override fun onViewModelBound() {
        super.onViewModelBound()
        // Each emission replaces the whole list with needSave false, because these songs already
        // come from storage and must not be saved again.
        viewModel?.mLocalMusicLiveData?.observe(
            this,
            FunctionObserver(function = fun(list: List<SongInfo>?) {
                if (list != null) {
                    replaceSongs(list, false)
                }
                mBinding.musicControlView?.updatePlayModeText()
                viewModel?.onCheckPlaySong()
            })
        )
        viewModel?.mMusicPlayNowSongLiveData?.observe(
            this,
            FunctionObserver(function = fun(info: SongInfo?) {
                if (info != null) {
                    // Songs are matched by file path; the first match becomes the adapter's
                    // playing row, and if none matches the adapter is left unchanged.
                    for ((index, item) in songList.withIndex()) {
                        if (item != null && item.songInfo?.path == info.path) {
                            adapter?.playAt(index)
                            break
                        }
                    }
                }
            })
        )
        viewModel?.mMusicVolumeLiveData?.observe(this) {
            if (it != null) {
                mBinding.musicControlView?.applyVolume(it)
            }
        }
        // After a track ends the control view and adapter are reset, the view model re-checks
        // which song should play, and a play event is tracked only if playback continued.
        viewModel?.mMusicPlayFinishiveData?.observe(this) {
            mBinding.musicControlView?.onMusicChanged()
            adapter?.resetPlayState()
            viewModel?.onCheckPlaySong()
            if (viewModel?.isPlaying() == true) {
                LiveEventLanvoTix.trackMusicBankPlay()
            }
        }
        viewModel?.mMusicPlayingiveData?.observe(this) {
            mBinding.musicControlView?.onPlayerStateChanged()
            if (adapter != null) {
                val canChange = adapter?.updatePlayingState(it!!)
                // When the adapter could not apply the playing state while playback is on, the
                // view model is asked to re-check the current song so the list catches up.
                if (canChange == false && it) {
                    viewModel?.onCheckPlaySong()
                }
            }
        }
    }

    private fun dispatchMusicControl() {
        viewModel?.onMusicControlClick()
    }

    private fun initAdapter() {
        adapter = MusicLiveListAdapter(songList)
        adapter?.setOnItemClickListener(object :
            com.zentezo.hy.live.component.roomOperation.music.ui.adapter.MusicLiveListAdapter.OnItemClickListener {
            override fun onClickBefor(position: Int, data: LivePlaySongInfo): Boolean {
                // Returning true consumes the click: if the song's file is gone from disk the user
                // is offered removal instead of playback; false lets the adapter go on and play.
                if (!FileUtils2.fileExists(data.songInfo!!.getPath())) {
                    showConfirmDialog(getString(R.string.tips),
                        getString(R.string.live_play_song_delete),
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        Runnable {
                            viewModel?.removeMuisc(data.songInfo)
                        }
                    )
                    return true
                }
                return false
            }

            override fun onPlaySongChange(data: LivePlaySongInfo) {
                viewModel?.onPlaySong(data.songInfo, data.play, true)
                LiveEventLanvoTix.trackMusicBankPlay()
            }

            override fun onPlaySongPlayStatusChange() {
                viewModel?.onPauseOrResumeSong()
            }
        })
        adapter?.setOnItemLongClickListener(object :
            com.zentezo.hy.live.component.roomOperation.music.ui.adapter.MusicLiveListAdapter.OnLongItemClickListener {
            override fun onLongClick(position: Int, data: LivePlaySongInfo) {
                showConfirmDialog(getString(R.string.live_play_song_delete_tip),
                    getString(R.string.live_play_song_delete_content),
                    getString(R.string.cancel),
                    getString(R.string.delete),
                    Runnable {
                        // Deleting the song that is playing first toggles it off and resets the
                        // player, then clears the adapter's playing row, so no row points at a
                        // removed entry.
                        if (data.play) {
                            viewModel?.onPauseOrResumeSong()
                            viewModel?.onResetMusic()
                        }
                        adapter?.clearPlayingPosition()
                        viewModel?.removeMuisc(data.songInfo)
                    }
                )
            }
        })
        mBinding.musicListView.layoutManager = LinearLayoutManager(context)
        mBinding.musicListView.adapter = adapter
        // adapter was assigned just above, so the assertion holds here; the listener lets the view
        // model push play-position updates into the list.
        viewModel?.onAddPlayPositionListener(adapter!!.playPositionListener)
    }

    /**
     * Returns the picked songs whose path is not already in songList, dropping nulls. For example,
     * with songList paths [a, b] and items [b, c] the result is [c]. When songList is empty the
     * input list itself is returned unfiltered.
     */
    private fun filterNewSongs(items: java.util.ArrayList<SongInfo>): java.util.ArrayList<SongInfo> {
        if (songList.isEmpty()) {
            return items
        } else {
            val result = ArrayList<SongInfo>()
            outer@ for (local in items) {
                if (local != null) {
                    for (online in songList) {
                        if (online != null && online.songInfo?.path == local.path) {
                            continue@outer
                        }
                    }
                    result.add(local)
                }
            }
            Logz.tag(TAG).i("filterSong size:%s", result.size)
            return result
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showSongs(result: List<SongInfo>, needSave: Boolean) {
        // Appends rather than replaces; replaceSongs clears songList first when a full reload is
        // wanted.
        if (result.size > 0) {
            songList.addAll(LivePlaySongInfo.toPlaySongList(result))
        }
        // Restore the remaining time and progress of a paused song that is in the list
        if (!needSave && viewModel != null) {
            var isPlaying = viewModel!!.isPlaying()
            if (!isPlaying && LiveMusicController.getInstance().getDuration() > 0) {
                Logz.d("dev %s", "有正在暂停的歌曲")
                var nowSong = LiveMusicController.getInstance().getCurrentSong()
                if (nowSong != null && nowSong?.path != null) {
                    for (item in songList) {
                        if (item != null && !StringUtils.isEmpty(item.songInfo?.path)) {
                            if (item.songInfo?.path == nowSong?.path) {
                                //找到条歌
                                val len = LiveMusicController.getInstance().getDuration()
                                val position =
                                    LiveMusicController.getInstance().getCurrentPosition()
                                Logz.d("dev 找到这条歌曲，len:%s,position:%s", len, position)
                                if (len > 0L && position > 0) {
                                    // With len 200000 and position 50000, leftLen is 150 and
                                    // progress is 0.25; a zero position leaves the row's time and
                                    // progress untouched.
                                    val leftLen = (len - position) / 1000
                                    item.curTime = StringUtils.formatTimeSecondsLength(leftLen)!!
                                    item.progress = position.toFloat() / len
                                }
                                break
                            }
                        }
                    }
                }
            }
        }
        updateEmptyState()
        adapter?.notifyDataSetChanged()

        // Only the newly added songs in result are passed for saving, after they are already
        // shown.
        if (needSave) {
            viewModel?.addMusic(result)
        }
        // The list and its empty view swap visibility on whether any song remains after the
        // update.
        if (songList.isEmpty()) {
            mBinding.musicListView!!.visibility = View.GONE
            mBinding.songEmptyView!!.visibility = View.VISIBLE
        } else {
            mBinding.musicListView.visibility = View.VISIBLE
            mBinding.songEmptyView!!.visibility = View.GONE
        }
    }

    private fun replaceSongs(result: List<SongInfo>, needSave: Boolean) {
        songList.clear()
        showSongs(result, needSave)
    }

    private fun updateEmptyState() {
        val hasMusicList = songList.size > 0
        // The add button shows only when the list is empty; the control bar, which also offers
        // adding, shows only when it is not.
        mBinding.addSongButton.visibility = if (hasMusicList) View.GONE else View.VISIBLE
        mBinding.musicControlView.visibility = if (hasMusicList) View.VISIBLE else View.GONE
    }

    private fun importSongs(items: java.util.ArrayList<SongInfo>?) {
        // A null or empty selection is ignored, so nothing is filtered, shown or saved.
        if (!items.isNullOrEmpty()) {
            val newSongs = filterNewSongs(items)
            showSongs(newSongs, true)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from the song-select request that carry the scan extra are handled;
        // resultCode is not checked.
        if (requestCode == LiveSongSelectActivity.REQUEST_SONG_SELECT_CODE && data != null && data.hasExtra(
                LiveSongSelectActivity.KEY_SCAN_RESULT
            )
        ) {
            // A failed cast of the extra or any error during import is logged and reported with a
            // toast instead of ending the screen.
            try {
                val methods: java.util.ArrayList<SongInfo>? =
                    data.getSerializableExtra(LiveSongSelectActivity.KEY_SCAN_RESULT) as (java.util.ArrayList<SongInfo>)
                importSongs(methods)
            } catch (e: Exception) {
                Logz.e(e)
                NetworkErrorUtils.showLongToastMessage(context, "导入出现异常")
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        unregisterNotifications()
    }

    /**
     * obj is cast to Float for volume and Long for position, so a payload of another type throws
     * here.
     */
    override fun onNotify(key: String?, obj: Any?) {
        if ("audio_volume_changed" == key) {
            viewModel?.onVolumeChange(obj as Float)
        } else if ("music_play_finished" == key) {
            // 播放结束
            viewModel?.onPlayFinish()
        } else if ("music_play_finished_befor" == key) {
            viewModel?.onPlayFinishBefor()
        } else if ("audio_position_changed" == key) {
            viewModel?.onMusicPostionChanged(obj as Long)
            mBinding.musicControlView?.onSongChanged()
        } else if ("audio_calling_now" == key) {
            // During a call playback is paused only if it is playing, because onPauseOrResumeSong
            // toggles and would otherwise resume a paused song.
            if (viewModel != null) {
                if (viewModel?.isPlaying() == true) {
                    viewModel?.onPauseOrResumeSong()
                }
            }
        }
    }
}

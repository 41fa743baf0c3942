/*
 * Shows the live-room music list: it asks the view model for local songs, mirrors them into
 * PlaySongInfo rows shown by MusicLiveListAdapter, and keeps the rows, LiveMusicControlView and
 * the empty state in step with the player. Player events arrive through string-keyed
 * NotificationCenter notifications and are forwarded to the view model. These observers are
 * registered in onMounted and removed in onDestroyView. The view model's LiveData is observed in
 * onBindLiveData to drive the adapter and the control view. Songs picked in LiveSongSelectActivity
 * come back through onActivityResult, are deduplicated by path against mSongList, appended, and
 * handed to the view model with addMusic.
 */
package com.zentezo.zalnera.livebusiness.kotlin.music.view.fragments

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel.LiveMusicListViewModel
import com.zentezo.zalnera.livebusiness.kotlin.music.bean.PlaySongInfo
import com.zentezo.zalnera.livebusiness.kotlin.music.activitys.LiveSongSelectActivity
import com.zentezo.zalnera.livebusiness.kotlin.music.adapters.MusicLiveListAdapter
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicControlView
import com.zalnera.common.mvvm.view.VmBaseFragment
import com.wbtech.ums.UmsAgent
import com.dorvinia.cylavik.common.base.utils.ToastUtils
import com.dorvinia.cylavik.common.base.views.widget.IconFontTextView
import com.zentezo.hy.basic.ui.widget.stateview.ShapeTvTextView
import app.notification.NotificationCenter
import com.zentezo.hy.basic.notification.NotificationObserver
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics
import com.dorvinia.cylavik.livebusiness.mylive.managers.LiveMusicPlayManager
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import com.dorvinia.cylavik.sdk.platformtools.FileUtils
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

class LiveMusicListFragment : VmBaseFragment<LiveMusicListViewModel>(), NotificationObserver {
    private val TAG_LIVE_MUSIC = "LiveMusicFragment"

    /**
     * The adapter is built over this same instance in initListView, so rows change only by
     * in-place clear/addAll, followed by notifyDataSetChanged in addSong.
     */
    private val mSongList: ArrayList<PlaySongInfo> = ArrayList()          //扫描到的本地歌曲

    private var mMusicLiveAdapter: MusicLiveListAdapter? = null

    /**
     * Handles exactly the five keys registered in addObserver; any other key is ignored. The
     * payload is cast unchecked, so "audio_volume_changed" must carry a Float and
     * "audio_position_changed" a Long, or a ClassCastException is thrown.
     */
    override fun onNotify(key: String?, obj: Any?) {
        when {
            "audio_volume_changed" == key -> {
                vm?.onVolumeChange(obj as Float)
            }
            "music_play_finished" == key -> {
                vm?.onPlayFinish()
            }
            "music_play_finished_befor" == key -> {
                vm?.onPlayFinishBefor()
            }
            "audio_position_changed" == key -> {
                vm?.onMusicPostionChanged(obj as Long)
                // The view model is updated first, so the control view reads the new position when
                // it redraws; after onDestroyView the view is null and the redraw is skipped.
                view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.updateProgress()
            }
            "audio_calling_now" == key -> {
                if (vm != null) {
                    // onPauseOrResumeSong toggles, so the isPlaying check makes an incoming call
                    // only pause and never resume a paused song.
                    if (vm?.isPlaying == true) {
                        vm?.onPauseOrResumeSong()
                    }
                }
            }
        }
    }

    override fun getObserverContext(): Context {
        // Observers are only registered between onMounted and onDestroyView, while the fragment is
        // expected to be attached; a detached fragment makes this throw.
        return context!!
    }

    override fun getLayoutId(): Int = R.layout.fragment_live_music_pp

    override fun bindViewModel(): Class<LiveMusicListViewModel> = LiveMusicListViewModel::class.java

    override fun onBindLiveData() {
        super.onBindLiveData()
        // Fires once getLocalMusic, called last in onMounted, delivers. The list is replaced
        // whole, the control view re-reads song info, and the view model re-checks the current
        // song.
        vm?.mLocalMusicLiveData?.observe(this, Observer<List<SongInfo>> {
            if (null != it) {
                setSong(it)
            }
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.refreshMusicInfo()
            vm?.onCheckPlaySong()
        })
        vm?.mMusicPlayNowSongLiveData?.observe(this, Observer<SongInfo> {
            it?.let { songInfo ->
                var findCurMusic = false
                var musicPosition = 0
                // The labelled run lets the forEachIndexed lambda stop at the first row whose path
                // matches. For example, with rows at paths a, b, c and a playing path of b,
                // musicPosition is 1. With no match the adapter is left untouched.
                run findCurMusic@{
                    mSongList.forEachIndexed { index, music ->
                        if (music.songInfo.path.equals(songInfo.path)) {
                            findCurMusic = true   //根据path 找到对应的音频，和当前的音频item
                            musicPosition = index
                            return@findCurMusic
                        }
                    }
                }

                if (findCurMusic) {
                    //找到后通知adapter当前播放的音频
                    mMusicLiveAdapter?.playSong(musicPosition)
                }
            }
        })

        vm?.mMusicVolumeLiveData?.observe(this, Observer<Float> { volume ->
            volume?.let {
                view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.setVolume(it)
            }
        })

        // On finish the control view and adapter highlight are reset before re-checking the song.
        // A play event is reported only if the view model reports playing again after that check.
        vm?.mMusicPlayFinishiveData?.observe(this, Observer {
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.onMusicFinished()
            mMusicLiveAdapter?.resetMusic()
            vm?.onCheckPlaySong()
            if (vm?.isPlaying == true) {
                LikeMomentStatistics.reportMusicPlay()
            }
        })

        // it is the playing flag. setCurrentPlaying returns true when the state did not change,
        // and then nothing more is done. The current song is re-checked only when playback has
        // just turned on.
        vm?.mMusicPlayingiveData?.observe(this, Observer {
            //监听播放状态
            view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.refreshPlayState()
            if (mMusicLiveAdapter == null) {
                return@Observer
            }

            if (mMusicLiveAdapter?.setCurrentPlaying(it) == true) {
                //这里是状态（播放，暂停状态没有变化）   不需要刷新
                return@Observer
            }

            if (it) {
                vm?.onCheckPlaySong()    //检查当前播放的音频
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeObserver()
    }

    override fun onMounted(view: View) {
        super.onMounted(view)
        addObserver()
        // This button and the control view's add action open song selection the same way and log
        // the same event; the picked songs return through onActivityResult.
        view.findViewById<ShapeTvTextView>(R.id.tvAddSongButton).setOnClickListener {
            if (activity != null) {
                LiveSongSelectActivity.start(this)
                // 添加歌曲打点
                UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK")
            }
        }

        view.findViewById<IconFontTextView>(R.id.tvLiveMusicTitleBack)?.setOnClickListener {
            activity?.finish()
        }

        view.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.setMusicControlListener(
                object : LiveMusicControlView.MusicControlListener {
                    override fun onAddMusicClicked() {
                        if (activity != null) {
                            LiveSongSelectActivity.start(this@LiveMusicListFragment)
                            // 添加歌曲打点
                            UmsAgent.onEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_ADD_CLICK")
                        }
                    }

                    override fun onOrderControlClicked() {

                    }

                    override fun onPlayControlClicked() {
                        doOnPlayControlClicked()
                    }
                })

        // initListView finds the RecyclerView through the fragment's view. getLocalMusic runs
        // last, so its LiveData result reaches an adapter that already exists.
        initListView()
        vm?.getLocalMusic()
    }

    private fun initListView() {
        mMusicLiveAdapter = MusicLiveListAdapter(mSongList)
        mMusicLiveAdapter?.itemClickListener = object : MusicLiveListAdapter.OnItemClickListenter {
            // Returns true to consume the click when the song's file is missing, after offering a
            // dialog whose delete action removes the song in the view model. Returns false when
            // the file exists.
            override fun onClickBefor(position: Int, playSong: PlaySongInfo): Boolean {
                //歌曲文件不存在时提示删除
                val song = playSong.songInfo!!
                return if (!FileUtils.fileExists(song.path)) {
                    showAlertDialog(getString(R.string.tips), getString(R.string.live_play_song_delete),
                            getString(R.string.cancel),
                            getString(R.string.delete),
                            Runnable {
                                vm?.removeMuisc(playSong.songInfo)
                            })

                    true
                } else {
                    false
                }
            }

            override fun onPlaySongChange(playSong: PlaySongInfo) {
                vm?.onPlaySong(playSong.songInfo, true)
                LikeMomentStatistics.reportMusicPlay()
            }

            override fun onPlaySongPlayStatusChange() {
                vm?.onPauseOrResumeSong()
            }
        }

        mMusicLiveAdapter?.longItemClickListener = object : MusicLiveListAdapter.OnLongItemClickListenter {
            override fun onLongClick(position: Int, playSong: PlaySongInfo) {
                // If the row is playing, playback is toggled to pause and reset in the view model
                // before removal. The adapter's current position is cleared in either case.
                showAlertDialog(getString(R.string.live_play_song_delete_tip),
                        getString(R.string.live_play_song_delete_content),
                        getString(R.string.cancel),
                        getString(R.string.delete),
                        Runnable {
                            if (playSong.isPlaying) {
                                vm?.onPauseOrResumeSong()
                                vm?.onResetMusic()
                            }
                            mMusicLiveAdapter?.let {
                                it.clearCurPosition()
                            }
                            vm?.removeMuisc(playSong.songInfo)
                        })
            }
        }


        view?.findViewById<RecyclerView>(R.id.liveMusicListView)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = mMusicLiveAdapter
        }
        // The adapter was assigned just above, so the non-null assertion holds here. The view
        // model receives the adapter's listener for play position updates.
        vm?.onAddPlayPositionListener(mMusicLiveAdapter!!.playPositionListener)
    }

    /**
     * The keys must stay identical to those in addObserver, or a notification would keep reaching
     * this fragment after its view is gone.
     */
    private fun removeObserver() {
        NotificationCenter.getInstance().removeObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished", this)
        NotificationCenter.getInstance().removeObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance().removeObserver("audio_position_changed", this)
        NotificationCenter.getInstance().removeObserver("audio_calling_now", this)
    }

    private fun addObserver() {
        NotificationCenter.getInstance().addObserver("audio_volume_changed", this)
        NotificationCenter.getInstance().addObserver("music_play_finished", this)
        NotificationCenter.getInstance().addObserver("music_play_finished_befor", this)
        NotificationCenter.getInstance().addObserver("audio_position_changed", this)
        NotificationCenter.getInstance().addObserver("audio_calling_now", this)
    }

    private fun doOnPlayControlClicked() {
        vm?.onMusicControlClick()
    }

    private fun setSong(songInfos: List<SongInfo>) {
        // Full replace: the list is cleared and addSong is reused with toggleToFirstSong false, so
        // the songs are not sent back to the view model through addMusic.
        mSongList?.clear()
        addSong(songInfos, false)
    }

    /**
     * toggleToFirstSong true marks songs from the selection page: they are appended and passed to
     * vm.addMusic. false marks a reload from the view model, where paused-song progress is
     * restored.
     */
    private fun addSong(data: List<SongInfo>, toggleToFirstSong: Boolean) {    //扫描歌曲完成，就要刷新列表
        if (data != null && data.isNotEmpty()) {
            //有数据才加入播放列表
            mSongList.addAll(PlaySongInfo.fromSongInfoList(data))
        }
        // Restoring progress applies only when nothing is playing but the player still holds a
        // position above 0, meaning a paused song.
        if (!toggleToFirstSong && vm != null && vm?.isPlaying == false) {
            val musicDuration = LiveMusicPlayManager.getInstance()?.position ?: 0L

            if (musicDuration > 0) {
                //需要定位当前时间
                Logz.d("robin %s", "有正在暂停的歌曲")

                val selectMusic = LiveMusicPlayManager.getInstance()?.curSongInfo
                selectMusic?.path?.let {
                    for (music in mSongList) {
                        if (music != null && !StringUtils.isEmpty(music.songInfo.path) && music.songInfo.path.equals(it)) {
                            // Worked example: duration 200000 and position 50000 give a remaining
                            // 150 after the division by 1000, passed to formatTime, and a progress
                            // of 0.25. The loop stops at the first row whose path matches the
                            // player's current song.
                            val len = LiveMusicPlayManager.getInstance()?.duration ?: 0L
                            val position = LiveMusicPlayManager.getInstance()?.position ?: 0L
                            Logz.d("robin 找到这条歌曲，len:%s,position:%s", len, position)

                            if (len > 0 && position > 0) {
                                music.setTime(StringUtils.formatTime((len - position) / 1000))
                                music.setProgress(position.toFloat() / len.toFloat())
                            }
                            break
                        }
                    }
                }
            }
        }

        // The control view and add button visibility is set before the adapter redraws. It depends
        // only on whether mSongList has any rows.
        refreshShowLiveControl()
        mMusicLiveAdapter?.notifyDataSetChanged()

        if (toggleToFirstSong) {
            vm?.addMusic(data)
        }

        // When the list has no rows, the empty view replaces the RecyclerView.
        if (mSongList.isNotEmpty()) {
            view?.findViewById<RecyclerView>(R.id.liveMusicListView)?.visibility = View.VISIBLE
            view?.findViewById<LinearLayout>(R.id.liveSongEmptyView)?.visibility = View.GONE
        } else {
            view?.findViewById<RecyclerView>(R.id.liveMusicListView)?.visibility = View.GONE
            view?.findViewById<LinearLayout>(R.id.liveSongEmptyView)?.visibility = View.VISIBLE
        }
    }

    private fun refreshShowLiveControl() {
        val hasSong = mSongList.size > 0
        view?.findViewById<ShapeTvTextView>(R.id.tvAddSongButton)?.visibility = if (hasSong) View.GONE else View.VISIBLE
        view?.findViewById<LiveMusicControlView>(R.id.mLiveMusicControl)?.visibility = if (hasSong) View.VISIBLE else View.GONE
    }

    // 处理选歌页返回的歌曲列表
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and the presence of data and the extra are checked, not
        // resultCode. A failed cast or handling error is caught, logged and shown as a toast.
        if (requestCode == LiveSongSelectActivity.REQUEST_CODE_SELECT_SONGS && data != null) {
            if (data.hasExtra(LiveSongSelectActivity.KEY_SELECTED_SONGS)) {
                try {
                    val songs = data.getSerializableExtra(LiveSongSelectActivity.KEY_SELECTED_SONGS) as ArrayList<SongInfo>
                    onHandleScanResult(songs)
                } catch (e: Exception) {
                    Logz.e(e)
                    ToastUtils.showToast(context, "导入出现异常")
                }
            }
        }
    }

    private fun onHandleScanResult(songs: ArrayList<SongInfo>?) {
        // A null or empty selection is ignored, so addSong and addMusic are not called.
        if (!songs.isNullOrEmpty()) {
            addSong(filterSong(songs), true)
        }
    }

    private fun filterSong(songs: ArrayList<SongInfo>): ArrayList<SongInfo> {
        // With no existing rows the selection is returned unchanged, without any filtering.
        if (mSongList.isEmpty()) return songs

        val filterSongs = ArrayList<SongInfo>()

        // Keeps only songs whose path matches no existing row. For example, rows a, b and
        // selection a, c give [c]. Repeats within the selection itself are not compared with each
        // other, so c, c stays c, c.
        for (song in songs) {
            song?.let { songInfo ->
                var find = false
                var music: PlaySongInfo?
                for (s in mSongList) {
                    music = s
                    if (music != null && music.songInfo.path.equals(songInfo.path)) {
                        find = true
                        break
                    }
                }
                if (!find) {
                    filterSongs.add(song)
                }
            }
        }

        // Logs how many new songs survived the path filter.
        Logz.tag(TAG_LIVE_MUSIC).i("filterSong size:%s", filterSongs.size)
        return filterSongs
    }
}

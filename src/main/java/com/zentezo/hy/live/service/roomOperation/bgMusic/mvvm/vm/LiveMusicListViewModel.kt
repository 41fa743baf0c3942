/*
 * Connects the background-music list screen to the shared playlist manager and the
 * LiveMusicController singleton. The playlist holds the song list and the play mode, and
 * `saveMusicList` persists both. Every playback request goes through `playMusicEngine` to the
 * controller. Results go back to the UI as `postValue` calls on the LiveData fields, while
 * playback position goes only to the single registered `OnPlayPositionListener`. At the end of a
 * track, `onPlayFinishBefor` chooses what plays next from the playlist mode, and `onPlayFinish`
 * refreshes the UI state.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData

import backgroundmusic.BackgroundMusicManager
import backgroundmusic.LiveMusicController
import com.zentezo.component.basetool.io.FileUtils
import app.common.MainThread2
import app.notification.NotificationCenter
import app.subscribe.SafeSubscriber

import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.live.component.roomFramework.main.lanvoTix.LiveEventLanvoTix
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView
import com.zentezo.hy.live.service.roomOperation.bgMusic.bean.LiveSongPlayStatus
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component.LiveIMusicListComponent
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.repository.LiveMusicRepository
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

import io.reactivex.disposables.Disposable

@StabilityInferred(parameters = 0)
class LiveMusicListViewModel : BaseViewModel<LiveMusicRepository>(), LiveIMusicListComponent.ViewModel {

    private val logTag = "LiveMusicViewModel"

    var mLocalMusicLiveData: MutableLiveData<List<SongInfo>> = MutableLiveData()

    var mMusicVolumeLiveData: MutableLiveData<Float> = MutableLiveData()

    var mMusicPlayingiveData: MutableLiveData<Boolean> = MutableLiveData()

    var mMusicPlayFinishiveData: MutableLiveData<Boolean> = MutableLiveData()

    var mMusicPlayNowSongLiveData: MutableLiveData<SongInfo> = MutableLiveData()

    /**
     * Obtained from `getLiveInstance`, so the list and mode it holds are shared with any other
     * holder of that instance, not owned by this ViewModel.
     */
    private var playlist: BackgroundMusicManager = BackgroundMusicManager.getLiveInstance()

    var mLiveSongPlayStatusTmp: LiveSongPlayStatus = LiveSongPlayStatus()

    var mLiveSongPlayStatusResult: LiveSongPlayStatus = LiveSongPlayStatus()

    /**
     * `disposeRunningThread` disposes this handle and resets it to null. `startPlayThread` only
     * reads it for null.
     */
    private var runningPlayThread: Disposable? = null

    private var playPositionListener: LiveMusicListItemView.OnPlayPositionListener? = null

    init {
        // Runs at construction, so the log line appears when a song is already playing as the
        // screen opens.
        startPlayThread()
    }

    fun createRepository(): LiveMusicRepository = LiveMusicRepository()

    override fun addMusic(songInfo: SongInfo) {
        // Does not persist the list. The list overload below saves once after all songs are added,
        // so callers adding a single song must save separately.
        playlist.addMusic(songInfo)
    }

    override fun removeMuisc(songInfo: SongInfo) {
        playlist.removeMusic(songInfo)
        playlist.saveMusicList()
        // Posts the list read after the save, so observers see the song already gone.
        mLocalMusicLiveData.postValue(playlist.getMusicList())
    }

    override fun saveOrder(order: Int) {
        playlist.mode = order
        playlist.saveMusicList()
    }

    override fun addMusic(songInfos: List<SongInfo>) {
        for (songInfo in songInfos) {
            addMusic(songInfo)
        }
        playlist.saveMusicList()
    }

    /**
     * Returns a new repository on each call rather than caching one.
     */
    override fun getRepository(): LiveMusicRepository? =
        createRepository()

    fun isPlaying() = LiveMusicController.getInstance().isPlaying()

    private fun playMusicEngine(info: SongInfo?, reset: Boolean) {
        LiveMusicController.getInstance().playSong(info, reset)
        Logz.tag(logTag).i("playMusicEngine songName:%s , reset:%s", info?.name, reset)
        startPlayThread()
    }

    private fun disposeRunningThread() {
        runningPlayThread?.let {
            if (!it.isDisposed) {
                it.dispose()
                // Reset only when a live handle is disposed. A handle that is already disposed
                // stays referenced.
                runningPlayThread = null
            }
        }
        // The position listener is cleared every time, even when no handle exists.
        onRemovePlayPositionListener()
    }

    override fun onCheckPlaySong() {
        val songinfo = LiveMusicController.getInstance().getCurrentSong()
        val isPlaying = isPlaying()
        if (songinfo != null && isPlaying) {
            mMusicPlayNowSongLiveData.postValue(songinfo)
            startPlayThread()
        }
    }

    private fun startPlayThread() {
        // Only logs. It never assigns `runningPlayThread`, so both conditions are only used for
        // the log.
        if (isPlaying() && null == runningPlayThread) {
            Logz.tag(logTag).i("start runningPlayThread !!!")
        }
    }


    override fun onPauseOrResumeSong() {
        val songinfo = LiveMusicController.getInstance().getCurrentSong()
        if (songinfo != null && playlist.containsMusic(songinfo)) {
            var position = LiveMusicController.getInstance().getCurrentPosition()
            var isPlay = true
            val musicLength = LiveMusicController.getInstance().getDuration()
            Logz.tag(logTag).i("onMusicControlClick song pause or resume now  position=%s,musicLength=%s", position, musicLength)
            // 未播放到结尾且已有进度时继续播放，否则重置进度
            if ((musicLength - position) >= 80L && position != 0L) {
                isPlay = false
            }
            playMusicEngine(songinfo, isPlay)
        } else {
            // Reached when there is no current song, or when it has been removed from the
            // playlist. Playback then falls back to the first list entry and records a play event.
            Logz.tag(logTag).i("onMusicControlClick song replay now")
            playlist.musicList!!.let {
                if (it.size > 0) {
                    val songInfo = playlist.musicList[0]!!
                    playMusicEngine(songInfo, false)
                    LiveEventLanvoTix.trackMusicBankPlay()
                }
            }
        }
        // The 200 ms delay gives the controller time to change state before `isPlaying` is
        // sampled.
        TaskExecutor.postDelayedToMain({ refreshPlayingState() }, 200L)
    }

    override fun onPlaySong(songInfo: SongInfo, play: Boolean, reset: Boolean) {
        playMusicEngine(songInfo, reset)
        mMusicPlayingiveData.postValue(play)
    }

    override fun onPlayFinish() {
        MainThread2.mainHandler.post {
            mMusicPlayFinishiveData.postValue(true)
            // Posted from inside a main-handler task, so the value reaches observers one main-loop
            // turn later than a direct post would.
            mLocalMusicLiveData.postValue(playlist.musicList)
        }
    }

    override fun onPlayFinishBefor() {
        // 播放逻辑
        if (playlist.mode == BackgroundMusicManager.MODE_ALL) {
            val currentSong = LiveMusicController.getInstance().getCurrentSong()
            if (currentSong != null) {
                playAndResetMusicEngine(currentSong)
            }
        } else if (playlist.mode == BackgroundMusicManager.MODE_SINGLE) {
            val songinfo = playlist.findNextSong()
            songinfo?.let {
                if (!FileUtils.isFileExist(it.path)) {
                    // 文件不存在，从列表中移除
                    playlist.musicList.remove(it)
                    playlist.saveMusicList()
                    // Returns early, so when the next file is missing nothing plays and the
                    // finished notification is not posted.
                    return
                }
                playAndResetMusicEngine(songinfo)
            }
        }
        Logz.tag("LiveMusicViewModel").d("NOTIFICATION_KEY_MUSIC_PLAY_FINISHED")
        NotificationCenter.getInstance().post("music_play_finished")
    }

    fun playAndResetMusicEngine(info: SongInfo) {
        playMusicEngine(info, true)
    }

    override fun onMusicPostionChanged(position: Long) {
        // The duration is read on the calling thread, but the listener is invoked on the main
        // thread.
        val duration = LiveMusicController.getInstance().getDuration()
        Logz.tag(logTag).d("onMusicPostionChanged length:%s,position:%s", duration, position)
        MainThread2.mainHandler.post({
            playPositionListener?.onPlayPosition(duration, position)
        })
    }

    override fun getLocalMusic() {
        // Does nothing when `repo` is null. Each emitted list replaces the playlist contents.
        repo?.getLocalMusicData(object : SafeSubscriber<List<SongInfo>>() {
            override fun onNext(result: List<SongInfo>) {
                applyLocalMusic(result)
            }
        })
    }

    /**
     * 刷新列表
     */
    private fun applyLocalMusic(result: List<SongInfo>) {
        this.playlist.refreshMusicList(result)
        // Sorting happens after the refresh, so the posted list is already in the manager's sorted
        // order.
        this.playlist.sortMusicList()
        mLocalMusicLiveData.postValue(this.playlist.musicList)
    }

    private fun refreshPlayingState() {
        mMusicPlayingiveData.postValue(isPlaying())
    }

    override fun onVolumeChange(volume: Float) {
        Logz.tag(logTag).i("onVolumeChange=%s", volume)
        MainThread2.mainHandler.post {
            notifyVolumeChanged(volume)
        }
    }

    private fun notifyVolumeChanged(volume: Float) {
        mMusicVolumeLiveData.postValue(volume)
    }

    override fun onMusicControlClick() {
        onPauseOrResumeSong()
    }

    override fun onResetMusic() {
        // Only stops the controller. The playlist and the LiveData values are left unchanged.
        LiveMusicController.getInstance().stop()
    }

    override fun onCleared() {
        super.onCleared()
        // Dropping the listener here keeps the view from receiving position callbacks after the
        // ViewModel is cleared.
        disposeRunningThread()
    }

    override fun onAddPlayPositionListener(listener: LiveMusicListItemView.OnPlayPositionListener?) {
        this.playPositionListener = listener
    }

    override fun onRemovePlayPositionListener() {
        this.playPositionListener = null
    }
}

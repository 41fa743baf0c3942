/*
 * Connects the music list screen to the shared playback and song-list managers. Play, pause and
 * resume requests go through playMusicEngine into LiveMusicPlayManager, and the resulting playing
 * state is posted to LiveData. Edits to the song list are made in BackgroundMusicManager, saved
 * with saveSongList, and the updated list is republished. Position updates reach one registered
 * listener on DebugConfig.handler. When a song finishes, onPlayFinishBefor chooses the next song
 * from the play order and then posts a "music_play_finished" notification.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.repository.LiveMusicRepository
import com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.components.LiveMusicListComponent
import com.zentezo.zalnera.livebusiness.kotlin.music.bean.SongPlayStatus
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import app.notification.NotificationCenter
import com.dorvinia.cylavik.livebusiness.common.statistics.LikeMomentStatistics
import backgroundmusic.BackgroundMusicManager
import com.dorvinia.cylavik.livebusiness.mylive.managers.LiveMusicPlayManager
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import com.dorvinia.cylavik.sdk.platformtools.FileUtils
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

import io.reactivex.disposables.Disposable

class LiveMusicListViewModel : BaseViewModel<LiveMusicRepository>(), LiveMusicListComponent.ViewModel {

    private val TAG = "LiveMusicViewModel"
    var mLocalMusicLiveData = MutableLiveData<List<SongInfo>>()
    var mMusicVolumeLiveData = MutableLiveData<Float>()
    var mMusicPlayingiveData = MutableLiveData<Boolean>()
    var mMusicPlayFinishiveData = MutableLiveData<Boolean>()
    var mMusicPlayNowSongLiveData = MutableLiveData<SongInfo>()
    /**
     * Only one listener is held at a time. Each add replaces the previous one, and
     * onRemovePlayPositionListener or onCleared sets it back to null.
     */
    private var onPlayPositionListener: LiveMusicListItemView.OnPlayPositionListener? = null
    private var mBackgroundMusicManager: BackgroundMusicManager
    var mSongPlayStatusTmp: SongPlayStatus
    var mSongPlayStatusResult: SongPlayStatus

    init {
        // The song-list manager is a shared instance fetched once, so any list change made here is
        // seen by every other user of that instance.
        mBackgroundMusicManager = BackgroundMusicManager.getInstance()
        mSongPlayStatusTmp = SongPlayStatus()
        mSongPlayStatusResult = SongPlayStatus()
        runningPlayThread()
    }

    override fun getRespository(): LiveMusicRepository {
        return LiveMusicRepository()
    }

    private var runningPlayThreadDispose: Disposable? = null

    /**
     * The disposable is disposed and nulled only if it has not been disposed already. The listener
     * is always dropped, so the view's listener is not held after the ViewModel is cleared.
     */
    private fun clearPlayThread() {
        runningPlayThreadDispose?.run {
            if (!isDisposed) {
                dispose()
                runningPlayThreadDispose = null
            }
        }
        onRemovePlayPositionListener()
    }

    private fun runningPlayThread() {
        // This only writes a log line, and only when a song is playing and no disposable is held.
        if (isPlaying() && runningPlayThreadDispose == null) {
            Logz.tag(TAG).i("start runningPlayThread !!!")
        }
    }

    override fun onAddPlayPositionListener(listener: LiveMusicListItemView.OnPlayPositionListener?) {
        onPlayPositionListener = listener
    }

    override fun onPlaySong(songInfo: SongInfo, reset: Boolean) {
        playMusicEngine(songInfo, reset)
        // The playing state is read right after playSong returns, so it shows whatever the play
        // manager reports at that moment.
        mMusicPlayingiveData.postValue(isPlaying())
    }

    override fun onMusicControlClick() {
        onPauseOrResumeSong()
    }

    override fun onVolumeChange(volume: Float) {
        Logz.tag(TAG).i("onVolumeChange=%s",volume)
        DebugConfig.handler.post {  mMusicVolumeLiveData.postValue(volume) }
    }

    override fun onMusicPostionChanged(position: Long) {
        val length = LiveMusicPlayManager.getInstance().getMusicLength()
        Logz.tag(TAG).d("onMusicPostionChanged length:%s,position:%s", length, position)
        // The track length is read at call time and delivered to the listener together with the
        // reported position, on the handler's thread.
        DebugConfig.handler.post { onPlayPositionListener?.onPlayPosition(length, position) }
    }

    override fun onPlayFinish() {
        DebugConfig.handler.post {
            mMusicPlayFinishiveData.postValue(true)
            // The list is republished after a finish so that observers see any change made to it
            // during playback.
            mLocalMusicLiveData.postValue(mBackgroundMusicManager.getSongList())
        }
    }

    override fun addMusic(songInfo: SongInfo) {
        // Adding one song does not save the list. The list overload below saves once after all its
        // adds.
        mBackgroundMusicManager.addSong(songInfo)
    }

    override fun removeMuisc(songInfo: SongInfo) {
        mBackgroundMusicManager.removeSong(songInfo)
        // The removal is saved before the list is republished, so observers receive the list as it
        // was stored.
        mBackgroundMusicManager.saveSongList()
        mLocalMusicLiveData.postValue(mBackgroundMusicManager.getSongList())
    }

    fun isPlaying(): Boolean {
        return LiveMusicPlayManager.getInstance().isPlaying()
    }

    override fun addMusic(songInfos: List<SongInfo>) {
        for (songInfo in songInfos) {
            addMusic(songInfo)
        }
        mBackgroundMusicManager.saveSongList()
    }

    override fun onPauseOrResumeSong() {
        val songInfo = LiveMusicPlayManager.getInstance().getCurrentSong()
        // The current song is resumed only if it is still in the list. Otherwise the first song in
        // the list is played.
        if (songInfo != null && mBackgroundMusicManager.containsSong(songInfo)) {
            val playedPosition = LiveMusicPlayManager.getInstance().getPlayPosition()
            val musicLength = LiveMusicPlayManager.getInstance().getMusicLength()
            // With musicLength 10000 and playedPosition 9950, the gap of 50 is under 80, so reset
            // is true and the song restarts. With playedPosition 5000, reset is false. A position
            // of 0 always gives true.
            var reset = musicLength - playedPosition < 80 || playedPosition == 0L
            Logz.tag(TAG).i("onMusicControlClick song pause or resume now  position=%s,musicLength=%s", playedPosition, musicLength)
            playMusicEngine(songInfo, reset)
        } else {
            Logz.tag(TAG).i("onMusicControlClick song replay now")
            // With an empty list nothing is played, but the playing state is still posted below.
            if (mBackgroundMusicManager.getSongList().size > 0) {
                playMusicEngine(mBackgroundMusicManager.getSongList()[0], false)
                LikeMomentStatistics.reportMusicReplay()
            }
        }
        mMusicPlayingiveData.postValue(isPlaying())
    }

    override fun saveOrder(order: Int) {
        mBackgroundMusicManager.setPlayOrder(order)
        mBackgroundMusicManager.saveSongList()
    }

    override fun getLocalMusic() {
        // If mRespository is null, nothing loads. On success the manager's list is published after
        // refreshSongList, not the raw data that was received.
        mRespository?.getLocalMusicData(object : NetResultCallback<List<SongInfo>>() {
            override fun onSuccess(data: List<SongInfo>) {
                mBackgroundMusicManager.setSongList(data)
                mBackgroundMusicManager.refreshSongList()
                mLocalMusicLiveData.postValue(mBackgroundMusicManager.getSongList())
            }
        })
    }

    override fun onCheckPlaySong() {
        val songInfo = LiveMusicPlayManager.getInstance().getCurrentSong()
        // The current song is published only while playback is active. A paused current song
        // produces no update.
        if (songInfo != null && isPlaying()) {
            mMusicPlayNowSongLiveData.postValue(songInfo)
            runningPlayThread()
        }
    }

    override fun onRemovePlayPositionListener() {
        onPlayPositionListener = null
    }

    private fun playMusicEngine(songInfo: SongInfo, reset: Boolean) {
        LiveMusicPlayManager.getInstance().playSong(songInfo, reset)
        Logz.tag(TAG).i("playMusicEngine songName:%s , reset:%s", songInfo.name, reset)
        runningPlayThread()

    }

    fun playAndResetMusicEngine(songInfo: SongInfo) {
        // Forces reset to true. The finish handling uses this to start a chosen song over from the
        // beginning.
        playMusicEngine(songInfo, true)
    }

    override fun onResetMusic() {
        LiveMusicPlayManager.getInstance().resetMusic()
    }

    override fun onCleared() {
        super.onCleared()
        clearPlayThread()
    }



    /**
     * 按播放顺序重播当前歌曲或随机选下一首，然后发送播放结束通知
     *
     */
    override fun onPlayFinishBefor() {
        // Single loop replays the current song from the start, and random plays a picked song. Any
        // other order starts nothing here and only sends the notification.
        if (mBackgroundMusicManager.getPlayOrder() == BackgroundMusicManager.PLAY_ORDER_SINGLE_LOOP) {
            val songInfo = LiveMusicPlayManager.getInstance().getCurrentSong()
            if (songInfo != null) {
                playAndResetMusicEngine(songInfo)
            }
        }else if (mBackgroundMusicManager.getPlayOrder() == BackgroundMusicManager.PLAY_ORDER_RANDOM) {
            val randomPlaySongInfo = mBackgroundMusicManager.getRandomSong()
            if (null != randomPlaySongInfo) {
                //发现列表中存在，但是文件已经找不到了，要把此歌曲在列表中删除
                if (!FileUtils.fileExists(randomPlaySongInfo.path)) {
                    // The missing song is removed from the manager's list and saved. Returning
                    // here skips both playback and the finished notification for this finish.
                    mBackgroundMusicManager.getSongList().remove(randomPlaySongInfo)
                    mBackgroundMusicManager.saveSongList()
                    return
                } else {
                    playAndResetMusicEngine(randomPlaySongInfo)
                }
            }
        }
        Logz.tag("LiveMusicViewModel").d("NOTIFICATION_KEY_MUSIC_PLAY_FINISHED")
        // This is sent after a new song has been started, or when no song was chosen.
        NotificationCenter.getInstance().post("music_play_finished")
    }
}

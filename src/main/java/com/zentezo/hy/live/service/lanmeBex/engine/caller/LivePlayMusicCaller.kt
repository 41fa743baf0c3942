/*
 * Drives background-music playback on the shared LiveInteractiveEngine and keeps a persisted copy
 * of its state. loadSong imports a song path into the engine only when the path changed, or when a
 * reload is asked for on the same path while nothing is playing. switchMusic and playSong call
 * loadSong first and then decide whether to play or pause. playMusic, pauseMusic and setVolume
 * call the engine, log its result code and write a "live_bg_music_*" entry through saveSetting.
 * clearPersistedMusicState removes those keys the same way, through RxDB.query. currentPath and
 * currentSongInfo remember what loadSong last imported.
 */
package com.zentezo.hy.live.service.lanmeBex.engine.caller

import com.zentezo.hy.live.component.lanmeBex.voiceInteractive.util.LiveLanmeBexVoiceInteractiveLogUtil
import com.dorvinia.cylavik.liveinteractive.LiveInteractiveEngine
import com.dorvinia.cylavik.sdk.platformtools.db.util.RxDB
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo
import app.common.Logger2
import common.StringUtils
import app.notification.NotificationCenter
import app.sharedpref.SharedPrefEntry
import app.sharedpref.SharedPrefStore

/**
 * 播放音乐
 */
class LivePlayMusicCaller {
    /**
     * Last value passed to setVolume, starting at 0.7; it is never read back from the engine.
     */
    var volume: Float = 0.7f
        private set
    var currentSongInfo: SongInfo? = null
        private set
    /**
     * Path of the last song loadSong imported, used by isCurrentPath and loadSong to skip
     * re-imports; stopMusic and clearSongInfo leave it set, so the same path stays "loaded"
     * afterwards.
     */
    private var currentPath: String? = null

    companion object {
        private const val TAG = "LivePlayMusicCaller"

        const val MAX_RETRY_COUNT = 8

        /**
         * 清除字段
         */
        @JvmStatic
        fun clearPersistedMusicState() {
            // Removal is handed to RxDB.query as a DbQuery, the same route SettingSaver uses for
            // writes.
            RxDB.query(PersistedMusicStateClearer())
        }

        @JvmStatic
        fun clearPersistedMusic() = clearPersistedMusicState()

        /**
         * Removes the four music keys from SharedPrefStore and always reports true.
         */
        private class PersistedMusicStateClearer : RxDB.DbQuery<Boolean>() {
            override fun queryData(): Boolean {
                return clearMusicKeys()
            }

            private fun clearMusicKeys(): Boolean {
                SharedPrefStore.getInstance().apply {
                    remove("live_bg_music_info")
                    remove("live_bg_music_is_play")
                    remove("live_bg_music_position")
                    remove("live_bg_music_volume")
                }
                return true
            }
        }

        /**
         * One shared caller, created on first access under a lock, so every user sees the same
         * currentPath and volume.
         */
        val instance: LivePlayMusicCaller by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LivePlayMusicCaller()
        }
    }

    /**
     * Read from the engine on each call, with no caching; the getMusicDuration2 and
     * isMusicPlaying2 getters below work the same way.
     */
    fun getMusicPosition2(): Long {
        val musicPosition =
            LiveInteractiveEngine.obtain().musicPosition.toLong()
        return musicPosition
    }

    fun getMusicDuration2(): Long {
        val musicDuration =
            LiveInteractiveEngine.obtain().musicDuration.toLong()
        return musicDuration
    }

    fun isMusicPlaying2(): Boolean {
        val isMusicPlaying =
            LiveInteractiveEngine.obtain().isMusicPlaying
        return isMusicPlaying
    }

    /**
     * A null path never matches, even when currentPath is also null.
     */
    fun isCurrentPath(path: String?): Boolean {
        val isCurrentPath = if (path != null) {
            path == currentPath
        } else {
            false
        }
        return isCurrentPath
    }

    /**
     * 停止播放音乐
     */
    fun stopMusic() {
        // pauseMusic also persists is_play=false; only currentSongInfo is dropped, currentPath
        // stays.
        pauseMusic()
        currentSongInfo = null
    }

    fun onPlaybackTick() {
    }

    /**
     * 播放进度上报
     */
    fun reportPositionIfPlaying() {
        // Posts the engine position only while playing, so nothing is posted when paused or
        // stopped.
        if (isMusicPlaying2()) {
            NotificationCenter.getInstance().post(
                "audio_position_changed",
                getMusicPosition2()
            )
        }
    }

    /**
     * 暂停音乐
     */
    fun pauseMusic() {
        // The result code is only logged; is_play=false is persisted whatever it is.
        val nResultCode = LiveInteractiveEngine.obtain().pauseMusicPlay()
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                TAG,
                "pauseMusic",
                "resultCode = $nResultCode"
            )
        val sharePref = SharedPrefEntry()
        sharePref.key = "live_bg_music_is_play"
        sharePref.value = false.toString()
        saveSetting(sharePref)
    }

    /**
     * The entry, null included, is passed unchanged to SharedPrefStore.put inside the query.
     */
    fun saveSetting(sharedPrefEntry: SharedPrefEntry?) {
        RxDB.query(SettingSaver(sharedPrefEntry))
    }

    /**
     * Carries one entry into RxDB; queryData stores it and always returns true.
     */
    private class SettingSaver : RxDB.DbQuery<Boolean> {
        private val sharedPrefEntry: SharedPrefEntry?

        constructor(sharedPrefEntry: SharedPrefEntry?) : super() {
            this.sharedPrefEntry = sharedPrefEntry
        }

        override fun queryData(): Boolean {
            return saveSettingValue()
        }

        private fun saveSettingValue(): Boolean {
            val cur = SharedPrefStore.getInstance()
            cur.put(sharedPrefEntry)
            return true
        }
    }

    /**
     * 播放音乐
     */
    fun playMusic() {
        // As in pauseMusic, is_play=true is persisted regardless of the engine's result code.
        val nResultCode = LiveInteractiveEngine.obtain().startMusicPlay()
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                TAG,
                "playMusic",
                "resultCode = $nResultCode"
            )
        val sharePref = SharedPrefEntry()
        sharePref.key = "live_bg_music_is_play"
        sharePref.value = true.toString()
        saveSetting(sharePref)
    }

    fun switchMusic(songInfo: SongInfo?, loadDataWhenExist: Boolean) {
        if (songInfo == null) {
            return
        }
        // Acts as a toggle when nothing new was loaded: same path while playing → loadSong false →
        // pause; same path idle with loadDataWhenExist true → reload and play; new path → load and
        // play.
        if (loadSong(songInfo, loadDataWhenExist)) {
            playMusic()
        } else {
            if (isMusicPlaying2()) {
                pauseMusic()
            } else {
                playMusic()
            }
        }
    }

    /**
     * 播放音乐
     */
    fun playSong(songInfo: SongInfo?) {
        if (songInfo == null) {
            return
        }
        // Unlike switchMusic, this never pauses: a same-path song that is already playing keeps
        // playing, and an idle one is reloaded and started.
        if (loadSong(songInfo, true)) {
            playMusic()
        } else if (!isMusicPlaying2()) {
            playMusic()
        }
    }

    /**
     * Leaves currentPath untouched, so loadSong still treats that path as the current one.
     */
    fun clearSongInfo() {
        currentSongInfo = null
    }

    fun setVolume(nVolume: Float) {
        // Updated before the engine call, so it holds the requested value whatever result code
        // comes back; the value is persisted as its string form.
        volume = nVolume
        val nResultCode = LiveInteractiveEngine.obtain().setMusicVolume(nVolume)
        LiveLanmeBexVoiceInteractiveLogUtil.main
            .log(
                TAG,
                "setAudioVolume",
                "volume = $nVolume resultCode = $nResultCode"
            )
        val sharePref = SharedPrefEntry()
        sharePref.key = "live_bg_music_volume"
        sharePref.value = nVolume.toString()
        saveSetting(sharePref)
    }

    /**
     * 准备每一首歌
     */
    fun loadSong(
        songInfo: SongInfo?,
        loadDataWhenExist: Boolean
    ): Boolean {
        if (songInfo == null) {
            return false
        }
        // An empty or null path never counts as the same, so it always triggers an import; e.g.
        // path "" with currentPath "" gives isSamePath false.
        val isSamePath =
            if (!StringUtils.isEmpty(songInfo.path)) songInfo.path == currentPath else false
        Logger2.log(
            "setLiveMusicData getMusicLength=%s,getMusicPosition()=%s",
            getMusicDuration2(),
            getMusicPosition2()
        )
        // 路径变化时加载新歌；同一路径且未在播放时按需重新加载
        if ((loadDataWhenExist && isSamePath && !isMusicPlaying2()) || !isSamePath) {
            // Pausing first writes is_play=false; callers that go on to playMusic then write true.
            pauseMusic()
            currentSongInfo = songInfo
            LiveInteractiveEngine.obtain().importMusicPath(songInfo.path)
            currentPath = songInfo.path
            // Song info is persisted only when jsonObject is present; otherwise the previously
            // stored info is left as it was.
            if (songInfo.jsonObject != null) {
                val sharePref = SharedPrefEntry()
                sharePref.key = "live_bg_music_info"
                sharePref.value = songInfo.jsonObject.toString()
                saveSetting(sharePref)
            }
            // True tells switchMusic and playSong that a new song was imported and should be
            // started.
            return true
        }
        return false
    }

}

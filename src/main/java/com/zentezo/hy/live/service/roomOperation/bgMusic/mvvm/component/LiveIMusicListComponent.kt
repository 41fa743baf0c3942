package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component

import app.subscribe.SafeSubscriber
import com.zentezo.hy.live.component.roomOperation.music.ui.widget.LiveMusicListItemView
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

/**
 * The live room's background music list: the playlist edits, the play controls and the play
 * state callbacks of the view model, and the repository that loads the stored list.
 */
interface LiveIMusicListComponent {

    interface ViewModel {

        fun addMusic(songInfo: SongInfo)

        /**
         * Adds every song, then saves the list once.
         */
        fun addMusic(songInfos: List<SongInfo>)

        fun removeMuisc(songInfo: SongInfo)

        /**
         * 保存播放顺序
         */
        fun saveOrder(order: Int)

        /**
         * 读取本地保存的歌曲列表
         */
        fun getLocalMusic()

        fun onCheckPlaySong()

        fun onPauseOrResumeSong()

        fun onPlaySong(songInfo: SongInfo, play: Boolean, reset: Boolean)

        fun onPlayFinish()

        fun onPlayFinishBefor()

        fun onMusicPostionChanged(position: Long)

        fun onVolumeChange(volume: Float)

        fun onMusicControlClick()

        fun onResetMusic()

        fun onAddPlayPositionListener(listener: LiveMusicListItemView.OnPlayPositionListener?)

        fun onRemovePlayPositionListener()
    }

    /**
     * Implementations deliver the stored songs through the callback instead of returning them.
     */
    interface Repository {
        fun getLocalMusicData(callback: SafeSubscriber<List<SongInfo>>)
    }
}

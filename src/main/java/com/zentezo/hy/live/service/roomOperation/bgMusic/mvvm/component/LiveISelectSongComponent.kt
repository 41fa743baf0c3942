/*
 * Contracts for song selection: the view model starts, stops and keyword-searches a scan over a
 * supplied song list, and the repository returns scan folders through a callback.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component

import app.subscribe.SafeSubscriber
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo

import java.io.File

interface LiveISelectSongComponent {

    interface ViewModel {

        fun startScan()

        fun stopScan()

        /**
         * 搜索歌曲
         */
        fun searchScan(keyword: String?, originSource: ArrayList<SongInfo>)
    }

    interface Repository {
        fun getSanPaths(callback: SafeSubscriber<List<File>>)
    }
}

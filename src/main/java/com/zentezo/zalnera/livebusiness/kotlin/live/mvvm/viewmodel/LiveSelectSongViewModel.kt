/*
 * Scans storage roots for audio files, reads each file's duration into a SongInfo, and lets the UI
 * filter the collected songs by name. startScan asks the repository for root folders, and
 * justStartScan walks them with FileScanUtils. Each file passes through getSongInfoByFile and
 * postSongInfo into mScanMusicListMusic, and the finished list is posted to mScanResultLiveData.
 * searchScan filters a list given by the caller and posts the matches to mSearchResultLiveData.
 * Scan and search each hold one Disposable; searchScan cancels both, while startScan cancels only
 * the previous scan.
 */
package com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.viewmodel

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zalnera.common.mvvm.life.NetResultCallback
import com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.components.LiveSelectSongComponent
import com.zentezo.zalnera.livebusiness.kotlin.live.mvvm.respository.LiveSelectSongResponsitory
import com.zalnera.common.mvvm.viewmodel.BaseViewModel
import com.dorvinia.cylavik.commonbusiness.base.utils.FileScanUtils
import com.dorvinia.cylavik.lzlogan.Logz
import app.common.AppContextHolder
import common.StringUtils
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.File
import java.util.concurrent.TimeUnit

class LiveSelectSongViewModel : BaseViewModel<LiveSelectSongResponsitory>(), LiveSelectSongComponent.ViewModel {

    private val TAG = "LiveSelectSongViewModel"
    private var searchProcessDisposable: Disposable? = null
    private var scanProcessDisposable: Disposable? = null
    var mScanStatusLiveData: LiveData<String> = MutableLiveData()
    var mScanResultLiveData: MutableLiveData<List<SongInfo>> = MutableLiveData()
    var mSearchResultLiveData: MutableLiveData<List<SongInfo>> = MutableLiveData()
    /**
     * Accumulates every accepted song of the current scan; startScan clears it, and postSongResult
     * posts this same list object.
     */
    var mScanMusicListMusic: ArrayList<SongInfo> = ArrayList()
    /**
     * One retriever is reused for every file; each read and the final release lock on it, so
     * worker threads never read two files through it at once.
     */
    private val mMediaMetadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()


    /**
     * 更新所有扫描到的歌曲到界面
     */
    private fun postSongResult() {
        mScanResultLiveData.postValue(mScanMusicListMusic)
    }

    /**
     * 通过extractMetadata方法获得MediaData生成SongInfo
     *
     * @param retriever
     * @param path
     * @return
     */
    fun getSongInfo(retriever: MediaMetadataRetriever, path: String?): SongInfo? {
        // Stays 0 when the duration key is missing or empty, which gives the time "00:00".
        var duration = 0
        try {
            retriever.setDataSource(path)
            val name = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (null != name && name.isNotEmpty()) {
                // A non-numeric value throws here and is caught below, so such a file yields null
                // like an unreadable one.
                duration = name.toInt()
            }
        } catch (e: Exception) {
            return null
        }
        val songInfo = SongInfo()
        songInfo.path = path
        val pathEmpty = StringUtils.isEmpty(path)
        // The name is set only for an existing file; Uri.decode turns escapes such as "%20" in the
        // file name into spaces.
        if (!pathEmpty && File(path).exists()) {
            songInfo.name = Uri.decode(File(path).name)
        }
        songInfo.singer = ""
        // Duration is in milliseconds: 125000 gives minute 2 and second 125 % 60 = 5, formatted as
        // "02:05"; minutes above 99 simply print more digits.
        val minute = duration / 60000
        val second = duration / 1000 % 60
        val time = String.format("%02d:%02d", minute, second)
        songInfo.time = time
        songInfo.duration = duration
        songInfo.extension = ""
        return songInfo
    }


    private fun stopSearchScan() {
        // Disposes only a live subscription, then clears the field so repeated calls do nothing.
        if (searchProcessDisposable != null && !searchProcessDisposable?.isDisposed!!) {
            searchProcessDisposable?.dispose()
        }
        searchProcessDisposable = null
    }

    override fun onCleared() {
        super.onCleared()
        stopScan()
        stopSearchScan()
        // Locks the retriever so release cannot run while getSongInfoByFile is reading a file with
        // it.
        synchronized(mMediaMetadataRetriever) {
            mMediaMetadataRetriever?.release()
        }
    }

    override fun searchScan(keyword: String?, orignSource: ArrayList<SongInfo>) {
        // A null keyword leaves any running scan or search untouched.
        if (keyword == null) {
            return
        }
        // Both running jobs are cancelled first, so only the newest search can post results and
        // the scan list stops growing while it is filtered.
        stopScan()
        stopSearchScan()
        searchProcessDisposable = io.reactivex.e
                .l("")
                .c(500, TimeUnit.MILLISECONDS)
                .c(io.reactivex.schedulers.a.b())
                .a(io.reactivex.h.d.a.a())
                .b(Consumer<String> {
                    // Filters orignSource and posts the matches; errors and completion go to the
                    // empty ignorer objects.
                    postSearchResult(justSearchScan(keyword, orignSource))
                    com.wbtech.ums.b.b(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_SEARCH_RESULT")
                }, SearchErrorIgnorer, SearchCompleteIgnorer)
    }

    override fun startScan() {
        Logz.Companion.tag(TAG).i("startScan")
        stopScan()
        // Cleared after the old scan is stopped, so results from two scans never mix.
        mScanMusicListMusic.clear()
        mBaseRepository?.getSanPaths(object : NetResultCallback<List<File>>() {
            override fun onResult(data: List<File>) {
                // With no roots nothing is started, and mScanResultLiveData keeps its last value.
                if (data.isNotEmpty()) {
                    justStartScan(data)
                }
            }
        })
    }

    override fun stopScan() {
        Logz.Companion.tag(TAG).i("stopScan")
        if (scanProcessDisposable != null && !scanProcessDisposable!!.isDisposed) {
            scanProcessDisposable?.dispose()
        }
        scanProcessDisposable = null
    }

    override fun getRespository(): LiveSelectSongResponsitory {
        return LiveSelectSongResponsitory()
    }

    /**
     * 更新所有搜索扫描到的歌曲到界面
     */
    private fun postSearchResult(searchResultMusics: ArrayList<SongInfo>) {
        mSearchResultLiveData.postValue(searchResultMusics)
    }

    /**
     * 更新一首扫描到的歌曲到界面
     */
    private fun postSongInfo(musicData: SongInfo?) {
        // Drops null entries and any entry whose path is blank before it is added to the shared
        // list.
        if (musicData == null || StringUtils.isBlank(musicData.path)) {
            return
        }
        val songInfo = musicData
        val song: SongInfo? = songInfo
        mScanMusicListMusic.add(song!!)
    }

    /**
     * 根据搜索关键字过滤来过滤歌曲列表
     *
     * @param searchString
     * @param musicListMusic
     * @return
     */
    private fun justSearchScan(searchString: String, musicListMusic: ArrayList<SongInfo>): ArrayList<SongInfo> {
        var updateSearchResult = ArrayList<SongInfo>()
        // An empty keyword returns the input list itself, not a copy, so callers get every song.
        return if (!StringUtils.isEmpty(searchString)) {
            val length = musicListMusic.size
            for (i in 0 until length) {
                val song = musicListMusic[i]
                // Both sides are lower-cased, so the keyword "love" matches a song named
                // "My_Love.mp3".
                val songName = song.name.toLowerCase()
                val keyword = searchString.toLowerCase()
                if (songName.contains(keyword)) {
                    updateSearchResult.add(song)
                }
            }
            updateSearchResult
        } else {
            musicListMusic
        }
    }

    /**
     * 扫描所有的SDCard，收集所有的文件
     *
     * @param sdPaths
     */
    private fun justStartScan(sdPaths: List<File>) {
        // Each root folder is expanded by FileScanUtils.scanFiles into files, each file becomes a
        // SongInfo, and each one is handed to postSongInfo; the last Action posts the complete
        // list once.
        scanProcessDisposable = io.reactivex.e.f(sdPaths)
                .c(io.reactivex.schedulers.a.b())
                .a(io.reactivex.schedulers.a.b())
                .p(Function<File, io.reactivex.e<File>> { sdPath ->
                    Logz.Companion.tag(TAG).d("rxScan 1-" + sdPath.absolutePath)
                    io.reactivex.e.l(sdPath)
                })
                .a(io.reactivex.schedulers.a.b())
                .p(Function<File, io.reactivex.e<File>> { sdPath ->
                    Logz.Companion.tag(TAG).d("rxScan 2-" + sdPath.absolutePath)
                    FileScanUtils.scanFiles(sdPath)
                })
                .a(io.reactivex.schedulers.a.b())
                .v(Function<File, SongInfo> { file -> getSongInfoByFile(file) })
                .c(io.reactivex.schedulers.a.b())
                .a(io.reactivex.h.d.a.a())
                .d(Action { scanProcessDisposable = null })
                .b(Consumer { musicData -> postSongInfo(musicData) }, ScanErrorIgnorer, Action {
                    postSongResult()
                })
    }

    private fun getSongInfoByFile(file: File?): SongInfo {
        // A null or directory input yields an empty SongInfo instead of null, because the mapping
        // function declares a non-null SongInfo result.
        return if (file == null || file.isDirectory) {
            SongInfo()
        } else {
            Logz.Companion.tag(TAG).d("rxScan 3-" + file.absolutePath)
            // Synchronizing on the shared retriever keeps files read at the same time from
            // overwriting each other's data source; a null from getSongInfo falls back to an empty
            // SongInfo.
            val songInfo = synchronized(mMediaMetadataRetriever) {
                getSongInfo(mMediaMetadataRetriever, file.absolutePath)
            } ?: SongInfo()
            songInfo
        }
    }

    /**
     * This object and the two below are empty callbacks, so errors and the completion of a search
     * are dropped without any effect.
     */
    private object ScanErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
        }
    }

    private object SearchErrorIgnorer : Consumer<Throwable> {
        @Throws(Exception::class)
        override fun accept(throwable: Throwable) {
        }
    }

    private object SearchCompleteIgnorer : Action {
        @Throws(Exception::class)
        override fun run() {
        }
    }
}

/*
 * Scans folders for audio files, builds a SongInfo for each from its metadata, and filters a given
 * song list by keyword. startScan gets root paths from the repository, then justStartScan expands
 * each one with FileRxUtils.listFiles on IO threads. It reads durations through one shared
 * retriever under a lock, collects entries on the main thread, and posts the whole list when the
 * scan completes. searchScan stops any scan, waits 500 ms, then posts the songs whose names match.
 * onCleared disposes both subscriptions before releasing the retriever.
 */
package com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.vm

import android.media.MediaMetadataRetriever
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics.CobubTracker
import app.common.AppContextHolder
import common.StringUtils
import app.subscribe.SafeSubscriber
import com.zentezo.hy.common.mvvm.repository.Repository
import com.zentezo.hy.common.mvvm.viewmodel.BaseViewModel
import com.zentezo.hy.common.utils.FileRxUtils
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.component.LiveISelectSongComponent
import com.zentezo.hy.live.service.roomOperation.bgMusic.mvvm.repository.LiveSelectSongRepository
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.sdk.platformtools.utils.audio.SongInfo
import schedulers.IoSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.Observable as RxObservable
import scheduler.SchedulerProvider

class LiveSelectSongViewModel : BaseViewModel<LiveSelectSongRepository>(),
    LiveISelectSongComponent.ViewModel {
    //搜索disposable
    private var searchDisposable: Disposable? = null
    private val TAG = "LiveSelectSongViewModel"
    /** Scan音乐相关 */
    private var scanDisposable: Disposable? = null
    var mScanStatusLiveData: LiveData<String> = MutableLiveData<String>()
    /**
     * Set only when a scan completes, and it receives the same list object as mScanMusicListMusic.
     */
    var mScanResultLiveData: MutableLiveData<List<SongInfo>> =
        MutableLiveData<List<SongInfo>>()
    /** 搜索结果相关 */
    var mSearchResultLiveData: MutableLiveData<List<SongInfo>> = MutableLiveData()
    /** 音乐相关 */
    var mScanMusicListMusic: ArrayList<SongInfo> = ArrayList<SongInfo>()
    /**
     * One retriever serves every scanned file, so each use synchronizes on it because the map step
     * runs on IO scheduler threads.
     */
    private var metadataRetriever: MediaMetadataRetriever = MediaMetadataRetriever()
    override fun getRepository(): LiveSelectSongRepository {
        return createRepository()
    }

    fun createRepository(): LiveSelectSongRepository {
        return LiveSelectSongRepository()
    }

    override fun onCleared() {
        super.onCleared()
        stopScan()
        cancelSearch()
        // Taking the lock waits for any getSongInfo call still in progress, so release never runs
        // during an extraction.
        synchronized(metadataRetriever) {
            metadataRetriever?.release()
        }
    }

    override fun searchScan(keyword: String?, originSource: ArrayList<SongInfo>) {
        // A null keyword returns before cancelling anything, so the previous search and scan keep
        // running; an empty keyword goes on and posts the whole source list.
        if (keyword == null) {
            return
        }
        stopScan()
        cancelSearch()
        // Each call disposes the previous pending delay, so only the last keyword given within 500
        // ms is filtered.
        val ob = RxObservable.just("")
            .delay(500, TimeUnit.MILLISECONDS)
        searchDisposable = ob.subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(Consumer {
                // Runs on the main thread, after observeOn.
                val filtrateMusic = justSearchScan(keyword, originSource)
                postSearchResult(filtrateMusic)
                CobubTracker.trackEvent(AppContextHolder.getContext(), "EVENT_LIVE_LIVEHOME_MUSICBANK_SEARCH_RESULT")
            }, Consumer {
                // 忽略搜索错误
            }, Action {
                doNothing()
            })
    }

    private fun justSearchScan(
        keywords: String,
        orignSource: ArrayList<SongInfo>
    ): ArrayList<SongInfo> {
        // With an empty keyword the caller's own list instance is returned, not a copy; otherwise
        // matching is a case-insensitive substring test, e.g. "Ab" matches "my abc.mp3".
        var returnList: ArrayList<SongInfo> = orignSource
        if (!StringUtils.isEmpty(keywords)) {
            var tempList = ArrayList<SongInfo>()
            for (i in 0 until orignSource.size) {
                val originName = orignSource[i].name.lowercase(Locale.getDefault())
                val keywordLowCase = keywords.lowercase(Locale.getDefault())
                if (originName.contains(keywordLowCase)) {
                    tempList.add(orignSource[i])
                }
            }
            returnList = tempList
        }
        return returnList
    }

    private fun doNothing() {
    }

    private fun cancelSearch() {
        if (searchDisposable != null && !searchDisposable!!.isDisposed) {
            searchDisposable?.dispose()
        }
        searchDisposable = null
    }

    override fun startScan() {
        Logz.tag(TAG).i("startScan")
        stopScan()
        // Stopping first and then clearing keeps a previous scan from adding entries after the
        // clear.
        mScanMusicListMusic.clear()
        repo?.getSanPaths(object : SafeSubscriber<List<File>>() {
            override fun onNext(data: List<File>) {
                // An empty path list starts no scan, so no result is posted.
                if (data.isNotEmpty()) {
                    justStartScan(data)
                }
            }
        })
    }

    override fun stopScan() {
        Logz.tag(TAG).i("stopScan")
        if (scanDisposable != null && !scanDisposable!!.isDisposed) {
            scanDisposable?.dispose()
        }
        scanDisposable = null
    }

    private fun justStartScan(files: List<File>) {
        Logz.tag(TAG).i("justStartScan files size + ${files.size}")
        val observable = RxObservable.fromIterable(files)
            .subscribeOn(IoSchedulers.io())
            .observeOn(IoSchedulers.io())
            .flatMap { file ->
                Logz.tag(TAG).d("rxScan 1-${file.absolutePath}")
                RxObservable.just(file)
            }
            .observeOn(IoSchedulers.io())
            .flatMap { file ->
                Logz.tag(TAG).d("rxScan 2-${file.absolutePath}")
                FileRxUtils.listFiles(file)
            }
            .observeOn(IoSchedulers.io())
            .map { file ->
                getSongInfoByFile(file)
            }
            .subscribeOn(IoSchedulers.io())
            .observeOn(SchedulerProvider.mainThread())
            .doFinally {
                // doFinally runs on completion, error or dispose, so stopScan afterwards finds
                // null.
                scanDisposable = null
            }
        // On error the completion Action is skipped, so a partial list is never posted.
        scanDisposable = observable.subscribe(
            Consumer { songInfo ->
                postSongInfo(songInfo)
            },
            Consumer {
                // 忽略扫描错误
            },
            Action {
                publishScanResult()
            })
    }

    private fun getSongInfoByFile(file: File?): SongInfo {
        // Null files and directories give an empty SongInfo, and this relies on postSongInfo
        // dropping entries whose path is blank.
        return if (file != null && !file.isDirectory) {
            Logz.tag(TAG).d("rxScan 3-${file.absolutePath}")
            val info = synchronized(metadataRetriever) { getSongInfo(metadataRetriever, file.absolutePath) }
            info ?: SongInfo()
        } else SongInfo()
    }

    private fun postSongInfo(songInfo: SongInfo?) {
        songInfo?.let {
            if (!StringUtils.isBlank(it.path))
                // Called on the main thread, so the list is only mutated there.
                mScanMusicListMusic.add(it)
        }
    }

    fun getSongInfo(retriever: MediaMetadataRetriever, path: String?): SongInfo? {
        var len = 0
        try {
            // Any exception, including a non-numeric duration failing toInt, returns null, which
            // getSongInfoByFile turns into an empty SongInfo.
            retriever.setDataSource(path)
            val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            if (durationStr != null && durationStr.isNotEmpty()) {
                len = durationStr.toInt()
            }
        } catch (e: Exception) {
            Logz.tag(TAG).e("getSongInfo fail msg = ${e.message}" + ", path = " + path)
            return null
        }
        val songInfo = SongInfo()
        songInfo.path = path
        if (!StringUtils.isEmpty(path) && File(path).exists()) {
            val fileName = File(path).name
            // Uri.decode turns percent escapes into characters, e.g. "a%20b.mp3" becomes "a
            // b.mp3"; a missing file leaves the name unset.
            songInfo.name = Uri.decode(fileName)
        }
        songInfo.singer = ""
        // Minutes are not capped at 60: 125000 ms gives "02:05" and 3700000 ms gives "61:40".
        songInfo.time = String.format("%02d:%02d", len / (1000 * 60), (len / 1000) % 60)
        songInfo.duration = len
        songInfo.extension = ""
        return songInfo
    }


    private fun postSearchResult(songInfos: ArrayList<SongInfo>) {
        mSearchResultLiveData.postValue(songInfos)
    }

    private fun publishScanResult() {
        // Posts the live list instance, which the next startScan clears and refills in place.
        mScanResultLiveData?.postValue(mScanMusicListMusic)
    }
}

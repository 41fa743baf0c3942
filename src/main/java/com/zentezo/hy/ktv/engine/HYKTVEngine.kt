/*
 * Builds a karaoke engine that serves its play-info, interactive and download contracts by
 * delegating them to three providers and runs its own coroutines in the supplied scope. On
 * construction it applies the configuration and launches three collectors. The first forwards play
 * positions to a callback. The second forwards each play-info update to a callback and swaps it
 * into the latest-cache state, stopping the music when the header uid leaves the singing list. The
 * third asks for a lyric download whenever a positive transaction id changes. release cancels that
 * scope and then releases each provider.
 */
package com.zentezo.hy.ktv.engine

import app.scope.AppScope
import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.component.util.KtvEngineEventReporter
import com.zentezo.hy.ktv.config.bean.HYKTVStartConfiguration
import com.zentezo.hy.ktv.downloader.contract.HYKTVDownloadContract
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineContract
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineDownloadContract
import com.zentezo.hy.ktv.engine.contract.HYKTVEngineInteractiveContract
import com.zentezo.hy.ktv.engine.contract.HYKTVEnginePlayInfoContract
import com.zentezo.hy.ktv.engine.provider.HYKTVEngineDownloadProvider
import com.zentezo.hy.ktv.engine.provider.HYKTVEngineInteractiveProvider
import com.zentezo.hy.ktv.engine.provider.HYKTVSingingInfoProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The constructor is private, so instances come only from the companion invoke, which wires the
 * providers to the same scope.
 */
class HYKTVEngine private constructor(
    configuration: HYKTVStartConfiguration,
    private val singingInfoProvider: HYKTVSingingInfoProvider,
    private val interactiveProvider: HYKTVEngineInteractiveProvider,
    private val downloadProvider: HYKTVEngineDownloadProvider,
    private val coroutineScope: CoroutineScope,
) : HYKTVEngineContract,
    CoroutineScope by coroutineScope,
    HYKTVEnginePlayInfoContract by singingInfoProvider,
    HYKTVEngineInteractiveContract by interactiveProvider,
    HYKTVEngineDownloadContract by downloadProvider {
    private var onPlayPosition: ((Long) -> Unit)? = null
    private var onPlayState: ((HYKTVSingingInfoBean) -> Unit)? = null
    /**
     * Read once at construction, so a later setConfig call does not change which user is checked
     * for leaving the singing list.
     */
    private val headerUid = configuration.header?.uid

    init {
        // Runs before the collectors are launched, so the configuration's callbacks and liveId are
        // assigned before any of them is started.
        setConfig(configuration)
        interactiveProvider.playPosition.onEach {
            onPlayPosition?.invoke(it)
        }.launchIn(this)
        singingInfoProvider.playInfoSharedFlow.onEach { playInfoBean ->
            onPlayState?.invoke(playInfoBean)
            HYKTVLogUtil.logProvider.logInfoWithArgs(
                "HYKTVEngine",
                "playInfoSharedFlow",
                "songId = ${playInfoBean.songId}, playStatus = ${playInfoBean.playStatus}, playMode = ${playInfoBean.playMode}"
            )
            // 当前最新的演唱状态
            val playInfoLatestCacheFlow = singingInfoProvider.playInfoLatestCacheFlow
            // Compare-and-set loop: if another writer replaces the cache between the read and
            // compareAndSet, the check repeats against the newer value. In that case stopMusic can
            // run more than once for one update.
            var oldPlayInfoBean: HYKTVSingingInfoBean?
            do {
                oldPlayInfoBean = playInfoLatestCacheFlow.value
                // 判断角色是否从上麦变成下麦，如果是，停止播放伴奏
                val hasHeader = oldPlayInfoBean.singingUserList.any {
                    headerUid == it.userId
                }
                val checkStateSync = playInfoBean.singingUserList.any {
                    headerUid == it.userId
                }
                // Example: the old list holds headerUid 7 and the new list does not, so music
                // stops and the last received play-position time is cleared. If 7 is in both
                // lists, or in neither, nothing stops.
                if (hasHeader && !checkStateSync) {
                    //stop interactive music
                    interactiveProvider.stopMusic()
                    interactiveProvider.mLastReceivedPlayPosTime = null
                    HYKTVLogUtil.logProvider.logInfoWithArgs("HYKTVEngine", "playInfoLatestCacheFlow", "stopMusic userList = ${playInfoBean.singingUserList}")
                }
            } while (!playInfoLatestCacheFlow.compareAndSet(oldPlayInfoBean, playInfoBean))
        }.launchIn(this)
        // Ids 0, 5, 5, 6 trigger downloads for 5 and 6 only. Because zero is filtered out before
        // the distinct check, the sequence 5, 0, 5 downloads 5 just once.
        singingInfoProvider.playInfoLatestCacheFlow.filter {
            it.transactionId > 0
        }.distinctUntilChanged { old, new ->
            // 事务id发生变化，需要下载歌词
            old.transactionId == new.transactionId
        }.onEach {
            // invokeLyric is passed as the callback, so the result is checked against whichever
            // transaction is current when the download finishes.
            this@HYKTVEngine.downloadLyric(
                it.songId,
                it.songName,
                it.validationCode,
                it.lyricUrl,
                it.lyricType,
                it.transactionId,
                it.thirdPlatformId,
                true,
                true,
                ::invokeLyric
            )
        }.launchIn(this)
        KtvEngineEventReporter.reportEngineStart(singingInfoProvider.liveId)
    }

    /**
     * Returns true only when parsing is requested and the id still matches the cached transaction.
     * A lyric for a transaction that has since been replaced yields false and an error log.
     */
    private fun invokeLyric(transactionId: Long, parseLyric: Boolean): Boolean {
        return if (parseLyric && transactionId == singingInfoProvider.playInfoLatestCacheFlow.value.transactionId) {
            HYKTVLogUtil.logProvider.logInfoWithArgs(
                "HYKTVEngine", "invokeLyric", "transactionId = $transactionId"
            )
            true
        } else {
            HYKTVLogUtil.logProvider.logErrorWithArgs(
                "HYKTVEngine",
                "invokeLyric",
                "transactionId = $transactionId, playStateCache = ${singingInfoProvider.playInfoLatestCacheFlow.value.transactionId}, parseLyric = $parseLyric"
            )
            false
        }
    }

    override fun release() {
        KtvEngineEventReporter.reportEngineRelease(singingInfoProvider.liveId)
        onPlayPosition = null
        onPlayState = null
        // Cancels the supplied scope itself, which stops all three collectors and any provider
        // work running in it. If a caller passes in a shared scope, that scope is cancelled too.
        this.cancel()
        singingInfoProvider.release()
        interactiveProvider.release()
        downloadProvider.release()
        HYKTVLogUtil.logProvider.logInfoWithArgs("HYKTVEngine", "release", "")
    }

    override fun setConfig(config: HYKTVStartConfiguration) {
        // Each field is applied only when non-null, so a partial configuration keeps the values
        // set earlier.
        config.liveId?.toLong()?.let { newLiveId ->
            singingInfoProvider.liveId = newLiveId
            KtvEngineEventReporter.reportEngineUpdate(newLiveId)
        }
        config.onLyricDownload?.let {
            downloadProvider.onLyricDownload = it
        }
        config.onLyricParseCompletion?.let {
            downloadProvider.onLyricParseCompletion = it
        }
        config.onPlayPosition?.let {
            this.onPlayPosition = it
        }
        config.onPlayState?.let {
            this.onPlayState = it
        }
        HYKTVLogUtil.logProvider.logInfoWithArgs(
            "HYKTVEngine",
            "setConfig",
            "liveId = ${config.liveId}"
        )
    }

    override fun setMusicVolume(volume: Float): Int {
        return interactiveProvider.setInteractiveMusicVolume(volume)
    }

    override fun setMicVolume(volume: Float): Int {
        return interactiveProvider.setInteractiveMicVolume(volume)
    }

    override fun updatePlayInfo(playState: HYKTVSingingInfoBean) {
        singingInfoProvider.updatePlayInfo(playState)
    }

    companion object {
        /**
         * Lets callers write HYKTVEngine(config, downloader). A new default scope is created on
         * each call unless the caller supplies one.
         */
        operator fun invoke(
            config: HYKTVStartConfiguration,
            downloader: HYKTVDownloadContract,
            coroutineScope: CoroutineScope = AppScope(),
        ): HYKTVEngine {
            return HYKTVEngine(
                configuration = config,
                singingInfoProvider = HYKTVSingingInfoProvider(coroutineScope),
                interactiveProvider = HYKTVEngineInteractiveProvider(coroutineScope),
                downloadProvider = HYKTVEngineDownloadProvider(downloader),
                coroutineScope = coroutineScope
            )
        }
    }
}

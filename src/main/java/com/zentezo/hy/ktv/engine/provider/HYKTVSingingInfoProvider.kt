/*
 * Publishes singing progress for one live room. updatePlayInfo forwards a bean only when its
 * liveId equals the provider's non-null, non-zero liveId. It goes into a one-slot buffer that
 * drops the oldest entry. That buffer is shared in the given scope on the IO dispatcher and stays
 * active for five seconds after the last subscriber leaves. release clears liveId, so later
 * updates are dropped until liveId is set again.
 */
package com.zentezo.hy.ktv.engine.provider

import com.zentezo.hy.ktv.component.bean.HYKTVSingingInfoBean
import com.zentezo.hy.ktv.component.util.HYKTVLogUtil
import com.zentezo.hy.ktv.engine.contract.HYKTVEnginePlayInfoContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.flow.shareIn

/**
 * 演唱信息的提供者
 */
class HYKTVSingingInfoProvider constructor(
    coroutineScope: CoroutineScope
) : HYKTVEnginePlayInfoContract {

    override var liveId: Long? = null
    /**
     * 进度信息
     */
    private val playInfoMutableFlow = MutableSharedFlow<HYKTVSingingInfoBean>(1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private val sharedPlayInfo = playInfoMutableFlow
        .filterNotNull()
        .retryWhen { cause, attempt ->
            HYKTVLogUtil.logProvider.warn(TAG, "playState", "retryWhen reason = $cause, attempt = $attempt")
            // 指数退避, 最长30秒
            delay(minOf((1L shl attempt.toInt()) * 1000L, 30_000L))
            // Returning true retries after every failure, with no limit on attempts.
            true
        }
        .flowOn(Dispatchers.IO)
        .shareIn(coroutineScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * 缓存最近一个数据的流
     */
    private val latestCacheLazy = lazy {
        MutableStateFlow<HYKTVSingingInfoBean>(HYKTVSingingInfoBean())
    }

    override val playInfoLatestCacheFlow: MutableStateFlow<HYKTVSingingInfoBean>
        get() = latestCacheLazy.value

    override val playInfoSharedFlow: SharedFlow<HYKTVSingingInfoBean>
        get() = sharedPlayInfo

    override fun release() {
        liveId = null
    }

    override fun updatePlayInfo(playState: HYKTVSingingInfoBean) {
        val localLiveId = liveId
        if (localLiveId != null && playState.liveId == localLiveId && playState.liveId != 0L) {
            // tryEmit does not suspend. With DROP_OLDEST it always succeeds, replacing any value
            // still held in the single slot.
            playInfoMutableFlow.tryEmit(playState)
        }
        HYKTVLogUtil.logProvider.info(TAG, "updatePlayInfo", "liveId = ${playState.liveId}, this.liveId = $liveId")
    }

    companion object {
        private const val TAG = "HYKTVPlayInfoProvider"
    }
}

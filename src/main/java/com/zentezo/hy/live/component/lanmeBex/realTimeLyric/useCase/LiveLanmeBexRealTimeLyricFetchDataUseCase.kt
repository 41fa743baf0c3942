/*
 * Fetches the full real-time lyric data for a song in a coroutine and passes any non-null result
 * to a callback. Each call first waits a random jitter, then takes the `requesting` flag so that
 * only one network request runs at a time; calls that find the flag taken are dropped, not queued.
 * In limit mode, `canRequest4LimitMode` decides before the request whether a trigger may go
 * through, and `updateRequestCount4LimitMode` moves to the next backoff round after a request
 * returns. `tag`, `requestCount` and `triggerCount` are shared between these methods and `reset`,
 * which are all synchronized on the instance.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.useCase

import com.zentezo.hy.live.component.roomFramework.main.useCase.ScopeManager
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.LiveLanmeBexRealTimeLyricNetworkService
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.network.model.LiveLanmeBexRealTimeLyricBizModel
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.util.LiveLanmeBexRealTimeLyricLogUtil
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * 获取实时歌词数据
 */
class LiveLanmeBexRealTimeLyricFetchDataUseCase {

    // scope
    private val mCoroutineScopeUseCase by lazy {
        ScopeManager("LiveLanmeBexRealTimeLyricFetchDataUseCase")
    }

    // 网络服务，用来请求数据
    private val mLiveLanmeBexRealTimeLyricNetworkService by lazy {
        LiveLanmeBexRealTimeLyricNetworkService()
    }

    // 请求抖动时间配置
    private val mRequestJitterTimeArray by lazy {
        LiveMiddlewareCloudConfigManager.get().getRealTimeLyricConfig().requestJitterTimeArray
    }

    private var tag: String? = null // 用于区分是否是当前歌曲
    private var requestCount = 0 // 记录全量歌词请求次数
    private var triggerCount = 0 // 记录全量歌词请求触发次数

    // 并发锁，避免高频重复触发重复请求后端，配置了随机延时，避免同一时刻大量用户频繁触发
    private val requesting = AtomicBoolean(false)

    /**
     * 获取实时歌词数据
     *
     * @param isRequestLimitMode 是否是请求限制模式
     * @param songID 歌曲id
     * @param liveID 房间id
     * @param block 回调
     */
    fun getRealTimeLyricData(
        isRequestLimitMode: Boolean, // 为 true 时限制全量歌词请求次数
        songID: String?,
        liveID: Long,
        block: (data: LiveLanmeBexRealTimeLyricBizModel) -> Unit
    ) {
        if (songID.isNullOrBlank()) return
        // If the scope is null, nothing is launched and the call does nothing.
        mCoroutineScopeUseCase.getScope()?.launch {
            // 随机延迟，避免同一时刻大量用户请求
            delay(Random.nextLong(mRequestJitterTimeArray[0], mRequestJitterTimeArray[1]))
            // The flag is taken only after the delay, so two calls whose delays overlap still end
            // up with one request.
            if (!requesting.compareAndSet(false, true)) {
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
                    "LiveLanmeBexRealTimeLyricFetchDataUseCase",
                    "getRealTimeLyricData",
                    "正在请求中，丢弃重复请求"
                )
                return@launch
            }
            if (isRequestLimitMode) { // 限制模式下先检查是否允许本次请求
                if (!canRequest4LimitMode(songID)) {
                    // A rejected trigger must release the flag here, because the try/finally below
                    // is never reached.
                    requesting.set(false)
                    return@launch
                }
            }
            try {
                val data = mLiveLanmeBexRealTimeLyricNetworkService.getRealTimeLyricData(songID, liveID)
                if (isRequestLimitMode) {
                    // This only runs when the request did not throw, so a failed request leaves
                    // the round unchanged. A null result still uses up a round.
                    updateRequestCount4LimitMode(songID)
                }
                if (data != null) {
                    block.invoke(data)
                }
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine really stops, and `finally` still
                // clears the flag.
                throw error
            } catch (error: Throwable) {
                LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().error(
                    "LiveLanmeBexRealTimeLyricFetchDataUseCase",
                    "getRealTimeLyricData",
                    "songID:$songID 全量歌词请求异常：${error.message}"
                )
            } finally {
                requesting.set(false)
            }
        }
    }

    // 执行全量歌词接口请求次数限制，同一首歌最多请求 MAX_REQUEST_COUNT 次，递进退避触发，
    // 即第 1、2、5、12、25 次触发时执行全量歌词接口，其余触发都不执行
    @Synchronized
    private fun canRequest4LimitMode(songId: String): Boolean {
        // 不同歌曲，重置计数
        if (tag != songId) {
            // A new song starts again at round 0. While `requestCount` stays 0 (for example, after
            // failed requests), every trigger is allowed through.
            tag = songId
            requestCount = 0
            triggerCount = 0
            return true
        }

        // 达到上限，不再请求
        if (requestCount >= MAX_REQUEST_COUNT) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
                "LiveLanmeBexRealTimeLyricFetchDataUseCase",
                "canRequest4LimitMode",
                "songID:${songId} 全量歌词请求已达最大次数 $MAX_REQUEST_COUNT，不再请求"
            )
            return false
        }

        // 首次请求直接放行
        if (requestCount <= 0) {
            return true
        }

        // 递进退避触发：本轮累计触发次数达到对应阈值才真正请求
        triggerCount++
        val threshold = BACKOFF_THRESHOLDS[requestCount - 1]
        if (triggerCount < threshold) {
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
                "LiveLanmeBexRealTimeLyricFetchDataUseCase",
                "canRequest4LimitMode",
                "songID:${songId} 全量歌词请求未到退避次数，触发次数：$triggerCount/$threshold，本次不请求"
            )
            return false
        }

        return true
    }

    /**
     * 重置请求记录，并取消协程作用域
     */
    @Synchronized
    fun reset() {
        tag = null
        requestCount = 0
        triggerCount = 0
        mCoroutineScopeUseCase.cancelScope()
    }

    // 请求完成后，更新请求次数
    @Synchronized
    private fun updateRequestCount4LimitMode(songId: String) {
        // A result that comes back after `reset` or after a switch to another song is not counted
        // against the current song.
        if (tag == songId) {
            // 已执行的轮次（0-based），用于确定下一轮的退避次数
            val executedRound = requestCount++
            // 重置下一轮触发计数，累计够对应阈值次数才触发
            triggerCount = 0
            // 下一轮的退避次数，无后续轮次时为 0
            val nextBackoff = BACKOFF_THRESHOLDS.getOrNull(executedRound) ?: 0
            LiveLanmeBexRealTimeLyricLogUtil.getLogProvider().info(
                "LiveLanmeBexRealTimeLyricFetchDataUseCase",
                "updateRequestCount4LimitMode",
                "songID:${songId} 全量歌词请求次数：$requestCount/$MAX_REQUEST_COUNT，下次请求退避次数：$nextBackoff"
            )
        }
    }

    companion object {
        // 每轮需要累计的触发次数，本轮需触发到该次数才真正请求全量歌词接口
        private val BACKOFF_THRESHOLDS = intArrayOf(1, 3, 7, 13)

        // 同一首歌全量歌词接口的最大请求次数
        private val MAX_REQUEST_COUNT = BACKOFF_THRESHOLDS.size + 1
    }
}

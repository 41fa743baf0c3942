/*
 * Keeps one round-singing config in memory through a lazily built singleton reached with get().
 * Both fetch paths launch on a main-thread scope, ask the repository for the config, store any
 * non-null configInfo and then post a fetched event carrying the live id. clearConfig empties the
 * cache, so the next getRoundSingingConfig call sends a request again.
 */
package com.zentezo.hy.live.component.lanmeBex.roundSinging.manager

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingConfigFetchedEvent
import com.zentezo.hy.live.component.lanmeBex.roundSinging.mvvm.repository.LiveLanmeBexRoundSingingRepository
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigBizModel
import com.zentezo.hy.live.component.lanmeBex.roundSinging.network.model.LiveLanmeBexRoundSingingConfigResponseBizModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** 直播间轮流唱 配置信息缓存 */
class LiveLanmeBexRoundSingingConfigManager {
    companion object {
        private val instance by lazy { LiveLanmeBexRoundSingingConfigManager() }
        fun get() = instance
    }

    /** 协程作用域 */
    private val mainScope by lazy { MainScope() }

    /** 数据请求层 */
    private val repository: LiveLanmeBexRoundSingingRepository by lazy { LiveLanmeBexRoundSingingRepository() }

    /** 当前缓存的轮流唱配置信息 */
    var config: LiveLanmeBexRoundSingingConfigBizModel? = null
        /**
         * Only clearConfig and the two fetch paths write this value.
         */
        private set

    fun clearConfig() {
        this.config = null
    }

    /** 主动拉取 轮流唱 配置数据填充 */
    fun fetchRoundSingingConfig() {
        mainScope.launch {
            // The live id is read when the coroutine runs, and the same id is used for both the
            // request and the event.
            val liveId = LivePlayerHelper.getInstance().liveId
            val result: LiveLanmeBexRoundSingingConfigResponseBizModel? = repository.getRoundSingingPKConfigInfo(liveId)
            // A null response or a null configInfo keeps the current cache and posts no event.
            result?.configInfo?.let {
                config = it
                LiveLanmeBexRoundSingingConfigFetchedEvent.post(liveId)
            }
        }
    }

    /**
     * 提供配置信息的获取
     * 注意此方法内部是进行异步的数据请求进行数据的获取，需要通过callback的方式获取结果。
     * 若已有缓存数据且传入了callback，会直接回调已缓存的数据。
     */
    fun getRoundSingingConfig(
        liveId: Long,
        callback: ((LiveLanmeBexRoundSingingConfigBizModel?) -> Unit)?
    ) {
        // With a null callback the cache is ignored, so the call only refreshes the cache and
        // posts the event.
        if (config != null && callback != null) {
            /** 结果数据存在则直接回调现存数据，不再发起请求 */
            callback(config)
            return
        }
        mainScope.launch {
            val result: LiveLanmeBexRoundSingingConfigResponseBizModel? = repository.getRoundSingingPKConfigInfo(liveId)
            val configInfo= result?.configInfo
            if (configInfo != null) {
                config = configInfo
                // The event is posted before the callback runs, so listeners already see the new
                // config.
                LiveLanmeBexRoundSingingConfigFetchedEvent.post(liveId)
                callback?.invoke(configInfo)
            } else {
                // A failed or empty response gives the callback null but leaves any earlier cached
                // config in place.
                callback?.invoke(null)
            }
        }
    }
}

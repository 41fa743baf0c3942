/*
 * Reports video playback analytics events through RDSAgent. A single instance is created lazily
 * and reached through get(). Each report method builds a parameter map, fills it with the video
 * URL and posts it under its own event name.
 */
package com.zentezo.hy.common.video.util

import com.dorvinia.cylavik.rds.RDSAgent

class HYVideoPlayerRdsUtil {

    companion object {
        private val instanceLazy by lazy { HYVideoPlayerRdsUtil() }

        private fun getInstance(): HYVideoPlayerRdsUtil {
            return instanceLazy
        }

        fun get(): HYVideoPlayerRdsUtil {
            return getInstance()
        }
    }

    /**
     * 上报 RDS 事件，封装 RDSAgent.postEvent。
     *
     * @param eventName 事件名称（如 "EVENT_HY_VIDEO_PLAY_FIRST_PACKET"）
     * @param fillParams 参数填充闭包，用于动态填充参数
     */
    fun reportEvent(eventName: String, fillParams: (MutableMap<String, Any>) -> Unit) {
        // A fresh map is built on each call, so parameters from earlier events never carry into
        // this one.
        val params = mutableMapOf<String, Any>()
        fillParams(params)
        RDSAgent.postEvent(eventName, params, true)
    }

    /**
     * 视频首包
     */
    fun reportVideoFirstPacketEvent(url: String) {
        reportEvent("EVENT_HY_VIDEO_PLAY_FIRST_PACKET") {
            // All three report methods put the URL under the same videoUrl key.
            it["videoUrl"] = url
        }
    }

    /**
     * 视频第一次播放
     */
    fun reportVideoStartPlayEvent(url: String) {
        reportEvent("EVENT_HY_VIDEO_START_PLAY") {
            it["videoUrl"] = url
        }
    }

    /**
     * 视频播放命中缓存
     */
    fun reportVideoPlayHitCacheEvent(url: String) {
        reportEvent("EVENT_HY_VIDEO_PLAY_HIT_CACHE") {
            it["videoUrl"] = url
        }
    }
}

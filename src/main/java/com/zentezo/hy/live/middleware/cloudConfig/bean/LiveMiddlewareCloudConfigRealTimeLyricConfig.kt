/*
 * Stores the lyric view timing settings, and the getters turn missing or invalid values into
 * defaults on each read. The jitter range is checked as a pair rather than one bound at a time.
 */
package com.zentezo.hy.live.middleware.cloudConfig.bean

class LiveMiddlewareCloudConfigRealTimeLyricConfig {
    /**
     * 收不到停止播放的间隔：毫秒，用于隐藏歌词显示的延时控制
     * 默认1500ms
     */
    var closeViewDelayTime: Long = 0L
        get() {
            // Zero or negative, including the unset initial value, reads as 1500 ms.
            return if (field <= 0L) {
                1500L
            } else {
                field
            }
        }

    /**
     * 收不到停止播放的超时时间：毫秒，用于隐藏歌词显示
     * Default 2 min
     */
    var closeViewTimeOutTime: Long = 0L
        get() {
            return if (field <= 0L) {
                2 * 60 * 1000L
            } else {
                field
            }
        }

    /**
     * 歌词请求抖动范围：起始值
     * 默认100
     */
    private var requestJitterBeginTime: Long = 0L

    /**
     * 歌词请求抖动范围：结束值
     * 默认 3000
     */
    private var requestJitterEndTime: Long = 0L

    /**
     * 歌词请求抖动范围：[起始值, 结束值]
     * 默认 [100,3000]
     */
    val requestJitterTimeArray: LongArray
        get() {
            // Any invalid pair falls back to [100, 3000] as a whole: begin 3000 and end 100 gives
            // the default, while begin 0 and end 500 stays [0, 500].
            return if (requestJitterBeginTime < 0 || requestJitterEndTime <= 0L || requestJitterBeginTime >= requestJitterEndTime) {
                longArrayOf(100, 3000L)
            } else {
                longArrayOf(requestJitterBeginTime, requestJitterEndTime)
            }
        }
}

package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.lanvoTix.contract

/**
 * <pre>
 * desc   : 实时歌词功能埋点服务提供
 *
 * </pre>
 */
interface LiveLanmeBexRealTimeLyricLanvoTixContract {
    /**
     * 实时歌词ui展示
     * @param njUserID 主播uid
     */
    fun reportRealTimeLyricViewElementExposure(njUserID: Long)
}

/*
 * Reports that the real-time lyric view was shown to the Spider tracking manager, using one
 * instance for the whole process. Because the constructor is private, get() is the only way to
 * reach the lazily built instance, which is created on the first call. Kotlin's lazy is
 * synchronized by default, so concurrent first calls still create a single object.
 */
package com.zentezo.hy.live.component.lanmeBex.realTimeLyric.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.realTimeLyric.lanvoTix.contract.LiveLanmeBexRealTimeLyricLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * <pre>
 * desc   :  实时歌词功能埋点服务
 *
 * </pre>
 */
class LiveLanmeBexRealTimeLyricLanvoTixService private constructor() : LiveLanmeBexRealTimeLyricLanvoTixContract {
    companion object {
        private val instance by lazy {
            MethodTracer.i(9252)
            val lanvoTixService = LiveLanmeBexRealTimeLyricLanvoTixService()
            MethodTracer.o(9252)
            lanvoTixService
        }

        @JvmStatic
        fun get(): LiveLanmeBexRealTimeLyricLanvoTixService {
            MethodTracer.i(9255)
            val service = instance
            MethodTracer.o(9255)
            return service
        }
    }

    /**
     * Every field in the tracking option is fixed except the page business id, which is the anchor
     * uid as a decimal string; for example, 12345 becomes "12345". The builder's jsonObject is
     * what gets passed to trackElementExposure.
     */
    override fun reportRealTimeLyricViewElementExposure(njUserID: Long) {
        MethodTracer.i(9256)
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("EE2025070901")
            setTitle("直播间")
            setElementName("歌词UI展示")
            setPageType("room")
            setPageBusinessId(njUserID.toString())
            setSource("APP")
        }.jsonObject)
        MethodTracer.o(9256)
    }
}

/*
 * Sends analytics events for the personal sing room through SpiderLanvoTixManager. Each report
 * method builds a fresh SpiderLanvoTixOption with its Builder. It fills a fixed exclusiveId, the
 * shared title and an element name, and turns the numeric arguments into string business fields.
 * It then hands the builder's jsonObject to trackContentExposure for the four exposure methods or
 * to trackAppClick for the two click methods. Callers reach the single instance through get(), and
 * no other state is kept between calls.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.lanvoTix.contract.LiveLanmeBexMusicPersonalLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * 个人K歌埋点服务
 */
class LiveLanmeBexMusicPersonalLanvoTixService : LiveLanmeBexMusicPersonalLanvoTixContract {

    /**
     * 获取埋点服务实例
     */
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so only one instance is created even if several
         * threads call get() at the same time for the first time.
         */
        private val lazyInstance: Lazy<LiveLanmeBexMusicPersonalLanvoTixService> = lazy {
            MethodTracer.i(8936)
            LiveLanmeBexMusicPersonalLanvoTixService().also {
                MethodTracer.o(8936)
            }
        }

        private fun getInstance(): LiveLanmeBexMusicPersonalLanvoTixService {
            MethodTracer.i(8937)
            return lazyInstance.value.also {
                MethodTracer.o(8937)
            }
        }

        @JvmStatic
        fun get(): LiveLanmeBexMusicPersonalLanvoTixService {
            MethodTracer.i(8938)
            return getInstance().also {
                MethodTracer.o(8938)
            }
        }
    }

    /**
     * 虚拟人物区曝光
     * @param liveID 直播id
     * @param singMode 动板类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportVirtualViewElementExposure(
        liveID: Long,
        singMode: Int,
        njUserID: Long
    ) {
        MethodTracer.i(8942)
        // run makes the manager the receiver so trackContentExposure resolves on it. apply fills
        // the builder, and let passes that builder on as it.
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2026091604"
                title = "虚拟个播房"
                elementName = "虚拟分身布局"
                pageBusinessId = liveID.toString()
                // The numeric mode is sent as text, for example singMode 2 becomes "2", and the
                // user ID is sent the same way.
                elementBusinessType = singMode.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackContentExposure(it.jsonObject)
            }
        }
        MethodTracer.o(8942)
    }

    /**
     * 互动气泡曝光
     * @param liveID 直播id
     * @param bubbleType 气泡类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportInteractiveBubbleElementExposure(liveID: Long, bubbleType: Int, njUserID: Long) {
        MethodTracer.i(8941)
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2026091603"
                title = "虚拟个播房"
                elementName = "互动气泡"
                pageBusinessId = liveID.toString()
                // The bubble type goes into the same elementBusinessType slot that the other
                // exposures use for mode or layout type.
                elementBusinessType = bubbleType.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackContentExposure(it.jsonObject)
            }
        }
        MethodTracer.o(8941)
    }

    /**
     * 歌词UI布局曝光
     * @param liveID 直播id
     * @param layoutType 布局类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportLyricViewElementExposure(liveID: Long, layoutType: Int, njUserID: Long) {
        MethodTracer.i(8940)
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2026091602"
                title = "虚拟个播房"
                elementName = "歌词UI布局"
                pageBusinessId = liveID.toString()
                // Only the lyric and seat layout exposures set source to "APP". The other four
                // events leave it unset on the builder.
                source = "APP"
                elementBusinessType = layoutType.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackContentExposure(it.jsonObject)
            }
        }
        MethodTracer.o(8940)
    }

    /**
     * 麦位UI布局曝光
     * @param liveID 直播id
     * @param layoutType 布局类型
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportSeatLayoutElementExposure(liveID: Long, layoutType: Int, njUserID: Long) {
        MethodTracer.i(8939)
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2026091601"
                title = "虚拟个播房"
                elementName = "麦位UI布局"
                pageBusinessId = liveID.toString()
                source = "APP"
                elementBusinessType = layoutType.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackContentExposure(it.jsonObject)
            }
        }
        MethodTracer.o(8939)
    }

    /**
     * 主播信息条点击（C位主播信息条）
     * @param liveID 直播id
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportHostInfoViewAppClick(liveID: Long, njUserID: Long) {
        MethodTracer.i(8943)
        SpiderLanvoTixManager.get().run {
            // Click events set no elementBusinessType. They carry only the live ID as page ID and
            // the user ID as element ID.
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2026091603"
                title = "虚拟个播房"
                elementName = "C位主播信息条"
                pageBusinessId = liveID.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackAppClick(it.jsonObject)
            }
        }
        MethodTracer.o(8943)
    }

    /**
     * 非公屏人物区域点击
     * @param liveID 直播id
     * @param njUserID 用户id(虚拟位用户id)
     */
    override fun reportVirtualViewAppClick(liveID: Long, njUserID: Long) {
        MethodTracer.i(8944)
        // Built the same way as the host info click, differing only in exclusiveId and element
        // name.
        SpiderLanvoTixManager.get().run {
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2026091604"
                title = "虚拟个播房"
                elementName = "非公屏人物区域"
                pageBusinessId = liveID.toString()
                elementBusinessId = njUserID.toString()
            }.let {
                trackAppClick(it.jsonObject)
            }
        }
        MethodTracer.o(8944)
    }
}

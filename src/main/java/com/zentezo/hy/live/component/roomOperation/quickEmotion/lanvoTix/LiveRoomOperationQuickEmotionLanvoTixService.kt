/*
 * Sends the room's quick-emotion and chat-panel play tracking events to SpiderLanvoTixManager,
 * each built with SpiderLanvoTixOption.Builder and passed on as its JSON object. A single lazily
 * created instance is handed out by get(). The exposure report is de-duplicated against the last
 * exposure id held in the companion, so that id is shared by every instance. resetLastExposureId
 * clears it so that the next exposure with the same id is sent again. The click and view-screen
 * reports are sent on every call.
 */
package com.zentezo.hy.live.component.roomOperation.quickEmotion.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.quickEmotion.lanvoTix.contract.LiveRoomOperationQuickEmotionLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

/**
 * Des 房间运营快捷表情埋点服务
 */
open class LiveRoomOperationQuickEmotionLanvoTixService : LiveRoomOperationQuickEmotionLanvoTixContract {

    companion object {
        /**
         * The lazy delegate creates the shared instance on the first get() call, with Kotlin's
         * default synchronized initialization.
         */
        private val instanceLazy = lazy { LiveRoomOperationQuickEmotionLanvoTixService() }
        private val instance by instanceLazy

        @JvmStatic
        fun get(): LiveRoomOperationQuickEmotionLanvoTixService = instance

        // 上次快捷表情栏曝光ID
        private var lastExposureId = 0L
    }

    override fun reportQuickEmotionBarElementExposure(exposureId: Long) {
        MethodTracer.i(5814)
        // Id 0 is never de-duplicated: ids 5, 5, 0, 0 send the first 5 and both zeros, skipping
        // only the repeated 5. The id itself is not put into the event.
        if (exposureId != 0L && lastExposureId == exposureId) {
            MethodTracer.o(5814)
            return
        }
        lastExposureId = exposureId
        SpiderLanvoTixManager.get().trackElementExposure(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("EE2025062002")
                setElementName("快捷表情栏")
                setTitle("房间")
            }.jsonObject
        )
        MethodTracer.o(5814)
    }

    override fun reportQuickEmotionItemAppClick(elementId: Long, toUserId: Long) {
        MethodTracer.i(5815)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2025062001")
                setElementName("快捷表情栏")
                setTitle("房间")
                setElementBusinessId(elementId.toString())
            }.jsonObject
                .also {
                    // The receiver id is put straight into the built JSON as a string, alongside
                    // the fields set through the builder.
                    it.put("toUserId", toUserId.toString())
                }
        )
        MethodTracer.o(5815)
    }

    override fun reportQuickEmotionPlayTabViewScreen(pageId: Long, elementId: Long) {
        MethodTracer.i(5816)
        SpiderLanvoTixManager.get().trackViewScreen(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("VS2026081001")
                setTitle("聊天面板_房间玩法tab")
                setPageType("room")
                setPageBusinessId(pageId.toString())
                setElementBusinessId(elementId.toString())
            }.jsonObject
        )
        MethodTracer.o(5816)
    }

    override fun reportMusicFunPlayItemAppClick(pageId: Long, elementId: Long, menuType: Int) {
        MethodTracer.i(5817)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                setExclusiveId("AC2026081001")
                setTitle("音乐互动玩法页面")
                setElementName("音乐互动玩法入口")
                setSource("聊天面板")
                // menuType 1 selects the first menu label; every other value, including 0, gets
                // the second.
                setMenu(
                    if (1 == menuType) "轮唱PK"
                    else "听合唱"
                )
                setPageBusinessId(pageId.toString())
                setElementBusinessId(elementId.toString())
            }.jsonObject
        )
        MethodTracer.o(5817)
    }


    /**
     * 重置快捷表情栏曝光ID
     */
    fun resetLastExposureId() {
        // After this, the next exposure is sent even if its id matches the one reported before the
        // reset.
        lastExposureId = 0L
    }
}

/*
 * Reports turntable analytics events in a live room. Each contract method fills a
 * SpiderLanvoTixOption builder with a fixed event id, element name and title, plus the turntable
 * id where one is given. It then passes the resulting JSON to SpiderLanvoTixManager as either a
 * content exposure or an app click. Callers reach the single instance through get(), which creates
 * it on first use. The methods keep no state between calls and can be called in any order.
 */
package com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.turntable.lanvoTix.contract.LiveRoomOperationTurntableLanvoTixContract
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager
import kotlin.jvm.JvmStatic

class LiveRoomOperationTurntableLanvoTixService : LiveRoomOperationTurntableLanvoTixContract {

    companion object {

        /**
         * Kotlin's lazy uses synchronized initialisation by default, so concurrent first calls to
         * get() share one instance.
         */
        private val instanceHolder = lazy { LiveRoomOperationTurntableLanvoTixService() }

        private fun getInstance(): LiveRoomOperationTurntableLanvoTixContract {
            MethodTracer.i(6838)
            return instanceHolder.value.also {
                MethodTracer.o(6838)
            }
        }

        /**
         * JvmStatic lets Java callers write LiveRoomOperationTurntableLanvoTixService.get()
         * without going through Companion.
         */
        @JvmStatic
        fun get(): LiveRoomOperationTurntableLanvoTixContract {
            MethodTracer.i(6839)
            val instance = getInstance()
            MethodTracer.o(6839)
            return instance
        }

    }

    override fun reportTurntableGuideBubbleElementExposure() {
        MethodTracer.i(6840)
        SpiderLanvoTixManager.get().trackContentExposure(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "EE2025062001"
            elementName = "随机转盘新气泡"
            title = "房间"
        }.jsonObject)
        MethodTracer.o(6840)
    }

    /**
     * The turntable id goes into elementBusinessId as a decimal string, so 42L becomes "42". The
     * owner id is added afterwards to the built JSON under toUserId, also as a string.
     */
    override fun reportTurntableTypeItemAppClick(turntableId: Long, njUserId: Long) {
        MethodTracer.i(6841)
        SpiderLanvoTixManager.get().trackAppClick(SpiderLanvoTixOption.Builder().apply {
            exclusiveId = "AC2025062003"
            elementName = "转盘标题"
            title = "转盘类型"
            elementBusinessId = turntableId.toString()
        }.jsonObject.apply { put("toUserId", njUserId.toString()) })
        MethodTracer.o(6841)
    }

    override fun onTurntableMessageChatElementExposure(turntableId: Long, jockeyId: Long) {
        MethodTracer.i(6842)
        SpiderLanvoTixManager.get().trackContentExposure(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "EE2025062003"
                elementName = "转盘类型公屏"
                title = "房间"
                elementBusinessId = turntableId.toString()
            }.jsonObject.apply { put("toUserId", jockeyId.toString()) }
        )
        MethodTracer.o(6842)
    }

    /**
     * Unlike the two methods above, this one puts toUserId as the Long itself, not its string
     * form.
     */
    override fun onTurntableStartAppClick(turntableId: Long, jockeyId: Long) {
        MethodTracer.i(6843)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2025062004"
                elementName = "使用转盘"
                title = "随机转盘"
                elementBusinessId = turntableId.toString()
            }.jsonObject.apply { put("toUserId", jockeyId) }
        )
        MethodTracer.o(6843)
    }

    /**
     * Uses the same elementName and title as the exposure method above, so only the event id and
     * the click call tell the two events apart.
     */
    override fun onTurntableMessageChatAppClick(turntableId: Long, jockeyId: Long) {
        MethodTracer.i(6844)
        SpiderLanvoTixManager.get().trackAppClick(
            SpiderLanvoTixOption.Builder().apply {
                exclusiveId = "AC2025062005"
                elementName = "转盘类型公屏"
                title = "房间"
                elementBusinessId = turntableId.toString()
            }.jsonObject.apply { put("toUserId", jockeyId) }
        )
        MethodTracer.o(6844)
    }

}

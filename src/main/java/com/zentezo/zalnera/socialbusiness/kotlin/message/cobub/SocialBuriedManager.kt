package com.zentezo.zalnera.socialbusiness.kotlin.message.cobub

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.spider.buried.point.bean.SpiderLanvoTixOption
import com.zentezo.spider.buried.point.manager.SpiderLanvoTixManager

class SocialBuriedManager {

    private val sentFlags = mutableMapOf<String, Boolean>()

    /**
     * Empties the dedup map, so every card can be reported again afterwards.
     */
    fun clearSentRecords() {
        MethodTracer.i(20545)
        sentFlags.clear()
        MethodTracer.o(20545)
    }

    fun reportMessageCard(type: String, toUserId: String, messageId: String) {
        MethodTracer.i(20544)
        val key = toUserId + type + messageId
        // each card is reported only once per user, type and message
        if (sentFlags[key] == true) {
            MethodTracer.o(20544)
            return
        }
        SpiderLanvoTixManager.get().trackElementExposure(SpiderLanvoTixOption.Builder().apply {
            setExclusiveId("EE2024010904")
            setElementName("IM服务卡片")
            setTitle("私聊页")
            setPageBusinessType(type)
        }.getJsonObject().apply {
            put("toUserId", toUserId)
        })
        // Marked only after the event is tracked, so if tracking throws, the card stays unmarked and
        // will be sent on the next call.
        sentFlags[key] = true
        MethodTracer.o(20544)
    }

    companion object {

        /**
         * Kotlin's default lazy is synchronized, so all callers of get() share one instance and
         * its sent records.
         */
        private val instance by lazy {
            MethodTracer.i(20541)
            MethodTracer.i(20540)
            val INSTANCE = SocialBuriedManager()
            MethodTracer.o(20540)
            MethodTracer.o(20541)
            INSTANCE
        }

        fun get(): SocialBuriedManager {
            MethodTracer.i(20543)
            val instance = SocialBuriedManager.instance
            MethodTracer.o(20543)
            return instance
        }
    }
}

/*
 * Posts KTV engine start, update and release events to RDSAgent, each with a single liveId entry
 * as payload. Each post runs inside runCatching, so an exception from RDSAgent is discarded and
 * the caller continues; the MethodTracer entry and exit calls bracket every method either way.
 */
package com.zentezo.hy.ktv.component.util

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.rds.RDSAgent

/**
 * KTV引擎事件上报工具类
 */
object KtvEngineEventReporter {

    /**
     * 上报引擎初始化事件
     * @param liveId 直播间ID (nullable)
     */
    fun reportEngineStart(liveId: Long?) {
        MethodTracer.i(40912)
        // liveId may be null here and goes into the map as a null value rather than being left
        // out.
        runCatching {
            RDSAgent.postEvent(
                "EVENT_KTV_ENGINE_START",
                mapOf("liveId" to liveId)
            )
        }
        MethodTracer.o(40912)
    }

    /**
     * 上报引擎更新事件
     * @param liveId 直播间ID
     */
    fun reportEngineUpdate(liveId: Long) {
        MethodTracer.i(40913)
        runCatching {
            RDSAgent.postEvent(
                "EVENT_KTV_ENGINE_UPDATE",
                mapOf("liveId" to liveId)
            )
        }
        MethodTracer.o(40913)
    }

    /**
     * 上报引擎销毁事件
     * @param liveId 直播间ID (nullable)
     */
    fun reportEngineRelease(liveId: Long?) {
        MethodTracer.i(40914)
        runCatching {
            RDSAgent.postEvent(
                "EVENT_KTV_ENGINE_RELEASE",
                mapOf("liveId" to liveId)
            )
        }
        MethodTracer.o(40914)
    }
}

/*
 * Reports the three stages of fetching a gift-effect configuration (start, success and failure) as
 * tracer events. Each stage fills a traceWith block with a level, the caller's trace id, the
 * effect id as the assist id, a fixed state label and the caller's extra map. The three getters
 * return fixed labels that are the same for every event from this class.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceFetchEffectConfigContract
import report.log.ReportType
import tracer.TracerBase

/**
 * 获取特效配置信息-Tracer 上报
 */
class BasicTraceFetchEffectConfigImpl : TracerBase(), BasicITraceFetchEffectConfigContract {
    /**
     * Constant category label; it does not depend on the stage being reported.
     */
    override fun getCategory(): String {
        return "礼物特效"
    }

    override fun getStatus(): String {
        return "获取特效配置信息"
    }

    override fun getTraceKey(): String {
        return "特效资源任务"
    }

    /**
     * 获取特效配置信息-失败
     */
    override fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        // Failure is the only stage reported at ErrorType; start and success both use LogType.
        traceWith {
            //事件级别
            withLevel(ReportType.ErrorType)
            // The nullable traceId is forwarded unchanged, and the Long effect id becomes its
            // decimal text, so 1024 is sent as "1024".
            withTraceId(traceId)
            //辅助 ID
            withAssistId(effectId.toString())
            //事件到达的状态
            withState("获取失败")
            //额外的信息，map<String,Any>
            withMessageMap(map)
        }
    }

    /**
     * 获取特效配置信息-开始
     */
    override fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            //事件级别
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            //辅助 ID
            withAssistId(effectId.toString())
            //事件到达的状态
            withState("开始获取")
            //额外的信息，map<String,Any>
            withMessageMap(map)
        }
    }

    /**
     * 获取特效配置信息-成功
     */
    override fun onSuccess(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            //事件级别
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            //辅助 ID
            withAssistId(effectId.toString())
            //事件到达的状态
            withState("获取成功")
            //额外的信息，map<String,Any>
            withMessageMap(map)
        }
    }

}

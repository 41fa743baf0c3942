/*
 * Writes resource-check trace events through TracerBase.traceWith. It builds each event the same
 * way as the configuration tracer, with the effect id as a string assist id and the caller's map
 * attached. Start and success log at LogType, and failure logs at ErrorType. Its status and trace
 * key labels differ from the configuration tracer's.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceCheckEffectResourceContract
import report.log.ReportType
import tracer.TracerBase

internal class BasicTraceCheckEffectResourceImpl : TracerBase(), BasicITraceCheckEffectResourceContract {

    override fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState("开始检测")
            withMessageMap(map)
        }
    }

    override fun onSuccess(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            // This state label is the same text the configuration tracer uses for its finish
            // event, so only the status and trace key tell the two tracers' events apart.
            withState("完成检测")
            withMessageMap(map)
        }
    }

    /**
     * Failure is the only event logged at ErrorType.
     */
    override fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            withLevel(ReportType.ErrorType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState("检测错误")
            withMessageMap(map)
        }
    }

    override fun getCategory(): String {
        return "礼物特效"
    }

    override fun getStatus(): String {
        return "检测特效资源"
    }

    /**
     * The category label matches the configuration tracer's, but this trace key is its own.
     */
    override fun getTraceKey(): String {
        return "特效资源任务"
    }
}

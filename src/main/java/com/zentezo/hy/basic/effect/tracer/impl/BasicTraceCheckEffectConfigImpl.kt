/*
 * Writes configuration-check trace events through TracerBase.traceWith. Each event sets a level,
 * the trace id, the effect id as the assist id, a fixed state label and the caller's map. Start
 * and finish log at LogType, and failure logs at ErrorType. The three getters supply this tracer's
 * fixed category, status and trace key labels.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceCheckEffectConfigContract
import report.log.ReportType
import tracer.TracerBase

internal class BasicTraceCheckEffectConfigImpl : TracerBase(), BasicITraceCheckEffectConfigContract {

    override fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            // withAssistId takes a string, so the Long effect id is converted here; an id of 42 is
            // recorded as "42".
            withAssistId(effectId.toString())
            withState("开始检测")
            withMessageMap(map)
        }
    }

    override fun onFinish(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState("完成检测")
            withMessageMap(map)
        }
    }

    override fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>) {
        traceWith {
            // Only the failure event raises the level to ErrorType; the start and finish events
            // stay at LogType.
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
        return "检测特效配置信息"
    }

    /**
     * This trace key differs from the one the resource-check tracer returns, so the two kinds of
     * check are reported under separate keys.
     */
    override fun getTraceKey(): String {
        return "特效播放任务"
    }
}

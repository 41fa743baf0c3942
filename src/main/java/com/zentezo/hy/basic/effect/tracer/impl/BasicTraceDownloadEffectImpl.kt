/*
 * Reports the steps of an effect-package download as trace events. Each of the four callbacks
 * passes one event to traceWith, tagged with the caller's trace ID, the effect ID as a string
 * assist ID, a state text and a message map that starts with the effect ID. Only onFailure uses
 * the error level. The others use the ordinary log level.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceDownloadEffectContract
import report.log.ReportType
import tracer.TracerBase

/**
 * 下载特效包任务埋点事件
 */
internal class BasicTraceDownloadEffectImpl : TracerBase(), BasicITraceDownloadEffectContract {

    override fun getCategory(): String {
        return "礼物特效"
    }

    override fun getStatus(): String {
        return "下载特效包"
    }


    override fun getTraceKey(): String {
        return "特效资源任务"
    }


    override fun onStart(traceId: String?, effectId: Long) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState("开始下载")
            withMessageMap(mapOf("特效包ID" to effectId))
        }
    }

    override fun onFailure(traceId: String?, effectId: Long) {
        traceWith {
            withLevel(ReportType.ErrorType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState("下载失败")
            withMessageMap(mapOf("特效包ID" to effectId))
        }
    }

    override fun onState(traceId: String?, effectId: Long, state: String?, map: Map<String, Any?>?) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())
            withState(state)
            // The effect ID goes in first, so a caller entry under the same "特效包ID" key replaces
            // it. For example, a map of "特效包ID" to 0 logs 0. A null map leaves only the effect ID.
            withMessageMap(buildMap<String, Any?>{
                put("特效包ID", effectId)
                map?.forEach {
                    put(it.key, it.value)
                }
            })
        }
    }

    override fun onSuccess(traceId: String?, effectId: Long) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId.toString())

            withState("下载成功")
            withMessageMap(mapOf("特效包ID" to effectId))
        }
    }
}

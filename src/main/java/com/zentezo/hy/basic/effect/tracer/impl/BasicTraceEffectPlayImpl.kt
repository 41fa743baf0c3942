/*
 * Reports effect playback as trace events. The start, completion, failure and combo callbacks each
 * pass one event to traceWith with the trace ID, the nullable effect ID as assist ID, a fixed
 * state text and a message map. Every map turns the numeric effect type into a name through
 * BasicEffectConfigManager, so each event does one lookup on that manager. Only onFailure uses the
 * error level.
 */
package com.zentezo.hy.basic.effect.tracer.impl

import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager
import com.zentezo.hy.basic.effect.tracer.contract.BasicITraceEffectPlayContract
import report.log.ReportType
import tracer.TracerBase

/**
 * ( 特效播放 )埋点打印
 *
 */
internal class BasicTraceEffectPlayImpl : TracerBase(), BasicITraceEffectPlayContract {

    override fun getCategory(): String {
        return "礼物特效"
    }

    override fun getStatus(): String {
        return "特效播放"
    }


    override fun getTraceKey(): String {
        return "特效播放引擎"
    }

    /**
     * 获取特效类型名称
     */
    private fun getEffectTypeName(effectType: Int): String {
        // The manager is fetched on every call and nothing is cached, so the name comes from
        // whatever the manager returns when the event is built.
        val manager = BasicEffectConfigManager.get()
        return manager.getEffectTypeName(effectType)
    }

    override fun onStart(traceId: String?, effectId: Long?, effectType: Int, effectUrl: String?) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            // A null effect ID gives a null assist ID, and the map below still records that null
            // under the effect ID key.
            withAssistId(effectId?.toString())
            withState("开始播放")
            withMessageMap(
                mapOf(
                    "特效包ID" to effectId,
                    "特效类型" to getEffectTypeName(effectType),
                    "特效链接" to effectUrl,
                )
            )
        }
    }

    override fun onSuccess(traceId: String?, effectId: Long?, effectType: Int) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId?.toString())
            withState("播放完成")
            withMessageMap(
                mapOf(
                    "特效包ID" to effectId,
                    "特效类型" to getEffectTypeName(effectType),
                )
            )
        }
    }

    override fun onFailure(traceId: String?, effectId: Long?, effectType: Int, reason: String?) {
        traceWith {
            withLevel(ReportType.ErrorType)
            withTraceId(traceId)
            withAssistId(effectId?.toString())
            withState("播放失败")
            withMessageMap(
                mapOf(
                    "特效包ID" to effectId,
                    "特效类型" to getEffectTypeName(effectType),
                    "失败原因" to reason,
                )
            )
        }
    }

    /**
     * The combo state and count are logged as raw integers with no name lookup. Only the effect
     * type is named, through getEffectTypeName.
     */
    override fun onDoubleHit(traceId: String?, doubleHitState: Int, doubleHitNum: Int, effectId: Long?,effectType: Int) {
        traceWith {
            withLevel(ReportType.LogType)
            withTraceId(traceId)
            withAssistId(effectId?.toString())
            withState("连击")
            withMessageMap(
                mapOf("连击状态" to doubleHitState,
                      "连击数量" to doubleHitNum,
                      "特效包ID" to effectId,
                      "特效类型" to getEffectTypeName(effectType),
                )
            )
        }
    }

}

/*
 * Callbacks that trace a check of an effect's configuration through start, finish and failure,
 * each with a trace id, the effect id and a map of extra fields.
 */
package com.zentezo.hy.basic.effect.tracer.contract

interface BasicITraceCheckEffectConfigContract {

    fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>)

    fun onFinish(traceId: String?, effectId: Long, map: Map<String, Any?>)

    fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>)
}

/*
 * Callbacks that trace a check of an effect's resource through start, success and failure, keyed
 * by trace id and effect id with a map of extra fields.
 */
package com.zentezo.hy.basic.effect.tracer.contract

interface BasicITraceCheckEffectResourceContract {

    fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>)

    fun onSuccess(traceId: String?, effectId: Long, map: Map<String, Any?>)

    fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>)
}

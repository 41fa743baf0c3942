/*
 * Callbacks that trace an effect download by trace id and effect id. onState reports an
 * intermediate state string, and its map defaults to null, so callers may omit extra fields.
 */
package com.zentezo.hy.basic.effect.tracer.contract

interface BasicITraceDownloadEffectContract {

    /**
     * 开始任务
     */
    fun onStart(traceId: String?, effectId: Long)

    /**
     * 任务成功
     */
    fun onSuccess(traceId: String?, effectId: Long)

    /**
     * 任务失败
     */
    fun onFailure(traceId: String?, effectId: Long)

    /**
     * 任务状态
     */
    fun onState(traceId: String?, effectId: Long, state: String?, map: Map<String, Any?>? = null)
}

/*
 * Callbacks that trace the task fetching an effect's information: start, success and failure, each
 * keyed by trace id and effect id with a map of extra fields.
 */
package com.zentezo.hy.basic.effect.tracer.contract

interface BasicITraceFetchEffectConfigContract {

    /**
     * 开始拉取特效信息任务
     */
    fun onStart(traceId: String?, effectId: Long, map: Map<String, Any?>)

    /**
     * 拉取特效信息任务成功
     */
    fun onSuccess(traceId: String?, effectId: Long, map: Map<String, Any?>)

    /**
     * 拉取特效信息任务失败
     */
    fun onFailure(traceId: String?, effectId: Long, map: Map<String, Any?>)
}

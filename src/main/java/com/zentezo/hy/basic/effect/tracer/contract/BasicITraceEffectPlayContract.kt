/*
 * Callbacks that trace the playback of an effect: a start with its URL, success, failure with a
 * reason, and onDoubleHit with a combo state and count. Here the effect id is nullable, and every
 * call also carries an integer effect type.
 */
package com.zentezo.hy.basic.effect.tracer.contract

interface BasicITraceEffectPlayContract {

    /**
     * 开始任务
     */
    fun onStart(traceId: String?, effectId: Long?, effectType: Int, effectUrl: String?)

    /**
     * 任务成功
     */
    fun onSuccess(traceId: String?, effectId: Long?, effectType: Int)

    /**
     * 任务失败
     */
    fun onFailure(traceId: String?, effectId: Long?, effectType: Int, reason: String?)

    /**
     * 连击信息
     */
    fun onDoubleHit(traceId: String?, doubleHitState: Int, doubleHitNum: Int, effectId: Long?, effectType: Int)

}

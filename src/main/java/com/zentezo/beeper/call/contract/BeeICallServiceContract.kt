/*
 * Operations for one side of a call: placing, answering, declining, hanging up or cancelling it,
 * toggling mute and speaker, and releasing. Listener registration is inherited from
 * BeeICallListenerContract.
 */
package com.zentezo.beeper.call.contract

import app.call.BoundInterval
import app.call.OffsetInterval
import app.call.ScaleInterval
import com.zentezo.beeper.call.network.response.BeeCallOperateResponse

/**
 * Only answer reports its outcome, through a BeeICallNetworkCallback carrying
 * BeeCallOperateResponse; every other method returns Unit.
 */
interface BeeICallServiceContract : BeeICallListenerContract {
    /**
     * 呼叫
     */
    fun callOut(request: ScaleInterval)

    /**
     * 接通
     */
    fun answer(request: OffsetInterval, callback: BeeICallNetworkCallback<BeeCallOperateResponse>)

    /**
     * 拒绝
     */
    fun denial(request: BoundInterval)

    /**
     * 挂断
     */
    fun hangUp()

    /**
     * 取消呼叫
     */
    fun cancelCallOut()

    /**
     * 是否静音
     */
    fun setMuteMode(isMute: Boolean)

    /**
     * 是否开启扬声器
     */
    fun setSpeakerMode(isOpenSpeaker: Boolean)

    /**
     * 释放
     */
    fun release()
}

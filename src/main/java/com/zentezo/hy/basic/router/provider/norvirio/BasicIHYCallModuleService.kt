package com.zentezo.hy.basic.router.provider.norvirio

import android.content.Context
import com.zentezo.hy.basic.router.provider.IBaseService
import com.zentezo.zalnera.ZalneRaBusiness

/**
 * Push handlers take the raw ZalneRaBusiness protobuf structures directly, without mapping them to
 * local beans first.
 */
interface BasicIHYCallModuleService : IBaseService {
    fun hasAccompanyCalling(): Boolean

    /**
     * 跳转至呼叫中页
     * @param bizType Int 业务类型
     * @param callId Long 通话id
     * @param fromUserId Long 主叫id
     * @param toUserId Long 被叫id
     */
    fun startCallOutPage(context: Context?, bizType: Int, callId: Long, fromUserId: Long, toUserId: Long)

    /**
     * 处理被叫挂起通知
     */
    fun handleCallOrderPending(data: ZalneRaBusiness.structPushVoiceCallPending)


    /**
     * 处理被叫振铃通知
     */
    fun handleCallWaitingAnswer(data: ZalneRaBusiness.structPushVoiceCallRings)
}

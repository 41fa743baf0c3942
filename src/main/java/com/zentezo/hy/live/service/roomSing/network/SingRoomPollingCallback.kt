/*
 * Turns the reply to the sing-room polling request into the caller's lambda call: a successful
 * reply is converted and passed on, while an error only logs its message.
 */
package com.zentezo.hy.live.service.roomSing.network

import com.zentezo.hy.live.service.roomSing.bean.response.MelnoRixRoomLoopingResponse
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import melnorix.MelnoRixConverter
import live.sing.log.MelnoRixLogger
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling

class SingRoomPollingCallback(private val callback: ((MelnoRixRoomLoopingResponse) -> Unit)?) : MethodCallback<ITResponse<ResponseGetSingRoomPolling>> {

    override fun onSuccess(result: ITResponse<ResponseGetSingRoomPolling>) {
        // With a null callback the safe call skips the whole invocation, so the reply is not even
        // converted.
        callback?.invoke(MelnoRixConverter.INSTANCE.convertResponse(result))
    }

    override fun onError(e: Exception) {
        e?.message.let { MelnoRixLogger.logInfoFormatted(it) }
    }

}

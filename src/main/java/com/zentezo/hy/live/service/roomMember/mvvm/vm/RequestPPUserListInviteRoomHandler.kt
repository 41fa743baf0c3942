/*
 * Success callback for the invite request: it first shows any prompt carried in the response, then
 * turns the response code into a boolean for the optional listener. The prompt is shown whether or
 * not the code means success.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPUserListInviteRoom
import kotlinx.coroutines.CoroutineScope

/**
 * 邀请pp上麦的请求结果
 */
internal class RequestPPUserListInviteRoomHandler internal constructor(private val onResult: ((Boolean) -> Unit)?) :
    suspend (CoroutineScope, ResponsePPUserListInviteRoom.Builder) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, response: ResponsePPUserListInviteRoom.Builder) {
        MethodTracer.i(11808)
        if (response.hasPrompt()) {
            PromptUtil.getInstance().showPromptSimple(response.prompt)
        }

        // Success needs rcode to be present and equal to 0; a missing rcode, or for example rcode
        // 1, reports false.
        if (response.hasRcode() && response.rcode == 0) {
            onResult?.invoke(true)
        } else {
            onResult?.invoke(false)
        }
        MethodTracer.o(11808)
    }
}

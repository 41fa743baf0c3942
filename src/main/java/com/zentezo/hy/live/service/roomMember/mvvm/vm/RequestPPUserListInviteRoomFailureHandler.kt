/*
 * Failure callback for the invite-to-room request that ignores the error details and reports false
 * to the optional listener, the same value the success handler sends for a bad code.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

internal class RequestPPUserListInviteRoomFailureHandler constructor(private val onResult: ((Boolean) -> Unit)?) :
    suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        MethodTracer.i(11811)
        onResult?.invoke(false)
        MethodTracer.o(11811)
    }
}

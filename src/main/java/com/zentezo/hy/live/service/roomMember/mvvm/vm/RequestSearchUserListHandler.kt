/*
 * Failure callback for user search that does nothing beyond its paired tracer calls, so no
 * listener is notified and the error is dropped.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import kotlinx.coroutines.CoroutineScope

/**
 * 搜索用户列表失败
 */
internal class RequestSearchUserListHandler : suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        MethodTracer.i(11820)
        MethodTracer.o(11820)
    }
}

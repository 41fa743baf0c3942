/*
 * Failure callback for the fans list request that ignores the error and always reports the same
 * fixed result to the optional listener.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import kotlinx.coroutines.CoroutineScope

/**
 * 请求粉丝列表失败的处理
 */
internal class RequestUserFansListHandler constructor(private val onResult: ((Boolean, List<LiveInviteUserItemBean>?, Boolean) -> Unit)?) :
    suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        MethodTracer.i(11826)
        // The arguments are false for success, null for the list and true for the third flag,
        // whatever the error was.
        onResult?.invoke(false, null, true)
        MethodTracer.o(11826)
    }
}

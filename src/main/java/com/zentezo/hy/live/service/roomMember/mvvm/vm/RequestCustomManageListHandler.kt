/*
 * Failure callback for a coroutine request: whatever the error, it reports failure to the optional
 * listener, and the scope and throwable are never read.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean
import kotlinx.coroutines.CoroutineScope

/**
 * 请求自定义管理列表失败的处理
 */
internal class RequestCustomManageListHandler constructor(private val onResult: ((Boolean, List<LiveInviteUserItemBean>?) -> Unit)?) :
    suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        MethodTracer.i(11799)
        // The listener gets false with a null list, and when no listener was given the failure is
        // dropped silently.
        onResult?.invoke(false, null)
        MethodTracer.o(11799)
    }
}

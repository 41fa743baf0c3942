/*
 * Failure callback that only logs a fixed message under its tag when the friend list request
 * fails; the throwable is not inspected or rethrown, so no caller is notified.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.common.mvvm.v2.helper.ResponseThrowable
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.CoroutineScope

/**
 * 获取好友列表失败的处理
 */
internal class RequestFriendListHandler : suspend (CoroutineScope, ResponseThrowable) -> Unit {
    override suspend fun invoke(scope: CoroutineScope, throwable: ResponseThrowable) {
        MethodTracer.i(11805)
        Logz.tag("requestFollowFansList").i("获取好友列表失败")
        MethodTracer.o(11805)
    }
}

/*
 * Wraps each collected user status entry in an invite list item, keeping the input order, then
 * posts the finished list to the optional listener on the main thread.
 */
package com.zentezo.hy.live.service.roomMember.mvvm.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.common.common.user.bean.UserStatusBean
import com.zentezo.hy.live.service.roomMember.bean.LiveInviteUserItemBean

/**
 * 请求最近聊天用户列表
 */
internal class RequestRecentlyConvHandler constructor(private val onResult: ((List<LiveInviteUserItemBean>) -> Unit)?) :
    (List<UserStatusBean>) -> Unit {
    override fun invoke(collected: List<UserStatusBean>) {
        MethodTracer.i(11813)
        val users = mutableListOf<LiveInviteUserItemBean>()
        for (item in collected) {
            users.add(LiveInviteUserItemBean(item))
        }
        // The list is fully built before the post, so the callback runs later on the main thread;
        // an empty input gives an empty list, not null.
        TaskExecutor.postToMain {
            MethodTracer.i(11814)
            onResult?.invoke(users)
            MethodTracer.o(11814)
        }
        MethodTracer.o(11813)
    }
}

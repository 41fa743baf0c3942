/*
 * Reorders a float-message queue in place so that every bizType 1001 task moves to the tail,
 * keeping the original relative order within both groups.
 */
package com.zentezo.hy.common.push.manager

import com.zentezo.hy.common.push.core.MessagePushMerger

class BizTypeMessageMerger : MessagePushMerger<FloatMessageTask> {
    override fun mergeMessageTask(queue: java.util.Queue<FloatMessageTask>) {
        // 将队列内bizType为1001的任务合并，放到队尾
        val flay = mutableListOf<FloatMessageTask>()
        val other = mutableListOf<FloatMessageTask>()
        queue.forEach {
            if (it.bizType == 1001) {
                flay.add(it)
            } else {
                other.add(it)
            }
        }
        // The same queue instance is refilled, so its holders see the new order.
        queue.clear()
        queue.addAll(other)
        queue.addAll(flay)
    }
}

/*
 * Lets each task type remove duplicates from, or reorder, the live pending queue in place before
 * each push.
 */
package com.zentezo.hy.common.push.core

import java.util.Queue

interface MessagePushMerger<T : MessagePushTask> {
    /**
     * 合并消息队列中可能存在的重复任务
     *
     * @param pendingTasks  消息队列中存在的所有任务
     */
    fun mergeMessageTask(pendingTasks: Queue<T>)
}

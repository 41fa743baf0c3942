/*
 * Wraps a LinkedList FIFO whose head is the task currently being pushed. A task stays queued until
 * pollNext decides to remove it. shouldRetry compares a task's failure count with maxFailCount,
 * and both pollNext and the controller use it to choose between retrying and discarding.
 */
package com.zentezo.hy.common.push.core

import com.dorvinia.cylavik.lzlogan.Logz
import java.util.LinkedList
import java.util.Queue

/**
 * 消息队列的托管类，隔绝队列操作，逻辑更聚焦
 */
class MessagePushTaskQueue<T : MessagePushTask>(private var maxFailCount:Int, private val logTag: String="test") {
    // 任务队列
    val queue: Queue<T>
    private var merger: MessagePushMerger<T>? = null

    init {
        queue = LinkedList()
    }
    /**
     * 将消息放到队列中，队列超过60条时不再添加
     *
     * @param messagePushTask 消息推送的任务
     */
    fun enqueue(messagePushTask: T) {
        // When the limit is reached the new task is dropped; older queued tasks are kept.
        if (queue.size > 60) {
            Logz.tag(logTag).i("消息超过最大限制数60，不执行添加操作")
            return
        }
        queue.offer(messagePushTask)
    }

    /**
     * 获取队列第一个元素，但是不会将元素移除队列
     */
    fun peekTask():T? {
        return  queue.peek()
    }

    /**
     * 判断此任务是否需要继续发送
     *
     * @param lastTask
     * @return true 说明还可以再次发送，false不可以再发送，需要将改条标记为发送失败
     */
    fun shouldRetry(lastTask: MessagePushTask?):Boolean {
        if(lastTask!=null){
            // With maxFailCount 2, a count of 1 gives true (retry) and a count of 2 gives false; a
            // null task also gives false.
            return lastTask.pushedFailCount<maxFailCount
        }
        return false
    }

    /**
     * 合并队列中的消息，消息合并需要实现类去处理
     */
    fun mergeTasks(){
        merger?.let {
            Logz.tag(logTag).i("mergeMessageTask : 合并之前 队列长度${queue.size}")
            // The merger changes the queue in place, which is why its size is logged before and
            // after.
            it.mergeMessageTask(queue)
            Logz.tag(logTag).i("mergeMessageTask : 合并之后 队列长度${queue.size}")
        }
    }

    /**
     * 消息推送完成后，会移除已推送完的消息
     */
    fun pollNext():T?{
        // Works on the head only. After a success the head is removed and the new head, or null if
        // none, is returned. A failed head with retries left is returned without being removed. A
        // head with no retries left is removed and the next task is returned.
        val currentTask = peekTask()
        currentTask?.let {
            if(it.isPushSuccess){
                queue.poll()
                return  queue.peek()
            }else{
                if(shouldRetry(it)){
                    return it
                }else{
                    queue.poll()
                    return queue.peek()
                }
            }
        }
        return null
    }

    /**
     * 设置消息合并的实现类，具体逻辑自己实现
     *
     * @param merger 消息合并的实现类
     */
    fun setMerger(merger: MessagePushMerger<T>) {
        this.merger=merger
    }

}

/*
 * Owns one worker HandlerThread and sends delayed messages to listeners registered per message
 * type. sendDelayed posts a message whose what is the type key, and dispatchMessage finds the
 * listener under that key and calls it on the worker thread. startWorker must run first: until
 * then workHandler is null and sendDelayed posts nothing.
 */
package com.zentezo.hy.common.push.core

import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.util.SparseArray
import com.zentezo.hy.common.push.core.listener.OnMessagePushTaskExecuteListener

/**
 * 消息推送的控制者，在特定线程触发回调
 *
 *
 */
class MessagePushHandler  {
    private var workThread: HandlerThread? = null
    private var workHandler: Handler? = null
    // 任务监听，key为消息类型，value为监听方法
    private val listeners = SparseArray<OnMessagePushTaskExecuteListener>()

    companion object {
        const val MAX_CAPACITY = 8
    }

    private fun dispatchMessage(message: Message) {
        val num = message.what
        // Looks up the listener by the message's what, which is the key passed to sendDelayed.
        listeners[num].onMessagePushTaskExecute()
    }

    /**
     * 开始推送任务的时候，可以通过此方法发送推送消息
     *
     * @param num  消息的类型，用来区分不同的业务场景
     */
    fun sendDelayed(num: Int,delay:Long) {
        val msg = Message()
        msg.what = num
        workHandler?.sendMessageDelayed(msg,delay)
    }

    fun registerListener(num: Int, listener: OnMessagePushTaskExecuteListener) {
        listeners.put(num,listener)
    }

    /**
     * 启动消息推送线程
     */
    fun startWorker() {
        workThread = HandlerThread("message_push_thread").apply {
            start()
        }
        workThread?.let { workThread ->
            workHandler = Handler(workThread.looper) { msg ->
                dispatchMessage(msg)
                true  // 返回true表示消息被处理
            }
        }
    }
}

/*
 * Entry point for new tasks: subclasses call dispatchCreated, which drops null tasks and forwards
 * the rest to the listener, usually a controller attached through bindTaskCreator. Tasks
 * dispatched before a listener is set are lost.
 */
package com.zentezo.hy.common.push.core

import com.zentezo.hy.common.push.core.listener.OnMessagePushTaskCreateListener

open class MessagePushTaskCreator<T : MessagePushTask> {

    private var listener: OnMessagePushTaskCreateListener<T>? = null

    fun dispatchCreated(task: T?) {
        if (task != null) {
            listener?.onMessagePushTaskCreated(task)
        }
    }

    fun setListener(listener: OnMessagePushTaskCreateListener<T>) {
        this.listener = listener
    }

}

package com.zentezo.hy.common.push.core

import com.zentezo.hy.common.push.core.listener.OnMessagePushTaskCreateListener

open class MessagePushTaskCreator {

    private var listener: OnMessagePushTaskCreateListener? = null

    /**
     * Null tasks are ignored, and nothing is delivered until setListener, via bindTaskCreator, has
     * been called.
     */
    fun dispatchCreated(task: MessagePushTask?) {
        if (task != null) {
            listener?.onMessagePushTaskCreated(task)
        }
    }

    fun setListener(listener: OnMessagePushTaskCreateListener) {
        this.listener = listener
    }

}

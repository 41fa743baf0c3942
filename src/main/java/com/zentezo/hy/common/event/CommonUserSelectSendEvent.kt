/*
 * Wraps a selected user id in an event and publishes it to the default EventBus via post.
 */
package com.zentezo.hy.common.event

import org.greenrobot.eventbus.EventBus

/**
 * 选择发送的用户
 */
class CommonUserSelectSendEvent(var userId: String) {

    companion object {

        /**
         * 发布事件
         */
        fun post(userId:String) {
            EventBus.getDefault().post(CommonUserSelectSendEvent(userId))
        }
    }
    
}

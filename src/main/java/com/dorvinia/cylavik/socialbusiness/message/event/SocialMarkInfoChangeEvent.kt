/*
 * Wraps a changed user ID in an event and posts it on the default EventBus for any subscribers.
 */
package com.dorvinia.cylavik.socialbusiness.message.event

import org.greenrobot.eventbus.EventBus

/**
 * 备注信息改变事件
 * @param userId 用户ID
 */
class SocialMarkInfoChangeEvent(var userId: Long){
    companion object{
        @JvmStatic
        fun post(userId: Long) {
            EventBus.getDefault().post(SocialMarkInfoChangeEvent(userId))
        }
    }
}

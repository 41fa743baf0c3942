package com.zentezo.heiye.hychat.conversation

import com.zentezo.heiye.hychat.base.HYChatResultCallback

/**
 * Settings here are keyed by conversationType together with targetId. Every callBack is nullable,
 * so implementations have to cope with a caller that passes null and wants no result.
 */
interface HYChatIConversationServiceContract {

    /**
     * 置顶/取消置顶
     *
     * @param [targetId] 对方id
     * @param [conversationType] 会话类型
     * @param [isTop] 是否置顶
     */
    fun setConversationToTop(targetId: String, conversationType: HYChatConversationType, isTop: Boolean, callBack: HYChatResultCallback<Boolean>?)


    /**
     * 获取会话通知级别接口。
     * 返回当前用户在某个会话中的推送通知级别
     * @param [conversationType] 会话类型
     * @param [targetId] 会话 Id
     * @param [callBack] 获取会话通知级别后的回调
     */
    fun getConversationNotificationLevel(conversationType: HYChatConversationType,
                                         targetId: String,
                                         callBack: HYChatResultCallback<HYChatPushNotificationLevel>?)

    /**
     * 设置会话通知级别的方法。
     * API 含义：设置当前用户在某个会话中的会话通知级别
     * @param conversationType 会话类型
     * @param targetId 会话 Id
     * @param notificationLevel 要设置的会话通知级别
     * @param callBack 设置会话通知级别的回调方法
     */
    fun setConversationNotificationLevel(conversationType: HYChatConversationType, targetId: String, notificationLevel: HYChatPushNotificationLevel, callBack: HYChatResultCallback<HYChatPushNotificationLevel>?)
}

package com.zentezo.heiye.hychat.conversation

/**
 *  用户设置群聊会话消息推送级别.
 */
enum class HYChatPushNotificationLevel(val value: Int) {

    /**
     * 默认,用于没设置过push,默认可以认为是开的.
     */
    NONE(-100),

    /**
     * 接收所有消息通知.
     */
    PUSH_NOTIFICATION_LEVEL_ALL_MESSAGE(-1),

    /**
     * 接收@自己的消息或者@ALL的消息通知.
     */
    PUSH_NOTIFICATION_LEVEL_DEFAULT(0),

    /**
     * 只接收 @自己 的消息通知.
     */
    PUSH_NOTIFICATION_LEVEL_MENTION(1),

    /**
     * 只接收 @群众号 或者 @ALL 的消息.
     */
    PUSH_NOTIFICATION_LEVEL_MENTION_USERS(2),

    /**
     * 只接收 @ALL 的消息.
     */
    PUSH_NOTIFICATION_LEVEL_MENTION_ALL(4),

    /**
     * 屏蔽会话的所有消息提醒.
     */
    PUSH_NOTIFICATION_LEVEL_BLOCKED(5);

    /**
     * Values are not contiguous (-100, -1, 0, 1, 2, 4, 5), so match on value, never on ordinal.
     */
    companion object
}

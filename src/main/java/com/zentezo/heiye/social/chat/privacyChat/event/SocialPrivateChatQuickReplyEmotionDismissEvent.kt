/*
 * Carries no data, so receiving it is the whole signal, and post sends a new instance on the
 * default EventBus each time.
 */
package com.zentezo.heiye.social.chat.privacyChat.event

import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

/**
 * 私聊页面快捷回复 emtion 隐藏事件
 */
class SocialPrivateChatQuickReplyEmotionDismissEvent {
    companion object {
        @JvmStatic
        fun post() {
            EventBus.getDefault().post(SocialPrivateChatQuickReplyEmotionDismissEvent())
        }
    }
}

/*
 * Wraps a birthday greeting card message so that subscribers on the default EventBus receive all
 * of its data, and post builds the event and sends it in one call.
 */
package com.zentezo.heiye.social.chat.privacyChat.event

import com.zentezo.heiye.social.chat.privacyChat.bean.msgContent.SocialPrivacyChatVIPBirthdayGreetingCardMessage
import org.greenrobot.eventbus.EventBus

/**
 * 用户祝福礼物推送动画事件
 */
class SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent(
    val data: SocialPrivacyChatVIPBirthdayGreetingCardMessage
) {
    companion object {
        fun post(data: SocialPrivacyChatVIPBirthdayGreetingCardMessage) {
            EventBus.getDefault().post(SocialPrivacyChatVIPBirthdayGreetingCardEffectEvent(data))
        }
    }
}

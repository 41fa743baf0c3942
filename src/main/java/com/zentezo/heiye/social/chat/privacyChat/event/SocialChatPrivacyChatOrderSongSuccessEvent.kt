/*
 * Tells default EventBus subscribers that a song order succeeded for the target user, and post is
 * static for Java callers.
 */
package com.zentezo.heiye.social.chat.privacyChat.event

import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

class SocialChatPrivacyChatOrderSongSuccessEvent(val targetUserId: Long) {

    companion object{
        @JvmStatic
        fun post(targetUserId: Long){
            EventBus.getDefault().post(SocialChatPrivacyChatOrderSongSuccessEvent(targetUserId))
        }
    }

}

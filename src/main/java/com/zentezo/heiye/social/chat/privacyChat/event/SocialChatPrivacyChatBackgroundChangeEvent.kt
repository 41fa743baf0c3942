/*
 * Carries a user id and an optional new background URL, sent on the default EventBus by the
 * companion's post.
 */
package com.zentezo.heiye.social.chat.privacyChat.event

import org.greenrobot.eventbus.EventBus

class SocialChatPrivacyChatBackgroundChangeEvent(
    var userId: Long,
    var backgroundUrl: String?,
) {
    companion object {
        fun post(
            userId: Long,
            backgroundURL: String?,
        ) {
            EventBus.getDefault().post(SocialChatPrivacyChatBackgroundChangeEvent(userId, backgroundURL))
        }
    }
}

/*
 * Holds an elf's rank; its title fills the upgrade message text.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

@Keep
class SocialChatPrivacyChatElfRankInfoBean {
    var title: String? = null
    var url: String? = null
    var type: Int = -1
}

/*
 * Describes an elf's current skin; the item view plays its staticResourceUrl as a looping effect.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

@Keep
class SocialChatPrivacyChatElfSkinInfoBean {
    var effectResourceUrl: String? = null
    var staticResourceUrl: String? = null
    var type: Int = -1
    var wearStatus: Int = -1
}

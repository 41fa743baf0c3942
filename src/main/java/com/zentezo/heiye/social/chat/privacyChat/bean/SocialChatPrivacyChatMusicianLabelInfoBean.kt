/*
 * Pairs an image URL with an aspect string, used for both label and medal of a musician profile.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

@Keep
class SocialChatPrivacyChatMusicianLabelInfoBean {

    var imageURL: String = ""
    var aspect: String = ""

    companion object {
        const val TAG = "SocialChatPrivacyChatMusicianLabelInfoBean"
    }
}

/*
 * Holds one musician profile as plain mutable fields; SocialChatPrivacyChatMusicianRecommendBean
 * carries a list of these in recommendAnchor.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep

@Keep
class SocialChatPrivacyChatMusicianInfoBean {
    var userId: Long = 0
    var avatarURL: String = ""
    var name: String = ""
    /**
     * Label and medal share one image type and stay null when absent.
     */
    var label: SocialChatPrivacyChatMusicianLabelInfoBean? = null
    var medal: SocialChatPrivacyChatMusicianLabelInfoBean? = null
    var tags: List<String> = emptyList()
    var introduction: String = ""
    var work: String = ""
    var audioURL: String = ""
    var action: String = ""

    companion object {
        const val TAG = "SocialChatPrivacyChatMusicianInfoBean"
    }
}

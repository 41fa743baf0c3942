/*
 * Carries an elf's data for chat messages; the item view reads currentSkinInfo and rankInfo.title,
 * and passes it to the certificate use case.
 */
package com.zentezo.heiye.social.chat.privacyChat.bean

import androidx.annotation.Keep
import com.zentezo.hy.basic.bean.BasicUserInfo

@Keep
class SocialChatPrivacyChatElfInfoBean {
    var bondUrl: String? = null
    var currentGuardValues: Long? = null
    var currentSkinInfo: SocialChatPrivacyChatElfSkinInfoBean? = null
    var elfId: Long? = 0
    var name: String? = null
    var ownerList: List<BasicUserInfo>? = null
    var remainTime: Long? = 0
    var rankInfo: SocialChatPrivacyChatElfRankInfoBean? = null
}

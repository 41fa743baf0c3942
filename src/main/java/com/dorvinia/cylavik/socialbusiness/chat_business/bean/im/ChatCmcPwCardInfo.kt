package com.dorvinia.cylavik.socialbusiness.chat_business.bean.im

import com.zentezo.heiye.social.chat.privacyChat.bean.SocialChatPrivacyChatMusicianCardInfoBean
import com.zentezo.hy.basic.temp.user.bean.SimpleUser
import com.zentezo.hy.common.common.user.bean.PlayerCommonMedia
import com.zentezo.hy.common.ui.widget.convenientbanner.bean.CommonMediaInfo

/**
 * The peer's card that a private chat shows at the top of the messages: the user, their album,
 * their voice record (mediaInfo) and, for a musician, the musician card. Carried as the JSON of a
 * local custom message (type -2).
 */
class ChatCmcPwCardInfo(
    val simpleUser: SimpleUser?,
    val mediaList: List<PlayerCommonMedia>?,
    val mediaInfo: CommonMediaInfo?,
    val musician: SocialChatPrivacyChatMusicianCardInfoBean?
)

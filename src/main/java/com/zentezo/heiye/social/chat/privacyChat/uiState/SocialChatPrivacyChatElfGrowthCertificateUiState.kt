/*
 * Mutable holder for a two-owner elf certificate, with left and right owner details plus the elf's
 * name, rank and URLs; hasElfInfo looks only at elfEffectUrl.
 */
package com.zentezo.heiye.social.chat.privacyChat.uiState

import androidx.annotation.Keep

/**
 * 精灵成长证书 UI 状态
 *
 */
@Keep
class SocialChatPrivacyChatElfGrowthCertificateUiState {

    var leftOwnerNickname: String? = null
    var rightOwnerNickname: String? = null
    var leftOwnerAvatarUrl: String? = null
    var rightOwnerAvatarUrl: String? = null
    /**
     * Owner ids start at 0L rather than null, so an id that was never set reads as 0.
     */
    var leftOwnerUserId: Long = 0L
    var rightOwnerUserId: Long = 0L
    var elfEffectUrl: String? = null
    var elfRankName: String? = null
    var elfName: String? = null
    var staticResourceUrl: String? = null
    var bondUlr: String? = null

    /** 精灵特效地址非空即视为有精灵信息 */
    fun hasElfInfo() = !elfEffectUrl.isNullOrEmpty()
}

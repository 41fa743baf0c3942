/*
 * Turns the protocol elf summary into a model for the chat page, setting each missing number to 0
 * and choosing one resource URL. The show flag stays private and is read only through
 * isShowEntrance; a null source leaves every field at its default.
 */
package com.zentezo.heiye.social.chat.privacyChat.network.model

import fm.lizhi.hy.asset.protocol.ElfSimpleInfo

/**
 * 私信精灵数据
 */
class SocialChatPrivacyChatElfInfo4IMPageBizModel {

    var effectResourceUrl: String? = null
    private var needShow: Int = 0

    //守护值
    var currentGuardValues: Long = 0

    //下一级守护值（如果需要升级）
    var nextLevelGuardValues: Long = 0

    var quoteType: Int = 0


    fun isShowEntrance(): Boolean {
        // Only the exact value 1 shows the entrance; 0, which is the default, and any other value
        // hide it.
        return needShow == 1
    }

    companion object {
        fun from(elfSimpleInfo: ElfSimpleInfo?): SocialChatPrivacyChatElfInfo4IMPageBizModel {
            val model = SocialChatPrivacyChatElfInfo4IMPageBizModel()
            if (elfSimpleInfo != null) {
                model.needShow = elfSimpleInfo.needShow ?: 0
                // Prefers the effect URL, then falls back to the static URL, else null; for
                // example, a blank effect URL with a non-blank static URL gives the static one.
                model.effectResourceUrl =
                    if (elfSimpleInfo.effectResourceUrl.isNullOrBlank().not()) {
                        elfSimpleInfo.effectResourceUrl
                    } else if (elfSimpleInfo.staticResourceUrl.isNullOrBlank().not()) {
                        elfSimpleInfo.staticResourceUrl
                    } else {
                        null
                    }
                model.currentGuardValues = elfSimpleInfo.currentGuardValues ?: 0
                //下一级守护值（如果需要升级）
                model.nextLevelGuardValues = elfSimpleInfo.nextLevelGuardValues ?: 0
                model.quoteType = elfSimpleInfo.quoteType ?: 0
            }
            return model
        }
    }
}

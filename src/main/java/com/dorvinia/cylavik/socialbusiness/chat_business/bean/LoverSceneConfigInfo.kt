package com.dorvinia.cylavik.socialbusiness.chat_business.bean

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * The lover scene of a private chat, read from the server's scene config: whether the chat is a
 * lover scene and the match info that comes with it (absent fields stay false / null).
 */
class LoverSceneConfigInfo(response: ZalneRaBusiness.ResponsePPIMAccompanyScenceConfig) {
    val isLoverScene: Boolean = response.hasIsLoverScene() && response.isLoverScene
    val matchInfo: String? = if (response.hasMatchInfo()) response.matchInfo else null
}

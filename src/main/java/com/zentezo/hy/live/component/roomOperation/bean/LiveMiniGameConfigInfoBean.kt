package com.zentezo.hy.live.component.roomOperation.bean

/**
 * LiveMiniGameConfigInfoBean
 * 小游戏配置信息
 */
class LiveMiniGameConfigInfoBean {
    // 礼物配置
    var giftProduct: LiveMiniGameGiftProductBean? = null
    // 帮助动作
    var helpAction: String? = null
}

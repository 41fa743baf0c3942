/*
 * Holds one mini-game gift item; count starts at 1, id and price at 0.
 */
package com.zentezo.hy.live.component.roomOperation.bean

/**
 * LiveMiniGameGiftProductBean
 * 小游戏礼物道具信息
 */
class LiveMiniGameGiftProductBean {
    var id: Long = 0
    var cover: String? = null
    var name: String? = null
    var count: Int = 1
    var price: Long = 0
}

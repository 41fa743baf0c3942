package com.zentezo.hy.live.component.lanmeBex.vote.bean

/**
 * 房间嘉宾投票礼物映射
 */
class LiveLanmeBexVoteGiftProductBean {

    /**
     * 礼物id
     */
    var id: Long = 0

    /**
     * 礼物标题
     */
    var name: String? = null

    /**
     * 礼物封面
     */
    var cover: String? = null

    /**
     * 礼物价格
     */
    var price: Long = 0

    /**
     * 礼物数量
     */
    var count: Int = 1
}

package com.zentezo.hy.live.component.roomGift.smallEffect.bean

/**
 * 连麦用户动画bean
 */
class LiveSeatStateEffectBean {

    /**
     * 特效礼物基本信息
     */
    lateinit var effect: LiveSeatEffectBean

    /**
     * 是否为预处理
     */
    var isPreState: Boolean = false
}

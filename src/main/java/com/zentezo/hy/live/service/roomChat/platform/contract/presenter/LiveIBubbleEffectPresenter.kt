package com.zentezo.hy.live.service.roomChat.platform.contract.presenter

/**
 * 评论区泡泡效果Presenter
 *
 */
interface LiveIBubbleEffectPresenter {
    /**
     * 获取评论气泡列表
     */
    fun getLiveGaldaRioEffectList(callback: (() -> Unit)?)
}

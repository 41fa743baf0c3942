package com.zentezo.hy.live.service.roomChat.platform.contract.presenter

import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion

/**
 * 评论区表情Presenter
 *
 */
interface LiveIEmotionsPresenter {

    /**
     * 获取表情列表
     *
     * @param emotionId 表情ID
     */
    fun getEmotionList(emotionId: Long, type: Int, callback: ((List<LiveEmotion>) -> Unit)?)

    /**
     * 重置@{getEmotionList}方法使用的 performanceId
     */
    fun resetGetEmotionsPerformanceId()
}

package com.zentezo.hy.live.component.roomOperation.quickEmotion.lanvoTix.contract

/**
 * Reporting hooks for the quick-emotion panel. Only the emotion item click is reported without the
 * room's liveId.
 */
interface LiveRoomOperationQuickEmotionLanvoTixContract {
    /**
     * @desc: 快捷表情面板功能曝光埋点
     * 快捷入口区域
     * @param liveId
     */
    fun reportQuickEmotionBarElementExposure(liveId: Long)

    /**
     * @desc: 快捷表情面板-玩法点击
     * @param liveId
     * @param njUserId
     * @param funPlayType 玩法类型
     */
    fun reportMusicFunPlayItemAppClick(liveId: Long, njUserId: Long, funPlayType: Int)

    /**
     * @desc: 快捷表情面板功能曝光埋点
     * 快捷表情面板-点玩tab曝光
     * @param liveId
     * @param njUserId
     */
    fun reportQuickEmotionPlayTabViewScreen(liveId: Long, njUserId: Long)

    /**
     * @desc: 快捷表情面板-表情item点击
     * @param emotionId
     * @param njUserId
     */
    fun reportQuickEmotionItemAppClick(emotionId: Long, njUserId: Long)
}

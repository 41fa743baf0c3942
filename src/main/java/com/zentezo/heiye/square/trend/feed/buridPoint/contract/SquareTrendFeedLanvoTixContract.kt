/*
 * Declares the analytics reporting calls for the feed tab: media clicks and play results, like,
 * chat, topic, publish, avatar and banner clicks, element exposures, tab and entry button clicks,
 * voice seekbar drags, and the return from a card's detail page. Most card events carry the
 * dynamic's trendId and the author's targetUserId, and the detail return also carries the list
 * position and a prepared JSON string. Only the method signatures are fixed here; how and where
 * events are sent is left to implementations.
 */
package com.zentezo.heiye.square.trend.feed.buridPoint.contract

/**
 * 圈子 Feed 流曝光/交互埋点上报协议。
 */
interface SquareTrendFeedLanvoTixContract {

    /**
     * 上报圈子tab卡片封面区域媒体点击事件
     */
    fun reportTrendFeedCardMediaAppClick(mediaType: String, trendId: Long, targetUserId: Long)

    /**
     * 上报圈子tab卡片封面区域媒体播放结果回调事件
     */
    fun reportTrendFeedMediaPlayResultBack(
        trendId: Long,
        mediaType: String,
        sourceUrl: String,
        playDuration: Long,
        playType: Int
    )

    /**
     * 上报圈子tab卡片点赞点击事件
     */
    fun reportTrendFeedCardLikeAppClick(trendId: Long, operateType: String, source: String, targetUserId: Long)

    /**
     * 上报圈子tab卡片聊声点击事件
     */
    fun reportTrendFeedCardChatAppClick(trendId: Long, targetUserId: Long)

    /**
     * 上报圈子tab话题卡片点击事件
     */
    fun reportTrendFeedTopicAppClick()

    /**
     * 上报圈子tab话题卡片曝光事件
     */
    fun reportTrendFeedTopicElementExposure()

    /**
     * 上报圈子tab点击发布事件
     */
    fun reportTrendFeedCardPublishAppClick(trendId: Long, targetUserId: Long)

    /**
     * 上报圈子tab发布区域曝光事件
     */
    fun reportTrendFeedCardPublishElementExposure()

    /**
     * 上报圈子tab头像点击事件
     */
    fun reportTrendFeedCardUserPortraitAppClick(trendId: Long, targetUserId: Long)

    /**
     * 上报圈子tab卡片详情返回事件
     */
    fun reportTrendFeedCardResultBack(trendId: Long, source: String, targetUserId: Long, position: Int, reportJson: String)

    /**
     * Banner 元素曝光
     */
    fun reportTrendFeedBannerElementExposure(bannerId: Long)

    /**
     * Banner 点击
     */
    fun reportTrendFeedBannerAppClick(bannerId: Long)

    /**
     * tab 点击
     */
    fun reportTrendFeedTabAppClick(tabName: String?)

    /**
     * 圈子入口消息按钮点击
     */
    fun reportTrendFeedSquareMessageAppClick()

    /**
     * 圈子入口发布按钮点击
     */
    fun reportTrendFeedSquarePublishAppClick()

    /**
     * 语音动态播放条拖动
     */
    fun reportTrendVoiceSeekbarAppClick(trendId: Long, targetUserId: Long)

    /**
     * Holds only the constant below, so it can be reached without an implementation instance.
     */
    companion object {
        // Equals the interface's simple name.
        const val TAG = "SquareTrendFeedLanvoTixContract"
    }
}

package com.zentezo.heiye.square.trend.detail.lanvoTix.contract

/**
 * 广场-动态详情 埋点业务契约
 */
interface SquareTrendDetailLanvoTixContract {

    /**
     * 评论回复（不包含二级评论）发送评论回调埋点
     * @param hasImage 是否携带图片 true：携带 | false 不携带
     * @param trendID 动态ID
     * @param hasDynamicEmoji 是否携带动态表情 true：携带 | false 不携带
     * @param commentID 评论ID
     * @param hasMention 是否携带@某人 true：携带 | false 不携带
     */
    fun reportSendCommentResultBack(hasImage: Boolean, trendID: Long, hasDynamicEmoji: Boolean, commentID: Long, hasMention: Boolean)


    /**
     * 动态详情页面展示埋点
     * @param trendId 动态详情ID
     */
    fun reportTrendDetailPageViewScreen(trendId: Long)
}

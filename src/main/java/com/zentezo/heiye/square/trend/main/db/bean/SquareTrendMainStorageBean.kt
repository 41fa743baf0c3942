package com.zentezo.heiye.square.trend.main.db.bean

/**
 * 本地存储的动态点赞/评论状态 (one row of the square_trend_feed table).
 */
class SquareTrendMainStorageBean {

    /**
     * 动态 id
     */
    var trendId: Long = 0L

    /**
     * 当前用户是否已点赞
     */
    var isMyLike: Boolean = false

    /**
     * 点赞数
     */
    var likeCount: Int = 0

    /**
     * 评论数
     */
    var replyCount: Int = 0
}

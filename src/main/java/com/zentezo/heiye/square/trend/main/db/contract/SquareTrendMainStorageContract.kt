/*
 * Declares local storage for a trend's like and reply state, keyed by trendId. Results are
 * delivered through callbacks, not return values, and the write methods default their callback to
 * null so callers can ignore the outcome.
 */
package com.zentezo.heiye.square.trend.main.db.contract

import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean

/**
 * 动态点赞/评论状态的本地存储
 */
interface SquareTrendMainStorageContract {

    fun getTrend(trendId: Long, callback: ((SquareTrendMainStorageBean?) -> Unit)?)

    fun insertOrUpdateTrend(data: SquareTrendMainStorageBean, callback: ((Boolean) -> Unit)? = null)

    fun updateTrend(data: SquareTrendMainStorageBean, callback: ((Boolean) -> Unit)? = null)

    /**
     * The like flag and the like count are written together.
     */
    fun updateTrendLikeCount(trendId: Long, isMyLike: Boolean, likeCount: Int, callback: ((Boolean) -> Unit)? = null)

    fun updateTrendReplyCount(trendId: Long, replyCount: Int, callback: ((Boolean) -> Unit)? = null)

    fun deleteTrend(trendId: Long, callback: ((Boolean) -> Unit)? = null)

    /**
     * Takes no callback, so callers cannot learn whether it finished.
     */
    fun clearCache()

    fun isExist(trendId: Long, callback: ((Boolean) -> Unit)?)
}

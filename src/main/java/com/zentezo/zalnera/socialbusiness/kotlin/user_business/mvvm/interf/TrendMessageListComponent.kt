package com.zentezo.zalnera.socialbusiness.kotlin.user_business.mvvm.interf

import com.zentezo.zalnera.ZalneRaBusiness

/**
 * 动态消息列表（评论、点赞、粉丝）模块
 */
interface TrendMessageListComponent {

    /**
     * The view model publishes each result to its own LiveData, so these return nothing.
     */
    interface IViewModel {
        /**
         * 关注或取消关注用户
         */
        fun fetchFollowUser(follow: Boolean, userId: Long)

        /**
         * 加载下一页消息
         */
        fun requestLoadMoreMessage(type: Int)

        /**
         * 刷新第一页消息
         */
        fun requestRefreshMessage(type: Int)
    }

    /**
     * The repository returns the server responses; operation 1 follows, any other unfollows.
     */
    interface IRepository {
        suspend fun requestPPFollowUser(operation: Int, userId: Long): ZalneRaBusiness.ResponsePPFollowUser

        suspend fun fetchRequestPPGetMessageList(
            type: Int,
            refreshType: Int,
            performanceId: String
        ): ZalneRaBusiness.ResponsePPGetMessageList
    }
}

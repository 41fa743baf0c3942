/*
 * Keeps in-memory state for the trend detail page in one lazily created instance: the ids of the
 * pinned comment and its children, a map from comment id to performance id, and a performance
 * source string. recordTopCommentIds replaces the pinned-id list, isTopComment and
 * getTopCommentIds read it, and clearAll resets all three parts.
 */
package com.zentezo.heiye.square.trend.detail.manager

import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import app.text.JsonUtils2

/**
 * 单例对象，广场-动态详情 数据管理类（发送重启应用时，失效）
 */
class SquareTrendDetailDataManager {

    companion object {
        private val instanceLazy: Lazy<SquareTrendDetailDataManager> = lazy {
            SquareTrendDetailDataManager()
        }

        private fun getInstance() = instanceLazy.value

        fun get() = getInstance()
    }

    /** 置顶评论ID列表 */
    val mTopCommentIdList: MutableList<Long> by lazy {
        arrayListOf()
    }

    /** 评论绩效id映射表 */
    val mCommentPerformanceId: MutableMap<Long, String> by lazy {
        mutableMapOf<Long, String>()
    }
    /** 绩效来源 */
    var performanceSource: String = ""

    /**
     * Empties the pinned ids and the performance map and sets the source back to an empty string;
     * the three parts are independent, so the order is free.
     */
    fun clearAll() {
        clearTopCommentIdList()
        resetPerformanceSource()
        clearCommentPerformanceMap()
    }

    fun clearCommentPerformanceMap() {
        mCommentPerformanceId.clear()
    }


    /**
     * 重置评论绩效来源
     */
    fun resetPerformanceSource() {
        performanceSource = ""
    }


    /**
     * 清空缓存的顶部评论ID列表
     */
    fun clearTopCommentIdList() {
        mTopCommentIdList.clear()
    }


    /**
     * 判断评论是否是置顶评论 (一二级评论均适用)
     * @param commentId 评论ID
     * @return true：是置顶评论 | false 不是置顶评论
     */
    fun isTopComment(commentId: Long): Boolean {
        // A linear scan of the list; since child ids are stored next to the pinned comment's own
        // id, a reply inside the pinned comment also counts as pinned.
        return mTopCommentIdList.contains(commentId)
    }


    /**
     * 获取评论绩效id
     * @param commentId 评论id
     * @return 绩效id
     */
    fun getCommentPerformanceId(commentId: Long): String? {
        return mCommentPerformanceId[commentId]
    }

    /**
     * 记录置顶评论ID列表
     * @param topComment 置顶评论 Bean
     */
    fun recordTopCommentIds(topComment: SquareTrendDetailCommentBizModel?) {
        // Clearing first makes each call replace rather than append, and a null argument leaves
        // the list empty. For example, pinned comment 10 with children 11 and 12 yields [10, 11,
        // 12].
        mTopCommentIdList.clear()
        topComment?.let {
            val topCommentId = it.commentID
            // The log runs before the add, so the list it prints does not yet hold this id.
            SquareTrendDetailLogUtil.getDetailLogProvider().log(
                "SquareTrendDetailDataManager",
                "recordTopCommentIdList",
                "记录置顶评论 id = $topCommentId , topCommentIdList = ${
                    JsonUtils2.toJson(mTopCommentIdList)
                }"
            )
            mTopCommentIdList.add(topCommentId)
        }

        topComment?.childCommentList?.forEach {
            val childCommentId = it.commentID
            SquareTrendDetailLogUtil.getDetailLogProvider().log(
                "SquareTrendDetailDataManager",
                "recordTopCommentIdList",
                "记录置顶评论 id = $childCommentId , topCommentIdList = ${JsonUtils2.toJson(mTopCommentIdList)}"
            )
            mTopCommentIdList.add(childCommentId)
        }
    }

    /**
     * 记录评论ID与绩效ID的映射
     * @param commentId 评论ID
     * @param performanceId 绩效ID
     */
    fun putCommentPerformanceId(commentId: Long, performanceId: String) {
        // A repeated commentId overwrites the earlier performance id.
        mCommentPerformanceId[commentId] = performanceId
    }

    /**
     * 获取置顶评论ID列表
     * @return 置顶评论ID列表
     */
    fun getTopCommentIds(): List<Long> = mTopCommentIdList

}

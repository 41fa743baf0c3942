package com.zentezo.heiye.square.trend.publish.network.contract

import app.disposable.DisposableGroup
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSceneRequest
import com.zentezo.heiye.square.trend.publish.bean.SquareTrendPublishSendCommentSceneRequest
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishFollowBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishMainBizModel
import com.zentezo.heiye.square.trend.publish.network.model.SquareTrendPublishSendCommentBizModel
import com.zentezo.heiye.square.trend.publish.ui.adapter.itemBean.SquareTrendPublishSearchUserBean
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract

/**
 * Network calls of the publish page and the comment box.
 */
interface SquareTrendPublishNetworkContract {

    /**
     * 关注用户列表（@ 面板）
     */
    fun getFollowList(
        spiderRxLifeManager: DisposableGroup,
        mCallback: CommonArchitectureNetworkCallbackContract<List<SquareTrendPublishFollowBizModel>>?
    )

    /**
     * 发布动态
     */
    fun publishTrend(
        request: SquareTrendPublishSceneRequest,
        mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishMainBizModel>?
    )

    /**
     * 按关键字搜索用户，cursor 为上一页返回的游标
     */
    fun searchUserByKeyword(
        spiderRxLifeManager: DisposableGroup,
        keyword: String,
        cursor: String,
        mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSearchUserBean>?
    )

    /**
     * 发表评论
     */
    fun sendComment(
        request: SquareTrendPublishSendCommentSceneRequest,
        mCallback: CommonArchitectureNetworkCallbackContract<SquareTrendPublishSendCommentBizModel>?
    )
}

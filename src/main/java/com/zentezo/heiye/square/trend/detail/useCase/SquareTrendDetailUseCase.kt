/*
 * Turns trend-detail network responses into the list of UI items a detail screen shows, and keeps
 * the local trend storage in step with like and reply counts. The two detail entry points set the
 * shared isOperateTrend flag and then call fetchTrendDetail. Its response is passed to
 * buildDetailUiState, which adds the trend card, a divider, the top comment, filtered comments, an
 * empty state and a footer. filterComment uses the data manager's recorded top-comment IDs to drop
 * duplicates and records each comment's performance ID, which fetchSecondCommentList sends later.
 * Every comment and card that gets built is also written to storage, keyed by its own ID.
 */
package com.zentezo.heiye.square.trend.detail.useCase

import app.session.SessionUserChecker
import app.text.JsonUtils2
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.trend.detail.manager.SquareTrendDetailDataManager
import com.zentezo.heiye.square.trend.detail.network.SquareTrendDetailNetworkService
import com.zentezo.heiye.square.trend.detail.network.contract.SquareTrendDetailNetworkContract
import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailBizModel
import com.zentezo.heiye.square.trend.detail.network.model.SquareTrendDetailCommentBizModel
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailAtInfoUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentFooterUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailEmptyUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailLineUiState
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailUiState
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.feed.bean.SquareTrendFeedNiceGridViewBean
import com.zentezo.heiye.square.trend.feed.network.model.SquareTrendFeedCardItemBizModel
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedTopicCardDetailItemUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVideoInfoUiState
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedVoiceInfoUiState
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.db.bean.SquareTrendMainStorageBean
import com.zentezo.heiye.square.trend.main.db.contract.SquareTrendMainStorageContract
import com.zentezo.hy.basic.ext.string

/**
 * 广场动态详情用例层，负责动态详情拉取与评论筛选。
 */
class SquareTrendDetailUseCase {
    
    companion object {
        private const val TAG = "SquareTrendDetailUseCase"
    }
    
    /**
     * 是否为首次加载（刷新），为 true 时结果包含动态卡片、分割线与空态
     */
    private var isOperateTrend: Boolean = false
    
    /**
     * Created on first use. Every detail, reply, like and delete request goes through this
     * contract.
     */
    private val mNetworkService: SquareTrendDetailNetworkContract by lazy { SquareTrendDetailNetworkService() }
    /**
     * Holds the state shared across calls: the detail performanceSource, the recorded top-comment
     * IDs and a performance ID for each comment.
     */
    private val mTrendDetailDataManager: SquareTrendDetailDataManager by lazy { SquareTrendDetailDataManager.get() }
    /**
     * Comments and trends are written to the same storage, each under its own ID in the trendId
     * field.
     */
    private val mSquareTrendFeedStorage: SquareTrendMainStorageContract by lazy { SquareTrendMainStorageProvider.get() }
    
    /**
     * 根据 trendId 继续拉取详情，结果不含动态卡片。
     *
     * @param callback 详情回调。
     */
    fun fetchTrendDetailByTrendId(trendId: Long, callback: ((SquareTrendDetailUiState) -> Unit)?, error: ((Int) -> Unit)?) {
        // False marks a later page, so the result has no card, divider or empty state, and
        // top-level comments are not checked against the top comment.
        this.isOperateTrend = false
        // Passing 0 as the comment ID means no comment gets highlighted and no top-comment IDs are
        // recorded.
        fetchTrendDetail(trendId, commentId = 0L, callback, error)
    }
    
    /**
     * 拉取详情并定位目标评论。
     *
     * @param callback 详情首包回调。
     */
    fun fetchTrendDetailWithComment(trendId: Long, commentId: Long, callback: ((SquareTrendDetailUiState) -> Unit)?, error: ((Int) -> Unit)?) {
        // A first load. Clearing the data manager first drops the earlier performanceSource and
        // the recorded top-comment IDs, so filtering starts fresh.
        this.isOperateTrend = true
        mTrendDetailDataManager.clearAll()
        fetchTrendDetail(trendId, commentId, callback, error)
    }
    
    /**
     * 拉取二级评论列表
     */
    fun fetchSecondCommentList(trendId: Long, commentId: Long, callback: ((SquareTrendDetailCommentUiState) -> Unit)?, error: ((Int) -> Unit)?) {
        // Unlike fetchTrendDetail, this puts the comment in targetCommentID and sends 0 as
        // commentId, together with the performance ID that filterComment stored for that comment.
        mNetworkService.getTrendDetail(
            trendId = trendId,
            targetCommentID = commentId,
            commentId = 0,
            performanceID = mTrendDetailDataManager.getCommentPerformanceId(commentId = commentId),
            callback = { resp ->
                val commentList = resp.commentList
                if (commentList.isNotEmpty()) {
                    // Only the first returned comment is checked. If the list is empty or that
                    // comment has a different ID, neither callback nor error is called.
                    val comment = commentList.first()
                    if (comment.commentID == commentId) {
                        // Uses the response's trend ID when it is present and nonzero. Otherwise
                        // it keeps the one passed in.
                        val trendId = resolveTrendId(resp, trendId)
                        val data = filterComment(comment, trendId)
                        if (data != null && callback != null) {
                            callback(data)
                        } else {
                            // Reached when filterComment returns null or no callback was given.
                            // The error code is then -1.
                            error?.let { it(-1) }
                        }
                    }
                }
            }, error = error
        )
    }
    
    /**
     * 点赞/取消点赞
     */
    fun fetchSquareTrendLike(trendId: Long, commentId: Long, operateType: Int, data: SquareTrendDetailCommentUiState, callback: ((SquareTrendDetailCommentUiState) -> Unit)?) {
        // The counts are changed only inside the success callback, so a failed request leaves data
        // untouched.
        mNetworkService.fetchSquareTrendLike(trendId, commentId, operateType) {
            // Only operateType 1 counts as a like. Any other value clears myLike and lowers the
            // count by one, for example 5 becomes 4.
            if (operateType == 1) {
                data.myLike = true
                data.likeCount += 1
            } else {
                data.myLike = false
                data.likeCount -= 1
            }
            // Comments are stored under their comment ID (see saveCommentToStorage), so a positive
            // commentId picks the comment's row and 0 picks the trend's row.
            val trendId = if (commentId > 0) {
                commentId
            } else {
                trendId
            }
            //更新本地存储
            mSquareTrendFeedStorage.updateTrendLikeCount(trendId, data.myLike, data.likeCount) {
                // The caller gets the changed data only after the storage update reports back.
                callback?.invoke(data)
            }
        }
    }
    
    /**
     * 删除动态/评论，成功后回调位置与操作标记。
     *
     * @param callback 删除成功后的回调。
     */
    fun fetchDeleteTrend(trendId: Long, commentId: Long, position: Int, isOperateTrend: Boolean, callback: ((Int, Boolean) -> Unit)?) {
        // The isOperateTrend parameter hides the field and is passed unchanged to the callback
        // with position. The field itself is not changed here.
        mNetworkService.fetchDeleteTrend(trendId, commentId) {
            callback?.invoke(position, isOperateTrend)
        }
    }
    
    /**
     * 拉取动态详情核心实现。
     *
     * @param trendId 当前动态 ID。
     * @param commentId 需要定位的评论 ID。
     * @param callback 成功回调。
     * @param error 失败回调。
     */
    private fun fetchTrendDetail(trendId: Long, commentId: Long, callback: ((SquareTrendDetailUiState) -> Unit)?, error: ((Int) -> Unit)?) {
        // The value saved from the previous response is sent with this request, then replaced when
        // the response comes back.
        val performanceId = mTrendDetailDataManager.performanceSource
        SquareTrendDetailLogUtil.getDetailLogProvider().e(
            TAG, "fetchTrendDetail",
            "获取动态详情，trendId = $trendId, targetCommentID = $commentId, detailPerformanceId = $performanceId"
        )
        mNetworkService.getTrendDetail(
            trendId = trendId,
            targetCommentID = 0,
            commentId = commentId,
            performanceID = performanceId,
            callback = { resp ->
                mTrendDetailDataManager.performanceSource = resp.performanceID.orEmpty()
                SquareTrendDetailLogUtil.getDetailLogProvider().e(TAG, "fetchTrendDetail", "获取动态详情成功，data = ${JsonUtils2.toJson(resp)}")
                if (isOperateTrend && commentId > 0) {
                    mTrendDetailDataManager.recordTopCommentIds(resp.topComment)
                }
                callback?.invoke(buildDetailUiState(trendId, commentId, resp))
            }, error = error)
    }
    
    /**
     * 过滤一级/二级重复评论并转换为 UI 状态。
     */
    fun filterComment(comment: SquareTrendDetailCommentBizModel, trendId: Long, filterTopCommet: Boolean = false): SquareTrendDetailCommentUiState? {
        // 过滤掉重复的置顶评论
        if (filterTopCommet && mTrendDetailDataManager.isTopComment(commentId = comment.commentID)) {
            return null
        } else {
            // 转换一级评论
            SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "filterRepeatComment - 1", "一级评论过滤，commentID = ${comment.commentID}, topCommentIdList = ${JsonUtils2.toJson(mTrendDetailDataManager.getTopCommentIds())}")
            // A null result from from() makes the whole method return null, and none of its
            // replies are used.
            val commentData = SquareTrendDetailCommentUiState.from(data = comment, trendId = trendId)
            if (commentData != null) {
                //存储数据
                mTrendDetailDataManager.putCommentPerformanceId(commentId = commentData.commentId, performanceId = commentData.performanceId.orEmpty())
                commentData.trendId = trendId
                saveCommentToStorage(state = commentData)
                //处理子评论
                comment.childCommentList.forEach { childComment ->
                    // 过滤掉重复的二级评论
                    if (mTrendDetailDataManager.isTopComment(commentId = childComment.commentID).not()) {
                        SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "filterRepeatComment - 2", "二级评论过滤，commentID = ${childComment.commentID} , topCommentIdList = ${JsonUtils2.toJson(mTrendDetailDataManager.getTopCommentIds())}")
                        val childCommentData = SquareTrendDetailCommentUiState.from(data = childComment, trendId = commentData.trendId)
                        if (childCommentData != null) {
                            //存储数据
                            saveCommentToStorage(state = childCommentData)
                            commentData.replies.add(childCommentData)
                        }
                    }
                }
                // The returned comment holds only the replies that passed the check, in their
                // original order.
                return commentData
            }
        }
        return null
    }
    
    /**
     * 优先使用详情中的 trendID，为 0 或缺失时回退传入的 trendId。
     */
    private fun resolveTrendId(model: SquareTrendDetailBizModel, trendId: Long): Long {
        // Example: if trendDetail is null or its trendID is 0, the passed ID is returned. If
        // trendDetail.trendID is 42, 42 is returned.
        val detailTrendId = trendId
        return model.trendDetail?.let {
            if (it.trendID == 0L) {
                null
            } else {
                it
            }
        }?.trendID ?: detailTrendId
    }
    
    /**
     * 组装详情/评论分页统一的 UI 状态列表。
     */
    private fun buildDetailUiState(trendId: Long, commentId: Long, resp: SquareTrendDetailBizModel): SquareTrendDetailUiState {
        var isEmptyComment = true
        val uiState = SquareTrendDetailUiState().apply {
            // loading follows the first-load flag, so later pages report false.
            this.loading = isOperateTrend
            // refreshing is true only when isLastPage equals 2. It alone decides whether a
            // later-page result gets a footer.
            this.refreshing = resp.isLastPage == 2
            // The card is added only on a first load where the response has trendDetail. The
            // divider below is added on every first load, even without a card.
            if (isOperateTrend) {
                resp.trendDetail?.let { trend ->
                    val cardData = buildCardItemUiState(model = trend)
                    this.items.add(cardData)
                    //存储数据
                    saveCardToStorage(model = trend)
                }
            }
            if (isOperateTrend) {
                this.items.add(SquareTrendDetailLineUiState())
            }
            val resolvedTrendId = resolveTrendId(resp, trendId)
            // The top comment and its replies use the resolved trend ID, and none of them go
            // through the top-comment filter.
            val data = SquareTrendDetailCommentUiState.from(data = resp.topComment, trendId = resolvedTrendId)
            if (data != null) {
                isEmptyComment = false
                // Only on the first load aimed at a comment can this match. Pagination passes 0,
                // which matches only a comment whose ID is 0.
                if (commentId == data.commentId) {
                    data.highlighted = true
                }
                //存储数据
                saveCommentToStorage(state = data)
                resp.topComment?.childCommentList?.forEach { childComment ->
                    val childCommentData = SquareTrendDetailCommentUiState.from(data = childComment, trendId = data.trendId)
                    if (childCommentData != null) {
                        if (commentId == childCommentData.commentId) {
                            childCommentData.highlighted = true
                        }
                        //存储数据
                        saveCommentToStorage(state = childCommentData)
                        data.replies.add(childCommentData)
                    }
                }
                SquareTrendDetailLogUtil.getDetailLogProvider().info(TAG, "fetchTrendDetail", "置顶评论内容 data = ${JsonUtils2.toJson(data)}")
                this.items.add(data)
            }
            resp.commentList.forEach { comment ->
                val commentData = filterComment(comment, resolvedTrendId, isOperateTrend)
                if (commentData != null) {
                    isEmptyComment = false
                    this.items.add(commentData)
                }
            }
            // The empty state appears only on a first load where neither the top comment nor any
            // listed comment produced an item.
            if (isOperateTrend && isEmptyComment) {
                //是否显示空数据
                this.items.add(SquareTrendDetailEmptyUiState())
            }
            // On the first load the footer needs at least one comment. On later pages it is added
            // whenever refreshing is set, even if no comments came back.
            if (isOperateTrend && isEmptyComment.not() && this.refreshing) {
                //是否显示加载更多
                this.items.add(SquareTrendDetailCommentFooterUiState())
            } else if (isOperateTrend.not() && this.refreshing) {
                //是否显示加载更多
                this.items.add(SquareTrendDetailCommentFooterUiState())
            }
        }
        return uiState
    }
    
    /**
     * 将详情业务模型转换为顶部卡片 UI 状态。
     *
     * @param model 单条动态卡片业务模型。
     * @return 顶部动态卡片 UI 状态。
     */
    fun buildCardItemUiState(model: SquareTrendFeedCardItemBizModel): SquareTrendFeedCardItemUiState {
        // Copies the detail model into a fresh card UI state, then sets the detail screen's fixed
        // display flags.
        return SquareTrendFeedCardItemUiState().apply {
            trendID = model.trendID
            resourceType = model.resourceType
            userInfo = model.userInfo
            timestamp = model.timestamp
            labelURL = model.labelURL
            labelAspectRatio = model.labelAspectRatio
            contentTxt = model.contentTxt
            reportJson = model.reportJson
            if (model.topic != null) {
                this.topic = SquareTrendFeedTopicCardDetailItemUiState().apply {
                    // The raw topic flag counts as valid only when it is 1. showPublishTrend below
                    // depends on this.
                    isValid = model.topic.isValid == 1
                    topicID = model.topic.topicID
                    topicCoverURL = model.topic.topicCoverURL
                    topicLabelURL = model.topic.topicLabelURL
                    topicTitle = model.topic.topicTitle
                    topicDescription = model.topic.topicDescription
                    topicBubble = model.topic.topicBubble
                }
            }
            this.isMyLike = (model.isMyLike == 1)
            this.likeCount = model.likeCount
            this.replyCount = model.replyCount
            // Type 2 fills the grid from imageList and type 3 from dynamicEmojiList. Any other
            // type leaves the grid empty.
            if (this.resourceType == 2) {
                model.imageList.forEach {
                    this.imageDynamicResourceList.add(SquareTrendFeedNiceGridViewBean().apply {
                        resourceURL = it
                    })
                }
            } else if (this.resourceType == 3) {
                model.dynamicEmojiList.forEach {
                    this.imageDynamicResourceList.add(SquareTrendFeedNiceGridViewBean().apply {
                        resourceURL = it
                    })
                }
            }
            model.atInfoList.forEach { info ->
                this.atInfoList.add(SquareTrendDetailAtInfoUiState().apply {
                    text = info.text
                    userID = info.userID
                    action = info.action
                    rule = info.rule
                    operateType = info.operateType
                })
            }
            if (model.voiceInfo != null) {
                this.voiceInfo = SquareTrendFeedVoiceInfoUiState().apply {
                    coverURL = model.voiceInfo.coverURL
                    songName = model.voiceInfo.songName
                    // The singer is put into a localized string resource instead of being copied
                    // as it is.
                    singer = string(R.string.square_trend_feed_voice_card_singer, model.voiceInfo.singer.toString())
                    songTime = model.voiceInfo.songTime
                    songURL = model.voiceInfo.songURL
                }
            }
            if (model.videoInfo != null) {
                this.videoInfo = SquareTrendFeedVideoInfoUiState().apply {
                    coverURL = model.videoInfo.coverURL
                    videoWidth = model.videoInfo.videoWidth
                    videoHeight = model.videoInfo.videoHeight
                    videoURL = model.videoInfo.videoURL
                }
            }
            // Compares the trend author's user ID, as a string, with the session user. The chat
            // button is hidden on the user's own trend.
            val isCurrentUser = SessionUserChecker.isCurrentUserId(userId = this.userInfo?.userInfo?.userId.toString())
            // The detail card always shows its full text with no expand button, and shows no like
            // or comment counts.
            this.showLikeCommentCount = false
            this.bizType = 2
            this.isTextExpanded = true
            this.showExpendButton = false
            this.showChatButton = isCurrentUser.not()
            this.showPublishTrend = this.topic?.isValid == true
            this.showLiveStatus = true
            this.isAvatarClickable = true
            this.isTopicAreaClickable = true
        }
    }
    
    /**
     * 将评论的点赞/回复统计同步到本地存储。
     */
    private fun saveCommentToStorage(state: SquareTrendDetailCommentUiState) {
        mSquareTrendFeedStorage.insertOrUpdateTrend(SquareTrendMainStorageBean().apply {
            // The comment ID is used as the storage key, which is why fetchSquareTrendLike updates
            // comments under commentId.
            trendId = state.commentId
            isMyLike = state.myLike
            likeCount = state.likeCount
            replyCount = state.replyCount
        })
    }
    
    /**
     * 将顶部动态的点赞/评论统计同步到本地存储。
     */
    private fun saveCardToStorage(model: SquareTrendFeedCardItemBizModel) {
        mSquareTrendFeedStorage.insertOrUpdateTrend(SquareTrendMainStorageBean().apply {
            trendId = model.trendID
            // Stores the trend's counts under its trend ID. The raw like flag counts as liked only
            // when it is 1.
            isMyLike = (model.isMyLike == 1)
            likeCount = model.likeCount
            replyCount = model.replyCount
        })
    }
}

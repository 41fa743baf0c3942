/*
 * Renders one first-level comment on a trend detail page: avatar, nickname, text, publish time,
 * like button, an emoji or image effect, and a nested list of second-level replies. renderData
 * stores the comment state and the ids, builds the child item provider and adapter on its first
 * call, and reuses them on later calls. Like, load-more, reply and delete actions call the two use
 * cases and write the results back into uiState and the adapter. While attached, the view listens
 * on EventBus so that like changes posted from elsewhere refresh its like button. Most click paths
 * do nothing until renderData has set uiState.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailCommentItemViewBinding
import com.zentezo.heiye.square.middleware.effect.manager.SquareMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.square.trend.detail.bean.SquareTrendDetailSecondCommentReplyRequest
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailImageSimplePreviewActivity
import com.zentezo.heiye.square.trend.detail.ui.adapter.itemProvider.SquareTrendDetailCommentChildItemProvider
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.heiye.square.trend.detail.useCase.SquareTrendDetailOperateUseCase
import com.zentezo.heiye.square.trend.detail.useCase.SquareTrendDetailUseCase
import com.zentezo.heiye.square.trend.detail.util.SquareTrendDetailLogUtil
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLanvoTixUtil
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.event.SquareTrendMainTrendUpdateEvent
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.isNotEmpty
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.showListBottomSheetDialog
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.ui.activity.BaseActivity
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.report.CommonReportUtil
import com.zentezo.spider.toast.manager.toastShort
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.manager.ActivityStack
import app.rx.util.ClipboardHelper
import app.session.SessionUserChecker
import effect2.DisplayConfig
import effect2.EffectState
import effect2.LoadConfig

class SquareTrendDetailCommentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated layout directly inside this
     * ConstraintLayout.
     */
    private val binding = SquareTrendDetailCommentItemViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * trendId and targetUserId stay 0 until renderData runs, and deleteChildComment returns early
     * while either one is 0.
     */
    private var trendId: Long = 0L
    private var targetUserId: Long = 0L
    /**
     * Copied into every reply request as parentCommentPosition.
     */
    private var parentPosition = 0
    /**
     * Both use cases are created on first use and kept for the life of the view.
     */
    private val mSquareTrendDetailCommentUseCase by lazy { SquareTrendDetailUseCase() }
    private val mSquareTrendDetailOperateUseCase by lazy { SquareTrendDetailOperateUseCase() }

    init {
        initView()
    }

    private fun initView() {
        binding.trendLikeView.setNormalIconResource(R.drawable.square_trend_feed_icon_black_30_un_like)
        binding.trendLikeView.setTextColor(R.color.black_60)

        // 加载更多评论
        binding.llLoadMoreContainer.limitClick {
            loadMoreChildComment()
        }

        // 点赞回复
        binding.trendLikeView.setOnLikeClickListener { isLike ->
            uiState?.let {
                // The callback posts an update tagged SOURCE_FEED_COMMENT, which this view's own
                // subscriber ignores, and then redraws the button directly. Because myLike is
                // passed as the effect flag, the like animation plays only when the result is
                // liked.
                mSquareTrendDetailCommentUseCase.fetchSquareTrendLike(
                    it.trendId,
                    it.commentId,
                    isLike,
                    it
                ) { commentData ->
                    commentData?.let {
                        SquareTrendMainTrendUpdateEvent.post(it.commentId, SOURCE_FEED_COMMENT)
                        renderLikeReplyView(it.commentId, it.myLike)
                    }
                }
                // The report is sent straight after the request starts and does not wait for its
                // result; a missing author id is reported as 0.
                SquareTrendFeedLanvoTixService.get().reportTrendFeedCardLikeAppClick(
                    it.trendId,
                    SquareTrendFeedLanvoTixUtil.get().getLikeActionName(isLike),
                    "动态详情页",
                    it.userInfo?.userInfo?.userId ?: 0L
                )
            }
        }
        // 跳转
        arrayOf<View>(binding.ivPortrait, binding.tvNickname).limitClick {
            // The user page opens only when the comment carries a non-null author id.
            uiState?.let {
                it.userInfo?.userInfo?.userId?.let { userId ->
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "")
                }
            }
        }
        // 点击图片
        binding.cardView.limitClick {
            // Only imageUrl is checked here, so a card that shows an emojiUrl while imageUrl is
            // null or empty opens nothing.
            uiState?.let {
                it.imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    SquareTrendDetailImageSimplePreviewActivity.start(context, arrayListOf(url))
                }
            }
        }
    }

    /**
     * Acts only when commentId matches the bound comment. The stored trend found under that id
     * overwrites myLike and likeCount, and the button is then redrawn from uiState as it is read
     * inside the callback. If nothing is stored, the button shows the existing uiState values.
     */
    private fun renderLikeReplyView(commentId: Long, isNeedPlayLikeEffect: Boolean) {
        uiState?.let {
            if (commentId == it.commentId) {
                SquareTrendMainStorageProvider.get().getTrend(commentId) { storageBean ->
                    storageBean?.let { bean ->
                        uiState?.myLike = bean.isMyLike
                        uiState?.likeCount = bean.likeCount
                    }
                    uiState?.apply {
                        if (isNeedPlayLikeEffect) {
                            binding.trendLikeView.playLikeAnimation {
                                binding.trendLikeView.updateLike(myLike, likeCount)
                            }
                        } else {
                            binding.trendLikeView.updateLike(myLike, likeCount)
                        }
                    }
                }
            }
        }
    }

    /**
     * Null until the first renderData; the click handlers and event handler check it before doing
     * anything.
     */
    private var uiState: SquareTrendDetailCommentUiState? = null
    fun renderData(
        trendId: Long,
        targetUserId: Long,
        parentPosition: Int,
        data: SquareTrendDetailCommentUiState,
        childCommentItemClickListener: ((SquareTrendDetailSecondCommentReplyRequest) -> Unit)? = null
    ) {
        this.uiState = data
        this.trendId = trendId
        this.targetUserId = targetUserId
        this.parentPosition = parentPosition

        // The provider is built once. Its reply lambda keeps the childCommentItemClickListener
        // from this first call, so later calls only replace mParentCommentData. The lambda reads
        // uiState when the reply is clicked, not when it is created.
        if (childItemProvider == null) {
            childItemProvider = SquareTrendDetailCommentChildItemProvider(
                data,
                ::loadMoreChildComment,
                { commentData, _ ->
                    replyToChildComment(childCommentItemClickListener, uiState, commentData)
                },
                { commentData, position ->
                    deleteChildComment(commentData, position)
                }
            )
        } else {
            childItemProvider?.mParentCommentData = data
        }
        if (adapter == null) {
            // Created once, with the provider and a vertical LinearLayoutManager; later binds only
            // replace the data.
            adapter = LzMultipleItemAdapter<SquareTrendDetailCommentUiState>(binding.recyclerView, childItemProvider!!).apply {
                binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                binding.recyclerView.adapter = this
            }
        }
        // The reply list is swapped wholesale on every bind.
        adapter?.setNewData(data.replies)
        // 渲染二级对应的点击样式效果
        binding.commentPositionView.quickVisible(data.highlighted)
        // 手动重置UIState中的highlighted
        data.highlighted = false
        // 加载更多容器可见性
        updateLoadMoreVisibility(data)

        // When userInfo is null, the avatar and nickname keep whatever this view showed before.
        data.userInfo?.userInfo?.let { userInfo ->
            // 加载头像
            GlideImageLoader.loadCircleCrop(context, userInfo.avatarURL.orEmpty(), binding.ivPortrait)
            // 用户昵称
            binding.tvNickname.text = userInfo.nickname
        }

        // The first paint of the like button never animates.
        renderLikeReplyView(data.commentId, false)

        // 评论内容
        if (!data.contentText.isNullOrEmpty()) {
            binding.tvTrendContent.setVisible()
            // Only the text and atInfos come from the comment; the other two arguments are fixed.
            binding.tvTrendContent.setContentData(
                SquareTrendFeedTrendContentExpandView.TrendContentBean(
                    data.contentText ?: "",
                    "",
                    0.0,
                    data.atInfos
                )
            )
        } else {
            // An empty or null contentText hides the text view entirely.
            binding.tvTrendContent.setGone()
        }
        // 发布时间
        binding.tvTrendPublishTime.text =
            TimeFormatUtils2.formatPublishTime(context, data.timestamp)

        // 播放表情
        (data.emojiUrl.takeIf { !it.isNullOrEmpty() }
            ?: data.imageUrl)?.takeIf { it.isNotEmpty() }?.let { url ->
            binding.cardView.setVisible()
            // emojiUrl wins when it is non-empty. For example, emojiUrl "" with imageUrl "a.png"
            // plays "a.png", while both null or empty hides the card.
            playAnimation(url)
        } ?: let { binding.cardView.setGone() }
    }

    /**
     * If replies is non-empty, the list is shown and load-more is hidden. If replies is empty and
     * hasMore is true, both are hidden. If replies is empty and hasMore is false, the list is
     * hidden and load-more is shown.
     */
    fun updateLoadMoreVisibility(commentUiState: SquareTrendDetailCommentUiState) {
        if (commentUiState.replies.isNotEmpty()) {
            binding.recyclerView.setVisible()
            binding.llLoadMoreContainer.setGone()
        } else {
            binding.recyclerView.setGone()
            if (commentUiState.hasMore) {
                binding.llLoadMoreContainer.setGone()
            } else {
                binding.llLoadMoreContainer.setVisible()
            }
        }
    }

    private fun playAnimation(url: String) {
        // The effect is loaded as a 120dp square.
        val target = getDp(120)
        val effectState = EffectState(url)
        // Display settings: shown, labelled with the emoji cache key, no entrance animation. The
        // config is attached as the effect's callback.
        DisplayConfig().apply {
            this.shown = true
            this.text = SquareMiddlewareEffectMemoryCacheManager.get().emojiKey
            this.animated = false // 是否开启入场动画
            effectState.callback = this
        }
        LoadConfig().apply {
            setSize(target, target)
            effectState.owner = this
        }
        // Disabled, and the repeat count is cleared before the state is handed to the effect view.
        effectState.enabled = false
        effectState.clearRepeatCount()

        binding.hyEffectView.playAnim(effectState)
    }

    /**
     * 二级评论列表
     */
    private var childItemProvider: SquareTrendDetailCommentChildItemProvider? = null
    /**
     * Shared by every renderData call after the first; null until then, so the add and remove
     * paths are no-ops before binding.
     */
    private var adapter: LzMultipleItemAdapter<SquareTrendDetailCommentUiState>? = null

    /**
     * Inserts the new reply at the top of the list. The two logs print uiState's reply count
     * before and after the insert, and visibility is then recomputed from uiState.
     */
    fun addSecondComment(childCommentUiState: SquareTrendDetailCommentUiState) {
        SquareTrendDetailLogUtil.getCommentLogProvider().logDebugWithArgs(
            TAG,
            "notifyReplySecondComment - 1",
            "二级评论数量 = ${uiState?.replies?.size}"
        )
        adapter?.addItemAt(0, childCommentUiState)
        uiState?.let {
            SquareTrendDetailLogUtil.getCommentLogProvider().logDebugWithArgs(
                TAG,
                "notifyReplySecondComment - 2",
                "二级评论数量 = ${it.replies.size}"
            )
            updateLoadMoreVisibility(it)
        }
    }

    /**
     * 加载更多子评论
     * @param childItemView SquareTrendDetailCommentChildItemView? 用于在通用加载更多链接实现时候隐藏"相关回复"按钮
     */
    fun loadMoreChildComment(childItemView: View? = null) {
        // The progress dialog is dismissed in both the success and error callbacks.
        showProgress()
        uiState?.let {
            mSquareTrendDetailCommentUseCase.fetchSecondCommentList(
                it.trendId,
                it.commentId,
                { resultData ->
                    dismissProgress()
                    // runCatching keeps a failure in hiding the child's load-more link from
                    // stopping the list update below.
                    runCatching {
                        (childItemView as? SquareTrendDetailCommentChildItemView)?.hideLoadMore()
                    }
                    // An empty page leaves visibility unchanged; only hasMore is updated and
                    // nothing is appended.
                    if (resultData.replies.isNotEmpty()) {
                        binding.recyclerView.setVisible()
                        binding.llLoadMoreContainer.setGone()
                    }
                    uiState?.hasMore = resultData.hasMore
                    // New replies are appended after the current ones.
                    adapter?.addData(resultData.replies)
                },
                {
                    dismissProgress()
                    SquareTrendDetailLogUtil.getCommentLogProvider().logInfoWithArgs(
                        TAG,
                        "loadChildComment",
                        "onError"
                    )
                }
            )
        }
    }

    /**
     * 删除二级评论
     */
    fun deleteChildComment(data: SquareTrendDetailCommentUiState, itemPosition: Int) {
        // Deletion is offered only after renderData has supplied non-zero trend and target user
        // ids.
        if (targetUserId == 0L || trendId == 0L) return
        // The options depend on whether the current user is the trend's owner and on the reply
        // author's id. first holds the action keys and second the labels shown, matched by index.
        val isTrendOwner = SessionUserChecker.isCurrentUser(targetUserId)
        val pair = mSquareTrendDetailOperateUseCase.buildOperateOptions(
            false,
            isTrendOwner,
            data.userInfo?.userInfo?.userId ?: 0L
        )
        val keyList = pair.first
        val valueList = pair.second

        // The sheet cannot be cancelled by tapping outside, and the chosen index is resolved
        // against keyList.
        getTopActivity()?.apply {
            showListBottomSheetDialog(itemList = valueList) { _, index ->
                onMenuItemSelected(this, keyList, index, data, itemPosition)
            }.cancelableFlag = false
        }
    }


    /**
     * 二级评论回复
     * @param parentCommentData SquareTrendDetailCommentUiState 父级评论数据
     * @param commentData SquareTrendDetailCommentUiState 目标评论数据
     */
    fun replyToChildComment(
        childCommentItemClickListener: ((SquareTrendDetailSecondCommentReplyRequest) -> Unit)?,
        parentCommentData: SquareTrendDetailCommentUiState?,
        commentData: SquareTrendDetailCommentUiState
    ) {
        // Nothing happens without a listener. The request carries the parent comment, the target
        // reply's author and id, the parent position, and this view itself.
        childCommentItemClickListener?.invoke(
            SquareTrendDetailSecondCommentReplyRequest().apply {
                this@apply.parentCommentData = parentCommentData
                this@apply.userInfo = commentData.userInfo?.userInfo
                this@apply.parentCommentPosition = parentPosition
                this@apply.targetCommentId = commentData.commentId
                this@apply.commentItemView = this@SquareTrendDetailCommentItemView
            }
        )
    }

    /**
     * 显示删除二级评论的对话框，确认后执行删除请求
     */
    fun handleDeleteComment(
        activity: BaseActivity,
        data: SquareTrendDetailCommentUiState,
        itemPosition: Int
    ) {
        // Only the confirm action sends the delete, and the position reported back by the use case
        // decides which row is removed.
        activity.showPosiNaviDialog(
            getString(R.string.spider_dialog_alert),
            getString(R.string.square_trend_comment_delete_confirm),
            getString(R.string.cancel),
            getString(R.string.confirm),
            {
                mSquareTrendDetailCommentUseCase.fetchDeleteTrend(
                    trendId,
                    data.commentId,
                    itemPosition,
                    false
                ) { deletePosition, _ ->
                    removeChildComment(deletePosition)
                }
            },
            null,
            true
        )
    }

    fun onMenuItemSelected(
        activity: BaseActivity,
        keyList: ArrayList<Int>,
        index: Int,
        childCommentData: SquareTrendDetailCommentUiState,
        itemPosition: Int
    ) {
        // The label index is mapped to an action key through keyList; unknown keys do nothing.
        when (keyList[index]) {
            // 删除
            1 -> {
                handleDeleteComment(activity, childCommentData, itemPosition)
            }
            // 复制
            3 -> {
                // The success toast appears only when copyText returns true.
                ClipboardHelper.copyText(childCommentData.contentText)
                    .takeIf { it }
                    ?.let {
                        toastShort(R.string.square_trend_copy_success)
                    }
            }
            // 举报
            2 -> {
                CommonReportUtil.reportTrendComment(
                    context,
                    childCommentData.trendId,
                    childCommentData.commentId,
                    childCommentData.userInfo?.userInfo?.userId ?: 0L
                )
            }
            else -> {}
        }
    }

    /**
     * Does nothing while the adapter is empty. An out-of-range position removes nothing but may
     * still refresh the row before it. Example: in a list of 3 replies, deleting position 2
     * refreshes row 1, and deleting position 0 refreshes nothing.
     */
    fun removeChildComment(deletePosition: Int) {
        adapter?.getData()?.takeIf { it.isNotEmpty() }?.let { list ->
            if (deletePosition >= 0 && deletePosition < list.size) {
                adapter?.remove(deletePosition)
            }
            // 刷新被删除项的上一项
            val previousPosition = deletePosition - 1
            if (previousPosition >= 0 && previousPosition < list.size) {
                adapter?.notifyItemChanged(previousPosition)
            }
            // 二级评论被删空后重新渲染
            if (adapter?.getData()?.isEmpty() == true) {
                uiState?.let {
                    // Rebinding with the stored ids re-runs the visibility rules, so an emptied
                    // list is hidden and load-more is shown when hasMore is false.
                    renderData(trendId, targetUserId, parentPosition, it)
                }
            }
        }
    }

    /**
     * The isRegistered check prevents a second registration when the view is attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Unregistering on detach stops events from reaching a view that is off screen.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Runs on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTrendFeedCardItemViewExposeEvent(event: SquareTrendMainTrendUpdateEvent) {
        // Events this view posted itself are skipped, because it has already redrawn its own
        // button.
        if (event.source == SOURCE_FEED_COMMENT) return
        // The event's trendId is compared against the comment id, so only the matching comment
        // refreshes.
        renderLikeReplyView(event.trendId, false)
    }

    /**
     * 显示加载框
     */
    private fun showProgress() {
        // Shown on whichever BaseActivity is on top; nothing appears when the top activity is not
        // one.
        getTopActivity()?.showProgressDialog("", true, null)
    }

    /**
     * 获取栈顶activity
     */
    private fun getTopActivity(): BaseActivity? {
        // Returns null when the current activity is missing or is not a BaseActivity.
        return ActivityStack.getInstance().currentActivity as? BaseActivity
    }

    /**
     * 取消加载框
     */
    private fun dismissProgress() {
        // Dismisses on the current top activity, which may not be the one that showed the dialog.
        getTopActivity()?.dismissProgressDialog()
    }

    companion object {
        private const val TAG = "SquareTrendDetailCommentItemView"
        /**
         * Source tag used both when posting like updates and when filtering them out in the
         * subscriber.
         */
        private const val SOURCE_FEED_COMMENT = 5
    }

}

/*
 * Shows one reply row under a comment on a trend's detail page. bind() stores the reply as
 * currentData and fills in the avatar, nickname, text, one emoji-or-image card, publish time and
 * the "load more" footer. The click handlers, the like path and renderLikeReplyView all read
 * currentData, so nothing reacts before the first bind. A like goes through the use case, which
 * posts an update event and then re-reads like state from the storage provider. While the view is
 * attached it subscribes to that same event, so likes made elsewhere for this comment also redraw
 * the like view.
 */
package com.zentezo.heiye.square.trend.detail.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendDetailCommentChildItemViewBinding
import com.zentezo.heiye.square.middleware.effect.manager.SquareMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailImageSimplePreviewActivity
import com.zentezo.heiye.square.trend.detail.uiState.SquareTrendDetailCommentUiState
import com.zentezo.heiye.square.trend.detail.useCase.SquareTrendDetailUseCase
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLanvoTixUtil
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.event.SquareTrendMainTrendUpdateEvent
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.glide.GlideImageLoader
import effect2.DisplayConfig
import effect2.EffectState
import effect2.LoadConfig
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SquareTrendDetailCommentChildItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this as the parent attaches the layout straight into this ConstraintLayout.
     */
    private val binding = SquareTrendDetailCommentChildItemViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )
    /**
     * The use case is only created on the first like click.
     */
    private val mSquareTrendDetailCommentUseCase by lazy { SquareTrendDetailUseCase() }

    private var loadMoreClickListener: ((SquareTrendDetailCommentChildItemView) -> Unit)? = null
    /**
     * Replaced on every bind, so a recycled row always acts on the reply it shows now.
     */
    private var currentData: SquareTrendDetailCommentUiState? = null

    init {
        initView()
    }

    //初始化
    private fun initView() {
        binding.trendLikeView.setNormalIconResource(R.drawable.square_trend_feed_icon_black_30_un_like)
        binding.trendLikeView.setTextColor(R.color.black_60)
        //查看更多评论
        binding.llLoadMoreContainer.limitClick {
            // Passes the row itself so the listener set in bind can tell which row was clicked.
            loadMoreClickListener?.invoke(this)
        }
        //点赞
        binding.trendLikeView.setOnLikeClickListener { isNeedPlayEffect ->
            val uiState = currentData
            // Clicks before the first bind are ignored, and nothing is sent or reported.
            if (uiState != null) {
                mSquareTrendDetailCommentUseCase.fetchSquareTrendLike(
                    uiState.trendId,
                    uiState.commentId,
                    isNeedPlayEffect,
                    uiState,
                ) { newState ->
                    if (newState != null) {
                        //通知其他页面更新点赞数
                        SquareTrendMainTrendUpdateEvent.post(
                            newState.commentId,
                            EVENT_SOURCE
                        )
                        // Passes newState.myLike as the animation flag, so the animation plays
                        // only when the comment ended up liked.
                        renderLikeReplyView(newState.commentId, newState.myLike)
                    }
                }
                //点赞上报
                SquareTrendFeedLanvoTixService.get().reportTrendFeedCardLikeAppClick(
                    uiState.trendId,
                    SquareTrendFeedLanvoTixUtil.get()
                        .getLikeActionName(isNeedPlayEffect),
                    "动态详情页",
                    uiState.userInfo?.userInfo?.userId ?: 0L
                )
            }
        }

        //跳转用户主页(头像，昵称)
        arrayOf<View>(binding.ivPortrait, binding.tvNickname).limitClick {
            currentData?.let {
                // If the nested user info is missing, no profile page is opened.
                val userId = it.userInfo?.userInfo?.userId
                if (userId != null) {
                    ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userId, "")
                }
            }
        }

        //查看图片
        binding.cardView.limitClick {
            currentData?.let {
                // Preview opens only imageUrl, not emojiUrl, so a row whose only media is an emoji
                // does nothing here.
                it.imageUrl?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                    SquareTrendDetailImageSimplePreviewActivity.start(
                        context,
                        arrayListOf(url)
                    )
                }
            }
        }
    }

    //隐藏查看更多评论按钮
    fun hideLoadMore() {
        binding.llLoadMoreContainer.setGone()
    }

    /**
     * Last URL given to loadCoverImage. Used to skip reloading the same cover when a row is bound
     * again.
     */
    private var currentUrl: String? = null
    fun loadCoverImage(coverUrl: String) {
        if (coverUrl == currentUrl) {
            return
        }
        currentUrl = coverUrl
        // The effect is loaded as a 120dp by 120dp square.
        val coverSize = 120.dp
        val effectState = EffectState(coverUrl).apply {
            callback = DisplayConfig().apply {
                shown = true
                animated = false
                text = SquareMiddlewareEffectMemoryCacheManager.get().emojiKey
            }
            owner = LoadConfig().apply {
                setSize(coverSize, coverSize)
            }
            clearRepeatCount()
            enabled = false
        }
        binding.hyEffectView.playAnim(effectState)
    }

    fun bind(
        parentData: SquareTrendDetailCommentUiState,
        data: SquareTrendDetailCommentUiState,
        position: Int,
        loadMoreClickListener: ((SquareTrendDetailCommentChildItemView) -> Unit)?
    ) {
        this.loadMoreClickListener = loadMoreClickListener
        this.currentData = data
        GlideImageLoader.loadAvatarWithSize(
            context,
            binding.ivPortrait,
            data.userInfo?.userInfo?.avatarURL.toString(),
            20.dp, 20.dp
        )
        // highlighted is shown once and then cleared, so a later bind of the same state shows no
        // position marker.
        binding.commentPositionView.quickVisible(data.highlighted)
        data.highlighted = false
        binding.tvNickname.text = data.userInfo?.userInfo?.nickname.toString()
        // Passes false so binding never plays the like animation; it only syncs the count from
        // storage.
        renderLikeReplyView(data.commentId, false)
        // Null or empty text hides the content view entirely.
        if (data.contentText.isNullOrEmpty()) {
            binding.tvTrendContent.setGone()
        } else {
            binding.tvTrendContent.setVisible()
            binding.tvTrendContent.setContentData(
                SquareTrendFeedTrendContentExpandView.TrendContentBean(data.contentText ?: "", "", 0.0, data.atInfos))
        }

        //表情优先于图片
        (data.emojiUrl.takeIf { !it.isNullOrEmpty() } ?: data.imageUrl)
            ?.takeIf { it.isNotEmpty() }?.let { url ->
                binding.cardView.setVisible()
                loadCoverImage(url)
            } ?: run {
            binding.cardView.setGone()
        }

        binding.tvTrendPublishTime.text = TimeFormatUtils2.formatPublishTime(context, data.timestamp)
        // Footer shows only on the last reply and only when the parent has no more replies.
        // Example: three replies, position 2, hasMore false gives visible; position 1 or hasMore
        // true gives gone.
        if (parentData.replies.isNotEmpty() && parentData.replies.size - 1 == position && parentData.hasMore.not()) {
            binding.llLoadMoreContainer.setVisible()
        } else {
            binding.llLoadMoreContainer.setGone()
        }
    }

    //更新点赞回复等数据UI
    fun renderLikeReplyView(trendId: Long, isNeedPlayLikeEffect: Boolean) {
        //从仓库读取最新数据
        if (trendId == currentData?.commentId) {
            // The result comes back in a callback. If no stored bean is found, the like view is
            // still redrawn with the values already in currentData.
            SquareTrendMainStorageProvider.get().getTrend(trendId) { trendBean ->
                if (trendBean != null) {
                    //更新本地内存
                    currentData?.myLike = trendBean.isMyLike
                    currentData?.likeCount = trendBean.likeCount
                }
                //更新UI
                currentData?.let { uiState ->
                    if (isNeedPlayLikeEffect) {
                        // In this branch the count and state are applied inside the callback
                        // handed to playLikeAnimation, not immediately.
                        binding.trendLikeView.playLikeAnimation {
                            binding.trendLikeView.updateLike(uiState.myLike, uiState.likeCount)
                        }
                    } else {
                        binding.trendLikeView.updateLike(uiState.myLike, uiState.likeCount)
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Checking isRegistered first stops EventBus from registering the same view twice when it
        // is attached again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering on detach means rows off screen get no update events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Delivered on the main thread, so the like view can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTrendFeedCardItemViewExposeEvent(event: SquareTrendMainTrendUpdateEvent) {
        //当别的页面也点赞时刷新当前的界面
        if (event.source == EVENT_SOURCE) {
            return
        }
        renderLikeReplyView(event.trendId, false)
    }

    companion object {
        /**
         * Source tag attached to every update event posted from this view and checked on receipt.
         */
        private const val EVENT_SOURCE = 6
    }
}

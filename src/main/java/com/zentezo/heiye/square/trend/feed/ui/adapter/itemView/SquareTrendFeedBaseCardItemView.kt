/*
 * Shows one trend feed card (author avatar with live state, nickname and label, publish time,
 * text, topic chip, media slot and like/reply bar) and routes taps to chat, profile, live, topic,
 * publish and detail screens while reporting the clicks. renderData stores the card state in
 * uiState, which every click handler and refreshLikeReply read later at tap or callback time. Like
 * state is reloaded from local storage after a like request and when a trend update event arrives
 * through EventBus. The view registers with EventBus on attach and unregisters on detach. Scroll
 * and page visibility changes are forwarded to the avatar view, and to the first media child when
 * it is a nine grid, video or voice child view.
 */
package com.zentezo.heiye.square.trend.feed.ui.adapter.itemView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.heiye.square.R
import com.zentezo.heiye.square.databinding.SquareTrendFeedBaseCardItemViewBinding
import com.zentezo.heiye.square.middleware.effect.manager.SquareMiddlewareEffectMemoryCacheManager
import com.zentezo.heiye.square.trend.detail.ui.activity.SquareTrendDetailActivity
import com.zentezo.heiye.square.trend.feed.buridPoint.SquareTrendFeedLanvoTixService
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedNineGridView
import com.zentezo.heiye.square.trend.feed.ui.widget.SquareTrendFeedTrendContentExpandView
import com.zentezo.heiye.square.trend.feed.uiState.SquareTrendFeedCardItemUiState
import com.zentezo.heiye.square.trend.feed.useCase.SquareTrendFeedUseCase
import com.zentezo.heiye.square.trend.feed.util.SquareTrendFeedLogUtil
import com.zentezo.heiye.square.trend.main.bean.SquareTrendUserInfo
import com.zentezo.heiye.square.trend.main.db.SquareTrendMainStorageProvider
import com.zentezo.heiye.square.trend.main.event.SquareTrendMainTrendUpdateEvent
import com.zentezo.heiye.square.trend.publish.ui.activity.SquareTrendPublishMainActivity
import com.zentezo.heiye.square.trend.topic.ui.activity.SquareTrendTopicFeedActivity
import com.zentezo.heiye.square.trend.topic.ui.adapter.itemBean.SquareTrendTopicListItemBean
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.expandTouchView
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.feed.BasicFeedResumeTaskScheduler
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.basic.ui.multiadapter.contract.BasicSupportScrollStateChangeObserver
import com.zentezo.hy.basic.ui.multiadapter.define.BasicRecyclerViewItemViewScrollState
import com.zentezo.hy.basic.utils.TimeFormatUtil
import com.zentezo.hy.effect.constant.HYEffectResizeType
import com.zentezo.hy.effect.params.HYEffectResizeParams
import com.zentezo.spider.toast.manager.toastShort
import shape.ShapeUtils as SpiderShape
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import effect2.EffectState as EffectAnimParams
import effect2.DisplayConfig as EffectAnimOption

/**
 * Vertical card container that is also a scroll state observer for its own state type, so the list
 * can push scroll and page visibility changes into it.
 */
@StabilityInferred(parameters = 0)
class SquareTrendFeedBaseCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayoutCompat(context, attrs), BasicSupportScrollStateChangeObserver<SquareTrendFeedCardItemUiState> {

    companion object {}

    /**
     * Last state given to renderData. It is null until the first bind, so most click handlers do
     * nothing before then, while the publish click still opens with topic id 0L.
     */
    private var uiState: SquareTrendFeedCardItemUiState? = null
    /**
     * Set through setVisibleCallback and invoked by setVisibleToUser with every new value.
     */
    private var visibleListener: ((Boolean) -> Unit)? = null
    /**
     * Inflated with this view as parent, so the layout's children sit directly under this vertical
     * container. It is declared before init, so it already exists when initViews and initListeners
     * run.
     */
    private val binding: SquareTrendFeedBaseCardItemViewBinding =
        SquareTrendFeedBaseCardItemViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first like tap and reused for later ones on this view.
     */
    private val useCase by lazy {
        SquareTrendFeedUseCase()
    }

    private var userLabelUrl: String? = null

    /**
     * Rounded fill behind the chat button, built once per view on first use in initViews.
     */
    private val chatBackgroundDrawable by lazy {
        SpiderShape.getShape(0)
            .solid(R.color.square_color_f3eeff)
            .corner(30f)
            .build()
    }

    /**
     * Rounded fill behind the topic chip, built once per view on first use in initViews.
     */
    private val topicBackgroundDrawable by lazy {
        SpiderShape.getShape(0)
            .solid(R.color.square_color_f2f7ff)
            .corner(30f)
            .build()
    }

    // 当前是否对用户可见
    private var visibleToUser = false

    /**
     * Main-dispatcher coroutine scope that runs the like request; it is created lazily on the
     * first like tap.
     */
    private val mainScope by lazy {
        MainScope()
    }

    /**
     * Runs once per view instance, so backgrounds and listeners survive rebinds. Listeners read
     * uiState when tapped instead of capturing bound data.
     */
    init {
        orientation = VERTICAL
        initViews()
        initListeners()
    }

    private fun initListeners() {
        // The first block goes to handleAvatarClick (live action link) and the second to
        // handleUserPortraitClick (profile page); both need userInfo and obey isAvatarClickable.
        binding.roomStateAvatarView.setJumpBlocks({
            uiState?.userInfo?.let {
                handleAvatarClick(context, it, uiState?.isAvatarClickable == true)
            }

        }, {
            uiState?.userInfo?.let {
                handleUserPortraitClick(context, it, uiState?.isAvatarClickable == true)
            }
        })

        // Nickname taps behave like the avatar's second block and open the profile page.
        binding.tvNickname.limitClick {
            uiState?.userInfo?.let {
                handleUserPortraitClick(context, it, uiState?.isAvatarClickable == true)
            }
        }
        // Opens private chat only when a user id exists, then reports the click with the trend id,
        // or 0L without state.
        binding.llChat.limitClick {
            uiState?.userInfo?.userInfo?.userId?.let {

                ModuleServiceUtil.SocialService.socialModuleService.startPrivateChatActivity(context, it)
                SquareTrendFeedLanvoTixService.get().reportTrendFeedCardChatAppClick(
                    trendId = uiState?.trendID ?: 0L,
                    targetUserId = it
                )

            }

        }
        // Both the text and the icon open the publish screen preset with the card's topic id, or
        // 0L without a topic, then report the click.
        arrayOf<View>(binding.tvPublishTrend, binding.iconPublishTrend).limitClick {
            SquareTrendPublishMainActivity.startActivity(context, uiState?.topic?.topicID ?: 0L)
            SquareTrendFeedLanvoTixService.get().reportTrendFeedCardPublishAppClick(
                trendId = uiState?.trendID ?: 0L,
                targetUserId = uiState?.userInfo?.userInfo?.userId ?: 0L
            )
        }
        // it is the operate type from the like view. The request runs on mainScope, and its
        // callback posts a trend update event with this card's type. It then refreshes the card,
        // asking for the like effect only when the callback's trend is now liked.
        binding.likeReplyView.setOnLikeClickListener {
            val data = uiState ?: return@setOnLikeClickListener
            mainScope.launch {
                useCase.fetchSquareTrendLike2(
                    trendId = data.trendID,
                    operateType = it,
                    trend = data
                ) {
                    SquareTrendMainTrendUpdateEvent.post(
                        trendId = it.trendID,
                        cardType = data.getCardType(),
                    )
                    refreshLikeReply(
                        trendId = it.trendID,
                        isNeedPlayLikeEffect = it.isMyLike,
                    )
                }
            }

        }
        // isShowInput is inverted into isReply when opening the detail screen with the current
        // state.
        binding.likeReplyView.setOnReplyClickListener { isShowInput ->
            val data = uiState ?: return@setOnReplyClickListener
            SquareTrendDetailActivity.start(
                context,
                trendId = data.trendID,
                isReply = !isShowInput,
                data = data
            )
        }

        // Ignored without a topic or when isTopicAreaClickable is not true. A valid topic opens
        // its feed with a bean copied from the topic fields, and an invalid one shows a toast.
        binding.llTopicContainer.limitClick {
            val topicItemView = uiState?.topic ?: return@limitClick

            if (uiState?.isTopicAreaClickable != true) return@limitClick

            if (topicItemView.isValid) {
                SquareTrendTopicFeedActivity.startActivity(context, SquareTrendTopicListItemBean().apply {
                    topicID = topicItemView.topicID
                    coverURL = topicItemView.topicCoverURL
                    labelURL = topicItemView.topicLabelURL
                    title = topicItemView.topicTitle
                    desc = topicItemView.topicDescription
                })
            } else {
                R.string.square_trend_topic_feed_invalid.toastShort()
            }
        }
    }

    private fun initViews() {
        // Shared lazy drawables are assigned here once per view, not on every renderData.
        binding.llTopicContainer.background = topicBackgroundDrawable
        binding.llChat.background = chatBackgroundDrawable
        // 扩大点击区域
        binding.tvPublishTrend.expandTouchView(10.dp)
        // 扩大点击区域
        binding.iconPublishTrend.expandTouchView(10.dp)
    }

    /**
     * Backing store for scrollState; the list sets it, and renderData hands it to the avatar view
     * in applyState.
     */
    private var scrollStateProvider: (() -> BasicRecyclerViewItemViewScrollState)? = null
    override var scrollState: (() -> BasicRecyclerViewItemViewScrollState)?
        get() {
        return scrollStateProvider
    }
        set(block) {
        scrollStateProvider = block
    }

    /**
     * 根据业务类型得到卡片类型
     */
    fun SquareTrendFeedCardItemUiState.getCardType(): Int {
        // Maps bizType to the card type sent with update events: 1 stays 1, 3 stays 3 and 4
        // becomes 2. Any other value, such as 2 or 0, falls back to 1.
        return when (bizType) {
            1 -> 1
            3 -> 3
            4 -> 2
            else -> 1
        }
    }

    /**
     * 处理头像点击
     */
    private fun handleAvatarClick(ctx: Context, userInfo: SquareTrendUserInfo, clickable: Boolean) {
        // Reports the portrait click before checking the link, so a user without a live action is
        // still counted, but nothing opens. With a non-empty action, the live home report is reset
        // with the post_head source and the target uid, and then the action link is followed.
        if (!clickable) return
        SquareTrendFeedLanvoTixService.get().reportTrendFeedCardUserPortraitAppClick(
            trendId = uiState?.trendID ?: 0L,
            targetUserId = userInfo.userInfo?.userId ?: 0L,
        )
        val linkUrl = userInfo.liveStatusInfo?.action?.takeIf { it.isNotEmpty() }
        if (linkUrl.isNullOrEmpty()) {
            return
        }
        ModuleServiceUtil.LiveService.liveCommonModuleService.resetLiveHomeReport(
            "post_head",
            LiveHomeExposureSource.ComeServerSource.get(34, mapOf("tgtUid" to userInfo.userInfo?.userId))
        )

        linkUrl.goAction(ctx)
    }

    private fun handleUserPortraitClick(
        ctx: Context,
        userInfo: SquareTrendUserInfo,
        clickable: Boolean,
    ) {
        // Reports the same portrait click event as handleAvatarClick, then opens the user page
        // with post_head as its source when the inner userInfo exists.
        if (!clickable) return
        SquareTrendFeedLanvoTixService.get().reportTrendFeedCardUserPortraitAppClick(
            trendId = uiState?.trendID ?: 0L,
            targetUserId = userInfo.userInfo?.userId ?: 0L,
        )
        userInfo.userInfo?.let { userInfo ->
            ModuleServiceUtil.UserService.userModuleService.startUserPlusActivity(userInfo.userId, "post_head")
        }
    }


    /**
     * Calls the interface default first, then forwards to the media view. The nine grid receives
     * only the image resource list, while the video and voice views get the whole state.
     */
    override fun onScrollStateChange(
        data: SquareTrendFeedCardItemUiState?,
        currentScrollState: BasicRecyclerViewItemViewScrollState,
        newScrollState: BasicRecyclerViewItemViewScrollState,
        taskScheduler: BasicFeedResumeTaskScheduler,
    ) {
        super.onScrollStateChange(
            data,
            currentScrollState,
            newScrollState,
            taskScheduler
        )
        // Only index 0 is checked, so an empty container skips forwarding, and a first child of
        // any other type gets nothing.
        val childView = binding.flMediaContainer.getChildAt(0)
        if (childView != null) {
            if (childView is SquareTrendFeedNineGridView) {
                childView.onScrollStateChange(
                    data = data?.imageDynamicResourceList,
                    currentScrollState = currentScrollState,
                    newScrollState = newScrollState,
                    taskScheduler = taskScheduler
                )
            }
            if (childView is SquareTrendFeedVideoCardChildItemView) {
                childView.onScrollStateChange(
                    data = data,
                    currentScrollState = currentScrollState,
                    newScrollState = newScrollState,
                    taskScheduler = taskScheduler
                )
            }
            if (childView is SquareTrendFeedVoiceCardChildItemView) {
                childView.onScrollStateChange(
                    data = data,
                    currentScrollState = currentScrollState,
                    newScrollState = newScrollState,
                    taskScheduler = taskScheduler
                )
            }

        }
        // The avatar view always receives the change, with an empty string as its data.
        binding.roomStateAvatarView.onScrollStateChange(
            data = "",
            currentScrollState = currentScrollState,
            newScrollState = newScrollState,
            taskScheduler = taskScheduler
        )


    }


    /**
     * 设置对用户可见状态并通知回调
     */
    fun setVisibleToUser(visibleToUser: Boolean) {
        this.visibleToUser = visibleToUser
        // The listener hears every call, even when the value has not changed.
        visibleListener?.invoke(visibleToUser)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // !isRegistered().not() equals isRegistered(), so this returns early when already
        // registered. That avoids a second register call, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this).not()) return
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        // Unregisters only if registered, then reports invisibility, so the visibility listener
        // hears false whenever the card leaves the window.
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // 通知不可见
        setVisibleToUser(false)
    }


    /**
     * Same forwarding rule as onScrollStateChange: first the media child if it is one of the three
     * child types, then always the avatar view.
     */
    override fun onPageVisible(isPageVisible: Boolean, taskScheduler: BasicFeedResumeTaskScheduler) {
        super.onPageVisible(isPageVisible, taskScheduler)
        val childView = binding.flMediaContainer.getChildAt(0)
        if (childView != null) {
            if (childView is SquareTrendFeedNineGridView) {
                childView.onPageVisible(isPageVisible, taskScheduler)
            }
            if (childView is SquareTrendFeedVideoCardChildItemView) {
                childView.onPageVisible(isPageVisible, taskScheduler)
            }
            if (childView is SquareTrendFeedVoiceCardChildItemView) {
                childView.onPageVisible(isPageVisible, taskScheduler)
            }
        }

        binding.roomStateAvatarView.onPageVisible(isPageVisible, taskScheduler)
    }

    override fun pauseAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    override fun replayAllAnimEffect(taskScheduler: BasicFeedResumeTaskScheduler) {
    }

    /**
     * 订阅动态更新事件，刷新点赞、回复状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSquareTrendFeedCardItemViewExposeEvent(event: SquareTrendMainTrendUpdateEvent) {
        // Events with source 1 are skipped. Other events redraw counts without the like effect,
        // and only when their trend id matches this card, which refreshLikeReply checks.
        if (event.source == 1) return
        refreshLikeReply(
            trendId = event.trendId,
            isNeedPlayLikeEffect = false,
        )
    }

    fun setVisibleCallback(callback: ((Boolean) -> Unit)?) {
        // Passing null removes the listener.
        visibleListener = callback
    }

    /**
     * Stores the state first so listeners and refreshLikeReply can read it, then binds each
     * section. When userInfo is null, the avatar, chat button, publish time, label and nickname
     * are left untouched.
     */
    fun renderData(data: SquareTrendFeedCardItemUiState) {
        uiState = data
        SquareTrendFeedLogUtil.getLogProvider().logDebugWithArgs("SquareTrendFeedBaseCardItemView",
            "renderData",
            buildString {
                append("渲染数据，")
                append("hasCode = ").append(hashCode())
            }
        )
        // 用户信息
        data.userInfo?.let { userInfo ->
            // 是否显示直播状态
            binding.roomStateAvatarView.setShowLiveStatus(data.showLiveStatus)
            // 头像
            binding.roomStateAvatarView.applyState(
                userInfo.liveStatusInfo?.liveStatus.toRoomStateType(),
                userInfo.userInfo?.avatarURL,
                scrollState
            )
            // 头像挂件
            binding.roomStateAvatarView.setUserWidgetUrl(userInfo.userAvatarWidget?.getWidgetUrl())
            // 聊天按钮
            binding.llChat.quickVisible(data.showChatButton)
            binding.tvPublishTime.text = TimeFormatUtil.formatTime(context, data.timestamp)
            //name前挂件
            bindUserLabel(userInfo)


        }
        // 话题信息
        when (val topic = data.topic) {
            // A null topic hides the chip; otherwise the title is set, and both publish entries
            // follow showPublishTrend.
            null -> binding.llTopicContainer.setGone()
            else -> {
                binding.llTopicContainer.setVisible()
                binding.tvTopicTitle.text = topic.topicTitle
                binding.tvPublishTrend.quickVisible(data.showPublishTrend)
                binding.iconPublishTrend.quickVisible(data.showPublishTrend)

            }
        }
        // 刷新点赞、回复状态
        refreshLikeReply(
            trendId = data.trendID,
            isNeedPlayLikeEffect = false,
        )

        // Hidden when contentTxt is null or empty, but the content is still set with an empty
        // string, so the view never receives null text.
        binding.tvContentExpandView.run {
            // 文字为空不显示
            val txtCardShow: Boolean = data.contentTxt.isNullOrEmpty().not()
            quickVisible(txtCardShow)
            // 是否支持展开收起
            setEnableExpandFold(data.showExpendButton)
            // 文字展开状态
            setExpanded(data.isTextExpanded)
            // 渲染文本内容
            setContentData(
                SquareTrendFeedTrendContentExpandView.TrendContentBean(
                    content = data.contentTxt.orEmpty(),
                    labelURL = data.labelURL,
                    labelAspectRatio = data.labelAspectRatio,
                    atInfoList = data.atInfoList

                )
            )
        }


        // 点赞、评论数展示
        binding.likeReplyView.quickVisible(data.showLikeCommentCount)
    }

    /**
     * Does nothing before the first bind or when trendId differs from the bound card's id, so
     * events for other trends stop here. Otherwise it loads the trend from local storage and
     * copies isMyLike and likeCount into uiState, while replyCount keeps the bound value. If
     * storage returns null, the counts are still redrawn from the current state.
     */
    private fun refreshLikeReply(trendId: Long, isNeedPlayLikeEffect: Boolean) {
        val data = uiState ?: return
        if (trendId != data.trendID) return
        // 从db拿到状态更新副本
        SquareTrendMainStorageProvider.get().getTrend(trendId = trendId) { trend ->
            trend?.let {
                uiState?.isMyLike = it.isMyLike
                uiState?.likeCount = it.likeCount
            }
            // uiState is read again when storage answers, so the counts drawn are those of
            // whatever state is bound at that moment.
            val state = uiState ?: return@getTrend
            when (isNeedPlayLikeEffect) {
                // With the effect requested, counts are not drawn now but when the like view
                // reports that its effect started. For example, after a like, the new count
                // appears together with the effect.
                true -> {
                    // 播放点赞特效
                    binding.likeReplyView.setEffectStartListener {
                        binding.likeReplyView.updateCounts(
                            state.isMyLike,
                            state.likeCount,
                            state.replyCount
                        )
                    }
                }

                false -> {
                    binding.likeReplyView.updateCounts(
                        state.isMyLike,
                        state.likeCount,
                        state.replyCount
                    )
                }
            }
        }
    }

    /**
     * Skipped when the inner userInfo is null. Otherwise it builds a text effect config (font
     * colors as texts, shining colors as labels) and then sets the nickname.
     */
    private fun bindNickname(userInfo: SquareTrendUserInfo) {
        userInfo.userInfo?.let {
            binding.tvNickname.apply {
                withOption(
                    configBuilder.setTexts(userInfo.textEffectConfig?.fontColors)
                        .setLabels(userInfo.textEffectConfig?.shiningColors)
                        .build()
                ).setText(it.nickname)
            }
        }

    }

    /**
     * Without a label url, the label view is hidden and only the nickname is bound. With one, it
     * plays the label with its repeat count cleared, scaled to 14dp height and given a display
     * config holding the feed medal key, then binds the nickname.
     */
    private fun bindUserLabel(trendUserInfo: SquareTrendUserInfo) {
        userLabelUrl = trendUserInfo.userLabelURL

        if (trendUserInfo.userLabelURL.isNullOrEmpty()) {
            binding.labelEffectView.setGone()
            bindNickname(trendUserInfo)
            return
        }

        val params = EffectAnimParams(trendUserInfo.userLabelURL).apply {
            // 设置不重复播放
            clearRepeatCount()
            setEnabled(false)
        }
        params.setCallback(
            EffectAnimOption().apply {
                shown = true
                text = SquareMiddlewareEffectMemoryCacheManager.get().feedMedalKey
                animated = false
                clickable = false
            }
        )
        // 设置大小
        params.setResizeParams(
            HYEffectResizeParams().apply {
                // 以高度为基准
                resizeType = HYEffectResizeType.TYPE_HEIGHT
                // 设置高度
                size = 14.dp
            }
        )

        binding.labelEffectView.playAnim(params)
        bindNickname(trendUserInfo)
    }

    /**
     * 直播状态转换为头像房间状态类型
     */
    fun Int?.toRoomStateType(): Int {
        // 1 and 2 pass through unchanged; null and any other value become 0.
        return when (this) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    }


}

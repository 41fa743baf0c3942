/*
 * A card view that shows one entry of a hot-room rank list: a title, a label, a rank icon and a
 * content area that switches between gift, comment, mic-seat, campaign or default text. Callers
 * fill hotRankList and call renderHotRankInfo with an index. That call asks the activity-scoped
 * view model for fresh content and then renders the entry at once, optionally fading out the
 * previously shown view first. Content that comes back through mRoomContentLiveData only replaces
 * hotContentInfo on the matching list entries, so it appears the next time that entry is rendered.
 * A click opens the live room when a liveId is set and otherwise runs the action string.
 */
package com.zentezo.heiye.home.room.feed.hotRank.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.zentezo.heiye.home.R
import com.zentezo.heiye.home.databinding.HomeRoomRankViewHotRankBinding
import com.zentezo.heiye.home.room.feed.hotRank.lanvoTix.HomeRoomRankLanvoTixService
import com.zentezo.heiye.home.room.feed.hotRank.mvvm.viewModel.HomeRoomRankViewModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankContentInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.network.model.HomeRoomRankHotRankInfoBizModel
import com.zentezo.heiye.home.room.feed.hotRank.util.HomeRoomRankLogUtil
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil.LiveService
import com.zentezo.hy.basic.temp.home.bean.LiveHomeExposureSource
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.common.lockRoom.manager.CommonLockRoomPreEnterCheckManager
import kotlin.jvm.JvmOverloads

/**
 * 热门房间榜单view
 */
class HomeRoomRankHotRankView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val TAG = "HomeRoomRankHotRankView"
    }

    /**
     * Inflated in init with this view as parent, so it is always set before any other member runs.
     */
    lateinit var binding: HomeRoomRankViewHotRankBinding

    /**
     * Taken from the hosting FragmentActivity; it stays null when the context is not a
     * FragmentActivity, and then no content is requested or observed.
     */
    var viewModel: HomeRoomRankViewModel? = null

    /**
     * Held in a field so the same instance can be removed on detach; observing again with the same
     * activity owner is accepted by LiveData.
     */
    private val contentObserver = Observer<HomeRoomRankContentInfoBizModel> {
        updateHotContent(it.liveId, it)
    }

    /**
     * Each content view is inflated from its ViewStub on first use and is null until then, so
     * setGone calls on views not yet inflated are skipped.
     */
    var campaignView: HomeRoomRankRoomCampaignView? = null
    var giftInfoView: HomeRoomRankGiftInfoView? = null
    var commentView: HomeRoomRankCommentView? = null
    var micSeatView: HomeRoomRankMicSeatView? = null

    /**
     * Kept so a later non-animated render can cancel a fade whose block has not yet run.
     */
    private var titleAnimator: AnimatorSet? = null
    private var contentAnimator: AnimatorSet? = null
    private var rankIconAnimator: AnimatorSet? = null
    /**
     * The content view that was last shown; the next fadeTransition fades it out first, and while
     * it is null fadeTransition runs its block without animation.
     */
    private var currentView: View? = null

    /**
     * Zero means the entry has no room, and a click then runs action instead of opening a room.
     */
    private var liveId: Long = 0
    private var roomOwnerId: Long = 0

    /**
     * Entries are mutated in place by updateHotContent, so any list set here must tolerate its
     * hotContentInfo being replaced.
     */
    lateinit var hotRankList: List<HomeRoomRankHotRankInfoBizModel>
    lateinit var action: String

    init {
        // 绑定视图
        binding = HomeRoomRankViewHotRankBinding.inflate(LayoutInflater.from(context), this)
        // Set so that a render or a click before the caller assigns them sees an empty list and an
        // empty action instead of throwing for an uninitialised lateinit.
        hotRankList = listOf()
        action = ""
        // 绑定vm
        bindViewModel()
        // 绑定事件
        binding.viewHotArea.click {
            // liveId mirrors the last rendered entry and is 0 when that entry had no liveId or
            // nothing has been rendered.
            if (liveId == 0L) {
                action.goAction(context)
            } else {
                // 启动直播间
                startLive()
                // This report runs for any non-zero liveId, including negative ones that startLive
                // ignores.
                HomeRoomRankLanvoTixService.get()
                    .reportHotRankCardAppClick(0, liveId, roomOwnerId)
            }
        }
    }

    /**
     * 绑定vm
     */
    private fun bindViewModel() {
        // 获取activity上的vm
        val activity = context as? FragmentActivity
        activity?.run {
            // The view model is scoped to the activity, so every view of this type in that
            // activity shares one instance and one content LiveData.
            viewModel = ViewModelProviders.of(this).get(HomeRoomRankViewModel::class.java)
            // 观察内容变化
            viewModel?.mRoomContentLiveData?.observe(this, contentObserver)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (context as? FragmentActivity)?.let {
            // Registers the observer again after onDetachedFromWindow removed it, for example when
            // a recycled view is reattached.
            viewModel?.mRoomContentLiveData?.observe(it, contentObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removing the observer stops a detached view from still rewriting hotRankList when new
        // content arrives.
        viewModel?.mRoomContentLiveData?.removeObserver(contentObserver)
    }


    /**
     * With a currentView, it fades that view from alpha 1 to 0.5 over 250 ms and then fades view
     * from 0.5 to 1 over 250 ms. block runs between the two halves, so visibility swaps happen
     * while the old view is dimmed. It returns the set so callers can cancel it. Without a
     * currentView, block runs synchronously and the result is null.
     */
    private fun fadeTransition(view: View, block: () -> Unit): AnimatorSet? {
        currentView?.run {
            // 渐隐动画
            val fadeOutAnim =
                ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f).setDuration(250)
            // 渐显动画
            val fadeInAnim =
                ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f).setDuration(250)
            return AnimatorSet().also {
                it.playSequentially(fadeOutAnim, fadeInAnim)
                fadeOutAnim.addListener(object : AnimatorListenerAdapter() {
                    // Needed because Animator.cancel also calls onAnimationEnd, and block must not
                    // run for a transition that was replaced.
                    var cancelled = false
                    override fun onAnimationCancel(animation: Animator) {
                        super.onAnimationCancel(animation)
                        cancelled = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        if (!cancelled) {
                            block()
                        }
                    }
                })
                it.start()
            }
        } ?: let {
            block()
            return null
        }
    }

    private fun showDefaultContent() {
        // Cancelled so a pending fade block cannot later show a content view on top of the default
        // text.
        contentAnimator?.cancel()
        giftInfoView?.run {
            setGone()
        }

        commentView?.run {
            setGone()
        }

        micSeatView?.run {
            setGone()
        }

        campaignView?.run {
            setGone()
        }

        binding.tvRankContent.run {
            setVisible()
            text = getString(R.string.home_room_rank_hot_rank_default_content)
        }
    }

    private fun showCampaignView(content: HomeRoomRankContentInfoBizModel, needAnim: Boolean) {
        // 展示营销活动view
        if (campaignView == null) {
            // A ViewStub can be inflated only once, which is why this runs only while the field is
            // null; a layout root of another type makes the cast yield null, and nothing is then
            // shown.
            campaignView = binding.vsCampaign.inflate() as? HomeRoomRankRoomCampaignView
        }
        // With no activityInfo, the default content is shown, since tvRankContent was already hidden
        // by the caller.
        if (content.activityInfo == null) showDefaultContent()
        content.activityInfo?.let { info ->
            campaignView?.run {
                // 渐显入场
                if (needAnim) {
                    // Visibility changes and binding wait until the outgoing view has faded out;
                    // this view then fades in from 0.5.
                    contentAnimator = fadeTransition(this) {
                        giftInfoView?.run {
                            setGone()
                        }

                        commentView?.run {
                            setGone()
                        }

                        micSeatView?.run {
                            setGone()
                        }

                        campaignView?.run {
                            setVisible()
                        }
                        bindInfo(info)
                        currentView = this
                    }
                } else {
                    // 取消未结束的动画
                    contentAnimator?.cancel()

                    giftInfoView?.run {
                        setGone()
                    }

                    commentView?.run {
                        setGone()
                    }

                    micSeatView?.run {
                        setGone()
                    }

                    campaignView?.run {
                        setVisible()
                    }
                    bindInfo(info)
                    // Reset because an interrupted fade can leave this view at 0.5.
                    alpha = 1f
                    currentView = this
                }
            }
        }
    }

    private fun showCommentView(content: HomeRoomRankContentInfoBizModel, needAnim: Boolean) {
        // 展示评论view
        if (commentView == null) {
            commentView = binding.vsComment.inflate() as? HomeRoomRankCommentView
        }
        // Same flow as showCampaignView, with commentInfo and the comment view.
        if (content.commentInfo == null) showDefaultContent()
        content.commentInfo?.let { info ->
            commentView?.run {
                // 渐显入场
                if (needAnim) {
                    contentAnimator = fadeTransition(this) {
                        commentView?.run {
                            setVisible()
                        }

                        giftInfoView?.run {
                            setGone()
                        }

                        campaignView?.run {
                            setGone()
                        }

                        micSeatView?.run {
                            setGone()
                        }
                        bind(info)
                        currentView = this
                    }
                } else {
                    // 取消未结束的动画
                    contentAnimator?.cancel()

                    commentView?.run {
                        setVisible()
                    }

                    giftInfoView?.run {
                        setGone()
                    }

                    campaignView?.run {
                        setGone()
                    }

                    micSeatView?.run {
                        setGone()
                    }
                    bind(info)
                    alpha = 1f

                    currentView = this
                }
            }
        }

    }

    private fun showGiftInfoView(content: HomeRoomRankContentInfoBizModel, needAnim: Boolean) {
        // 展示礼物view
        if (giftInfoView == null) {
            giftInfoView = binding.vsGift.inflate() as? HomeRoomRankGiftInfoView
        }
        // Same flow as showCampaignView, with roomGiftInfo and the gift view.
        if (content.roomGiftInfo == null) showDefaultContent()
        content.roomGiftInfo?.let { info ->
            giftInfoView?.run {
                // 渐显入场
                if (needAnim) {
                    contentAnimator = fadeTransition(this) {
                        giftInfoView?.run {
                            setVisible()
                        }

                        campaignView?.run {
                            setGone()
                        }
                        commentView?.run {
                            setGone()
                        }
                        micSeatView?.run {
                            setGone()
                        }
                        bindGiftInfo(info)
                        currentView = this
                    }
                } else {
                    // 取消未结束的动画
                    contentAnimator?.cancel()

                    giftInfoView?.run {
                        setVisible()
                    }

                    campaignView?.run {
                        setGone()
                    }
                    commentView?.run {
                        setGone()
                    }
                    micSeatView?.run {
                        setGone()
                    }

                    bindGiftInfo(info)
                    alpha = 1f

                    currentView = this
                }
            }
        }

    }

    private fun showMicSeatView(content: HomeRoomRankContentInfoBizModel, needAnim: Boolean) {
        // 展示麦位view
        if (micSeatView == null) {
            micSeatView = binding.vsMicSeat.inflate() as? HomeRoomRankMicSeatView
        }
        // Null URLs become empty strings so the avatar list keeps one item per user. Unlike the
        // other content types, there is no fallback to the default text, so an empty userList
        // still shows the mic-seat view.
        val avatars = content.userList.map {
            it.avatarURL ?: ""
        }
        micSeatView?.run {
            // 渐显入场
            if (needAnim) {
                contentAnimator = fadeTransition(this) {
                    micSeatView?.run {
                        setVisible()
                    }

                    commentView?.run {
                        setGone()
                    }
                    giftInfoView?.run {
                        setGone()
                    }
                    campaignView?.run {
                        setGone()
                    }

                    // this@run names the micSeatView captured when the fade was built, because the
                    // inner run blocks shadow this.
                    this@run.setAvatars(avatars)

                    currentView = this@run
                }
            } else {
                // 取消未结束的动画
                contentAnimator?.cancel()
                micSeatView?.run {
                    setVisible()
                }
                commentView?.run {
                    setGone()
                }
                giftInfoView?.run {
                    setGone()
                }
                campaignView?.run {
                    setGone()
                }
                this@run.setAvatars(avatars)
                alpha = 1f
                currentView = this
            }
        }
    }

    /**
     * 渲染label
     */
    private fun renderLabel(info: HomeRoomRankHotRankInfoBizModel?) {
        // The label shows only for a non-null, non-empty value; null info, a null label or "" all
        // hide it.
        info?.label?.run {
            if (isNotEmpty()) {
                binding.tvLabel.run {
                    setVisible()
                    // 渲染label
                    text = info.label
                }
            } else {
                binding.tvLabel.setGone()
            }
        } ?: let {
            binding.tvLabel.setGone()
        }
    }


    /**
     * 页面是否可见
     */
    fun onPageVisibilityChanged(isVisibleToUser: Boolean) {
        // The loop runs only while the page is visible and the avatar list is visible; every other
        // case stops it.
        if (isVisibleToUser && binding.hlvAvatar.visibility == View.VISIBLE) {
            HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(TAG, "onPageVisible", "startLoop")
            binding.hlvAvatar.startLoop()
        } else {
            HomeRoomRankLogUtil.getHotRankLogProvider().logDebugWithArgs(TAG, "onPageVisible", "stopLoop")
            binding.hlvAvatar.stopLoop()
        }
    }

    /**
     * 渲染热门榜单信息
     */
    fun renderHotRankInfo(index: Int, needAnim: Boolean) {
        // Any exception is logged instead of crashing. The return exits renderHotRankInfo from
        // inside the inline lambda; with size 3, index 3 fails the check 3 > 2 and returns.
        kotlin.runCatching {
            if (index < 0 || index > hotRankList.size - 1) {
                // 越界判空
                return
            }
            val content = hotRankList[index]
            // 通知拉取数据
            viewModel?.getHotRankContent(content.liveId)
            // The entry is rendered right away with whatever content it currently holds.
            renderHotRankDetails(hotRankList[index], needAnim)
        }.onFailure {
            HomeRoomRankLogUtil.getHotRankLogProvider().logErrorWithArgs(
                TAG,
                "renderHotRankInfo",
                "renderHotRankInfo" +
                        " exception = $it , size = ${hotRankList.size}"
            )
        }
    }

    /**
     * 开始渲染当前内容
     */
    private fun renderHotRankDetails(info: HomeRoomRankHotRankInfoBizModel?, needAnim: Boolean) {
        // With null info both ids become 0, so a click falls back to action.
        liveId = info?.liveId ?: 0
        roomOwnerId = info?.roomOwnerId ?: 0

        // 渲染title
        info?.title?.run {
            if (isNotEmpty()) {
                // 渲染标题
                if (needAnim) {
                    // The title swaps its text only after the current content view has dimmed,
                    // then fades itself in.
                    titleAnimator = fadeTransition(binding.tvRankTitle) {
                        binding.tvRankTitle.run {
                            alpha = 1f
                            setVisible()
                            // 渲染标题
                            text = info.title
                        }
                        // 渲染label
                        renderLabel(info)
                    }
                } else {
                    // Cancelled so an earlier title fade cannot later overwrite this text.
                    titleAnimator?.cancel()
                    binding.tvRankTitle.run {
                        alpha = 1f
                        setVisible()
                        // 渲染标题
                        text = info.title
                    }
                    // 渲染label
                    renderLabel(info)
                }
            } else {
                // 渲染默认标题
                binding.tvRankTitle.text =
                    getString(R.string.home_room_rank_hot_rank_default_title)
                // 渲染label
                renderLabel(info)
            }
        } ?: let {
            // 渲染默认标题
            binding.tvRankTitle.text = getString(R.string.home_room_rank_hot_rank_default_title)
            // 渲染label
            renderLabel(info)
        }


        // 渲染榜单图标
        info?.rankUrl?.run {
            if (isNotEmpty()) {
                // 渲染榜单图标
                binding.ivRankIcon.setVisible()
                if (needAnim) {
                    // The icon is made visible before the fade, and the new image is loaded only
                    // inside the block.
                    rankIconAnimator = fadeTransition(binding.ivRankIcon) {
                        // 渲染榜单图标
                        binding.ivRankIcon.apply {
                            alpha = 1f
                            setVisible()
                            GlideImageLoader.loadUrlWithError(
                                this@HomeRoomRankHotRankView.context,
                                binding.ivRankIcon,
                                info.rankUrl
                            )
                        }
                    }
                } else {
                    // 渲染榜单图标
                    binding.ivRankIcon.apply {
                        alpha = 1f
                        setVisible()
                    }
                    // Cancelled so a pending icon fade does not load its URL after this one.
                    rankIconAnimator?.cancel()
                    GlideImageLoader.loadUrlWithError(
                        context,
                        binding.ivRankIcon,
                        info.rankUrl
                    )
                }
            } else {
                // 不渲染榜单图标
                binding.ivRankIcon.setGone()
            }
        } ?: let {
            // 不渲染榜单图标
            binding.ivRankIcon.setGone()
        }


        // 渲染内容 1:活动 2:礼物 3:评论 4:麦位
        info?.hotContentInfo?.run {
            // Hidden first; showDefaultContent makes it visible again for an unknown type or when
            // the chosen type has no data.
            binding.tvRankContent.setGone()
            // For example, type 2 shows gifts, and type 5 or any other unlisted value falls to the
            // default text.
            when (type) {
                2 -> {
                    showGiftInfoView(this, needAnim)
                }
                3 -> {
                    showCommentView(this, needAnim)
                }
                4 -> {
                    showMicSeatView(this, needAnim)
                }
                1 -> {
                    showCampaignView(this, needAnim)
                }
                else -> showDefaultContent()
            }
        } ?: let {
            showDefaultContent()
        }
    }

    /**
     * 启动直播间
     */
    private fun startLive() {
        // Non-positive ids are ignored.
        if (liveId <= 0) {
            return
        }
        // The check reports a Boolean; only when it is false is the home report reset with source
        // 20.
        CommonLockRoomPreEnterCheckManager.checkPreEnterLive(context, liveId) {
            if (it.not()) {
                LiveService.liveCommonModuleService.resetLiveHomeReport(
                    "hotspot",
                    LiveHomeExposureSource.ComeServerSource.get(20)
                )
            }
        }
    }

    /**
     * 更新房间热内容
     * liveId
     * newHotContentInfo
     */
    private fun updateHotContent(
        liveId: Long,
        newHotContentInfo: HomeRoomRankContentInfoBizModel
    ) {
        // Every entry with an equal liveId is updated in place, and nothing is re-rendered here.
        hotRankList.forEach {
            if (it.liveId == liveId) {
                it.hotContentInfo = newHotContentInfo
            }
        }
    }

}

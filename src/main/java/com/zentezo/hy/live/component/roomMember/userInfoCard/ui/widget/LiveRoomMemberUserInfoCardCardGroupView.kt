/*
 * Shows a horizontal row of cards for a room member's info card: interact skill cards, a gift wall
 * card and a buddy card. bindData stores the ids and seeds the two default cards. renderAll then
 * starts the interact skill and gift wall requests, and addBuddyItem supplies buddy data. Every
 * result goes through putCardGroupData, which stores each list in a memory key-value cache under
 * its card type and rebuilds the whole adapter list from keys 1, 2 and 3 in that order, so
 * callbacks can arrive in any order. Cache writers lock on the cache, and the guide effect is
 * decided once per view and hidden by a delayed main-handler runnable.
 */
package com.zentezo.hy.live.component.roomMember.userInfoCard.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.session.SessionUserChecker
import app.status.TypeChecker
import com.zentezo.hy.basic.ext.afterMeasured
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.getString
import com.zentezo.hy.basic.ext.quickVisible
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.multiadapter.LzMultipleItemAdapter
import com.zentezo.hy.live.component.roomMember.userInfoCard.network.LiveRoomMemberUserInfoCardNetworkService
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardBaseCardGroupItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupBuddyItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemBean.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider.LiveRoomMemberUserInfoCardCardGroupBuddyItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider.LiveRoomMemberUserInfoCardCardGroupGiftWallItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemProvider.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemProvider
import com.zentezo.hy.live.component.roomMember.userInfoCard.ui.adapter.itemView.LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView
import com.zentezo.hy.live.service.lanmeBex.manager.LiveSeatManager
import com.zentezo.spider.core.SpiderCoreComponent
import com.zentezo.spider.data.cache.contract.SpiderDataIKVCacheContract
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomMemberUserInfoCardViewCardGroupBinding
import com.zentezo.zalnera.ZalneRaBusiness.SimpleCloseFriendRelationInfo
import effect2.EffectState
import ui.util.ScreenUtils

/**
 * Takes the XML (Context, AttributeSet) constructor, so it is meant to be declared in a layout
 * file.
 */
class LiveRoomMemberUserInfoCardCardGroupView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Passing this as the parent attaches the inflated children directly to this ConstraintLayout.
     */
    private val mBinding = LiveRoomMemberUserInfoCardViewCardGroupBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set by setFixedHeight so the layout params are changed only on the first call.
     */
    private var mIsHeightAdjusted: Boolean = false
    private var mAdapter: LzMultipleItemAdapter<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>? = null
    /**
     * Set by the first showGuideEffect call, so later interact skill rebuilds cannot change the
     * guide decision, even if they carry a different flag.
     */
    private var mGuideShown: Boolean = false
    /**
     * True only when the first guide decision received 1; hideGuideEffect does not reset it.
     */
    var mIsShowGuideEffect: Boolean = false
        private set
    private var mGiftReceiveStatus: Int = 0
    /**
     * Written after the recycler is measured; see initRecycleViewAdapter for how it is derived.
     */
    private var mItemScale = 0f
    private var mLiveId = 0L
    private var mUserId = 0L
    /**
     * Compared only with 2 in renderInteractSkillView.
     */
    private var mSource = 0

    companion object {
        /**
         * Kept in the companion, so the 12dp margin is converted once and shared by every
         * instance.
         */
        private val mItemViewMarginLazy = lazy {
            getDp(12)
        }
        /**
         * Fits two cards side by side with three margins: on a 1080 px screen where 12dp is 36 px,
         * (1080 - 3 * 36) / 2 = 486 px per card.
         */
        private val mGiftWallAndBuddyViewWidthLazy = lazy {
            (ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication()) - mItemViewMargin * 3) / 2
        }

        private val mItemViewMargin: Int
            get() = mItemViewMarginLazy.value

        val mGiftWallAndBuddyViewWidth: Int
            get() = mGiftWallAndBuddyViewWidthLazy.value

        /**
         * Walks only the children the recycler currently has laid out, so rows not yet bound are
         * not updated here.
         */
        private fun updateChildReceiveGiftStatus(view: LiveRoomMemberUserInfoCardCardGroupView, status: Int) {
            for (index in 0 until view.mBinding.recyclerViewCardGroup.childCount) {
                val child = view.mBinding.recyclerViewCardGroup.getChildAt(index)
                if (child is LiveRoomMemberUserInfoCardCardGroupInteractSkillItemView) {
                    child.setReceiveGiftStatus(status)
                }
            }
        }
    }

    /**
     * Fetched lazily on first use; it also serves as the lock object for putCardGroupData and
     * showDefaultCards.
     */
    private val mCardGroupKVCache: SpiderDataIKVCacheContract<Int, List<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>> by lazy {
        SpiderCoreComponent.get().getDataStore().getMemoryDataCache().getIKVCache<Int, List<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>>()
    }

    /**
     * One shared instance, so removeCallbacks in onDetachedFromWindow matches the runnable that
     * playGuide posted.
     */
    private val mGuideEffectRunnable by lazy {
        Runnable {
            hideGuideEffect()
        }
    }

    private val mLiveRoomMemberUserInfoCardNetworkService by lazy {
        LiveRoomMemberUserInfoCardNetworkService()
    }

    init {
        // Runs during construction, so mAdapter is set before any data method can be called.
        initRecycleViewAdapter()
        // Lets child views draw outside this layout's bounds.
        clipChildren = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops a pending hide, so the effect view is not touched after the view has left the
        // window.
        SpiderCoreComponent.get().getMainHandler().removeCallbacks(mGuideEffectRunnable)
    }

    /**
     * 隐藏个人信息卡片互动技能指引动画
     *
     */
    fun hideGuideEffect() {
        mBinding.hyEffectViewGuideEffect.clear()
        mBinding.hyEffectViewGuideEffect.setGone()
    }

    /**
     * 绑定卡片关联的必要数据
     *
     * @param liveId
     * @param userId
     */
    fun bindData(liveId: Long, userId: Long, source: Int) {
        // Stored before showDefaultCards because the default beans read mUserId.
        mLiveId = liveId
        mUserId = userId
        mSource = source
        // 显示默认卡片，默认两个，只有背景色以及 title
        showDefaultCards()
    }

    /**
     *  记录 Card Group 数据，并在需要的时候刷新卡片
     *  因 Api 是并发性，返回时间不确定，会出现数据回调顺序的不确定
     *
     * @param cacheKey 缓存key
     * @param cacheValue 缓存值
     * @param giftReceiveStatus 为 1 时更新互动技能卡片的收礼状态
     */
    fun putCardGroupData(cacheKey: Int, cacheValue: List<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>, giftReceiveStatus: Int = 0) {
        // 由于数据回调时机的不确定性，加入到缓存
        synchronized(mCardGroupKVCache) {
            // The new list is cached first and the full list is then rebuilt from every cached
            // key, so a late response never drops cards that arrived earlier.
            mCardGroupKVCache.put(cacheKey, cacheValue)
            mAdapter?.let {
                val list: MutableList<LiveRoomMemberUserInfoCardBaseCardGroupItemBean> = ArrayList()
                // 交互技能放在第一个位置
                val interactSkillData = mCardGroupKVCache.get(1)
                // The page indicator is shown only while at least one interact skill card exists.
                mBinding.indicatorViewCardGroup.quickVisible(interactSkillData != null && interactSkillData.isNotEmpty())
                if (interactSkillData != null && interactSkillData.isNotEmpty()) {
                    list.addAll(interactSkillData)
                    // 交互技能需要判断是否显示引导动画
                    val firstBean = interactSkillData[0]
                    if (firstBean is LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean) {
                        showGuideEffect(firstBean.showGuideEffect)
                    }
                }
                // 礼物墙数据
                val giftWallData = mCardGroupKVCache.get(2)
                // Gift wall and buddy lists are added whenever cached, including empty ones.
                if (giftWallData != null) {
                    list.addAll(giftWallData)
                }
                // 互动数据
                val buddyData = mCardGroupKVCache.get(3)
                if (buddyData != null) {
                    list.addAll(buddyData)
                }
                // Replaces the adapter's whole list with the rebuilt one.
                it.setNewData(list)
            }
            runCatching {
                if (giftReceiveStatus == 1) {
                    // Posting waits until the recycler has handled the new data, so the interact
                    // skill children exist before their status is set; only status 1 triggers
                    // this.
                    mBinding.recyclerViewCardGroup.post {
                        updateChildReceiveGiftStatus(this, giftReceiveStatus)
                    }
                }
            }
        }
    }

    /**
     * 固定高度为 86dp
     *
     */
    fun setFixedHeight() {
        if (!mIsHeightAdjusted) {
            mIsHeightAdjusted = true
            // Requires the view to already have layout params; without them this assignment fails.
            val params: ViewGroup.LayoutParams = layoutParams
            params.height = getDp(86)
            layoutParams = params
        }
    }

    /**
     *  展示默认卡片
     *
     */
    fun showDefaultCards() {
        // 由于数据回调时机的不确定性，加入到缓存
        synchronized(mCardGroupKVCache) {
            // defaultGiftWallData
            val defaultGiftWallData = LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean().apply {
                userId = mUserId
                giftWallName = getString(R.string.live_room_member_user_info_card_group_card_gift_wall_name)
            }
            // defaultBuddyData
            val defaultBuddyData = LiveRoomMemberUserInfoCardCardGroupBuddyItemBean().apply {
                userId = mUserId
            }
            // 礼物墙数据放置到缓存中
            mCardGroupKVCache.put(defaultGiftWallData.cardType, mutableListOf(defaultGiftWallData))
            // 互动数据
            mCardGroupKVCache.put(defaultBuddyData.cardType, mutableListOf(defaultBuddyData))
            // 清空互动技能数据
            mCardGroupKVCache.put(LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean().cardType, mutableListOf())
            // 更新界面
            mAdapter?.let {
                // The adapter gets only the two defaults here, while the cache keeps all three
                // keys for later rebuilds.
                it.setNewData(mutableListOf<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>().apply {
                    add(defaultGiftWallData)
                    add(defaultBuddyData)
                })
            }
        }
    }

    /**
     *  更新互动卡片数据
     *
     * @param list
     */
    fun addBuddyItem(userId: Long, list: List<SimpleCloseFriendRelationInfo>, clickAction: String) {
        // The click action string is stored as the card title.
        val buddyData = LiveRoomMemberUserInfoCardCardGroupBuddyItemBean().apply {
            this.userId = userId
            this.buddies = list
            this.title = clickAction
        }
        // Goes through the shared cache path, so the buddy card keeps its place after the other
        // card types.
        putCardGroupData(buddyData.cardType, mutableListOf(buddyData))
    }

    /**
     * 获取礼物墙数据
     *
     * @param liveId 直播间id
     * @param userId 用户id
     */
    fun renderGiftWallView(liveId: Long, userId: Long) {
        mLiveRoomMemberUserInfoCardNetworkService.getGiftWallData(liveId, userId) { data ->
            // A null result leaves the default gift wall card from showDefaultCards in place.
            data?.let {
                val giftWallData = LiveRoomMemberUserInfoCardCardGroupGiftWallItemBean.from(userId, it).apply {
                    // The title is the formatted amount string filled with the lit gift count.
                    this.giftWallName = String.format(getString(R.string.live_room_member_user_info_card_group_card_gift_wall_amount), it.giftLightenCount)
                }
                putCardGroupData(giftWallData.cardType, mutableListOf(giftWallData))
            }
        }
    }

    /**
     * 展示互动技能引导
     *
     * @param showGuideEffect 0 不展示，1 展示
     */
    fun showGuideEffect(showGuideEffect: Int) {
        // Only the first call acts, whatever value later calls pass.
        if (mGuideShown) {
            return
        }
        // 展示一个 view
        mBinding.indicatorViewCardGroup.setVisible()
        mGuideShown = true
        mIsShowGuideEffect = showGuideEffect == 1
        if (mIsShowGuideEffect) {
            // Height is fixed to 86dp before the animation starts playing.
            setFixedHeight()
            playGuide()
        } else {
            hideGuideEffect()
        }
    }

    /**
     * 播放互动技能引导动画
     */
    fun playGuide() {
        mBinding.hyEffectViewGuideEffect.setVisible()
        mBinding.hyEffectViewGuideEffect.playAnim(EffectState("svga/live_room_member_user_info_card_group_interact_skill_guide_effect.svga").apply {
            // Plays the animation only once.
            repeatCount = 1
        })
        // Hides the effect after 3000 ms whether or not the animation has finished.
        SpiderCoreComponent.get().getMainHandler().postDelayed(mGuideEffectRunnable, 3000L)
    }

    /**
     * 获取用户记录身份以及 礼物数据，并更新卡片
     *
     * @param pgcIdentity 用户身份
     * @param liveId 直播间id
     * @param userId 用户id
     * @param njId 主播id
     * @param giftReceiveStatus 收礼状态
     */
    fun renderInteractSkillView(pgcIdentity: Int, liveId: Long, userId: Long, njId: Long, giftReceiveStatus: Int) {
        // A host or seated user qualifies when mSource is not 2 and TypeChecker accepts
        // pgcIdentity; anyone else qualifies only with giftReceiveStatus 1. For example, a user
        // who is not seated and has status 0 gets an empty interact skill list.
        val isShowInteractCard =
                if (LiveSeatManager.isUserHostOrSeated(userId)) {
                    mSource != 2 && TypeChecker.isTypeOneOrTwo(
                            pgcIdentity
                    )
                } else {
                        giftReceiveStatus == 1
                }
        // The current session user never gets interact skill cards, whatever the checks above
        // decide.
        if (isShowInteractCard && !SessionUserChecker.isCurrentUser(userId)) {
            mLiveRoomMemberUserInfoCardNetworkService.getInteractSkillGiftList(njId, liveId) { data ->
                if (data == null) {
                    // A null response clears the interact skill cards and hides the indicator on
                    // rebuild.
                    putCardGroupData(LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean().cardType, mutableListOf())
                    return@getInteractSkillGiftList
                }
                // A missing list puts nothing, so any previous interact skill entry stays cached.
                data.interactSkillList?.let { list ->
                    val interactSkillData = list.map {
                        LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean.from(liveId, userId, data.showGuideEffect, it)
                    }
                    // Forwards giftReceiveStatus so that the visible interact skill children are
                    // updated after the rebuild.
                    putCardGroupData(LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean().cardType, interactSkillData, giftReceiveStatus)
                }
            }
        } else {
            // An empty list removes any interact skill cards from the rebuilt row.
            putCardGroupData(LiveRoomMemberUserInfoCardCardGroupInteractSkillItemBean().cardType, mutableListOf())
        }
    }

    /**
     * 渲染全部组件
     *
     * @param pgcIdentity 用户身份
     * @param liveId 直播间id
     * @param userId 用户id
     * @param njId 主播id
     * @param giftReceiveStatus 收礼状态
     */
    fun renderAll(pgcIdentity: Int, liveId: Long, userId: Long, njId: Long, giftReceiveStatus: Int) {
        // Both requests run independently; their callbacks may finish in either order because
        // putCardGroupData merges through the cache.
        renderInteractSkillView(pgcIdentity, liveId, userId, njId, giftReceiveStatus)
        renderGiftWallView(liveId, userId)
    }

    private fun initRecycleViewAdapter() {
        // Creates the adapter only when none exists yet, built with the three item providers for
        // the interact skill, gift wall and buddy cards.
        mAdapter ?: LzMultipleItemAdapter<LiveRoomMemberUserInfoCardBaseCardGroupItemBean>(
                mBinding.recyclerViewCardGroup,
                LiveRoomMemberUserInfoCardCardGroupInteractSkillItemProvider(),
                LiveRoomMemberUserInfoCardCardGroupGiftWallItemProvider(),
                LiveRoomMemberUserInfoCardCardGroupBuddyItemProvider()
        ).also { mAdapter = it }
        mBinding.recyclerViewCardGroup.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.recyclerViewCardGroup.adapter = mAdapter
        mBinding.recyclerViewCardGroup.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
            ) {
                // Every item ends up with a left margin and the last one also gets a right margin,
                // so three items give 12dp before each card and 12dp after the third card.
                val position = parent.getChildLayoutPosition(view)
                if (position == 0) {
                    outRect.left = mItemViewMargin
                }
                // When the adapter or its count is null, the comparison is false and no right
                // margin is added.
                if (position == parent.adapter?.itemCount?.minus(1)) {
                    outRect.right = mItemViewMargin
                }
                if (position != 0) {
                    outRect.left = mItemViewMargin
                }
            }
        })
        mBinding.recyclerViewCardGroup.afterMeasured { _, _ ->
            with(mBinding.recyclerViewCardGroup) {
                // Ratio of the recycler width to the screen width minus one margin: a 1080 px wide
                // recycler on a 1080 px screen with a 36 px margin gives 1080 / 1044 ≈ 1.034.
                mItemScale = width.toFloat() / (ScreenUtils.getScreenWidth(SpiderCoreComponent.get().getApplication()) - mItemViewMargin).toFloat()
            }
        }
    }
}

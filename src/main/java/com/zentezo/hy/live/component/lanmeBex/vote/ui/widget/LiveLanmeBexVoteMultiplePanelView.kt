/*
 * Drives a live-room vote panel for several players: an announcement, a scrollable player list, a
 * countdown, a rule button and a call-gift entrance with an effect animation. `bindVoteInfo`
 * stores the vote model, renders the list, places three portrait animation frames over the first
 * three list items and loads their avatars. Around a fold linkage animation, `linkageAnimStart`
 * hides the countdown, mini icon and vs button and shows a portrait frame only for each of the
 * first three slots that has a player, and `linkageAnimEnd` restores them. The stored model is
 * read by the rule click, the gift-click report and the position update, and `reset` clears it.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLanvoTixUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLogUtil
import com.zentezo.hy.live.middleware.effect.manager.LiveMiddlewareEffectMemoryCacheManager
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.spider.ui.util.SpiderUiUtil
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteMultiplePanelViewBinding
import effect2.DisplayConfig
import effect2.EffectState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveLanmeBexVoteMultiplePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs), LiveLanmeBexVoteBasePanelView {
    private val binding: LiveLanmeBexVoteMultiplePanelViewBinding
    /**
     * Last model passed to bindVoteInfo; null before binding and after reset, in which case the
     * rule click and the gift report do nothing.
     */
    private var voteInfoBizModel: LiveLanmeBexVoteInfoBizModel? = null
    private var miniPanelClickListener: ((View) -> Unit)? = null
    /**
     * Set once in initView, before any binding; updatePlayerViewPositions does nothing while it is
     * 0 or less.
     */
    private var itemWidth = 0
    private val portraitSize = 36.getDp()

    /**
     * Player-list size at the last portrait positioning; it starts at 0 and reset does not clear
     * it, so a later bind with an equal list size skips repositioning.
     */
    private var playerCount: Int = 0

    companion object {
        /**
         * Used both in the item width calculation and as the fallback start offset when the list
         * is aligned to START.
         */
        val PLAYER_VIEW_PADDING_LEFT = 5.getDp()
        val PLAYER_VIEW_PADDING_RIGHT = 22.getDp()
    }

    init {
        binding = LiveLanmeBexVoteMultiplePanelViewBinding.inflate(LayoutInflater.from(context), this)
        initView()
    }

    private fun initView() {
        // Opens the gift panel first, then reports the click with the currently bound vote ids.
        binding.hevCallEntranceView.click {
            openGiftPanel()
            reportCallGiftClick()
        }
        binding.ivRule.click {
            // Only a non-empty rule string is handled; runCatching swallows JSON parse or routing
            // failures, so a bad action leaves the click without effect.
            voteInfoBizModel?.basicInfo?.ruleAction?.takeIf(String::isNotEmpty)?.let {
                kotlin.runCatching {
                    val ruleAction = Action.parseJson(JSONObject(it), "")
                    ModuleServiceUtil.HostService.module.action(ruleAction, context)
                }
            }
        }

        binding.ivVs.limitClick {
            // The list is scrolled back to the start before the listener runs.
            binding.mpvPlayerView.resetScroll()
            miniPanelClickListener?.invoke(binding.ivVs)
        }

        // roughly 4.2 player items fit across the screen
        itemWidth = ((SpiderUiUtil.getDisplayWidth() - PLAYER_VIEW_PADDING_LEFT) / 4.2f).toInt()

        binding.mpvPlayerView.setItemViewWidth(itemWidth)

        // The effect is prepared and given its display config before it is handed to the entrance
        // view to play.
        val vaDaEffect = EffectState("svga/live_room_seating_vote_anim_multiple_vote_call.svga")
        vaDaEffect.prepare()
        vaDaEffect.setCallback(DisplayConfig().apply {
            this.shown = true
            this.text = LiveMiddlewareEffectMemoryCacheManager.get().voteDaCallEffect
            this.animated = false
            this.clickable = false
        })
        binding.hevCallEntranceView.playAnim(vaDaEffect)
    }

    private fun openGiftPanel() {
        EventBus.getDefault().post(LiveOpenLiveGiftPanelEvent(LivePlayerHelper.getInstance().errorMessage))
    }

    override fun getBackgroundAnimView(): View {
        return binding.ivBackground
    }

    override fun getRootPanelAnimView(): View {
        return binding.clRootContainer
    }

    /**
     * Builds a new list on every call, ordered vs frame, then first, second and third portrait
     * frame.
     */
    override fun getLinkageAnimElement(): List<View> {
        return mutableListOf<View>().apply {
            add(binding.flVsAnimView)
            add(binding.flFirstPortraitAnimView)
            add(binding.flSecondPortraitAnimView)
            add(binding.flThirdPortraitAnimView)
        }
    }

    /**
     * The fold flag is not used; each portrait frame's visibility depends only on whether that
     * list index holds a player.
     */
    override fun linkageAnimStart(fold: Boolean) {
        binding.tvCountdown.setInVisible()
        binding.ivMiniIcon.setInVisible()
        binding.ivVs.setInVisible()
        val playerList = voteInfoBizModel?.multipleInfo?.playerList
        if (playerList?.getOrNull(0) != null) {
            binding.flFirstPortraitAnimView.setVisible()
        } else {
            binding.flFirstPortraitAnimView.setInVisible()
        }
        if (playerList?.getOrNull(1) != null) {
            binding.flSecondPortraitAnimView.setVisible()
        } else {
            binding.flSecondPortraitAnimView.setInVisible()
        }
        if (playerList?.getOrNull(2) != null) {
            binding.flThirdPortraitAnimView.setVisible()
        } else {
            binding.flThirdPortraitAnimView.setInVisible()
        }
        binding.mpvPlayerView.resetItemViews()
    }

    override fun linkageAnimEnd(fold: Boolean) {
        binding.tvCountdown.setVisible()
        binding.ivMiniIcon.setVisible()
        binding.ivVs.setVisible()
        binding.mpvPlayerView.releaseItemViews()
    }

    override fun getRealRootPanelView(): View {
        return this
    }

    /**
     * The sort state of the list is reset together with the model.
     */
    fun reset() {
        this.voteInfoBizModel = null
        binding.mpvPlayerView.resetSortState()
    }

    fun updatePlayerViewPositions() {
        if (itemWidth <= 0) {
            return
        }

        // A null list compares unequal to the stored count, so positioning still runs and the
        // count becomes 0.
        if (playerCount == voteInfoBizModel?.multipleInfo?.playerList?.size) {
            return
        }

        LiveLanmeBexVoteLogUtil.voting.logInfoWithArgs(
            "LiveLanmeBexVoteMultiplePanelView",
            "handleSpecialAnimViewPosition",
            "multiple panel view",
        )
        this.playerCount = voteInfoBizModel?.multipleInfo?.playerList?.size ?: 0

        // horizontal offset of the player list inside the panel
        val playViewOffsetX = when (binding.mpvPlayerView.getPlayerViewGravity()) {
            // Centered list: the offset is half the space left beside it on the display.
            Gravity.CENTER_HORIZONTAL -> {
                val playerViewWidth = binding.mpvPlayerView.getPlayerViewWidth()
                (SpiderUiUtil.getDisplayWidth() - playerViewWidth) / 2
            }

            Gravity.START -> {
                ((binding.mpvPlayerView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: PLAYER_VIEW_PADDING_LEFT)
            }

            else -> {
                0
            }
        }

        // Each frame is centered on its item: with itemWidth 253, portraitSize 108 and offset 15
        // this gives 253/2 = 126, then 126 - 54 + 15 = 87, and the next two frames land at 340 and
        // 593.
        val firstPosition = itemWidth / 2 - portraitSize / 2 + playViewOffsetX
        // The layout params are reassigned after the margin changes so that the frame is laid out
        // again.
        val firstLayoutParams = binding.flFirstPortraitAnimView.layoutParams as ViewGroup.MarginLayoutParams
        firstLayoutParams.marginStart = firstPosition
        binding.flFirstPortraitAnimView.layoutParams = firstLayoutParams

        val secondPosition = itemWidth + itemWidth / 2 - portraitSize / 2 + playViewOffsetX
        val secondLayoutParams = binding.flSecondPortraitAnimView.layoutParams as ViewGroup.MarginLayoutParams
        secondLayoutParams.marginStart = secondPosition
        binding.flSecondPortraitAnimView.layoutParams = secondLayoutParams

        val thirdPosition = itemWidth * 2 + itemWidth / 2 - portraitSize / 2 + playViewOffsetX
        val thirdLayoutParams = binding.flThirdPortraitAnimView.layoutParams as ViewGroup.MarginLayoutParams
        thirdLayoutParams.marginStart = thirdPosition
        binding.flThirdPortraitAnimView.layoutParams = thirdLayoutParams
    }

    /**
     * The model must be stored and the list rendered before positioning, since
     * updatePlayerViewPositions reads the stored player list.
     */
    fun bindVoteInfo(voteInfoBizModel: LiveLanmeBexVoteInfoBizModel) {
        this.voteInfoBizModel = voteInfoBizModel
        binding.ivVoteNotice.text = voteInfoBizModel.multipleInfo?.announcement
        binding.mpvPlayerView.renderData(voteInfoBizModel.multipleInfo?.playerList)

        updatePlayerViewPositions()
        loadPlayerAvatars(voteInfoBizModel)
    }

    private fun loadPlayerAvatars(voteInfoBizModel: LiveLanmeBexVoteInfoBizModel) {
        // Only the first three players get an avatar, one per portrait view; missing slots keep
        // whatever image they held.
        val playerList = voteInfoBizModel.multipleInfo?.playerList
        playerList?.getOrNull(0)?.let {
            GlideImageLoader.loadImage(
                context,
                it.playerUserInfo?.avatarURL.toString(),
                binding.rivFirstPlayerPortrait,
            )
        }
        playerList?.getOrNull(1)?.let {
            GlideImageLoader.loadImage(
                context,
                it.playerUserInfo?.avatarURL.toString(),
                binding.rivSecondPlayerPortrait,
            )
        }
        playerList?.getOrNull(2)?.let {
            GlideImageLoader.loadImage(
                context,
                it.playerUserInfo?.avatarURL.toString(),
                binding.rivThirdPlayerPortrait,
            )
        }
    }

    private fun reportCallGiftClick() {
        // A missing vote type is looked up as 0, and the report is sent only when basicInfo
        // exists, with 0 as its last argument.
        val topicName = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(voteInfoBizModel?.voteType ?: 0)
        voteInfoBizModel?.basicInfo?.let {
            LiveLanmeBexVoteLanvoTixService.get().reportVotePanelCallGiftAppClick(
                it.liveId,
                it.voteId,
                topicName,
                0,
            )
        }
    }

    override fun setDownCountText(countdownTxt: String) {
        // Both the static countdown and its animation copy get the same text, so they match when
        // linkageAnimStart and linkageAnimEnd swap them.
        binding.tvCountdown.text = countdownTxt
        binding.tvCountdownAnimView.text = countdownTxt
    }

    fun setMiniPanelClickListener(listener: (View) -> Unit) {
        // Invoked with the vs button when it is clicked, after the list scroll is reset.
        this.miniPanelClickListener = listener
    }
}

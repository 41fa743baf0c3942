/*
 * Renders a two-player vote panel in a live room. bindVoteInfo stores the latest vote model and
 * fills the left side from player index 0 and the right side from index 1: portraits, nicknames,
 * supporter lists, vote counts, progress and increment bubbles. Click handlers read that stored
 * model back to send a quick vote gift, check whether a player is seated and post EventBus events,
 * open a supporter-rank page, and report click events. A quick gift goes through a lazily created
 * gift manager whose presenter and gift product are set by setLiveGiftShowPresenter and
 * bindVoteInfo; a confirm dialog comes first unless the gift id was recorded earlier. Animation
 * hooks hide the static views while their linked animation copies run, then show them again, and
 * clear drops the stored state.
 */
package com.zentezo.hy.live.component.lanmeBex.vote.ui.widget

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.manager.ActivityStack
import com.zentezo.hy.basic.bean.action.Action
import com.zentezo.hy.basic.ext.click
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.lanmeBex.vote.lanvoTix.LiveLanmeBexVoteLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteDataManager
import com.zentezo.hy.live.component.lanmeBex.vote.manager.LiveLanmeBexVoteGiftManager
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteGiftProductBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVoteInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.network.model.LiveLanmeBexVotePlayerInfoBizModel
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteLanvoTixUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.LiveLanmeBexVoteFormatUtil
import com.zentezo.hy.live.component.lanmeBex.vote.util.VoteGiftRecordUtil
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexVoteDoublePanelViewBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import live.model.LiveSeatState
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * 直播间互动 -> 双人投票面板布局
 */
class LiveLanmeBexVoteDoublePanelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), LiveLanmeBexVoteBasePanelView {

    /**
     * Holds the presenter and the current vote gift product. sendQuickGift does nothing while
     * getGiftProduct returns null, and the product is only set here from bindVoteInfo.
     */
    private val mVoteGiftManager by lazy { LiveLanmeBexVoteGiftManager() }

    /**
     * Inflating with this as the parent attaches the layout directly into this ConstraintLayout.
     */
    private val binding = LiveLanmeBexVoteDoublePanelViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The current confirm dialog; showSendGiftDialog dismisses it before replacing it.
     */
    private var giftDialog: LiveLanmeBexVoteSendGiftDialog?= null
    /**
     * Latest model from bindVoteInfo, null before the first bind and after clear. While it is
     * null, every click handler except the vs image does nothing, reporting included.
     */
    private var voteInfo: LiveLanmeBexVoteInfoBizModel?= null
    /**
     * User id of player index 0, used to route increment bubbles to the left side; 0 until bound
     * and after clear.
     */
    private var firstPlayerUserId:Long = 0
    private var secondPlayerUserId:Long = 0
    private var miniPanelClickListener:((View)->Unit)?= null

    init {
        initView()
    }

    private fun initView() {

        // Runs the rule action from basicInfo; it is a no-op if any link in the chain is null.
        binding.ruleImage.click {
            voteInfo?.basicInfo?.ruleAction?.goAction(context)
        }

        binding.vsImage.limitClick {
            // Passes the vs image itself to the mini-panel listener, if one was set.
            miniPanelClickListener?.invoke(binding.vsImage)
        }

        //点击左侧的打call入口，快捷送礼
        binding.leftCallEntranceView.click {
            // Left means index 0 only. With an empty list, missing user info or a non-positive id,
            // no gift is sent, but the click is still reported, with target 0.
            val playerUserInfo = voteInfo?.multipleInfo?.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.playerUserInfo
            var targetUserId = 0L
            if (playerUserInfo != null && playerUserInfo.userId > 0) {
                targetUserId = playerUserInfo.userId
                sendQuickGift(playerUserInfo.userId)
            }

            reportCallGiftClick(targetUserId)
        }

        //点击右侧的打call入口，快捷送礼
        binding.rightCallEntranceView.click {
            // Right needs at least two players; with a single-player list this side only reports
            // the click with target 0.
            val playerUserInfo = voteInfo?.multipleInfo?.playerList?.takeIf { it.size > 1 }?.get(1)?.playerUserInfo
            var targetUserId = 0L
            if (playerUserInfo != null && playerUserInfo.userId > 0) {
                targetUserId = playerUserInfo.userId
                sendQuickGift(playerUserInfo.userId)
            }

            reportCallGiftClick(targetUserId)
        }

        // Nickname and portrait on each side share one handler, so both do the same seat check and
        // report.
        binding.leftNicknameText.click {
            onLeftPlayerClick()
        }

        binding.leftPortraitImage.click {
            onLeftPlayerClick()
        }

        binding.rightNicknameText.click {
            onRightPlayerClick()
        }

        binding.rightPortraitImage.click {
            onRightPlayerClick()
        }

        binding.leftSupporterList.click {
            showLeftSupporterRank()
        }

        //支持者榜单
        binding.rightSupporterList.click {
            showRightSupporterRank()
        }

        // The flag tells which half was tapped: true opens the left player's rank, false the right
        // one's.
        binding.progressLayout.setOnProgressClickListener {
            if (it) {
                showLeftSupporterRank()
            } else {
                showRightSupporterRank()
            }
        }
    }

    private fun showNoSeatToast() {
        // Shows the no-seat toast, then posts an event carrying the player helper's error message
        // to open the gift panel.
        toastShort(R.string.live_room_seating_vote_player_without_seat)
        val event = LiveOpenLiveGiftPanelEvent(LivePlayerHelper.instance.getErrorMessage())
        EventBus.getDefault().post(event)
    }

    private fun postSeatEvent(userId: Long) {
        // Posts a seat state for the given user in the current live room; the constant arguments
        // are passed as they stand, and the label is the player helper's error message.
        val seatState = LiveSeatState(true,
            1,
            3,
            1,
            LivePlayerHelper.instance.liveId,
            userId)
        seatState.label = LivePlayerHelper.instance.getErrorMessage()

        EventBus.getDefault().post(seatState)
    }

    override fun getRootPanelAnimView(): View {
        return binding.rootContainer
    }

    override fun getBackgroundAnimView(): View {
        return binding.backgroundImage
    }

    override fun getLinkageAnimElement(): List<View> {
        val flVsAnimView = binding.vsAnimLayout
        val ivLeftPortraitAnimView = binding.leftPortraitAnimImage
        val ivRightPortraitAnimView = binding.rightPortraitAnimImage
        val dpvDoubleVoteProgressAnimView = binding.progressAnimLayout
        // The animated views come in a fixed order (vs, left portrait, right portrait, progress);
        // a new list is built on each call.
        return mutableListOf(flVsAnimView, ivLeftPortraitAnimView, ivRightPortraitAnimView, dpvDoubleVoteProgressAnimView)
    }

    override fun getRealRootPanelView(): View {
        return this
    }

    override fun linkageAnimStart(isFold: Boolean) {
        // Hides the static counterparts of the linked animation views while the animation runs;
        // isFold is not used.
        binding.vsImage.setInVisible()
        binding.countdownText.setInVisible()
        binding.vsImage.setInVisible()
        binding.leftPortraitImage.setInVisible()
        binding.rightPortraitImage.setInVisible()
        binding.progressLayout.setInVisible()
    }

    override fun linkageAnimEnd(isFold: Boolean) {
        // Shows the static views again after the animation; isFold is not used.
        binding.vsImage.setVisible()
        binding.countdownText.setVisible()
        binding.vsImage.setVisible()
        binding.leftPortraitImage.setVisible()
        binding.rightPortraitImage.setVisible()
        binding.progressLayout.setVisible()
    }

    /**
     * 设置倒计时文本
     */
    override fun setDownCountText(countdownTxt: String) {
        // Both the static and the animated countdown texts get the same value, so swapping one
        // view for the other shows the same time.
        binding.countdownText.text = countdownTxt
        binding.countdownAnimText.text = countdownTxt
    }

    /**
     * 绑定礼物 manager
     * */
    fun setLiveGiftShowPresenter(presenter: LiveGiftShowPresenter) {
        // Only stored in the gift manager; both quick-gift paths below send through that same
        // manager.
        mVoteGiftManager.setPresenter(presenter)
    }

    fun setMiniPanelClickListener(clickBlock:(View)->Unit) {
        this.miniPanelClickListener = clickBlock
    }

    /**
     * 发送投票礼物
     * */
    fun sendQuickGift(targetUserId:Long) {
        // Acts only when the top activity is a FragmentActivity that is neither destroyed nor
        // finishing; otherwise the tap sends nothing, though the caller still reports it.
        val activity = ActivityStack.getInstance().currentActivity
        if(activity is FragmentActivity && !activity.isDestroyed && !activity.isFinishing) {
            mVoteGiftManager.let { giftManager ->
                giftManager.getGiftProduct()?.let {
                    sendVoteGift(activity, targetUserId, it)
                }
            }
        }
    }

    private fun sendVoteGift(activity: FragmentActivity, targetUserId:Long, gift:LiveLanmeBexVoteGiftProductBizModel) {
        // The record lookup runs on IO and the decision switches to Main, because showing the
        // dialog touches views. For example, a gift id marked earlier through the dialog's
        // no-reminder choice is sent at once without the dialog.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val noNeedShowDialog = VoteGiftRecordUtil.isGiftRecorded(gift.id)
            withContext(Dispatchers.Main) {
                if (!noNeedShowDialog) {
                    showSendGiftDialog(activity, targetUserId, gift)
                } else {
                    mVoteGiftManager.sendVoteGift(targetUserId)
                }
            }
        }
    }

    /**
     * 给面板设置数据
     * */
    fun bindVoteInfo(voteInfoBizModel: LiveLanmeBexVoteInfoBizModel) {
        // The model is stored before anything is read, so click handlers see this bind. If
        // multipleInfo is null, the views keep whatever the previous bind set.
        voteInfo = voteInfoBizModel
        voteInfoBizModel.multipleInfo?.let { multipleInfo ->
            mVoteGiftManager.setGiftProduct(multipleInfo.giftInfo)
            // The left side is filled from index 0; an empty list leaves the left views as they
            // were.
            multipleInfo.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.let { player ->
                player.playerUserInfo?.let { playerUserInfo ->
                    firstPlayerUserId = playerUserInfo.userId
                    // 加载左侧玩家头像
                    GlideImageLoader.loadImage(context, playerUserInfo.avatarURL.toString(), binding.leftPortraitImage)
                    // Static and animated portraits load the same avatar, so they match when
                    // swapped during animation.
                    GlideImageLoader.loadImage(context, playerUserInfo.avatarURL.toString(), binding.leftPortraitAnimImage)
                    // 左侧玩家昵称
                    binding.leftNicknameText.text = playerUserInfo.nickname
                }
                // A null supporter list hides the view as gone; any non-null list, even an empty
                // one, makes it visible.
                player.supporterList?.let {
                    binding.leftSupporterList.setVisible()
                    binding.leftSupporterList.setSupporters(it)
                }?: kotlin.run {
                    binding.leftSupporterList.setGone()
                }

                // Vote counts go through the capped formatter and are set on both progress
                // layouts, so the static and animated bars agree.
                binding.progressLayout.setLeftText(LiveLanmeBexVoteFormatUtil.get().formatCappedAt99999999(player.votes))
                binding.progressAnimLayout.setLeftText(LiveLanmeBexVoteFormatUtil.get().formatCappedAt99999999(player.votes))
            }

            // The right side needs at least two players; with only one, the right views keep their
            // previous content.
            multipleInfo.playerList?.takeIf { it.size > 1 }?.get(1)?.let { player ->
                player.playerUserInfo?.let { playerUserInfo ->
                    secondPlayerUserId = playerUserInfo.userId
                    // 加载右侧玩家头像
                    GlideImageLoader.loadImage(context, playerUserInfo.avatarURL.toString(), binding.rightPortraitImage)
                    GlideImageLoader.loadImage(context, playerUserInfo.avatarURL.toString(), binding.rightPortraitAnimImage)

                    // 右侧玩家昵称
                    binding.rightNicknameText.text = playerUserInfo.nickname
                }

                player.supporterList?.let {
                    binding.rightSupporterList.setVisible()
                    binding.rightSupporterList.setSupporters(it)
                }?: kotlin.run {
                    binding.rightSupporterList.setGone()
                }
                binding.progressLayout.setRightText(LiveLanmeBexVoteFormatUtil.get().formatCappedAt99999999(player.votes))
                binding.progressAnimLayout.setRightText(LiveLanmeBexVoteFormatUtil.get().formatCappedAt99999999(player.votes))
            }

            // 设置左右玩家得票比例
            binding.progressLayout.setProgress(multipleInfo.doubleVotesProgress)
            // The animated bar gets the same ratio as the static one.
            binding.progressAnimLayout.setProgress(multipleInfo.doubleVotesProgress)

            // 设置系统通告
            binding.voteNoticeText.text = multipleInfo.announcement

            // 展示增量票数
            multipleInfo.incrementInfoList?.takeIf { it.isNotEmpty() }?.let {
                // Each increment model adds one bubble. A userId equal to firstPlayerUserId goes
                // left, and any other id goes right. For example, with first player 101 and models
                // (101, 5) and (202, 3), the left entry queues "+5" and the right one "+3".
                for(model in it) {
                    if(model.userId == firstPlayerUserId) {
                        binding.leftCallEntranceView.enqueue("+" + model.incrementVotes)
                    } else {
                        binding.rightCallEntranceView.enqueue("+" + model.incrementVotes)
                    }
                }
            }
        }
    }

    /**
     * Checks the seat against basicInfo's liveId, using 0 when it is missing. A seated player gets
     * a seat event; anyone else gets the toast and the gift-panel event. The click is always
     * reported, with 0 when there is no player at index 0.
     */
    private fun onLeftPlayerClick() {
        var targetUserId = 0L
        voteInfo?.multipleInfo?.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.let { player ->
            player.playerUserInfo?.let { playerUserInfo ->
                targetUserId = playerUserInfo.userId
                if (LiveRoomSeatManager.getInstance().isUserOnSeatWithState(voteInfo?.basicInfo?.liveId ?: 0L,
                        playerUserInfo.userId)) {
                    postSeatEvent(playerUserInfo.userId)
                } else {
                    showNoSeatToast()
                }
            }
        }
        reportPlayerPortraitClick(targetUserId)
    }

    /**
     * Mirrors onLeftPlayerClick for index 1, which needs a list of at least two.
     */
    private fun onRightPlayerClick() {
        var targetUserId = 0L
        voteInfo?.multipleInfo?.playerList?.takeIf { it.size > 1 }?.get(1)?.let { player ->
            player.playerUserInfo?.let { playerUserInfo ->
                targetUserId = playerUserInfo.userId
                if (LiveRoomSeatManager.getInstance().isUserOnSeatWithState(voteInfo?.basicInfo?.liveId ?: 0L,
                        playerUserInfo.userId)) {
                    postSeatEvent(playerUserInfo.userId)
                } else {
                    showNoSeatToast()
                }
            }
        }
        reportPlayerPortraitClick(targetUserId)
    }

    private fun showRightSupporterRank() {
        // Needs a non-empty rank action and a player at index 1; otherwise the tap does nothing.
        voteInfo?.basicInfo?.supporterRankAction?.takeIf { it.isNotEmpty() }?.let { supporterRankAction ->
            voteInfo?.multipleInfo?.playerList?.takeIf { it.size > 1 }?.get(1)?.let {
                openSupporterRank(supporterRankAction, it)
            }
        }
    }

    private fun showLeftSupporterRank() {
        // Same as the right side but for index 0.
        voteInfo?.basicInfo?.supporterRankAction?.takeIf { it.isNotEmpty() }?.let { supporterRankAction ->
            voteInfo?.multipleInfo?.playerList?.takeIf { it.isNotEmpty() }?.get(0)?.let {
                openSupporterRank(supporterRankAction, it)
            }
        }
    }

    private fun openSupporterRank(actionStr:String, playerInfo:LiveLanmeBexVotePlayerInfoBizModel) {
        // runCatching swallows any failure from parsing the JSON or building the URI, so a
        // malformed action string simply opens nothing.
        runCatching {
            Action.parseJson(JSONObject(actionStr), "").apply {
                val builder = Uri.parse(url).buildUpon()
                // A null id becomes the text "null" through toString on a nullable value, rather
                // than dropping the parameter.
                builder.appendQueryParameter("currentUserId", playerInfo.playerUserInfo?.userId.toString())
                // voteType and voteId come from the shared data manager's model, not this view's
                // voteInfo. For example, a url ending in /rank becomes
                // .../rank?currentUserId=101&voteType=2&voteId=7#/records.
                builder.appendQueryParameter("voteType", LiveLanmeBexVoteDataManager.get().voteInfo?.voteType.toString())
                builder.appendQueryParameter("voteId", LiveLanmeBexVoteDataManager.get().voteInfo?.basicInfo?.voteId.toString())
                this.url = builder.build().toString() + "#/records"
                // The modified Action, with the rewritten url, is handed to the host service to
                // open.
                ModuleServiceUtil.HostService.service.action(this, context)
            }
        }
    }

    fun clear() {
        // Resets state and dismisses the dialog; the views keep their last content until the next
        // bind.
        voteInfo = null
        firstPlayerUserId = 0
        secondPlayerUserId = 0
        dismissSendGiftDialog()
    }

    fun dismissSendGiftDialog() {
        // Dismisses only a dialog that is currently showing.
        if (giftDialog != null && giftDialog!!.isShowing) {
            giftDialog?.dismiss()
        }
    }

    private fun reportPlayerPortraitClick(toUserId:Long) {
        // The topic name is looked up from the vote type, with 0 when there is no model; nothing
        // is reported without basicInfo.
        val voteType = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(voteInfo?.voteType ?: 0)
        // 上报点击头像埋点
        voteInfo?.basicInfo?.let {
            LiveLanmeBexVoteLanvoTixService.get().reportVotePanelPlayerPortraitAppClick(it.liveId,
                it.voteId,
                voteType,
                toUserId)
        }
    }

    private fun reportCallGiftClick(toUserId:Long) {
        // Same lookup and guard as the portrait report, but for the call-gift event.
        val voteType = LiveLanmeBexVoteLanvoTixUtil.get().getTopicName(voteInfo?.voteType ?: 0)
        // 上报点击投票埋点
        voteInfo?.basicInfo?.let {
            LiveLanmeBexVoteLanvoTixService.get().reportVotePanelCallGiftAppClick(it.liveId,
                it.voteId,
                voteType,
                toUserId)
        }
    }

    private fun showSendGiftDialog(activity: FragmentActivity, targetUserId:Long, gift:LiveLanmeBexVoteGiftProductBizModel) {
        // The old dialog is dismissed first, so at most one confirm dialog is on screen.
        dismissSendGiftDialog()
        giftDialog = LiveLanmeBexVoteSendGiftDialog(activity)
        giftDialog?.setGift(gift)
        // Confirming always sends the gift. When the flag is true, the gift id is recorded on IO,
        // so later quick gifts of that id skip this dialog.
        giftDialog?.setConfirmListener {
            mVoteGiftManager.sendVoteGift(targetUserId)
            if(it) {
                // 如果不再提示了， 则记录礼物
                activity.lifecycleScope.launch(Dispatchers.IO) {
                    VoteGiftRecordUtil.markGiftRecorded(gift.id)
                }
            }
        }
        // The dialog is shown only after the gift and listener are set, so a confirm always has
        // both.
        giftDialog?.showDialog()
    }
}

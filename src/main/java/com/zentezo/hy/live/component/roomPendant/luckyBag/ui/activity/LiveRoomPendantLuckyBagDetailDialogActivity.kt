/*
 * Shows a dialog-style activity for the current live room's lucky bag, with its award, up to two
 * join conditions, a countdown and one action button. On creation it reads the bag id from the
 * intent, draws whatever task info the shared data manager already holds for the current live id,
 * asks the view model to fetch task info, and reports a view event. Data update events then redraw
 * through refreshTaskInfo, updateTaskInfo and updateActionButton, or close the dialog once the
 * user has joined. The countdown listener is added to the operation manager in initData and
 * removed in onDestroy. updateActionButton sets joinCondition, and the action button's click
 * handler reads it.
 */
package com.zentezo.hy.live.component.roomPendant.luckyBag.ui.activity

import android.app.Application
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.getColor as color
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setInVisible
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ext.string
import com.zentezo.hy.basic.utils.StatusBarUtils
import com.zentezo.hy.basic.utils.TimeFormatUtils2
import com.zentezo.hy.common.base.CommonBaseViewModelActivity
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.event.LiveOpenLiveGiftPanelEvent
import com.zentezo.hy.live.component.roomPendant.luckyBag.lanvoTix.LiveRoomPendantLuckyBagLanvoTixService
import com.zentezo.hy.live.component.roomPendant.luckyBag.event.LiveRoomPendantLuckyBagDataUpdateEvent
import com.zentezo.hy.live.component.roomPendant.luckyBag.manager.LiveRoomPendantLuckyBagCountDownListener
import com.zentezo.hy.live.component.roomPendant.luckyBag.manager.LiveRoomPendantLuckyBagDataManager
import com.zentezo.hy.live.component.roomPendant.luckyBag.manager.LiveRoomPendantLuckyBagOperationManager
import com.zentezo.hy.live.component.roomPendant.luckyBag.mvvm.viewModel.LiveRoomPendantLuckyBagViewModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagJoinConditionBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.network.model.LiveRoomPendantLuckyBagTaskInfoBizModel
import com.zentezo.hy.live.component.roomPendant.luckyBag.util.LiveRoomPendantLuckyBagLogUtil
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantLuckyBagDetailDialogActivityBinding

import app.comment.Comment
import app.navhome.CloseLiveEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LiveRoomPendantLuckyBagDetailDialogActivity : CommonBaseViewModelActivity<LiveRoomPendantLuckyBagDetailDialogActivityBinding, LiveRoomPendantLuckyBagViewModel>() {

    companion object {

        const val TAG = "LiveRoomPendantLuckyBagDetailDialogActivityTAG"

        /**
         * Opens the dialog for the given bag id. NEW_TASK is added only for Application or Service
         * contexts, because those have no task of their own to start an activity in.
         */
        fun start(context: Context, luckyBagId: Long) {
            val intent = Intent(context, LiveRoomPendantLuckyBagDetailDialogActivity::class.java)
            if (context is Application || context is Service) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            // The key must match the one read in initView. A missing extra reads back as 0 there.
            intent.putExtra("KEY_LUCKY_BAG_ID", luckyBagId)
            context.startActivity(intent)
        }
    }

    /**
     * Used only for the fetch and the reports. The task data shown is looked up by live id, not by
     * this id.
     */
    var luckyBagId: Long = 0
    /**
     * Stays null until updateActionButton finds an unfinished condition, and is never cleared, so
     * it keeps the last choice made.
     */
    var joinCondition: LiveRoomPendantLuckyBagJoinConditionBizModel? = null

    /**
     * Called by the operation manager with the remaining seconds. It only rewrites the countdown
     * text.
     */
    var countDownCallback = object : LiveRoomPendantLuckyBagCountDownListener {

        override fun countDownTime(countDownSeconds: Int) {
            mBinding.tvCountDown.text = TimeFormatUtils2.formatMinuteSecond(countDownSeconds)
        }
    }

    override fun shouldRegisterEventBus(): Boolean {
        return true
    }

    override fun initView() {
        luckyBagId = intent.getLongExtra("KEY_LUCKY_BAG_ID", 0)
        // Cached data is drawn first, so the dialog has content before the fetch below returns.
        refreshTaskInfo(LivePlayerHelper.getInstance().liveId)

        mViewModel.fetchLuckyBagTaskInfo(luckyBagId)

        LiveRoomPendantLuckyBagLanvoTixService.get().reportLuckyBagDetailDialogViewScreen(LivePlayerHelper.getInstance().liveId, luckyBagId)
    }

    override fun initData() {
        LiveRoomPendantLuckyBagOperationManager.get().addCountDownListener(countDownCallback)

        // Reads task info at click time rather than using what was drawn. If the info or its
        // action is null, the click does nothing.
        mBinding.iftvMore.limitClick {
            val luckyBagTaskInfo = LiveRoomPendantLuckyBagDataManager.get().getTaskInfo(LivePlayerHelper.getInstance().liveId)
            luckyBagTaskInfo?.action?.let {
                it.goAction(this)
            }
        }
        // The root is the area around the content, so tapping outside the content closes the
        // dialog.
        mBinding.clRootView.limitClick {
            finish()
        }
        // Consumes clicks so that tapping the content does not close the dialog
        mBinding.clContent.setOnClickListener { view ->
            CobraClickReport.startTrace(view)
            CobraClickReport.reportSafely(0)
        }
        mBinding.tvNextOperation.limitClick {
            val dataManager = LiveRoomPendantLuckyBagDataManager.get()
            // Acts only while the activity runs and the user has not joined. Otherwise the button
            // is dimmed and the click does nothing, not even the report.
            if (dataManager.isActivityInProgress(LivePlayerHelper.getInstance().liveId) && !dataManager.hasJoined(LivePlayerHelper.getInstance().liveId)) {
                when (joinCondition?.type) {
                    // The listen, gift and comment cases close the dialog so the task can be done
                    // in the room. The follow case keeps it open.
                    3 -> {
                        // app 端听
                        finish()
                    }
                    2 -> {
                        // 送礼
                        LiveOpenLiveGiftPanelEvent.post("", "", 3)
                        finish()
                    }
                    // The dialog stays open here. It closes on join only through the data update
                    // handler below.
                    1 -> {
                        // 关注
                        mViewModel.followUser(
                            LivePlayerHelper.getInstance().liveId,
                            LivePlayerHelper.getInstance().channelId,
                            1
                        )
                    }
                    4 -> {
                        // Posts the condition's description as the comment text, or an empty
                        // string when it is null.
                        EventBus.getDefault().post(Comment(joinCondition?.description ?: ""))
                        finish()
                    }
                }
                // Sent for every type, including a null or unmatched one, with whatever label the
                // button shows now.
                LiveRoomPendantLuckyBagLanvoTixService.get().reportLuckyBagOperationAppClick(LivePlayerHelper.getInstance().liveId, luckyBagId, mBinding.tvNextOperation.text.toString())
            }
        }
    }

    override fun onPreCreate() {
        super.onPreCreate()
        // The enter animation here pairs with the exit animation set in finish().
        overridePendingTransition(R.anim.spider_ui_bottom_dialog_enter, 0)

        StatusBarUtils.setWindowTransparentStatusBar(window)
    }

    override fun inflateBinding(): LiveRoomPendantLuckyBagDetailDialogActivityBinding {
        return LiveRoomPendantLuckyBagDetailDialogActivityBinding.inflate(LayoutInflater.from(this))
    }

    fun refreshTaskInfo(liveId: Long) {
        val luckyBagTaskInfo = LiveRoomPendantLuckyBagDataManager.get().getTaskInfo(liveId)
        if (luckyBagTaskInfo != null) {
            updateTaskInfo(luckyBagTaskInfo)
        } else {
            LiveRoomPendantLuckyBagLogUtil.getLogProvider().info(TAG, "LuckyBagDataUpdateEvent", "获取福袋数据为空，liveId = $liveId")
        }
    }

    fun updateTaskInfo(luckyBagTaskInfo: LiveRoomPendantLuckyBagTaskInfoBizModel) {
        // The same views are bound again on every update, so the extra-coin views and the icon
        // margin are reset first. Otherwise a coin count from an earlier update would stay on
        // screen.
        mBinding.tvExtraCoinCount.setGone()
        mBinding.ivExtraCoinIcon.setGone()
        val layoutTask = mBinding.ivAwardIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutTask.bottomMargin = 0
        mBinding.ivAwardIcon.layoutParams = layoutTask
        luckyBagTaskInfo.luckyBagAwardInfo?.let {
            GlideImageLoader.loadImage(this, it.awardIconURL, mBinding.ivAwardIcon)
            when (it.awardType) {
                1 -> {
                    // 奖品
                    mBinding.ivAwardCoin.setGone()
                    mBinding.tvAwardInfo.text = string(R.string.live_room_pendant_lucky_bag_award_gift_info, it.awardName)
                    // Example: awardType 1 with coinCount 50 shows the gift text, "50" and the
                    // coin icon, and raises the award icon by 10dp. With coinCount 0 they stay
                    // hidden and the margin stays 0.
                    if (it.coinCount > 0) {
                        mBinding.tvExtraCoinCount.setVisible()
                        mBinding.tvExtraCoinCount.text = it.coinCount.toString()

                        mBinding.ivExtraCoinIcon.setVisible()
                        val layoutTask = mBinding.ivAwardIcon.layoutParams as ConstraintLayout.LayoutParams
                        layoutTask.bottomMargin = 10.getDp()
                        mBinding.ivAwardIcon.layoutParams = layoutTask
                    }
                }
                // Coin awards show the amount inside the award text instead of as an extra line.
                2 -> {
                    mBinding.ivAwardCoin.setVisible()
                    mBinding.tvAwardInfo.text = string(R.string.live_room_pendant_lucky_bag_award_coin_info, it.coinCount)
                }
            }
            mBinding.tvWinnerNum.text = string(R.string.live_room_pendant_lucky_bag_award_winner_num, it.winnerNum)
            mBinding.tvJoinNum.text = string(R.string.live_room_pendant_lucky_bag_award_join_num, it.joinNum)
        }

        // Only the first two conditions get rows. A third or later condition is not shown.
        luckyBagTaskInfo.conditionList?.let {
            if (it.isNotEmpty()) {
                mBinding.clCondition1.setVisible()
                bindConditionItem(mBinding.tvCondition1, mBinding.tvConditionStatus1, 0, it[0])
            }
            if (it.size > 1) {
                mBinding.clCondition2.setVisible()
                bindConditionItem(mBinding.tvCondition2, mBinding.tvConditionStatus2, 1, it[1])
            }
        } ?: let {
            mBinding.clCondition1.setInVisible()
            mBinding.clCondition2.setInVisible()
        }

        // The button is chosen from the data manager's condition list for the current live id, not
        // from the luckyBagTaskInfo passed in.
        updateActionButton(LivePlayerHelper.getInstance().liveId)
    }

    fun updateActionButton(liveId: Long) {
        // Reset first so that a button dimmed by an earlier state returns to full opacity.
        mBinding.tvNextOperation.alpha = 1.0f
        val dataManager = LiveRoomPendantLuckyBagDataManager.get()
        if (dataManager.isActivityInProgress(liveId)) {
            if (dataManager.hasJoined(liveId)) {
                mBinding.tvNextOperation.text = string(R.string.live_room_pendant_lucky_bag_activity_joined)
                mBinding.tvNextOperation.alpha = 0.4f
            } else {
                dataManager.getConditionList(liveId)?.let { conditions ->
                    val needComplete = conditions.filter { !it.isComplete && it.type != 0 }
                    val required = if (needComplete.isNotEmpty()) {
                        // Linear scan for the smallest type, keeping the earliest one on ties.
                        // Example: unfinished types [4, 2, 2] pick the first 2, so the button
                        // offers the gift action.
                        var min = needComplete[0]
                        for (index in 1 until needComplete.size) {
                            if (min.type > needComplete[index].type) {
                                min = needComplete[index]
                            }
                        }
                        min
                    } else {
                        null
                    }

                    // If every condition is complete or the list is null, both the label and
                    // joinCondition keep their previous values.
                    required?.let {
                        joinCondition = it

                        mBinding.tvNextOperation.text = when (joinCondition?.type) {
                            1 -> {
                                // 关注
                                string(R.string.live_room_pendant_lucky_bag_operation_attention)
                            }
                            2 -> {
                                // 送礼物
                                string(R.string.live_room_pendant_lucky_bag_operation_send_gift)
                            }
                            3 -> {
                                // app 端听
                                string(R.string.live_room_pendant_lucky_bag_operation_listen)
                            }
                            4 -> {
                                // 评论
                                string(R.string.live_room_pendant_lucky_bag_operation_comment)
                            }
                            else -> string(R.string.live_room_pendant_lucky_bag_operation_listen)
                        }
                    }
                }
            }
        } else {
            // The label marks the activity as finished. The click handler also ignores clicks in
            // this state.
            mBinding.tvNextOperation.text = string(R.string.live_room_pendant_lucky_bag_activity_finished)
            mBinding.tvNextOperation.alpha = 0.4f
        }
    }

    /**
     * Closes the dialog when the live room is closed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCloseLiveEvent(event: CloseLiveEvent) {
        finish()
    }

    override fun viewModelCreate(): LiveRoomPendantLuckyBagViewModel {
        // The view model is scoped to this activity, so the fetch result and follow call share one
        // instance.
        return ViewModelProviders.of(this).get(LiveRoomPendantLuckyBagViewModel::class.java)
    }

    /**
     * pos is zero-based but shown one-based, so pos 0 prefixes "1.". Completed conditions get
     * muted colour and normal weight. Unfinished ones get bold text in the accent colour.
     */
    fun bindConditionItem(tvDesc: TextView, tvStatus: TextView, pos: Int, condition: LiveRoomPendantLuckyBagJoinConditionBizModel) {
        // Comment conditions wrap their description in a prefix string. Other types show the
        // description as it is.
        tvDesc.text = "${pos + 1}." + if (condition.type == 4) {
            string(R.string.live_room_pendant_lucky_bag_send_comment_prefix, condition.description)
        } else {
            condition.description
        }
        tvDesc.setTextColor(if (condition.isComplete) color(R.color.live_color_330A28_40) else color(R.color.live_color_330A28_90))
        tvStatus.text = if (condition.isComplete) {
            string(R.string.live_room_pendant_lucky_bag_condition_completed)
        } else {
            string(R.string.live_room_pendant_lucky_bag_condition_unfinished)
        }
        tvStatus.setTypeface(null, if (condition.isComplete) Typeface.NORMAL else Typeface.BOLD)
        tvStatus.setTextColor(if (condition.isComplete) color(R.color.live_color_330A28_40) else color(R.color.live_color_ff2f72))
    }

    /**
     * Every finish() call above gets this exit animation, including the ones from event handlers.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.spider_dialog_bottom_dialog_exit)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removing the listener here keeps the manager from calling into a destroyed activity's
        // views.
        LiveRoomPendantLuckyBagOperationManager.get().removeCountDownListener(countDownCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomPendantLuckyBagDataUpdateEvent(event: LiveRoomPendantLuckyBagDataUpdateEvent) {
        // Ignores updates for any room other than the one now playing.
        if (event.liveId != LivePlayerHelper.getInstance().liveId) {
            return
        }
        // Closes once bag info exists and the user has joined. In any other case the dialog
        // redraws from cached data, which also handles joining being reported before the bag info
        // arrives.
        if (LiveRoomPendantLuckyBagDataManager.get().getLuckyBagInfo(event.liveId) != null && LiveRoomPendantLuckyBagDataManager.get().hasJoined(LivePlayerHelper.getInstance().liveId)) {
            finish()
        } else {
            refreshTaskInfo(event.liveId)
        }
    }

    /**
     * Returns false so the base activity does not show its global floating view over this dialog.
     */
    override fun isShowGlobalFlowView(): Boolean {
        return false
    }

}

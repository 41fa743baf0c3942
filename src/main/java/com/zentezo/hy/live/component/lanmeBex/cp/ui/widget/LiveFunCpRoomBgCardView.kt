/*
 * Shows the CP room background card, switching which controls are visible according to the role in
 * the latest seat card data and opening the chat card send dialog from the effect button.
 * updateSeatCard stores the data and sets the visibility of the edit entry, waiting text,
 * countdown and effect view. The click handler reads that stored data, so a click before the first
 * update matches no role and does nothing. refreshCpRoomInfo feeds the countdown only while seat 1
 * is occupied. While attached, the view listens on EventBus, and a guest seat click event replays
 * a click on the effect view, so it follows the same role branch.
 */
package com.zentezo.hy.live.component.lanmeBex.cp.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import app.manager.ActivityStack
import com.zentezo.hy.basic.common.util.BasicBitmapUtil
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.cp.ui.dialog.LiveCpRoomChatCardSendDialog
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomInfo
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomSeatCardData
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveViewCardFunCpRoomBinding
import effect2.EffectState
import liveroom.LiveCpRoomGuestSeatItemClickEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import shape.ShapeUtils

class LiveFunCpRoomBgCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * Animation asset that role 1 plays on the effect view.
     */
    private val lineButtonEffectSvga = "svga/anim_live_cp_line_button_effect.svga"
    /**
     * Animation asset that role 3 plays on the effect view.
     */
    private val increaseTimeButtonEffectSvga = "svga/anim_live_cp_increase_time_button_effect.svga"
    /**
     * Built once on first access from initView: a rounded drawable with a 50 dp radius, converted
     * by getDp, and a white_10 fill.
     */
    private val shapeEditBg by lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(50.getDp())
            .setSolidColorRes(R.color.white_10)
            .build()
    }
    /**
     * Last value given to updateSeatCard. It is null until then, and the click handler's when
     * branches on its role.
     */
    private var seatCardData: LiveCpRoomSeatCardData? = null
    /**
     * Inflating with this view as parent attaches the layout to the card. It is declared above the
     * init block because Kotlin runs property initializers and init blocks in source order, so
     * initView can already use it.
     */
    private val binding = LiveViewCardFunCpRoomBinding.inflate(LayoutInflater.from(context), this)

    init {
        initView()
    }

    private fun initView() {
        BasicBitmapUtil.setImageFromResId(binding.ivCardBg, R.drawable.live_card_bg_fun_cp_room, 2)
        binding.llEdit.background = shapeEditBg
        binding.llEdit.limitClick {
            LiveComponentProvider.get().roomInfoComponent.startEditRoomInfoActivity()
        }
        // Role 1 opens the chat card dialog, role 3 opens it to extend the time
        binding.hyEffectView.setOnClickListener {
            // The activity is looked up at click time from the activity stack. If it is not a
            // FragmentActivity the dialog is skipped, but the click report below is still sent.
            val activity: FragmentActivity? = ActivityStack.getInstance().currentActivity as? FragmentActivity
            when (seatCardData?.getRole()) {
                1 -> {
                    activity?.let {
                        // The dialog is started with mode 1 here and mode 2 in the role 3 branch;
                        // the other arguments are the same.
                        LiveCpRoomChatCardSendDialog.start(
                            it,
                            1,
                            LivePlayerHelper.getInstance().liveId,
                            LivePlayerHelper.getInstance().channelId
                        )
                    }
                    // The click is reported whether or not the dialog could be opened.
                    LiveLanvoTixServiceManager.get().getRoomCpService()
                        .liveCpLaunchChatButtonAppClick(LivePlayerHelper.getInstance().liveId)
                }

                3 -> {
                    activity?.let {
                        LiveCpRoomChatCardSendDialog.start(
                            it,
                            2,
                            LivePlayerHelper.getInstance().liveId,
                            LivePlayerHelper.getInstance().channelId
                        )
                    }
                    LiveLanvoTixServiceManager.get().getRoomCpService()
                        .liveCpIncreaseButtonAppClick(LivePlayerHelper.getInstance().liveId)
                }
            }
        }
    }

    fun updateSeatCard(data: LiveCpRoomSeatCardData) {
        seatCardData = data
        // Each role sets its own mix of views. Role 4 does not touch the countdown view, so it
        // keeps whatever visibility an earlier update or refreshCpRoomInfo left, for example
        // visible after a role 2 update.
        when (data.getRole()) {
            1 -> {
                binding.llEdit.setGone()
                binding.tvWaiting.setGone()
                binding.liveCpRoomCountdownView.setGone()
                binding.hyEffectView.setVisible()
                // The effect view is shown and given the role 1 asset. Role 3 does the same with
                // the increase-time asset.
                binding.hyEffectView.playAnim(EffectState(lineButtonEffectSvga).apply {
                    setPending(true)
                    clearRepeatCount()
                })
            }
            2 -> {
                binding.llEdit.setGone()
                binding.tvWaiting.setVisible()
                binding.hyEffectView.setGone()
                binding.liveCpRoomCountdownView.setVisible()
            }
            3 -> {
                binding.llEdit.setGone()
                binding.tvWaiting.setGone()
                binding.liveCpRoomCountdownView.setVisible()
                binding.hyEffectView.setVisible()
                binding.hyEffectView.playAnim(EffectState(increaseTimeButtonEffectSvga).apply {
                    setPending(true)
                    clearRepeatCount()
                })
            }
            4 -> {
                binding.llEdit.setVisible()
                binding.tvWaiting.setGone()
                binding.hyEffectView.setGone()
            }
            else -> {
                binding.llEdit.setVisible()
                binding.tvWaiting.setGone()
                binding.liveCpRoomCountdownView.setGone()
                binding.hyEffectView.setGone()
            }
        }
        // The notice text is set for every role, including the else branch.
        binding.tvLiveNotice.text = data.getLiveNotice()
    }

    fun refreshCpRoomInfo(liveCpRoomInfo: LiveCpRoomInfo?) {
        // When seat 1 is empty, the countdown is hidden whatever the role. A later updateSeatCard
        // with role 2 or 3 makes it visible again, so the order of the two calls decides the final
        // state. A null room info is passed straight to updateCountdown.
        if (LiveRoomSeatManager.getInstance().hasUserInSeat(1)) {
            binding.liveCpRoomCountdownView.updateCountdown(liveCpRoomInfo)
        } else {
            binding.liveCpRoomCountdownView.setGone()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        EventBus.getDefault().run {
            // EventBus throws if a subscriber is registered twice, so the check keeps a repeated
            // attach from failing.
            if (!isRegistered(this@LiveFunCpRoomBgCardView)) {
                register(this@LiveFunCpRoomBgCardView)
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().run {
            // Unregistering on detach stops the bus from holding on to the detached view and
            // delivering events to it.
            if (isRegistered(this@LiveFunCpRoomBgCardView)) {
                unregister(this@LiveFunCpRoomBgCardView)
            }
        }
    }

    /**
     * MAIN mode delivers the event on the main thread, which the view work needs. performClick
     * runs the listener set in initView with the current seatCardData, so roles other than 1 and 3
     * do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveCpRoomGuestSeatItemClickEvent(event: LiveCpRoomGuestSeatItemClickEvent) {
        binding.hyEffectView.performClick()
    }
}

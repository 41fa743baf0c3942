/*
 * Bottom dialog that sends a chat card to a target user in a live room, with two modes chosen by
 * type: type 1 shows the launch-chat view, any other value shows the increase-time view. The
 * dialog is its own LifecycleOwner, so observers registered in onCreate only receive values
 * between onStart and dismiss. initView wires the buttons, and observeViewModel registers three
 * observers on the activity-scoped view model and then requests initial data. The render methods
 * record which card is chosen. Send passes that card to sendCpRoomChatCard, and the result
 * observer dismisses the dialog and reports the outcome.
 */
package com.zentezo.hy.live.component.roomGift.cp.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModelProviders
import com.zentezo.hy.basic.ext.getDp
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.ui.dialogs.SimpleBottomDialog
import com.dorvinia.cylavik.common.base.utils.PermissionUtil
import com.zentezo.hy.live.component.roomGift.cp.ui.widget.LiveCpRoomIncreaseTimeView
import com.zentezo.hy.live.component.roomGift.cp.ui.widget.LiveCpRoomLaunchChatView
import com.zentezo.hy.live.component.roomGift.smallEffect.util.RoomGiftRechargeUtils
import com.zentezo.hy.live.service.common.lanvoTix.LiveLanvoTixServiceManager
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCard
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatCardConfigItem
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueConfig
import com.zentezo.hy.live.service.roomCp.bean.LiveCpRoomChatValueInfo
import com.zentezo.hy.live.service.roomCp.mvvm.LiveCpRoomViewModel
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveLayoutDialogCpRoomChatCardSendBinding
import shape.ShapeUtils

class LiveCpRoomChatCardSendDialog(
    context: FragmentActivity,
    val type: Int,
    val liveId: Long,
    val targetUserId: Long
) : SimpleBottomDialog(context), LifecycleOwner {

    /**
     * Each stub-backed view stays null until its render method first inflates it.
     */
    private var launchChatView: LiveCpRoomLaunchChatView? = null
    private var increaseTimeView: LiveCpRoomIncreaseTimeView? = null
    /**
     * Card that Send submits; it is set from the value info, from the first config item, or from a
     * tapped config item.
     */
    private var chatCard: LiveCpRoomChatCard? = null
    /**
     * Read by type 1 for its free flag when sending and reporting.
     */
    private var chatValueInfo: LiveCpRoomChatValueInfo? = null
    /**
     * Read by the other type for its free flag and card count.
     */
    private var chatCardConfigItem: LiveCpRoomChatCardConfigItem? = null

    private lateinit var binding: LiveLayoutDialogCpRoomChatCardSendBinding

    /**
     * Starts in INITIALIZED, so LiveData observers added in onCreate stay inactive until onStart
     * moves it to STARTED.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)

    private val viewModel: LiveCpRoomViewModel by lazy {
        ViewModelProviders.of(context).get(LiveCpRoomViewModel::class.java)
    }

    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)

        initView()
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun createContentView(): View {
        binding = LiveLayoutDialogCpRoomChatCardSendBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun dismiss() {
        super.dismiss()
        // Setting DESTROYED after super.dismiss makes LiveData drop every observer this dialog
        // registered.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    private fun observeViewModel() {
        // 增加时间初始数据
        viewModel.liveCpRoomChatValueConfigLiveData.observe(this) {
            renderIncreaseTimeDialog(it)
        }

        // 发起聊天初始数据
        viewModel.liveCpRoomChatValueInfoLiveData.observe(this) {
            chatCard = it.getChatCard()
            chatValueInfo = it
            renderLaunchChatDialog(it)
        }

        // 请求结果
        viewModel.liveCpRoomSendChatCardLiveData.observe(this) { resultCode ->
            when (resultCode) {
                // Code 0 closes the dialog. Code 1 opens H5 recharge first and then closes. Any
                // other code leaves the dialog open, but the outcome is still reported below.
                0 -> {
                    dismiss()
                }

                1 -> {
                    RoomGiftRechargeUtils.goToH5Recharge(context, true, 0, 0L, "other")
                    dismiss()
                }
            }
            // The report is skipped when the mode's source field is still null, for example if no
            // data has arrived yet.
            if (type == 1) {
                chatValueInfo?.let {
                    LiveLanvoTixServiceManager.get().getRoomCpService().liveCpLaunchChatResultBack(
                        it.isFree(),
                        resultCode.toString(),
                        resultCode == 0
                    )
                }
            } else {
                chatCardConfigItem?.let {
                    LiveLanvoTixServiceManager.get().getRoomCpService().liveCpIncreaseTimeResultBack(
                        resultCode.toString(),
                        it.getCardCount().toString(),
                        resultCode == 0
                    )
                }
            }
        }

        // 初始化数据
        viewModel.requestLaunchChatValueInfo(type)
    }


    /**
     * Rounded 20dp background using the white_10 color for the Cancel button, built once on first
     * use.
     */
    private val cancelShapeDrawable by lazy {
        ShapeUtils.getShape(0)
            .setCornerRadius(20.getDp().toFloat())
            .solidColorRes(R.color.white_10)
            .build()
    }


    private fun initView() {
        LiveLanvoTixServiceManager.get().getRoomCpService().liveCpChatCardDialogViewScreen(type, liveId)

        binding.tvCancel.background = cancelShapeDrawable

        binding.tvCancel.limitClick {
            dismiss()
        }

        binding.tvSend.limitClick {
            // Send does nothing until a card is known and the target user, live id and card id are
            // all positive.
            val card = chatCard ?: return@limitClick
            if (targetUserId <= 0 || liveId <= 0 || card.getCardId() <= 0) return@limitClick

            // Sending happens only when requestPermission with code 99 for RECORD returns true;
            // otherwise this click sends nothing.
            if (PermissionUtil.requestPermission(activity, 99, PermissionUtil.PermissionEnum.RECORD)) {
                if (type == 1) {
                    chatValueInfo?.let { info ->
                        viewModel.sendCpRoomChatCard(type, liveId, card.getCardId(), targetUserId, info.isFree())
                    }
                } else {
                    chatCardConfigItem?.let { info ->
                        viewModel.sendCpRoomChatCard(type, liveId, card.getCardId(), targetUserId, info.isFree())
                    }
                }
            }

            // Reached on every click that passes the guards above, whether or not a send was made.
            LiveLanvoTixServiceManager.get().getRoomCpService().liveCpChatCardSendButtonAppClick(type, liveId)
        }
    }

    private fun renderIncreaseTimeDialog(data: LiveCpRoomChatValueConfig?) {
        // The ViewStub is inflated only once, because a second inflate call would fail after the
        // stub has left its parent.
        if (increaseTimeView == null) {
            increaseTimeView = binding.viewStubIncreaseTime.inflate() as LiveCpRoomIncreaseTimeView
            // Tapping an item replaces both the card and the config item, so Send uses the latest
            // choice.
            increaseTimeView?.setOnItemClickListener { _, item ->
                chatCard = item.getChatCard()
                chatCardConfigItem = item
                binding.chatCardUseView.bindData(item)
            }
        }

        // Each emission preselects the first item, marking it selected and showing it in the card
        // view. If the list is empty or null, the previous choice is kept.
        data?.chatCardConfigList?.takeIf { it.isNotEmpty() }?.let {
            val item = it[0]
            item.isSelected = true
            chatCard = item.getChatCard()
            chatCardConfigItem = item
            binding.chatCardUseView.bindData(item)
        }

        // The free icon is hidden in this mode even when the selected item is free.
        binding.ivIconFree.setGone()
        increaseTimeView?.setVisible()
        launchChatView?.setGone()
        increaseTimeView?.bindValueConfig(data)
    }

    private fun renderLaunchChatDialog(data: LiveCpRoomChatValueInfo?) {
        if (launchChatView == null) {
            launchChatView = binding.viewStubLaunchChat.inflate() as LiveCpRoomLaunchChatView
        }

        data?.let {
            // Copies the value info into a config item so chatCardUseView can render both modes
            // through the same bindData.
            val item = LiveCpRoomChatCardConfigItem()
            item.setTotalValue(it.getTotalValue())
            item.setChatCard(it.getChatCard())
            item.setCardCount(it.getCardCount())
            item.setFree(it.isFree())
            item.setDesc(it.getTips())

            binding.chatCardUseView.bindData(item)

            binding.ivIconFree.setVisibility(if (it.isFree()) View.VISIBLE else View.GONE)
        }

        // The views are switched even when data is null, but the card view then keeps its earlier
        // content.
        increaseTimeView?.setGone()
        launchChatView?.setVisible()
        launchChatView?.bindValueInfo(data)
    }

    companion object {
        fun start(
            context: FragmentActivity,
            type: Int,
            liveId: Long,
            targetUserId: Long
        ): LiveCpRoomChatCardSendDialog {
            val dialog = LiveCpRoomChatCardSendDialog(context, type, liveId, targetUserId)
            // The dialog is returned whether or not showIfActive actually displayed it.
            dialog.showIfActive()
            return dialog
        }
    }
}

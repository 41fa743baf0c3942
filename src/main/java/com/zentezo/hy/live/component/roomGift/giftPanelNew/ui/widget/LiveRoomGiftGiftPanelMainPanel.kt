/*
 * A bottom-anchored gift panel that slides in and out and turns the choices made in its four child
 * views into gift-send requests. show() stores the panel data, hands it to the children and
 * animates the container up. hide() animates it down, then resets the children and notifies
 * listeners. Selections and send taps from the children arrive in handleSendGift, which may ask
 * for confirmation before sendGift builds the parameters and passes them to the entry manager or a
 * handler chain. The fields showPanelData, animating and guideTipPending are shared between these
 * paths, and EventBus delivery is tied to window attachment.
 */
package com.zentezo.hy.live.component.roomGift.giftPanelNew.ui.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred

import com.zentezo.component.tekiapm.cobra.click.CobraClickReport
import com.zentezo.hy.basic.ext.limitClick
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.basic.ext.setVisible
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.executor.Priority
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.common.dialog.showGiftToRoomOwnerDialog
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanel.mvp.presenter.LiveGiftShowPresenter
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelGiftGroupBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelShowPanelDataBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.event.LiveRoomGiftGiftPanelShowGiftGuideTipsEvent
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftSendLimitTimerManager
import com.zentezo.hy.live.component.roomGift.giftPanel.ui.widget.LiveSendGiftGuideTipView as LiveRoomGiftGiftPanelSendGiftGuideTipView
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelLogUtil
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftParams
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftISendGiftChain
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftDecorationGiftChain
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftNormalGiftChain
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftParcelGiftChain
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftPreHandleChain
import com.zentezo.hy.live.component.roomGift.sendGift.chain.LiveRoomGiftSendGiftTypeHandleChain
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftGiftPanelEntryManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.zentezo.hy.live.middleware.cloudConfig.manager.LiveMiddlewareCloudConfigManager
import com.zentezo.hy.resource.pre.download.manager.HYResourcePreDownloadManager
import com.zentezo.spider.dialog.popupWindow.ui.widget.SpiderDialogPopWindow
import com.zentezo.spider.page.ext.isNext
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomGiftGiftPanelMainPanelBinding
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager

import com.dorvinia.cylavik.sdk.platformtools.DebugConfig
import app.effect3.FileCacheUtil
import app.event2.EventBusHelper
import app.request.NetSceneSync
import app.session2.SessionHolder
import live.model.FlagHolder
import role.LiveRoomRoleChecker
import ui.util.ScreenUtils
import wallet.GiftBalanceChangedEvent

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 新礼物面板主面板
 */
@StabilityInferred(parameters = 0)
class LiveRoomGiftGiftPanelMainPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    companion object {}

    /**
     * Null until the first show(), so sendGift falls back to 0 for liveId, source and
     * giftReceiveStatus. saveSelectedGift and the room-owner confirmation callback both write into
     * this same bean.
     */
    private var showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean? = null
    /**
     * How far the container is moved down when hidden. hide() uses the last measured value, so if
     * it is 0 the hide animation runs from 0 to 0 and only its end actions take effect.
     */
    private var panelHeight = 0
    private val binding = LiveRoomGiftGiftPanelMainPanelBinding.inflate(
        LayoutInflater.from(context), this
    )
    /**
     * Invoked as the last step of the hide animation, after every child view has been reset.
     */
    private var dismissListener: (() -> Unit)? = null

    private var presenter: LiveGiftShowPresenter? = null
    private var guideTipWindow: SpiderDialogPopWindow? = null
    /**
     * True from the start of show() or hide() until its animation ends. The show-guide event
     * checks it so that the tip is not anchored to a view that is still moving.
     */
    private var animating = false
    /**
     * Set when a show-guide event arrives during an animation. It is used at the end of a show
     * animation and cleared by hide() and by showSendGiftGuideTip.
     */
    private var guideTipPending = false
    /**
     * Title of the last selected tab, used only when reporting decoration gift clicks.
     */
    private var groupTitle: String? = ""

    /**
     * Bottom gravity keeps the container's resting edge at the bottom, so a translationY equal to
     * its height pushes it fully off screen.
     */
    init {
        (binding.panelContainer.layoutParams as LayoutParams).gravity = Gravity.BOTTOM
        initListeners()
        initPanelHeight()
    }

    fun setDismissListener(listener: (() -> Unit)?) {
        dismissListener = listener
    }

    private fun initListeners() {
        // A click on this root view hides the panel. This is the area around the container.
        limitClick {
            hide()
        }

        // Gift type 3, or a selection change that comes from the parcel tab, sends one gift right
        // away with an empty count string. In that case the selection is not saved and the child
        // views are not updated.
        binding.giftPageView.setOnItemSelectedChangeListener { item, isChangeFromParcelTab ->
            if (item.giftType == 3){
                handleSendGift(1, "")
                return@setOnItemSelectedChangeListener
            }
            if (isChangeFromParcelTab) {
                handleSendGift(1, "")
                return@setOnItemSelectedChangeListener
            }
            saveSelectedGift(item)
            binding.receiverView.refreshReceiverType(item)
            binding.giftExtendView.bindSelectedGift(item)
            binding.bottomOperationView.onGiftItemSelected(item)
            // In debug builds only, a long press on the receiver view clears the cached effect
            // files of the currently selected normal gift, so its effect is downloaded again.
            if (DebugConfig.isDebug) {
                binding.receiverView.setOnLongClickListener {
                    CobraClickReport.startTrace(it)
                    // runCatching keeps any failure in the cache deletion from skipping the report
                    // call that follows.
                    runCatching {
                        val selectedItem = binding.giftPageView.getSelectedGiftItem()
                        val effectBiz = selectedItem?.normalGiftProductBizModel
                        // The id falls back to 0 when there is no selection or no product model,
                        // and only a positive id leads to a deletion.
                        val productId = if (selectedItem != null && effectBiz != null) effectBiz.effectPackageId else 0L
                        if (selectedItem != null && selectedItem.isNormalGift() && productId > 0) {
                            FileCacheUtil.deleteZipCache(productId)
                            FileCacheUtil.deleteCache(productId)
                            HYResourcePreDownloadManager.getGiftEffectSceneContract().resetDownloadState(productId)
                            toastShort(R.string.live_room_gift_gift_panel_effect_resource_file_is_deleted)
                        } else {
                            toastShort(R.string.live_room_gift_gift_panel_is_not_effect_gift)
                        }
                    }
                    CobraClickReport.reportSafely(0)
                    true
                }
            }
        }
        // 监听Tab切换，显示空态布局
        binding.giftPageView.setOnTabSelectedChangeListener { item ->
            groupTitle = item.groupTitle
            // Switching tabs clears the selection if the new tab is empty. It also re-renders the
            // bottom bar for that tab and closes any open gift detail.
            updateEmptyState(item)
            binding.bottomOperationView.renderGiftTabItemSelectedChange(item)
            binding.giftExtendView.hideGiftDetail()
        }
        binding.giftPageView.setOnParcelTabClickListener { item ->
            binding.bottomOperationView.renderGiftTabItemSelectedChange(item)
        }
        binding.giftExtendView.setOnNewUserWelfareShowListener { isShow ->
            binding.bottomOperationView.setNewUserWelfareVisible(isShow)
        }
        // 礼物面板有礼时配置
        binding.giftExtendView.setOnGiftPanelUserWelfareEntranceDataChangeListener { text, jumpUrl ->
            binding.bottomOperationView.setNewUserWelfareData(text, jumpUrl)
        }
        // The receiver view can close the whole panel through this callback.
        binding.receiverView.setOnDismissCallback {
            hide()
        }
        // Any change of receivers removes the guide tip, which points at the receiver view.
        binding.receiverView.setOnSelectedReceiverChangeListener { receiverList ->
            binding.bottomOperationView.renderSelectedReceivers(receiverList)
            dismissGuideTip()
        }
        binding.bottomOperationView.setOnNewUserWelfareClickListener {
            hide()
        }
        // A count of 1 or less is sent without a count label. For example, 1 sends "", while 10
        // sends the given giftCountString.
        binding.bottomOperationView.setOnLiveBoxGiftCountInfoLayoutListener { giftCountString, changedGiftCount ->
            val effectiveGiftCountString = if (changedGiftCount <= 1) {
                ""
            } else {
                giftCountString
            }
            handleSendGift(changedGiftCount, effectiveGiftCountString)
        }

        binding.bottomOperationView.setOnSendGiftClickListener { giftCount, giftCountString ->
            handleSendGift(giftCount, giftCountString)
        }
    }

    /**
     * The container has height 0 before layout, which is the case when it is called from init.
     * ScreenUtils.measureView is then used as a fallback, and its second element is taken as the
     * height.
     */
    private fun initPanelHeight(): Int {
        panelHeight = binding.panelContainer.height

        if (panelHeight == 0) {
            panelHeight = ScreenUtils.measureView(binding.panelContainer)[1]
        }
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelMainPanel",
            "initPanelHeight",
            "mPanelHeight = $panelHeight, panelContainerHeight = ${binding.panelContainer.height}"
        )
        return panelHeight
    }

    /**
     * Does nothing while showPanelData is null. Otherwise all four children receive the same bean.
     */
    private fun applyShowPanelData() {
        showPanelData?.let { data ->
            binding.giftExtendView.setShowPanelData(data)
            binding.receiverView.setShowPanelData(data)
            binding.giftPageView.setShowPanelData(data)
            binding.bottomOperationView.setShowPanelData(data)
        }
    }

    private fun onHidden() {
    }

    /**
     * groupId is always copied. productId comes from the model that matches the gift type: 1 uses
     * the normal productId, 4 the decoration productId and 2 the parcel itemId. A missing model
     * gives 0, and any other type leaves the previous productId in place.
     */
    private fun saveSelectedGift(selectedItem: LiveRoomGiftGiftPanelSelectedGiftBean) {
        showPanelData?.groupId = selectedItem.groupId
        when (selectedItem.giftType) {
            1 -> {
                showPanelData?.productId = selectedItem.normalGiftProductBizModel?.productId ?: 0L
            }

            4 -> {
                showPanelData?.productId = selectedItem.decorationGiftItemUiState?.productId ?: 0L
            }

            2 -> {
                showPanelData?.productId = selectedItem.parcelGiftProductBizModel?.itemId ?: 0L
            }
        }
        LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
            "LiveRoomGiftGiftPanelMainPanel",
            "saveSelectedData",
            "groupId = ${showPanelData?.groupId}, productId= ${showPanelData?.productId}"
        )
    }

    /**
     * animating is set first so that guide-tip events arriving during setup are deferred. The data
     * is stored before it is applied, and the view is made visible before the height is measured.
     */
    fun show(data: LiveRoomGiftGiftPanelShowPanelDataBean, presenter: LiveGiftShowPresenter?) {
        animating = true
        this@LiveRoomGiftGiftPanelMainPanel.presenter = presenter
        updateShowPanelData(data)
        applyShowPanelData()
        setVisible()

        initPanelHeight()
        if (panelHeight > 0) {
            // 初始隐藏
            binding.panelContainer.translationY = panelHeight.toFloat()
            // 执行动画
            val animator = ValueAnimator.ofFloat(panelHeight.toFloat(), -40f, 0f)
            animator.setTarget(binding.panelContainer)
            animator.duration = 300
            animator.addUpdateListener {
                binding.panelContainer.translationY = it.animatedValue as Float
            }
            animator.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    animating = false
                    // A deferred guide tip is shown only if the context is an Activity for which
                    // isNext() returns true.
                    if (guideTipPending && (context as? Activity)?.isNext() == true) {
                        showSendGiftGuideTip()
                    }
                    EventBus.getDefault().post(FlagHolder(true))
                }
            })
            animator.start()
        } else {
            animating = false
            EventBus.getDefault().post(FlagHolder(true))
        }
        refreshWalletAndLuckyBean()
        // The send-limit timer is started only when something is listening to it.
        if (LiveRoomGiftGiftSendLimitTimerManager.get()
                .getListenerCount() > 0
        ) {
            LiveRoomGiftGiftSendLimitTimerManager.get().startTimer()
        }
    }

    /**
     * Any existing tip window is dismissed first, so at most one is open. The tip is anchored
     * below the receiver view, shifted 110dp horizontally, and dismisses itself when the tip
     * view's own animation ends.
     */
    private fun showSendGiftGuideTip() {
        guideTipPending = false
        dismissGuideTip()
        val builder = SpiderDialogPopWindow.PopWindowBuilder()
        val guideTipView = LiveRoomGiftGiftPanelSendGiftGuideTipView(context)
        builder.setContentView(guideTipView)
        builder.setFocusable(false)
        builder.setOutsideTouchable(false)
        builder.setTouchable(true)
        builder.setShowMask(false)
        builder.setAnimationStyle(R.style.LiveGiveGiftTipPopStyle)
        guideTipWindow = builder.build(context)
        guideTipWindow?.showAsDropDown(binding.receiverView, ScreenUtils.dpToPx(110f), 0)
        guideTipView.startAnimation(object : LiveRoomGiftGiftPanelSendGiftGuideTipView.LiveSendGiftGuideTipActionListenter {
            override fun onAnimEnd() {
                dismissGuideTip()
            }
        })
    }

    /**
     * Clears only the gift selection in the page view. Receivers and the bottom bar are left
     * unchanged.
     */
    fun resetGiftPanel() {
        binding.giftPageView.clearSelectedGiftItem()
    }

    /**
     * Asks the host to update the wallet coin and lucky bean. A NetSceneSync(2) request is then
     * built on a high-priority background task and sent from the main thread.
     */
    private fun refreshWalletAndLuckyBean() {
        // 更新用户钱包和锦鲤信息
        ModuleServiceUtil.HostService.module.updateWalletCoinAndLuckyBean()
        TaskExecutor.executeWithPriority({
            val ss = NetSceneSync(2)
            TaskExecutor.postToMain {
                SessionHolder.getSessionManager().send(ss)
            }
        }, Priority.HIGH)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events are received only while attached, which matches the unregister in
        // onDetachedFromWindow.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Reading the lazy manager here creates it if no send has happened yet, so release() is
        // always called on an instance.
        mSendGiftEntryManager.release()
        EventBusHelper.unregister2(this)
    }

    /**
     * On ACTION_DOWN, ancestors are told not to intercept the rest of the gesture, so a scrolling
     * parent cannot take touches that start inside the panel. super still decides this view's own
     * interception.
     */
    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomGiftGiftPanelCloseGiftGuideTipsEvent(event: LiveRoomGiftGiftPanelCloseGiftGuideTipsEvent) {
        dismissGuideTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveRoomGiftGiftPanelCloseGiftGuideTipsEvent(event: LiveRoomGiftGiftPanelShowGiftGuideTipsEvent) {
        // 面板动画进行中时，等动画结束后再展示引导
        if (animating) {
            // The tip is shown by the onAnimationEnd of show() if the context check there passes.
            guideTipPending = true
            return
        }
        showSendGiftGuideTip()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWalletUpdate(event: GiftBalanceChangedEvent) {
        // Only a valid balance event updates the coin count shown in the bottom bar.
        if (event.isValid()) {
            binding.bottomOperationView.setUserCoin(event.coin)
        }
    }

    /**
     * 更新空态显示状态
     */
    private fun updateEmptyState(selectedItem: LiveRoomGiftGiftPanelGiftGroupBean) {
        // An empty tab leaves no gift selected, so nothing of another tab can be sent from it.
        if (selectedItem.isEmpty()) {
            // The selection is cleared in both the bottom bar and the page view, so neither holds
            // a gift from the previous tab.
            binding.bottomOperationView.clearSelectedGift()
            binding.giftPageView.clearSelectedGiftItem()
        }
    }

    /**
     * Created on first use by a send path or by onDetachedFromWindow.
     */
    private val mSendGiftEntryManager by lazy { LiveRoomGiftSendGiftGiftPanelEntryManager(context) }

    /**
     * Slides the container from its resting place down by panelHeight over 300ms. The child views
     * are reset only at the end, so the panel's content stays in place while it moves.
     */
    fun hide() {
        val animator = ValueAnimator.ofFloat(0f, panelHeight.toFloat())
        animator.setTarget(binding.panelContainer)
        animator.duration = 300
        animator.addUpdateListener {
            binding.panelContainer.translationY = it.animatedValue as Float
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                animating = false
                setGone()
                // The children are reset and the presenter's selected product is cleared before
                // the hidden flag is posted and the dismiss listener runs.
                binding.giftExtendView.resetGiftPanel()
                binding.receiverView.clearShowPanelData()
                binding.giftPageView.dismiss()
                binding.bottomOperationView.resetState()
                onHidden()
                presenter?.setSelectedProductId(0L)
                EventBus.getDefault().post(FlagHolder(false))
                dismissListener?.invoke()
            }
        })
        // Cleared before the animation starts. A show-guide event that arrives during the hide
        // sets it again, and it is then acted on only at the end of a later show animation.
        guideTipPending = false
        // The presenter is told about the dismissal right away, before the animation starts.
        presenter?.onGiftPanelDismiss()
        animator.start()
        animating = true
        dismissGuideTip()
        // The send-limit timer stops as soon as hiding begins, matching the conditional start in
        // show().
        LiveRoomGiftGiftSendLimitTimerManager.get().stopTimer()
    }

    /**
     * Safe to call repeatedly, because the window reference is null after the first call.
     */
    private fun dismissGuideTip() {
        guideTipWindow?.dismiss()
        guideTipWindow = null
    }

    private fun dispatchSendGift(
        sendGiftParams: LiveRoomGiftSendGiftParams,
        selectedGiftItem: LiveRoomGiftGiftPanelSelectedGiftBean?
    ) {
        // Decoration gifts, as reported by isDecorationGift(), go straight to the entry manager.
        // Other gifts get a handler for their type: 1 normal, 2 parcel, 4 decoration, and any
        // other type gets null.
        if (selectedGiftItem?.isDecorationGift() == true) {
            mSendGiftEntryManager.handle(sendGiftParams)
        } else {
            val chain: LiveRoomGiftISendGiftChain? = when (selectedGiftItem?.giftType) {
                1 -> LiveRoomGiftSendGiftNormalGiftChain(
                    context,
                    null
                )

                2 -> LiveRoomGiftSendGiftParcelGiftChain(
                    context,
                    null
                )

                4 -> LiveRoomGiftSendGiftDecorationGiftChain(
                    context,
                    null
                )

                else -> null
            }
            val typeHandleChain = LiveRoomGiftSendGiftTypeHandleChain(context, chain)
            // The type handler is wrapped by the pre-handle step, so the pre-handle step always
            // runs first on the parameters.
            val preHandleChain = LiveRoomGiftSendGiftPreHandleChain(context, typeHandleChain)
            preHandleChain.handle(sendGiftParams)
        }
    }

    private fun sendGift(
        giftCount: Int,
        giftCountString: String,
        selectedReceiverUserIds: List<Long>,
        selectedReceiverUserList: List<LiveAllGiftUserBean>,
        isAllSelected: Boolean,
        selectedGiftItem: LiveRoomGiftGiftPanelSelectedGiftBean?,
    ) {
        val requestParams = LiveRoomGiftSendGiftRequestParams().apply {
            this.giftCount = giftCount
            this.giftCountString = giftCountString
            // The request always carries eSource 7. The receiver ids and user lists are appended
            // to the lists the new request already has.
            this.eSource = 7
            this.receiverUserIds.addAll(selectedReceiverUserIds)
            this.receiverUserList.addAll(selectedReceiverUserList)
            this.isAllAwardFull = isAllSelected
        }
        // 组装并发送礼物参数
        showPanelData?.let {
            // When the current user is a jockey and is also the panel's receiver, receiverUserId
            // is sent as 0. radioId always keeps the panel's receiverUserId.
            requestParams.receiverUserId =
                if (LiveRoomRoleChecker.isJockey() && SessionManager.sessionHelper.getSessionUid() == it.receiverUserId) {
                    0L
                } else {
                    it.receiverUserId
                }
            requestParams.radioId = it.receiverUserId
        }
        val sendGiftParams = LiveRoomGiftSendGiftParams().apply {
            this.selectedGiftItem = selectedGiftItem
            this.requestParams = requestParams
            this.presenter = this@LiveRoomGiftGiftPanelMainPanel.presenter
            this.liveId = showPanelData?.liveId ?: 0L
            // A send where isAllSelected is true uses source 8. Otherwise the panel's source is
            // used, for example 1 after the room-owner confirmation.
            this.source = if (isAllSelected) {
                8
            } else {
                showPanelData?.source ?: 0
            }
            this.giftReceiveStatus = showPanelData?.giftReceiveStatus ?: 0
        }
        // The cloud config switch sends every gift type through the entry manager. The debug
        // toasts show which path was taken.
        if (LiveMiddlewareCloudConfigManager.get().isHitSendGiftOpt()) {
            if (DebugConfig.isDebug) {
                if (!LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()) {
                    toastShort(R.string.live_room_gift_send_gift_hit_tips)
                }
            }
            mSendGiftEntryManager.handle(sendGiftParams)
        } else {
            if (DebugConfig.isDebug) {
                toastShort(R.string.live_room_gift_send_gift_normal_tips)
            }
            dispatchSendGift(sendGiftParams, selectedGiftItem)
        }
    }

    /**
     * On the first show there is no old bean, so the new bean keeps its own isNeedShowLoading.
     */
    private fun updateShowPanelData(showPanelData: LiveRoomGiftGiftPanelShowPanelDataBean) {
        this.showPanelData?.run {
            isNeedShowLoading = false
            LiveRoomGiftGiftPanelLogUtil.getGiftPanelLogProvider().logInfoWithArgs(
                "LiveRoomGiftGiftPanelMainPanel",
                "handleInitData",
                "old liveId = $liveId, new liveId = ${showPanelData.liveId}, old groupSource = $groupSource, new groupSource = ${showPanelData.groupSource}, old groupId = $groupId, new groupId = ${showPanelData.groupId}, old groupIndex = $groupIndex, new groupIndex = ${showPanelData.groupIndex}"
            )
            // Whether the new data needs a loading state is decided by comparing it with the
            // previous bean, after the previous bean's flag has been turned off.
            showPanelData.isNeedShowLoading =
                GiftPanelTypeChecker.shouldRefreshParams(
                    this,
                    showPanelData
                )
        }
        this.showPanelData = showPanelData
    }

    /**
     * 处理发送礼物逻辑
     */
    private fun handleSendGift(
        giftCount: Int,
        giftCountString: String
    ) {
        // The receivers and the gift are read from the child views at the moment of the send, not
        // from stored state.
        val receiverUserIds = binding.receiverView.getSelectedReceiverUserIds()
        val receiverUserList = binding.receiverView.getSelectedReceiverUserList()
        val selectedGiftItem = binding.giftPageView.getSelectedGiftItem()
        val hasSelectedReceivers = binding.receiverView.hasSelectedReceivers()
        // The click is reported for decoration gifts only when at least one receiver is selected.
        selectedGiftItem?.decorationGiftItemUiState?.let {
            if (receiverUserIds.isNotEmpty()) {
                LiveRoomGiftGiftPanelLanvoTixService.get().reportSendGiftAppClick(groupTitle ?: "", it.type, it.productId)
            }
        }
        // The gift is sent directly when it is not a decoration gift, when its room-owner effect
        // is off, when no receiver is selected, or when there is exactly one receiver and either
        // that receiver is the channel id or the current user is the channel id. For example, a
        // room-owner decoration sent to two receivers opens the dialog.
        if (selectedGiftItem?.decorationGiftItemUiState == null || !selectedGiftItem.decorationGiftItemUiState?.isEffectRoomOwner!! || (
                    receiverUserIds.size <= 1 && (receiverUserIds.size != 1 || SessionManager.sessionHelper.getSessionUid() == LivePlayerHelper.getInstance().channelId || receiverUserIds[0] == LivePlayerHelper.getInstance().channelId))
        ) {
            sendGift(
                giftCount, giftCountString, receiverUserIds,
                receiverUserList, hasSelectedReceivers, selectedGiftItem
            )
            return
        }else{
            // The confirmation dialog opens only when the context is an AppCompatActivity.
            // Otherwise nothing is sent.
            LiveRoomGiftGiftPanelLanvoTixService.get().reportSendBackGroundDecorationDialogViewScreen()
            (context as? AppCompatActivity)?.showGiftToRoomOwnerDialog(
                LivePlayerHelper.getInstance().userInfo.user.image,
                LivePlayerHelper.getInstance().userInfo.user.name,
                {
                    LiveRoomGiftGiftPanelLanvoTixService.get().reportBackGroundDecorationDialogSendAppClick()
                    // After confirmation the gift goes only to the channel id. Its user bean is
                    // built from the player's userInfo, or the list is left empty when userInfo is
                    // absent.
                    val longReceiverUserIds = LivePlayerHelper.getInstance().getChannelId()
                    val listReceiverUserIds = listOf(longReceiverUserIds)
                    val allGiftUserBeans = LivePlayerHelper.getInstance().userInfo
                        ?.let { userPlus -> LiveAllGiftUserBean.fromUserPlus(userPlus, -1) }
                        ?.let { listOf(it) } ?: listOf()
                    showPanelData?.let {
                        // These writes stay on showPanelData for later sends until the next show()
                        // replaces the bean. Because isAllSelected is passed as false, sendGift
                        // then uses source 1.
                        it.source = 1
                        it.receiverUserId = longReceiverUserIds
                    }
                    sendGift(
                        giftCount, giftCountString, listReceiverUserIds,
                        allGiftUserBeans, false, selectedGiftItem
                    )
                }
            )
            return
        }

    }
}

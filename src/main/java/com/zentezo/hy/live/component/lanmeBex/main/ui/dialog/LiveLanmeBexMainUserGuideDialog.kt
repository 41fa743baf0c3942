/*
 * Shows a dimmed guide dialog that places a highlighted item, an animated mask and guide views at
 * a screen position given by the caller. It also loads the avatar of the user in seat index 1, or
 * of the current player's user when that seat is empty. Positioning and avatar loading run in
 * initViews. The SVGA mask animation starts in onViewCreated and stops in onDestroyView. Tapping
 * anywhere dismisses the dialog, while tapping the guide view also reports a click and opens the
 * user info card for the resolved userId. The dialog registers with EventBus in onCreate,
 * unregisters in onDestroyView, and closes itself on a poll result while type 3 is active.
 */
package com.zentezo.hy.live.component.lanmeBex.main.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.zentezo.hy.basic.ext.dp
import com.zentezo.hy.basic.ext.getStatusBarHeight
import com.zentezo.hy.basic.ui.dialogs.BaseDialogFragment
import com.zentezo.hy.common.glide.GlideImageLoader
import com.zentezo.hy.live.component.common.manager.LiveComponentProvider
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomOperation.fenvaNia.manager.LiveRoomOperationFenvaNiaInfoCacheManager
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.manager.LiveRoomSeatManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveLanmeBexMainDialogUserGuideBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.event2.EventBusHelper
import app.live.event.LiveRoomOperationFenvaNiaPollResultEvent
import app.user2.LiveUserCache
import effect2.EffectState

/**
 * 提示用户的弹窗
 */
class LiveLanmeBexMainUserGuideDialog : BaseDialogFragment() {

    companion object {
        @JvmStatic
        @JvmOverloads
        fun showDialog(
            fragmentManager: FragmentManager,
            itemLocationX: Int,
            itemLocationY: Int,
            tag: String = "LiveLanmeBexMainUserGuideDialog"
        ) {
            // The position goes into the arguments bundle rather than into fields, so initViews
            // reads it back from there, and the fragment framework keeps it if the dialog is
            // recreated.
            val dialog = LiveLanmeBexMainUserGuideDialog()
            dialog.arguments = bundleOf(
                "ItemLocationX" to itemLocationX,
                "ItemLocationY" to itemLocationY
            )
            dialog.show(fragmentManager, tag)
        }
    }

    /**
     * The seat lookup is deferred until liveFunSeat is first read, which happens only when seat 1
     * has a user. After that the result is cached.
     */
    private val liveFunSeatLazy = lazy { LiveRoomSeatManager.getInstance().getSeatByIndex(1) }

    private lateinit var mBinding: LiveLanmeBexMainDialogUserGuideBinding
    /**
     * These keep their defaults when seat 1 is empty and the player has no user info: the avatar
     * then loads an empty URL and the card opens for userId 0.
     */
    private var userId = 0L
    private var avatarUrl: String? = null

    override fun getAnimationType(): Int {
        return super.getAnimationType()
    }

    override fun getDimAmount(): Float {
        return 0.8f
    }

    override fun shouldDim(): Boolean {
        return true
    }

    override fun createContentView(): View {
        mBinding = LiveLanmeBexMainDialogUserGuideBinding.inflate(LayoutInflater.from(context))
        return mBinding.root
    }

    override fun initViews(view: View) {
        // 埋点  新用户指引弹窗   曝光
        LiveRoomGiftGiftPanelLanvoTixService.get().userGuideElementExposure(LivePlayerHelper.getInstance().roomId)
        arguments?.run {
            val itemLocationX = getInt("ItemLocationX").toFloat()
            mBinding.itemView.x = itemLocationX
            mBinding.effectViewEnterRoomGuideMaskLayer.x = itemLocationX
            mBinding.rootLayout.x = itemLocationX

            // The caller's Y is shifted up by the status bar height, so 600 with a 72 px status
            // bar gives 528. Without a context nothing is subtracted.
            val itemLocationY = getInt("ItemLocationY").toFloat() - (context?.getStatusBarHeight() ?: 0)
            mBinding.itemView.y = itemLocationY
            mBinding.effectViewEnterRoomGuideMaskLayer.y = itemLocationY
            mBinding.rootLayout.y = itemLocationY
            // These two views get only Y, so their X stays as laid out.
            mBinding.ivUserGuideMessage.y = itemLocationY
            mBinding.viewUserGuide.y = itemLocationY
        }

        // For an occupied seat, the portrait comes from the user cache. Otherwise it comes from
        // the current player's user, using the origin URL of the portrait.
        if (LiveRoomSeatManager.getInstance().hasUserInSeat(1)) {
            userId = liveFunSeat.userId
            val user = LiveUserCache.getInstance().getUser(userId)
            avatarUrl = user?.portrait
        } else {
            LivePlayerHelper.getInstance().userInfo?.user?.let { user ->
                userId = user.userId
                avatarUrl = user.portrait?.originUrl
            }
        }

        context?.run {
            GlideImageLoader.loadImageSized(
                this,
                avatarUrl.orEmpty(),
                mBinding.itemEntMainAvatar,
                54f.dp,
                54f.dp
            )
        }
    }

    override fun initData() {
    }

    override fun initListeners(view: View) {
        view.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The dialog closes first, then the click is reported and the card is opened for the
        // userId chosen in initViews.
        mBinding.viewUserGuide.setOnClickListener {
            dismissAllowingStateLoss()
            val roomId = LivePlayerHelper.getInstance().roomId
            // 埋点  新用户指引弹窗   点击
            LiveRoomGiftGiftPanelLanvoTixService.get().userGuideAppClick(roomId)
            val memberComponent = LiveComponentProvider.get().memberComponent
            memberComponent.startUserInfoCardActivity(activity, userId, LivePlayerHelper.getInstance().liveId, LivePlayerHelper.getInstance().channelId)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 播放引导动画
        playGuideAnimation()
    }

    override fun onDestroyView() {
        // 停止引导动画
        stopGuideAnimation()
        super.onDestroyView()
        EventBusHelper.unregister(this)
    }


    /**
     * Runs on the main thread because it may dismiss the dialog. The isAdded and isShowing checks
     * limit the dismiss to a dialog that is attached and visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFenvaNiaPollEvent(event: LiveRoomOperationFenvaNiaPollResultEvent) {
        if (LiveRoomOperationFenvaNiaInfoCacheManager.get().isType3Active() &&
            isAdded &&
            dialog?.isShowing == true
        ) {
            dismissAllowingStateLoss()
        }
    }

    /**
     * 播放引导蒙层动画
     */
    private fun playGuideAnimation() {
        val svgaEffectState = EffectState("svga/live_anim_seat_guide.svga").apply {
            isPending = true
            clearRepeatCount()
        }
        mBinding.effectViewEnterRoomGuideMaskLayer.playAnim(svgaEffectState)
    }

    /**
     * 停止引导蒙层动画
     */
    private fun stopGuideAnimation() {
        mBinding.effectViewEnterRoomGuideMaskLayer.run {
            // Stop and clear run only while the animation is playing, so calling this again after
            // it has stopped does nothing.
            if (isRunning()) {
                stopAnim()
                clear()
            }
        }
    }

    /**
     * Declared last but backed by liveFunSeatLazy, so the first read triggers the single lookup of
     * seat 1.
     */
    private val liveFunSeat: LiveFunSeat by liveFunSeatLazy
}

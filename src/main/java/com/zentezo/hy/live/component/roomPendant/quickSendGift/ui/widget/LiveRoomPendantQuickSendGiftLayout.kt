/*
 * A pendant view that shows a one-tap gift button for round singing, sends the configured gift to
 * the current receiver, and plays sender-avatar effects on the button one at a time. The product
 * and price come from the shared round-singing config. They are re-read when a config event
 * arrives and before each send, and an invalid config resets the whole view. Effects enter
 * effectQueue in two ways: effect events append to the tail, and the user's own successful send
 * goes to the head and plays at once. The delegate's finish and fail callbacks clear effectPlaying
 * and pull the next item, so the flag and the queue together are the playback state. Shown
 * visibility combines viewVisible and keyboardOpen, and event subscriptions exist only while the
 * view is attached to a window.
 */
package com.zentezo.hy.live.component.roomPendant.quickSendGift.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.zentezo.bizarch.dolphin.gardator.enums.DolphinGardaTorTeamType
import com.zentezo.bizarch.dolphin.gardator.quickgift.DolphinRoundQuickGiftButtonView
import com.zentezo.bizarch.dolphin.gardator.quickgift.DolphinRoundQuickGiftButtonViewDelegate
import com.zentezo.bizarch.dolphin.gardator.quickgift.DolphinRoundQuickGiftButtonViewModel
import com.zentezo.hy.basic.ext.setGone
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.sendGift.manager.entry.LiveRoomGiftSendGiftEntryManager
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftNormalGiftResponseBizModel
import com.zentezo.hy.live.component.roomGift.sendGift.network.model.LiveRoomGiftSendGiftWalletBizModel
import com.zentezo.hy.live.component.roomPendant.quickSendGift.bean.LiveRoomPendantQuickGiftPendantEffect
import com.zentezo.hy.live.component.roomPendant.quickSendGift.util.LiveRoomPendantQuickSendGiftLogUtil
import com.zentezo.hy.live.component.lanmeBex.roundSinging.lanvoTix.LiveLanmeBexRoundSingingLanvoTixService
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingConfigFetchedEvent
import com.zentezo.hy.live.component.lanmeBex.roundSinging.event.LiveLanmeBexRoundSingingQuickGiftEffectEvent
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingConfigManager
import com.zentezo.hy.live.component.lanmeBex.roundSinging.manager.LiveLanmeBexRoundSingingManager
import com.dorvinia.cylavik.livebusiness.databinding.LiveRoomPendantViewQuickSendGiftBinding
import app.event2.EventBusHelper
import app.gift.send.GiftResult
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @desc 直播间挂件，一键送礼组件
 */
class LiveRoomPendantQuickSendGiftLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned in init before initView runs, because initView reads the button from it.
     */
    var mBinding: LiveRoomPendantViewQuickSendGiftBinding
    // 一键送礼商品Id
    private var productId: Long = 0
    // 一键送礼商品价格
    private var giftPrice: Long = 0
    // 唱歌用户Id
    private var singerId: Long = 0

    // 一次性效果队列
    private val effectQueue = java.util.ArrayDeque<LiveRoomPendantQuickGiftPendantEffect>()

    // 当前是否正在播放效果
    private var effectPlaying = false
    // 当前是否正在播放本人送礼
    private var sendingOwnGift = false
    // 键盘唤起状态
    private var keyboardOpen = false
    /**
     * Visibility last asked for through setViewVisible. It is kept so that closing the keyboard
     * can restore it.
     */
    private var viewVisible = false

    /**
     * Both values must be positive. The zeros left by reset or by a missing config fail this
     * check, which turns off both sending and effect playback.
     */
    private fun isValidGift(productId: Long, giftPrice: Long): Boolean {
        return productId > 0 && giftPrice > 0
    }

    private fun initView() {
        mBinding.quickSendButtonAlt.run {
            delegate = this@LiveRoomPendantQuickSendGiftLayout.delegate
            onClick = { sendQuickGift() }
        }
    }

    /**
     * Finish and failure are handled the same way. Each frees the playing flag and starts the next
     * queued effect, so one failed effect does not stall the queue.
     */
    private val delegate: DolphinRoundQuickGiftButtonViewDelegate =
        object : DolphinRoundQuickGiftButtonViewDelegate {
            override fun sendGiftEffectDidFinish(view: DolphinRoundQuickGiftButtonView, requestID: String) {
                super.sendGiftEffectDidFinish(view, requestID)
                effectPlaying = false
                playNextEffect()
            }

            override fun sendGiftEffectDidFail(view: DolphinRoundQuickGiftButtonView, requestID: String, e: Throwable?) {
                super.sendGiftEffectDidFail(view, requestID, e)
                effectPlaying = false
                playNextEffect()
            }
        }

    /**
     * This block must stay below the delegate property. Kotlin runs initializers in declaration
     * order, so moving it above would hand the button a delegate that is not yet set.
     */
    init {
        mBinding = LiveRoomPendantViewQuickSendGiftBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * Runs when the config becomes invalid. It drops queued effects, unbinds the button's view
     * model and zeroes the gift fields, so isValidGift fails until a valid config arrives.
     */
    private fun reset() {
        clearEffects()
        mBinding.quickSendButtonAlt.unbindViewModel()
        productId = 0
        giftPrice = 0
        singerId = 0
    }

    /**
     * Empties only the queue and the flag. If a running effect later fires its finish callback,
     * playNextEffect finds the queue empty and stays idle.
     */
    fun clearEffects() {
        this.effectQueue.clear()
        this.effectPlaying = false
    }

    /**
     * Playback starts only when nothing is playing. Otherwise the delegate callback reaches this
     * item in first-in, first-out order.
     */
    private fun enqueueEffect(avatar: String) {
        val item = LiveRoomPendantQuickGiftPendantEffect(avatar)
        this.effectQueue.addLast(item)
        if (!this.effectPlaying) playNextEffect()
    }

    /**
     * Puts the own-gift effect at the head and clears the playing flag, so that the following
     * playNextEffect(true) takes it at once instead of waiting behind queued items.
     */
    private fun prependEffect(avatar: String) {
        val item = LiveRoomPendantQuickGiftPendantEffect(avatar)
        this.effectQueue.addFirst(item)
        this.effectPlaying = false
    }

    /**
     * Re-reads the config first so a click uses the current product and price. A send in flight
     * blocks further clicks until one of the three callbacks clears sendingOwnGift.
     */
    private fun sendQuickGift() {
        refreshQuickGiftConfig()
        if (!isValidGift(productId, giftPrice)) return
        if (sendingOwnGift) {
            LiveRoomPendantQuickSendGiftLogUtil.getLogProvider()
                .logInfoWithArgs(TAG, "handleQuickGiftClick", "当前正在播放本人送礼，等送礼流程结束之后才可以连击")
            return
        }
        // Set before the request so that a second tap during the network call is refused.
        sendingOwnGift = true
        LiveRoomPendantQuickSendGiftLogUtil.getLogProvider()
            .logInfoWithArgs(TAG, "handleQuickGiftClick", "点击快捷送礼操作，当前演唱者Id : $singerId")

        // 执行发送礼物操作
        LiveRoomGiftSendGiftEntryManager.get().sendSingleGift(
            LivePlayerHelper.getInstance().liveId,
            arrayListOf(LiveLanmeBexRoundSingingManager.get().getQuickSendGiftReceiver()),
            0,
            productId,
            giftPrice,
            true,
            7,
            callback = object : LiveRoomGiftSendGiftEntryManager.SendGiftCallback {
                override fun onSuccess(response: GiftResult.Success) {
                    sendingOwnGift = false
                    LiveRoomPendantQuickSendGiftLogUtil.getLogProvider().logInfoWithArgs(
                        TAG,
                        "handleQuickGiftClick",
                        "点击快捷送礼成功，当前演唱者Id : $singerId, 播放特效队列"
                    )
                    // Only a normal-gift response carries a sender cover. Any other data type, or
                    // a missing cover, skips the effect but still reports success with code 1.
                    val normal = response.data as? LiveRoomGiftSendGiftNormalGiftResponseBizModel
                    val avatar = normal?.giftEffect?.liveGiftEffectResource?.senderCover
                    if (avatar != null) {
                        prependEffect(avatar)
                        playNextEffect(true)
                    }
                    reportQuickGiftResult(true, 1)
                }

                // Failure reports code 1000 and a balance shortfall reports code 2. Neither case
                // plays an effect.
                override fun onFailure(response: GiftResult.Failure) {
                    sendingOwnGift = false
                    reportQuickGiftResult(false, 1000)
                }

                override fun onBalanceLack(wallet: LiveRoomGiftSendGiftWalletBizModel) {
                    sendingOwnGift = false
                    reportQuickGiftResult(false, 2)
                }
            }
        )
    }

    /**
     * isOwn is true only for the user's own successful send. With an invalid gift config the queue
     * is thrown away instead of played. Example: with queue [A, B], A plays; when A finishes the
     * delegate polls B and plays it; when B finishes the poll returns null and effectPlaying
     * becomes false.
     */
    private fun playNextEffect(isOwn: Boolean = false) {
        if (!isValidGift(productId, giftPrice)) {
            clearEffects()
            return
        }
        val item = this.effectQueue.pollFirst()
        if (item == null) {
            effectPlaying = false
            return
        }
        effectPlaying = true
        mBinding.quickSendButtonAlt.sendGiftEffect(isOwn, item.avatar)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Events posted while the view is detached are not received. sendQuickGift still re-reads
        // the config on each click.
        EventBusHelper.register2(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoundSingingConfigFetchedEvent(event: LiveLanmeBexRoundSingingConfigFetchedEvent) {
        refreshQuickGiftConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRoundSingingQuickGiftEffectEvent(event: LiveLanmeBexRoundSingingQuickGiftEffectEvent) {
        LiveRoomPendantQuickSendGiftLogUtil.getLogProvider().logInfoWithArgs(
            TAG, "onRoundSingingQuickGiftEffectEvent",
            "有快捷送礼信息接受，头像数据 : ${event.getAvatar()}"
        )
        // Drops effects that belong to another live room or that arrive when no round is active. A
        // null avatar is queued as an empty string.
        if (event.getLiveId() != LivePlayerHelper.getInstance().liveId) return
        if (!LiveLanmeBexRoundSingingManager.get().isRoundInfoActive()) return
        this.enqueueEffect(event.getAvatar() ?: "")
    }

    /**
     * Reads the quick-gift product and price from the shared round-singing config. A null config
     * or missing fields become 0, which fails validation and resets the view.
     */
    private fun refreshQuickGiftConfig() {
        val model = LiveLanmeBexRoundSingingConfigManager.get().config
        val nextProductId = model?.quickGiftConfigInfo?.productID ?: 0L
        val nextPrice = model?.quickGiftConfigInfo?.giftPrice ?: 0L
        if (!isValidGift(nextProductId, nextPrice)) {
            reset()
            return
        }
        // Rebinds the view model only on change, so repeated refreshes do not rebind an unchanged
        // button. For example, price 10 becomes priceArg "10".
        val changed = nextProductId != productId || nextPrice != giftPrice
        LiveRoomPendantQuickSendGiftLogUtil.getLogProvider()
            .logInfoWithArgs(TAG, "refreshQuickGiftButton", "配置信息变更，刷新按钮视图")
        productId = nextProductId
        giftPrice = nextPrice
        if (changed) {
            mBinding.quickSendButtonAlt.bindQuickGiftViewModel(
                DolphinRoundQuickGiftButtonViewModel(
                    teamType = DolphinGardaTorTeamType.TEAM_A,
                    priceArg = nextPrice.toString(),
                    redEffectPagArg = "assets://pag/live_room_pendant_round_sing_quick_gift.pag"
                )
            )
        }
    }

    /**
     * Reports the outcome together with the room, channel, seat count and round session id.
     * resultCode is sent as a string, so code 1 becomes "1".
     */
    fun reportQuickGiftResult(isSuccess: Boolean, resultCode: Int) {
        LiveLanmeBexRoundSingingLanvoTixService.get().onRoundSingingQuickGiftResultBackEvent(
            LivePlayerHelper.getInstance().liveId,
            LivePlayerHelper.getInstance().channelId,
            LiveLanmeBexRoundSingingManager.get().getRoundSingingSeatCount(),
            isSuccess,
            resultCode.toString(),
            LiveLanmeBexRoundSingingManager.get().getCurrentRoundSessionId()
        )
    }

    /**
     * 键盘唤起状态回调
     */
    fun setKeyBordOpenState(openState: Boolean) {
        // Keyboard state overrides the requested visibility: opening the keyboard calls setGone,
        // and closing it restores whatever setViewVisible last asked for.
        keyboardOpen = openState
        if (openState) {
            setGone()
        } else {
            visibility = if (viewVisible) View.VISIBLE else View.GONE
        }
    }

    // 控制组件隐藏显示
    fun setViewVisible(isVisible: Boolean) {
        // Hiding throws away pending effects. The view shows only when it is requested and the
        // keyboard is closed. For example, setViewVisible(true) while the keyboard is open keeps
        // the view GONE until setKeyBordOpenState(false) is called.
        if (!isVisible) clearEffects()
        this.viewVisible = isVisible
        visibility = if (isVisible && !keyboardOpen) View.VISIBLE else View.GONE
    }

    companion object {
        private const val TAG = "LiveRoomPendantQuickSendGiftLayoutTAG"
    }
}

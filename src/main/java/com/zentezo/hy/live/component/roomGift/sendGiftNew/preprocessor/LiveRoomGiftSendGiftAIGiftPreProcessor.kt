/*
 * Intercepts sends of AI gifts and turns them into navigation to the gift's action instead of a
 * normal send. canHandle accepts only normal gifts whose product type the type utility classes as
 * AI. process then closes the gift panel, opens the action, reports the click for the room and
 * records the jump, returning true to stop the manager's chain. Missing product data, an empty
 * action or any exception returns false, so the manager moves on and the regular send can proceed.
 * Each instance subscribes to the default EventBus when it is built.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor

import aigift.AiGiftJumpUtil
import android.content.Context
import com.zentezo.hy.basic.ext.openAction
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveRoomGiftGiftPanelGiftTypeUtil
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import event.SendGiftEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sendgift.GiftSendParams

/**
 * AI礼物预处理器
 *
 * 负责处理AI礼物的特殊逻辑
 */
class LiveRoomGiftSendGiftAIGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    init {
        // EventBus throws if the same subscriber is registered twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // A null product falls back to type 0 before the AI type check, so the check never fails
        // on missing product data.
        val isAiGift = giftItem.isNormalGift() &&
            LiveRoomGiftGiftPanelGiftTypeUtil.isAiGift(giftItem.normalGiftProduct?.giftType ?: 0)
        if (isAiGift) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG,
                "canHandle",
                "检测到AI礼物: giftId = ${giftItem.giftId}"
            )
        }
        return isAiGift
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendGiftEvent(event: SendGiftEvent) {
    }

    override fun process(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: GiftSendParams,
        liveId: Long,
        onContinue: (giftId: String?) -> Unit,
    ): Boolean {
        // 1. 获取AI礼物的特殊数据
        val giftProduct = giftItem.normalGiftProduct ?: kotlin.run {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG,
                "process",
                "AI礼物数据为空"
            )
            // Returning false here lets the manager try the next processor or fall back to the
            // normal send.
            return false
        }
        val jumpURL = giftProduct.action
        if (jumpURL.isNullOrEmpty()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG,
                "process",
                "AI礼物Action为空"
            )
            return false
        }

        // 2. 处理AI礼物特殊逻辑
        return try {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG,
                "process",
                "跳转AI礼物页面: action=$jumpURL"
            )
            // 关闭赠送礼物面板
            LiveRoomGiftGiftPanelEntranceManager.get().closeGiftPanel()
            // 打开 action
            jumpURL.openAction(context)
            LiveRoomGiftGiftPanelLanvoTixService.get().reportAIGiftClick(
                liveId.toString()
            )
            AiGiftJumpUtil.recordJump(jumpURL)

            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                TAG,
                "process",
                "AI礼物处理完成"
            )
            // True means the gift was consumed by the jump, and onContinue is never called on this
            // path.
            true
        } catch (e: Throwable) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                TAG,
                "process",
                "处理AI礼物失败, errorMessage = ${e.message}"
            )
            false
        }
    }

    override fun priority(): Int {
        // The manager sorts processors in ascending order, so this one runs after any processor
        // returning less than 30.
        return 30
    }

    override fun getName(): String {
        return super.getName()
    }

    companion object {
        private const val TAG = "AIGiftProcessor"
    }
}

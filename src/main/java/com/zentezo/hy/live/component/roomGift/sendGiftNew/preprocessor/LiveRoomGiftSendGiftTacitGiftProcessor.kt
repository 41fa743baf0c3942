/*
 * Handles normal gifts that LiveGiftTypeUtil.isTacitGift accepts by navigating with the gift's
 * action string instead of sending the gift. process needs a non-null gift model and a non-empty
 * action, and returns false when either is absent. Otherwise it passes the action to
 * TextLimiter.handleAction, dismisses the gift panel, and reports a click with the live id as a
 * string. It then passes the same action to AiGiftJumpUtil.jump and returns true without calling
 * onContinue.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import bm.AiGiftJumpUtil
import com.zentezo.hy.basic.ext.TextLimiter
import com.zentezo.hy.live.component.roomGift.giftPanel.lanvoTix.LiveRoomGiftGiftPanelLanvoTixService
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveGiftTypeUtil
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import em.GiftSendParams

/**
 * 默契礼物处理
 * 
 * 处理默契礼物的 onClick 逻辑：
 * 1. 使用 TextLimiter.handleAction() 跳转默契礼物页面
 * 2. 关闭礼物面板
 * 3. 上报点击事件
 * 4. 使用 AiGiftJumpUtil.jump() 处理 Action
 */
@StabilityInferred(parameters = 1)
class LiveRoomGiftSendGiftTacitGiftProcessor : LiveRoomGiftSendGiftIPreProcessor {

    /**
     * Fixed at 30, the highest of the three processors here.
     */
    override fun priority(): Int = 30

    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // A null model maps to gift type 0 before the isTacitGift check.
        val isTacitGift = giftItem.isNormalGift() && 
                         LiveGiftTypeUtil.isTacitGift(giftItem.normalGiftModel()?.giftType() ?: 0)
        if (isTacitGift) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "canHandle",
                "检测到默契礼物: giftId = ${giftItem.giftId()}"
            )
        }
        return isTacitGift
    }

    override fun process(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: GiftSendParams,
        liveId: Long,
        onContinue: (processedText: String?) -> Unit
    ): Boolean {
        // 1. 获取礼物数据
        val giftModel = giftItem.normalGiftModel() ?: run {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "默契礼物数据为空"
            )
            return false
        }

        // 2. 获取 Action 字符串
        val actionString = giftModel.action() ?: run {
            // A null action and an empty action are both rejected with the same log message and a
            // false result.
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "默契礼物 Action 为空"
            )
            return false
        }

        // An empty string passes the null check above, so it is rejected separately here.
        if (actionString.isEmpty()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "默契礼物 Action 为空"
            )
            return false
        }

        // The steps run in this order. If a later step throws, the earlier navigation or panel
        // dismissal has already happened, and process still returns false.
        try {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "跳转默契礼物页面: action = $actionString"
            )
            // 3. 使用 TextLimiter.handleAction() 跳转默契礼物页面
            TextLimiter.handleAction(
                actionString,
                context
            )
            
            // 4. 关闭礼物面板
            LiveRoomGiftGiftPanelEntranceManager.get()
                .dismiss()
            
            // 5. 上报点击事件
            LiveRoomGiftGiftPanelLanvoTixService.get()
                .reportTacitGiftClick(liveId.toString())
            
            // 6. 使用 AiGiftJumpUtil.jump() 处理 Action
            AiGiftJumpUtil.jump(actionString)
            
            // 返回 true 表示已处理，不需要继续送礼
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "默契礼物处理完成"
            )
            // onContinue is not called on this path, so no gift send follows the navigation.
            return true
        } catch (e: Throwable) {
            // Failures are logged at info level and return false, like the missing-data cases
            // above.
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "TacitGiftProcessor",
                "process",
                "处理默契礼物失败, errorMessage = ${e.message}"
            )
            // 如果处理失败，返回 false，继续正常送礼流程
            return false
        }
    }

    companion object
}

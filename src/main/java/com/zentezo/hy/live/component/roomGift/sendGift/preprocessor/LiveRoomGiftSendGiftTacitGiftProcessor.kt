/*
 * Intercepts tacit gifts before the regular send flow and replaces sending with opening the gift's
 * configured page plus tracking. canHandle selects normal gifts whose subtype passes the type-six
 * check. With a non-empty action, process hides the panel, reports a page-open event from rdsModel
 * and runs the action through goAction. It then records a click for liveId and passes the action
 * string to the RDS manager. A missing config returns false, and a missing action shows a toast
 * and returns true without sending any tracking. No state is held, so onDestroy has nothing to
 * release.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.preprocessor

import android.content.Context

import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftLanvoTixManager
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftRDSManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

/**
 * 赠送礼物预处理器 - 默契礼物处理
 *
 * **职责**: 处理默契礼物的特殊发送逻辑。
 *
 * **触发条件**:
 * - 礼物类型: Normal
 * - 礼物子类型: 默契礼物
 *
 * **处理逻辑**:
 * 1. 获取默契礼物配置
 * 2. 上报 RDS
 * 3. 跳转到默契礼物页面
 * 4. 上报埋点
 * 5. 发送 RDS Action
 *
 * @see LiveRoomGiftSendGiftIPreProcessor
 */
class LiveRoomGiftSendGiftTacitGiftProcessor : LiveRoomGiftSendGiftIPreProcessor {

    companion object {
        private const val TAG = "TacitGiftProcessor"
        private const val PRIORITY_TACIT_GIFT = 30
    }

    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        return giftItem.isNormalGift() &&
            GiftPanelTypeChecker.isTypeSix(giftItem.normalGiftProductBizModel?.giftSubType)
    }

    override fun process(
        context: Context,
        liveId: Long,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        rdsModel: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit
    ): Boolean {
        val giftConfig = giftItem.normalGiftProductBizModel
        if (giftConfig == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "默契礼物数据为空")
            return false
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "canHandle", "处理默契礼物: giftId = ${giftItem.getProductId()}")

        val action = giftConfig.action
        // An empty action stops before any tracking, so no page-open, click or RDS action is
        // reported for a misconfigured gift.
        if (action.isNullOrEmpty()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "默契礼物 Action 为空")
            toastShort(R.string.live_room_gift_gift_panel_gift_config_null)
            return true
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "跳转默契礼物页面: action = $action")
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        // Tracking is split around the navigation: the page-open event goes out before goAction,
        // and the click report and the RDS action go out after it.
        reportRds(rdsModel, liveId)
        action.goAction(context)
        LiveRoomGiftSendGiftLanvoTixManager.get().reportTacitGiftClick2(liveId)
        LiveRoomGiftSendGiftRDSManager.get().sendAction(action)
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "默契礼物处理完成")
        return true
    }

    override fun priority(): Int = PRIORITY_TACIT_GIFT

    override fun onDestroy() {
        // 无需清理资源
    }

    /**
     * Both the caller's liveId and rdsModel.liveId are passed, so the event carries the current
     * room id alongside the id stored in the tracking model. title is converted with toString(),
     * while the other fields pass through unchanged.
     */
    fun reportRds(rdsModel: LiveRoomGiftSendGiftRdsModel, liveId: Long) {
        LiveRoomGiftSendGiftRDSManager.get()
            .trackTacitGiftPageOpen(
                rdsModel.countString,
                liveId,
                rdsModel.liveId,
                rdsModel.productId,
                rdsModel.message,
                rdsModel.description,
                rdsModel.title.toString(),
                rdsModel.giftReceiveStatus
            )
    }
}

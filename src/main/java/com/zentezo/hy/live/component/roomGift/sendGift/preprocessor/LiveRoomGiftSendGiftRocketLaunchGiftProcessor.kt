/*
 * Intercepts rocket-launch gifts before the regular send flow and turns a gift tap into
 * navigation. canHandle selects normal gifts whose subtype passes the type-nine check. process
 * then reads the gift's product config and its action string. When an action is present, the gift
 * panel is hidden and the action is opened through goAction with the caller's context. The
 * processor holds no state, so one instance can serve repeated taps, and onDestroy has nothing to
 * release.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.preprocessor

import android.content.Context

import com.zentezo.hy.basic.ext.goAction
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.manager.LiveRoomGiftGiftPanelEntranceManager
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.spider.toast.manager.toastShort
import com.dorvinia.cylavik.livebusiness.R

/**
 * 赠送礼物预处理器 - 火箭礼物处理
 *
 * **职责**: 处理火箭礼物的特殊发送逻辑。
 *
 * **触发条件**:
 * - 礼物类型: Normal
 * - 礼物子类型: 火箭礼物
 *
 * **处理逻辑**:
 * 1. 获取火箭发射参数
 * 2. 跳转到火箭发射页面
 *
 * @see LiveRoomGiftSendGiftIPreProcessor
 */
class LiveRoomGiftSendGiftRocketLaunchGiftProcessor : LiveRoomGiftSendGiftIPreProcessor {

    companion object {
        private const val TAG = "TacitGiftProcessor"
        private const val PRIORITY_ROCKET_LAUNCH = 30
    }

    /**
     * A null product config passes a null subtype to the checker, so the result then depends on
     * how isTypeNine treats null.
     */
    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        return giftItem.isNormalGift() &&
            GiftPanelTypeChecker.isTypeNine(giftItem.normalGiftProductBizModel?.giftSubType)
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
        // This is the only path that returns false, when no product config exists. The
        // empty-action case below still returns true after showing a toast.
        if (giftConfig == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "火箭发射数据为空")
            return false
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "canHandle", "处理火箭发射: giftId = ${giftItem.getProductId()}")

        val action = giftConfig.action
        if (action.isNullOrEmpty()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "火箭发射 Action 为空")
            toastShort(R.string.live_room_gift_gift_panel_gift_config_null)
            return true
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "跳转火箭发射页面: action = $action")
        // Hiding the panel first means it is already closed when goAction starts the navigation.
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()
        action.goAction(context)
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().log(TAG, "process", "火箭发射处理完成")
        return true
    }

    override fun priority(): Int = PRIORITY_ROCKET_LAUNCH

    override fun onDestroy() {
        // 无需清理资源
    }
}

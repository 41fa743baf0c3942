/*
 * Intercepts a normal gift whose sub-type passes GiftPanelTypeChecker.isTypeSeven and turns the
 * send into a page navigation. canHandle selects the gift. process then reads the action string
 * from the gift's normalGiftProductBizModel, hides the gift panel, records tracking events and
 * opens the action with goAction. It never calls onContinue, so no gift is sent through the
 * continuation once it takes over.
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
 * AI礼物预处理器
 *
 * 处理AI礼物的跳转逻辑
 *
 * 前置条件：
 * - 礼物类型 = NORMAL
 * - giftSubType 为 AI 礼物子类型
 *
 * 业务逻辑：关闭礼物面板并跳转到礼物配置的 action 页面
 */
class LiveRoomGiftSendGiftAIGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    /**
     * Returns a fixed 30; the box and filling processors return 20 and 10.
     */
    override fun priority(): Int = 30

    override fun getName(): String {
        return super.getName()
    }

    /**
     * Both checks must pass: a box gift fails isNormalGift, and a normal gift whose sub-type
     * isTypeSeven rejects is not claimed here.
     */
    override fun canHandle(bean: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // 前置条件：礼物类型 = NORMAL 且为 AI 礼物子类型
        return bean.isNormalGift() && GiftPanelTypeChecker.isTypeSeven(
            bean.getGiftSubType())
    }

    override fun process(
        context: Context,
        liveId: Long,
        bean: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit
    ): Boolean {
        // Without the biz model there is no action to read, so process returns false and declines
        // to take over the send.
        val aiGiftData = bean.normalGiftProductBizModel
        if (aiGiftData == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("AIGiftProcessor", "process", "AI礼物数据为空")
            return false
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("AIGiftProcessor", "process",
            "处理AI礼物: giftId = ${bean.getProductId()}"
        )

        // ========== 从礼物数据的 action 字段读取跳转协议 ==========
        val action = aiGiftData.action

        // A null or empty action still counts as handled. The user sees the config-missing toast,
        // the panel stays open and onContinue is not called, so nothing is sent.
        if (action.isNullOrEmpty()) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("AIGiftProcessor", "process",
                "AI礼物 Action 为空"
            )
            toastShort(R.string.live_room_gift_gift_panel_gift_config_null)
            return true  // 已处理（显示错误提示）
        }

        // From here the steps run in a fixed order: hide the panel, track the page open from
        // model, navigate with goAction, then report the click and dispatch the action.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("AIGiftProcessor", "process",
            "跳转AI礼物页面: action = $action"
        )

        // ========== 跳转到 AI 礼物页面 ==========

        // 1. 关闭面板
        LiveRoomGiftGiftPanelEntranceManager.get().hidePanel()

        // 2. 上报 RDS 埋点
        reportRdsEvent(model)

        // 3. 跳转到 AI 礼物页面
        action.goAction(context)

        // 4. 上报埋点
        LiveRoomGiftSendGiftLanvoTixManager.get().reportAIGiftClick2(liveId)
        // The same action string that goAction has already opened is also handed to the RDS
        // manager's dispatchAction.
        LiveRoomGiftSendGiftRDSManager.get().dispatchAction(action)

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("AIGiftProcessor", "process",
            "AI礼物处理完成"
        )
        // Returning true marks the gift as consumed, and the flow ends with the navigation because
        // onContinue is never invoked.
        return true
    }

    /**
     * 上报 RDS 埋点
     *
     * 记录 AI 礼物页面跳转事件
     */
    private fun reportRdsEvent(model: LiveRoomGiftSendGiftRdsModel) {
        // Passes the model's fields by position; title is converted with toString(), while the
        // other fields are passed as they are.
        LiveRoomGiftSendGiftRDSManager.get().trackAiGiftPageOpen(
            model.countString,
            model.targetUserId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString()
        )
    }

    /**
     * Delegates to release(), which has no work because the class holds no fields.
     */
    override fun onDestroy() {
        release()
    }

    fun release() {
        // AI礼物处理器无状态，无需释放资源
    }
}

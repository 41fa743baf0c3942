/*
 * Intercepts normal gifts whose sub-type passes GiftPanelTypeChecker.isTypeOne and collects a text
 * message in LiveFillingGiftDialog before the send goes on. process builds a LiveFillingGiftBean
 * from the gift's biz model and a receiver list chosen from params. It then tracks the dialog
 * opening, shows the dialog and returns true at once. The typed text reaches the send only through
 * the dialog listener, which tracks the confirm and passes the text to onContinue as the gift
 * word.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.preprocessor

import android.content.Context

import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.GiftPanelTypeChecker
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.manager.capability.LiveRoomGiftSendGiftRDSManager
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil

/**
 * 填字礼物预处理器
 *
 * 处理填字礼物的回调逻辑
 *
 * 前置条件：
 * - 礼物类型 = NORMAL
 * - giftSubType 为填字礼物子类型
 *
 * 业务逻辑：
 * 1. 单人送礼模式：以接收者作为唯一用户
 *    多人送礼模式：使用用户在麦位列表选中的用户列表
 * 2. 上报展示 RDS 埋点，显示填字弹窗，让用户输入文字消息
 * 3. 用户输入完成后上报赠送 RDS 埋点
 * 4. 调用 onContinue(giftWord)
 */
class LiveRoomGiftSendGiftFillingGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    /**
     * Returns a fixed 10, the lowest of the three processors' priorities.
     */
    override fun priority(): Int = 10

    override fun getName(): String {
        return super.getName()
    }

    /**
     * Reads the sub-type through the nullable biz model, so a gift without one passes null to
     * isTypeOne; the AI processor instead calls bean.getGiftSubType().
     */
    override fun canHandle(bean: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // 前置条件：礼物类型 = NORMAL 且为填字礼物子类型
        return bean.isNormalGift() && GiftPanelTypeChecker.isTypeOne(
            bean.normalGiftProductBizModel?.giftSubType)
    }

    override fun process(
        context: Context,
        liveId: Long,
        bean: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        model: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit
    ): Boolean {
        val normalGiftData = bean.normalGiftProductBizModel
        if (normalGiftData == null) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process", "填字礼物数据为空")
            // Without the biz model no LiveFillingGiftBean can be built, so process returns false
            // and shows no dialog.
            return false
        }

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process",
            "处理填字礼物: giftId = ${bean.getProductId()}"
        )

        // ========== 构建 LiveFillingGiftBean 用于弹窗展示 ==========
        val fillingGiftBean: LiveFillingGiftBean
        // Both vals are assigned exactly once in each branch below, which Kotlin requires before
        // they are read after the if.
        val targetUserId: Long

        // An eSource of 1 wraps params.receiverUserId in a one-element list with only userId set.
        // Any other value uses params.receiverUserList as given and sets targetUserId to liveId.
        // For example, eSource 1 with receiverUserId 500 gives a one-user list for 500 and a
        // target of 500.
        if (params.eSource == 1) {
            // 单人送礼模式
            targetUserId = params.receiverUserId

            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process",
                "单人送礼模式: receiverUserId = $targetUserId"
            )

            // 手动创建包含单个用户的列表
            val userList = mutableListOf<LiveAllGiftUserBean>()
            userList.add(LiveAllGiftUserBean().apply {
                userId = params.receiverUserId
            })

            // 使用 from() 工厂方法，传入 userList
            fillingGiftBean = LiveFillingGiftBean.from(normalGiftData, userList)

        } else {
            // 多人送礼模式：使用用户在麦位列表中选中的用户列表
            targetUserId = liveId

            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process",
                "多人送礼模式: receiverCount=${params.receiverUserList.size}, liveId=$liveId"
            )

            // 使用麦位列表
            fillingGiftBean = LiveFillingGiftBean.from(normalGiftData, params.receiverUserList)
        }

        // ========== 显示填字弹窗 ==========
        // 上报展示 RDS
        reportShowRds(model, liveId)

        // show() does not wait for input: process goes on to the log and returns true while the
        // dialog is still open.
        LiveFillingGiftDialog.show(
            context,
            fillingGiftBean,
            targetUserId,
            object : LiveFillingGiftDialog.FillingGiftListener {
                // onContinue is called only from here, so the send goes on only when the dialog
                // invokes sendGift. The confirm is tracked first, so the event carries the same
                // text that becomes the gift word.
                override fun sendGift(content: String) {
                    // 用户输入文字后，调用 onContinue
                    LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process",
                        "用户输入文字: $content"
                    )

                    // 上报 RDS
                    reportSendRds(liveId, model, content)

                    // 回调，传递文字内容
                    onContinue(content)
                }
            }
        )

        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info("FillingGiftProcessor", "process",
            "填字弹窗已显示,等待用户输入"
        )
        // Returning true means any continuation now depends on the listener above, not on the
        // caller.
        return true  // 已处理，等待用户输入
    }

    override fun onDestroy() {
        // 填字礼物处理器无状态，无需释放资源
    }

    /**
     * 显示填字弹窗时上报 RDS
     */
    private fun reportShowRds(model: LiveRoomGiftSendGiftRdsModel, liveId: Long) {
        // Passes the process's liveId as the second argument and model.liveId as the third. The
        // other arguments come from model, in the same order reportSendRds uses before it appends
        // the typed content.
        LiveRoomGiftSendGiftRDSManager.get().trackFillingGiftDialogOpen(
            model.countString,
            liveId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus
        )
    }

    /**
     * 发送礼物（点击赠送）时上报 RDS
     */
    private fun reportSendRds(liveId: Long, model: LiveRoomGiftSendGiftRdsModel, content: String) {
        LiveRoomGiftSendGiftRDSManager.get().trackFillingGiftConfirm(
            model.countString,
            liveId,
            model.liveId,
            model.productId,
            model.message,
            model.description,
            model.title.toString(),
            model.giftReceiveStatus,
            content
        )
    }
}

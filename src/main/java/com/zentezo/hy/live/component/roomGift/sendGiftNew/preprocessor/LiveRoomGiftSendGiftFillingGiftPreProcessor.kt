/*
 * Intercepts normal gifts that LiveGiftTypeUtil.isFillingGift accepts and opens
 * LiveFillingGiftDialog for text input instead of sending right away. process builds a
 * LiveFillingGiftBean from the gift model and the recipients, using params.sendType() to choose
 * between the single receiver and the receivers list. The same choice sets the id passed to the
 * dialog. The entered text comes back through the listener as onContinue(content), so the send
 * resumes only from the dialog. process returns true once the dialog is shown, and false when the
 * gift model is null or anything throws.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.live.component.roomGift.common.bean.LiveFillingGiftBean
import com.zentezo.hy.live.component.roomGift.ui.dialog.LiveFillingGiftDialog
import com.zentezo.hy.live.component.roomGift.giftPanel.bean.LiveAllGiftUserBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.giftPanelNew.util.LiveGiftTypeUtil
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import em.GiftSendParams

/**
 * 填字礼物预处理器
 * 
 * 处理逻辑：
 * 1. 检测是否为填字礼物
 * 2. 如果是单人送礼模式，将接收者作为唯一接收者构建 LiveFillingGiftBean
 * 3. 显示填字礼物输入弹窗
 * 4. 等待用户输入后再继续送礼
 */
@StabilityInferred(parameters = 1)
class LiveRoomGiftSendGiftFillingGiftPreProcessor : LiveRoomGiftSendGiftIPreProcessor {

    override fun priority(): Int = 10

    /**
     * 判断是否为填字礼物
     */
    override fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean {
        // A null model gives gift type 0, which is passed to isFillingGift like any other type.
        val isFillingGift = giftItem.isNormalGift() &&
                LiveGiftTypeUtil.isFillingGift(giftItem.normalGiftModel()?.giftType() ?: 0)
        
        if (isFillingGift) {
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "FillingGiftProcessor",
                "process",
                "检测到填字礼物: giftId = ${giftItem.giftId()}"
            )
        }
        
        return isFillingGift
    }

    override fun process(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: GiftSendParams,
        liveId: Long,
        onContinue: (processedText: String?) -> Unit
    ): Boolean {
        // 获取礼物配置信息
        val giftModel = giftItem.normalGiftModel() ?: run {
            // Returns false before any dialog is built, the same result as a failure to show the
            // dialog.
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "FillingGiftProcessor",
                "process",
                "填字礼物数据为空"
            )
            return false
        }

        try {
            // 构建填字礼物Bean
            val fillingGiftBean: LiveFillingGiftBean
            // Declared without a value; each branch of the sendType check assigns it exactly once,
            // which Kotlin requires before the val is read.
            val targetLiveId: Long

            // Only sendType 1 takes the single-receiver path; any other value takes the receivers
            // list. For receiverUserId 42, the bean holds one user with userId 42, and the dialog
            // is given 42 as its live id.
            if (params.sendType() == 1) {
                // 单人送礼模式，以接收者构建接收者列表
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "FillingGiftProcessor",
                    "process",
                    "单人送礼模式: receiverUserId = ${params.receiverUserId()}"
                )
                
                // 创建接收者用户Bean
                val userBean = LiveAllGiftUserBean().apply {
                    this.userId = params.receiverUserId()
                }
                // A new mutable list holds just this receiver; the other fields of
                // LiveAllGiftUserBean keep their defaults.
                fillingGiftBean = LiveFillingGiftBean.from(giftModel, mutableListOf(userBean))
                // 单人送礼时，以接收者ID作为 liveId
                targetLiveId = params.receiverUserId()
            } else {
                // 多人送礼模式，直接使用传入的接收者列表
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "FillingGiftProcessor",
                    "process",
                    "多人送礼模式: receiverCount=${params.receivers().size}, liveId=$liveId"
                )
                // The list from params is passed through unchanged, and an empty list is not
                // checked here.
                fillingGiftBean = LiveFillingGiftBean.from(giftModel, params.receivers())
                targetLiveId = liveId
            }

            // 显示填字礼物弹窗
            LiveFillingGiftDialog.show(
                context,
                fillingGiftBean,
                targetLiveId,
                object : LiveFillingGiftDialog.FillingGiftListener {
                    // The dialog calls this later with the user's text, which becomes
                    // processedText for the rest of the send; the box gift path passes null
                    // instead.
                    override fun sendGift(content: String) {
                        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                            "FillingGiftProcessor",
                            "process",
                            "用户输入文字: $content"
                        )
                        // 将用户输入的文字传递给继续发送流程
                        onContinue(content)
                    }
                }
            )

            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                "FillingGiftProcessor",
                "process",
                "填字弹窗已显示,等待用户输入"
            )
            
            // 返回 true 表示弹窗已显示,暂停送礼流程
            return true

        } catch (e: Throwable) {
            // Only the failure is logged here, not the exception or its message.
            LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().error(
                "FillingGiftProcessor",
                "process",
                "显示填字弹窗失败"
            )
            // 如果弹窗显示失败,返回 false 让送礼流程继续
            return false
        }
    }

    companion object
}

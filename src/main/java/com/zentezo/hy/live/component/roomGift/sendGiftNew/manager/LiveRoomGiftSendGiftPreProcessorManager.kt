/*
 * Runs a chain of gift send preprocessors before a gift is sent, through one shared instance. The
 * processor list is built once, on first use, and ordered by each processor's priority value,
 * lowest first. process walks that list and stops at the first processor that both handles the
 * selected gift and claims the send. If none does, it returns false so the caller goes on with the
 * normal send. The onContinue callback is handed unchanged to the processor and is never invoked
 * here.
 */
package com.zentezo.hy.live.component.roomGift.sendGiftNew.manager

import android.content.Context
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.LiveRoomGiftSendGiftAIGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.LiveRoomGiftSendGiftBoxGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.LiveRoomGiftSendGiftFillingGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.LiveRoomGiftSendGiftTacitGiftProcessor
import com.zentezo.hy.live.component.roomGift.sendGiftNew.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import sendgift.GiftSendParams

/**
 * 礼物预处理器管理类
 * 负责管理和执行所有礼物预处理器
 */
class LiveRoomGiftSendGiftPreProcessorManager private constructor() {

    /**
     * The constructor is private, so get is the only way to reach the manager; lazy creates it on
     * the first call in its default synchronized mode.
     */
    companion object {
        private val instance: LiveRoomGiftSendGiftPreProcessorManager by lazy {
            LiveRoomGiftSendGiftPreProcessorManager()
        }

        fun get(): LiveRoomGiftSendGiftPreProcessorManager = instance
    }

    // 处理器列表，按优先级排序
    val processors: List<LiveRoomGiftSendGiftIPreProcessor> by lazy {
        val sortedList = listOf<LiveRoomGiftSendGiftIPreProcessor>(
            LiveRoomGiftSendGiftFillingGiftPreProcessor(),
            LiveRoomGiftSendGiftBoxGiftPreProcessor(),
            LiveRoomGiftSendGiftTacitGiftProcessor(),
            LiveRoomGiftSendGiftAIGiftPreProcessor()
        ).sortedBy { it.priority() }
        
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            "LiveGiftPreProcessorManager",
            "",
            "初始化处理器列表: ${sortedList.map { it.getName() }}"
        )
        sortedList
    }

    /**
     * 执行预处理器链
     *
     * @param context 上下文
     * @param giftItem 选中的礼物Bean
     * @param params 赠送参数
     * @param liveId 直播间ID
     * @param onContinue 继续执行回调
     * @return 预处理器链路是否进行拦截
     */
    fun process(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: GiftSendParams,
        liveId: Long,
        onContinue: (giftId: String?) -> Unit,
    ): Boolean {
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
            "LiveGiftPreProcessorManager",
            "process",
            "开始处理礼物: giftId = ${giftItem.giftId}, giftType = ${giftItem.giftType}, giftSubType = ${giftItem.giftSubType}"
        )
        // A processor whose canHandle is false is skipped. A processor that handles the gift but
        // returns false from process does not end the chain, so later matching processors still
        // get a turn.
        for (processor in processors) {
            if (processor.canHandle(giftItem)) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                    "LiveGiftPreProcessorManager",
                    "process",
                    "使用处理器: ${processor.getName()}"
                )
                if (processor.process(context, giftItem, params, liveId, onContinue)) {
                    LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().info(
                        "LiveGiftPreProcessorManager",
                        "process",
                        "礼物已被处理器处理: ${processor.getName()}"
                    )
                    // True tells the caller the send was intercepted, and no later processor is
                    // asked.
                    return true
                }
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().warn(
                    "LiveGiftPreProcessorManager",
                    "process",
                    "处理器返回false,继续尝试下一个: ${processor.getName()}"
                )
            }
        }
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().debug(
            "LiveGiftPreProcessorManager",
            "process",
            "无处理器匹配,继续正常流程"
        )
        // This is reached when nothing matches or when every matching processor declined.
        return false
    }

}

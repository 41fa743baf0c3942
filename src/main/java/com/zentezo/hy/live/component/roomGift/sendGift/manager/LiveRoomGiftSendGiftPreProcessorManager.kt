/*
 * Runs a gift the user picked through a fixed set of pre-processors before the normal send flow.
 * processGift tries them in ascending priority order. The first one whose canHandle accepts the
 * gift and whose process returns true claims it, and processGift then returns true so the caller
 * skips the normal flow. If none claims it, processGift returns false. The processor list is built
 * once per singleton, on the first call to processGift or destroyProcessors. onContinue is handed
 * unchanged to the processors; the manager never calls it itself.
 */
package com.zentezo.hy.live.component.roomGift.sendGift.manager

import android.content.Context
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.LiveRoomGiftSendGiftAIGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.LiveRoomGiftSendGiftBoxGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.LiveRoomGiftSendGiftFillingGiftPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.LiveRoomGiftSendGiftRocketLaunchGiftProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.LiveRoomGiftSendGiftTacitGiftProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract.LiveRoomGiftSendGiftIPreProcessor
import com.zentezo.hy.live.component.roomGift.sendGift.utils.LiveRoomGiftSendGiftLogUtil

/**
 * The constructor is private, so get() is the only way to obtain the manager.
 */
class LiveRoomGiftSendGiftPreProcessorManager private constructor() {
    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls to get() still
         * produce exactly one manager.
         */
        private val instanceLazy = lazy {
            MethodTracer.i(2236)
            val manager = LiveRoomGiftSendGiftPreProcessorManager()
            MethodTracer.o(2236)
            manager
        }

        private val instance by instanceLazy

        fun get(): LiveRoomGiftSendGiftPreProcessorManager {
            MethodTracer.i(2238)
            val manager = instance
            MethodTracer.o(2238)
            return manager
        }
    }

    /**
     * 所有注册的预处理器
     */
    private val processors: List<LiveRoomGiftSendGiftIPreProcessor> by lazy {
        MethodTracer.i(2241)
        // sortedBy is stable, so processors that report equal priority keep the order written
        // here, and lower priority values are tried first.
        val result = listOf(
            LiveRoomGiftSendGiftFillingGiftPreProcessor(),
            LiveRoomGiftSendGiftBoxGiftPreProcessor(),
            LiveRoomGiftSendGiftTacitGiftProcessor(),
            LiveRoomGiftSendGiftAIGiftPreProcessor(),
            LiveRoomGiftSendGiftRocketLaunchGiftProcessor()
        ).sortedBy { it.priority() } // 按优先级排序

        // This logs the sorted processor names once, when the list is first built, which is not
        // necessarily at app start.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveGiftPreProcessorManager",
            "",
            "\u521d\u59cb\u5316\u5904\u7406\u5668\u5217\u8868: ${result.map { it.getName() }}"
        )
        MethodTracer.o(2241)
        result
    }

    /**
     * 处理礼物业务逻辑
     * @return Boolean - 如果返回true，表示预处理器已经处理，不再继续正常送礼流程
     *                   如果返回false，表示继续正常送礼流程
     */
    fun processGift(
        context: Context,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        rdsModel: LiveRoomGiftSendGiftRdsModel,
        liveId: Long,
        onContinue: (String?) -> Unit
    ): Boolean {
        MethodTracer.i(2243)
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveGiftPreProcessorManager",
            "process",
            "\u5f00\u59cb\u5904\u7406\u793c\u7269: giftId = ${giftItem.getProductId()}, giftType = ${giftItem.giftType}, giftSubType = ${giftItem.getGiftSubType()}"
        )
        // 按优先级顺序处理
        for (processor in processors) {
            // A processor that can handle the gift but returns false does not end the loop. Later
            // processors that also accept the gift still get their turn, so one gift can reach
            // several processors.
            if (processor.canHandle(giftItem)) {
                LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
                    "LiveGiftPreProcessorManager",
                    "process",
                    "\u4f7f\u7528\u5904\u7406\u5668: ${processor.getName()}"
                )
                // 返回true表示已经处理，不继续正常流程
                if (processor.process(
                        context,
                        liveId,
                        giftItem,
                        params,
                        rdsModel,
                        onContinue
                    )
                ) {
                    // Returning inside the loop stops later processors from seeing a gift that has
                    // already been claimed.
                    LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
                        "LiveGiftPreProcessorManager",
                        "process",
                        "\u793c\u7269\u5df2\u88ab\u5904\u7406\u5668\u5904\u7406: ${processor.getName()}"
                    )
                    // Every return path closes the trace with its own o call, so any new exit
                    // point needs one as well.
                    MethodTracer.o(2243)
                    return true
                } else {
                    LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
                        "LiveGiftPreProcessorManager",
                        "process",
                        "\u5904\u7406\u5668\u8fd4\u56de false"
                    )
                }
            }
        }

        // This point is reached both when no processor matched and when every matching processor
        // returned false.
        LiveRoomGiftSendGiftLogUtil.getSendGiftLogProvider().logInfoWithArgs(
            "LiveGiftPreProcessorManager",
            "process",
            "\u65e0\u5904\u7406\u5668\u5339\u914d\uff0c\u7ee7\u7eed\u6b63\u5e38\u9001\u793c\u6d41\u7a0b"
        )
        // 都没有处理，返回false表示继续正常流程
        MethodTracer.o(2243)
        return false
    }

    /**
     * 销毁所有预处理器
     */
    fun destroyProcessors() {
        MethodTracer.i(2244)
        // If processGift was never called, reading processors here builds the list first. The list
        // is not cleared afterwards, so a later processGift reuses these same instances.
        processors.forEach { it.onDestroy() }
        MethodTracer.o(2244)
    }
}

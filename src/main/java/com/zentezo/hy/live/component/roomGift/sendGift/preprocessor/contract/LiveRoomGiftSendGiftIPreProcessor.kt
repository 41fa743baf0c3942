package com.zentezo.hy.live.component.roomGift.sendGift.preprocessor.contract

import android.content.Context

import com.zentezo.hy.live.component.roomGift.giftPanelNew.bean.LiveRoomGiftGiftPanelSelectedGiftBean
import com.zentezo.hy.live.component.roomGift.sendGift.bean.LiveRoomGiftSendGiftRequestParams
import com.zentezo.hy.live.component.roomGift.sendGift.model.LiveRoomGiftSendGiftRdsModel

/**
 * 赠送礼物预处理器接口
 *
 * **职责**: 在赠送礼物主流程之前处理特殊礼物类型的前置逻辑。
 */
interface LiveRoomGiftSendGiftIPreProcessor {

    /**
     * 是否可以处理该礼物
     *
     * @param giftItem 当前选中的礼物
     * @return true 表示该处理器可以处理，false 表示跳过
     */
    fun canHandle(giftItem: LiveRoomGiftGiftPanelSelectedGiftBean): Boolean

    /**
     * 处理礼物预处理逻辑
     *
     * @param context 上下文
     * @param liveId 当前直播 ID
     * @param giftItem 当前选中的礼物
     * @param params 赠送礼物请求参数
     * @param rdsModel RDS 埋点模型
     * @param onContinue 继续主流程的回调
     */
    fun process(
        context: Context,
        liveId: Long,
        giftItem: LiveRoomGiftGiftPanelSelectedGiftBean,
        params: LiveRoomGiftSendGiftRequestParams,
        rdsModel: LiveRoomGiftSendGiftRdsModel,
        onContinue: (giftWord: String?) -> Unit,
    ): Boolean

    /**
     * 优先级
     */
    fun priority(): Int

    /**
     * 处理器名称
     */
    fun getName(): String = javaClass.simpleName

    /**
     * 销毁回调
     */
    fun onDestroy()
}

package com.zentezo.hy.live.component.roomGift.effectGift.rds.contract

import com.zentezo.hy.basic.temp.live.bean.LiveGiftEffect
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

/**
 * 接收特效回调
 */
interface LiveIEffectRdsReceiverEffectContract {

    /**
     * 发送送礼特效
     * @param traceId 追踪id
     * @param liveId 直播id
     * @param liveGiftEffect 礼物特效信息
     */
    fun onSendEffect(traceId: String?, liveId: Long, liveGiftEffect: LiveGiftEffect?)

    /**
     * 接收到送礼特效
     * @param traceId 追踪id
     * @param liveId 直播id
     * @param isFromPush 是否来源于Push
     * @param liveGiftEffect 礼物特效信息
     */
    fun onReceiveEffect(traceId: String?, liveId: Long, isFromPush: Boolean, liveGiftEffect: LZModelsPtlbuf.liveGiftEffect?)

    /**
     * 接收到特效包
     * @param traceId 追踪id
     * @param liveId 直播id
     * @param liveWebPackage 特效信息
     */
    fun onReceiveEffect(traceId: String?, liveId: Long, liveWebPackage: LZModelsPtlbuf.liveWebPackage?)
}

/*
 * Declares a float screen data source that callers configure with liveID and performanceID and
 * give a data callback. Callers drive it through start, pause, resume and stop polling. updatePush
 * is the entry for pushed version info alongside the polling channel.
 */
package com.zentezo.hy.live.component.roomGift.smallEffect.service.contract

import com.zentezo.hy.live.component.roomGift.smallEffect.bean.LiveFloatScreenRespData
import fm.lizhi.commons.amusement.protocol.radar.bean.PushPollingDataVersionInfo

/**
 * 浮屏数据获取(双通道拉取，包括轮询/推送双方式)
 */
interface LiveRoomGiftSmallEffectFloatScreenContract {

    companion object {
        const val TAG = "LiveRoomGiftSmallEffectFloatScreenContract"
    }

    /**
     * 数据回调
     */
    fun setRequestCallback(callback: ((data: LiveFloatScreenRespData) -> Unit)?)

    var liveID: Long

    var performanceID: String?

    /**
     * 清除
     */
    fun clear()

    fun onDestroy()

    /**
     * 暂停轮询
     */
    fun pausePolling()

    /**
     * 继续轮询
     */
    fun resumePolling()

    /**
     * 启动轮询
     */
    fun startPolling()

    /**
     * 停止轮询
     */
    fun stopPolling()

    /**
     * 更新推送数据
     */
    fun updatePush(data: PushPollingDataVersionInfo)
}

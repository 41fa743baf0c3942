/*
 * Declares the view-model calls that switch a room's call mode, seat layout or anonymous mode.
 * Each call takes the room id and an integer code, and may pass its typed response to an optional
 * callback.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm

import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse

interface LiveICallModelViewModel {

    /**
     * 房间麦模式切换
     */
    fun fetchLiveSeatCallModeOperate(liveId: Long, micMode: Int, callback: ((LiveSeatCallModeResponse) -> Unit)?)

    /**
     * 麦位布局样式切换
     */
    fun fetchLiveSeatLayoutOperate(liveId: Long, layout: Int, callback: Function1<LiveSeatStyleResponse, Unit>?)

    /**
     * 切换直播间匿名模式
     */
    fun switchLiveAnonymousModeOperate(liveId: Long, operateType: Int, callback: Function1<LiveLanmeBexAnonymousModeResponse, Unit>?)
}

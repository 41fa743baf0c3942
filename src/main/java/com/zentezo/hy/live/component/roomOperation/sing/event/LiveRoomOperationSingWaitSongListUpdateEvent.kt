/*
 * An EventBus event that signals the wait-song list changed, optionally carrying a converted
 * polling snapshot. The no-argument post sends it empty, while the other post converts raw polling
 * data first.
 */
package com.zentezo.hy.live.component.roomOperation.sing.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.roomOperation.sing.network.model.LiveRoomOperationSingPollingInfoBizModel
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData
import org.greenrobot.eventbus.EventBus

class LiveRoomOperationSingWaitSongListUpdateEvent() {
    /**
     * Stays null when sent through the no-argument post, so subscribers must handle a missing
     * snapshot and refetch if they need data.
     */
    var pollingInfo: LiveRoomOperationSingPollingInfoBizModel? = null

    companion object {
        @JvmStatic
        fun post() {
            MethodTracer.i(5995)
            EventBus.getDefault().post(LiveRoomOperationSingWaitSongListUpdateEvent())
            MethodTracer.o(5995)
        }

        @JvmStatic
        fun post(data: MelnoRixPollingData?) {
            MethodTracer.i(5996)
            EventBus.getDefault().post(
                LiveRoomOperationSingWaitSongListUpdateEvent().apply {
                    // Conversion runs even when data is null, so the event always carries whatever
                    // the converter returns for that input.
                    pollingInfo = LiveRoomOperationSingPollingInfoBizModel.from(data)
                }
            )
            MethodTracer.o(5996)
        }
    }
}

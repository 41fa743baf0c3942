/*
 * Bean for one sing-room polling result: the seconds to wait before the next poll, the queue count
 * and waiting song records, the record being sung now and the room's stage code. @Keep stops code
 * shrinking from removing or renaming it.
 */
package com.zentezo.hy.live.service.roomSing.bean

import androidx.annotation.Keep
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

@Keep
class MelnoRixPollingData {

    /**
     * 下次请求的间隔时间秒
     */
    var interval: Int? = 2

    /**
     * 排队人数
     */
    var waitingSingCount: Int? = 0

    /**
     * 排队等待送点歌的信息列表
     */
    var waitingSingSongList: List<MelnoRixRecord>? = null

    /**
     * 正在麦上演唱中的数据
     */
    var singingInfo: MelnoRixRecord? = null

    /**
     * 当前房间的环节状态，具体查看[LiveRoomSingStageState]
     */
    var stageState: Int = LiveRoomSingStageState.SING_STAGE_STATE_DEFAULT

    override fun toString(): String {
        MethodTracer.i(13281)
        // Nested records print through their own toString, and null ones appear as null.
        val string = "MelnoRixPollingData(interval=$interval, waitingSingCount=$waitingSingCount, waitingSingSongList=${waitingSingSongList?.toString()}, singingInfo=${singingInfo?.toString()}, stageState=$stageState)"
        MethodTracer.o(13281)
        return string
    }

}

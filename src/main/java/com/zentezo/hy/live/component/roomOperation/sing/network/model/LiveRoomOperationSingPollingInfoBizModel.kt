/*
 * Turns a sing-room polling result into one model with the poll interval, waiting count, waiting
 * song list, current singing info and stage state. One factory reads the network response, whose
 * data sits under its heart field, and the other reads the service-side polling data. Both convert
 * each waiting entry and the singing info through the sibling models' from methods.
 */
package com.zentezo.hy.live.component.roomOperation.sing.network.model

import com.zentezo.hy.live.service.roomSing.bean.LiveRoomSingStageState
import com.zentezo.hy.live.service.roomSing.bean.MelnoRixPollingData
import fm.lizhi.hy.live.protocol.service.ResponseGetSingRoomPolling

/**
 * 歌单等待和演唱信息
 */
class LiveRoomOperationSingPollingInfoBizModel {
    // 轮询间隔(秒）
    var interval: Int? = 2

    // 等待人数
    var waitingSingCount: Int? = 0

    // 等待演唱歌单
    var waitingSingSongList: List<LiveRoomOperationSingSongWaitInfoBizModel>? = null

    // 演唱歌单信息
    var singingInfo: LiveRoomOperationSingInfoBizModel? = null

    // 歌单阶段 LiveRoomSingStageState
    var stageState: Int = LiveRoomSingStageState.SING_STAGE_STATE_DEFAULT

    /**
     * Nested models print through their own toString, and a null list or singing info prints as
     * null.
     */
    override fun toString(): String {
        return "LiveRoomOperationSingPollingInfoBizModel(interval=$interval, waitingSingCount=$waitingSingCount, waitingSingSongList=${waitingSingSongList?.toString()}, singingInfo=${singingInfo?.toString()}, stageState=$stageState)"
    }

    companion object{
        fun from(response: ResponseGetSingRoomPolling?): LiveRoomOperationSingPollingInfoBizModel{
            val bizModel = LiveRoomOperationSingPollingInfoBizModel()
            if(null != response){
                val vHeart = response.heart
                // With no response or no heart, the result keeps interval 2, count 0, a null list
                // and null singing info.
                if(null != vHeart){
                    bizModel.interval = vHeart.interval
                    bizModel.waitingSingCount = vHeart.waitingSingCount
                    bizModel.singingInfo = LiveRoomOperationSingInfoBizModel.from(vHeart.singingInfo)
                    val waitingList = vHeart.waitingSingSongList
                    // A fresh list is built even when the source list is null, so a present heart
                    // yields an empty, non-null waitingSingSongList, and three source entries
                    // yield three converted entries in the same order.
                    val list = ArrayList<LiveRoomOperationSingSongWaitInfoBizModel>()
                    waitingList?.forEach {
                        list.add(LiveRoomOperationSingSongWaitInfoBizModel.from(it))
                    }
                    bizModel.waitingSingSongList = list
                    // A null stage falls back to the literal 0, not to the declared default
                    // constant.
                    bizModel.stageState = vHeart.stageState ?: 0
                }
            }
            return bizModel
        }

        fun from(info: MelnoRixPollingData?): LiveRoomOperationSingPollingInfoBizModel{
            val bizModel = LiveRoomOperationSingPollingInfoBizModel()
            if(null != info){
                // Interval, count and stageState are copied here without any fallback, replacing
                // the defaults with whatever the source holds.
                bizModel.interval = info.interval
                bizModel.waitingSingCount = info.waitingSingCount
                val waitingList = info.waitingSingSongList
                val list = ArrayList<LiveRoomOperationSingSongWaitInfoBizModel>()
                waitingList?.forEach {
                    list.add(LiveRoomOperationSingSongWaitInfoBizModel.from(it))
                }
                bizModel.waitingSingSongList = list
                bizModel.singingInfo = LiveRoomOperationSingInfoBizModel.from(info.singingInfo)
                bizModel.stageState = info.stageState
            }
            return bizModel
        }
    }
}

package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.contract

import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKDurationGroupBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKInviteBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomGroupBizModel

/**
 * 跨房 PK 网络接口。The PK operations (accept, cancel, end, mic, refuse, surrender) hand the
 * pk match id of the reply to their contract; an invalid live or pk id sends nothing and calls
 * nothing back.
 */
interface LiveRoomOperationCrossRoomPKNetworkContract {

    /**
     * 获取跨场 PK 时长
     */
    fun getPkDuration(liveId: Long, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKDurationGroupBizModel>)

    /**
     * 获取 PK 粉丝团房间列表
     */
    fun getPkFamilyRoom(liveId: Long, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>)

    /**
     * 接受 PK 邀请
     */
    fun pkAccept(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 取消 PK 邀请
     */
    fun pkCancelInvite(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 结束 PK
     */
    fun pkEnd(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 发起 PK 邀请, pkMode being the chosen duration id
     */
    fun pkInvite(liveId: Long, otherLiveId: Long, pkMode: Int, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKInviteBizModel>)

    /**
     * PK 上下麦操作
     */
    fun pkMicOperation(onMic: Boolean, liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 获取 PK 轮询数据
     */
    fun pkPolling(liveId: Long, pkId: Long, pollingParam: String?, call: CommonArchitectureNetworkCallbackContract<LiveRoomOperationCrossRoomPKPollBizModel>)

    /**
     * 拒绝 PK 邀请
     */
    fun pkRefuse(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 认输 PK
     */
    fun pkSurrender(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>)

    /**
     * 搜索 PK 房间列表
     */
    fun searchPkRoom(liveId: Long, band: String, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>)
}

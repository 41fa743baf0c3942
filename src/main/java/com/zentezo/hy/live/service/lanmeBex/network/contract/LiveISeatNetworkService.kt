/*
 * Declares the asynchronous network contract for live-room seat operations. Each method takes a
 * room or user id, usually with an integer code for a mode, layout, operation or seat, and returns
 * Unit. Results come back only through the callbacks, never as a return value, so callers must act
 * on the response inside the callback they pass. The interface extends LiveINetworkService, so
 * implementations also carry that contract.
 */
package com.zentezo.hy.live.service.lanmeBex.network.contract

import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.live.component.common.contract.LiveINetworkService
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveFunModeWaitingUsersPollingResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveGuestSeatManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHandleRoomHostResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallCloseResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveMicNumOperateResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatGuestManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatLockResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse

/**
 * Implementers must honour the different callback shapes. getBannerInfo, requestInviteUpMic and
 * upMicOperation accept null callbacks, while the remaining success callbacks are non-null.
 * fetchTakeAShotAsync may hand its callback a null response. requestLiveWaitingUsersPolling pairs
 * its success callback with an optional onError that receives a Throwable and an optional
 * onComplete. upMicOperation reports only success or failure and passes no response.
 * fetchLiveSeatCallModeOperate has the same parameters as the view-model method of that name, but
 * here its callback cannot be null.
 */
interface LiveISeatNetworkService : LiveINetworkService {

    /**
     * 麦位布局样式切换
     */
    fun fetchLiveRoomSeatStyleOperate(liveId: Long, layout: Int, callback: Function1<LiveSeatStyleResponse, Unit>)

    /**
     * 房间麦模式切换
     */
    fun fetchLiveSeatCallModeOperate(liveId: Long, micMode: Int, callback: Function1<LiveSeatCallModeResponse, Unit>)

    /**
     * 拍一拍目标用户
     */
    fun fetchTakeAShotAsync(liveId: Long, source: Int, targetUserId: Long, callback: Function1<LiveUserRelationPatRecordResponse?, Unit>)

    /**
     * 获取Banner信息
     */
    fun getBannerInfo(liveId: Long, liveCallback: Function1<List<BasicBannerBean>, Unit>?)

    /**
     * 拒绝上麦邀请
     */
    fun refuseInviteOnCall(type: Int, callback: Function1<LiveInviteOnCallCloseResponse, Unit>)

    /**
     * 转让或删除房间管理员
     */
    fun requestChangeHostPermission(targetUserId: Long, isSetHost: Boolean, callback: Function1<LiveHandleRoomHostResponse, Unit>)

    /**
     * 邀请上麦逻辑
     */
    fun requestInviteUpMic(liveId: Long, targetIds: List<Long>, type: Int, callback: Function1<LiveInviteOnCallResponse, Unit>?)

    /**
     * 自由上下麦调整麦位
     */
    fun requestLiveFreeCallMicOrChange(liveId: Long, originMicNum: Int, targetMicNum: Int, emptyMic: Int, callback: Function1<LiveMicNumOperateResponse, Unit>)

    /**
     * 直播间管理座位
     */
    fun requestLiveGuestSeatOperation(liveId: Long, operation: Int, callback: Function1<LiveGuestSeatManageResponse, Unit>)

    /**
     * 直播间座位控制接口
     */
    fun requestLiveLockSeat(liveId: Long, operation: Int, seat: Int, callback: Function1<LiveSeatLockResponse, Unit>)

    /**
     * 管理员管理嘉宾
     */
    fun requestLiveManagerSeatGuest(liveId: Long, operation: Int, targetUserId: Long, callback: Function1<LiveSeatGuestManageResponse, Unit>)

    /**
     * 轮询当前申请上麦用户
     */
    fun requestLiveWaitingUsersPolling(liveId: Long, performanceId: String, timestamp: Long, callback: Function1<LiveFunModeWaitingUsersPollingResponse, Unit>, onError: Function1<Throwable, Unit>?, onComplete: Function0<Unit>?)

    /**
     * 用户上麦下麦申请操作
     */
    fun upMicOperation(liveId: Long, operation: Int, callback: Function0<Unit>?, errorCallback: Function0<Unit>?)

}

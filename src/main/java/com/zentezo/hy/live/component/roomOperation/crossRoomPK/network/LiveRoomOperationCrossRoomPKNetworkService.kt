package com.zentezo.hy.live.component.roomOperation.crossRoomPK.network

import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallContract
import com.zentezo.hy.common.architecture.network.CommonArchitectureNetworkCallbackContract
import com.zentezo.hy.common.idl.CommonIDLMethodCallback
import com.zentezo.hy.common.idl.withConfig
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.contract.LiveRoomOperationCrossRoomPKNetworkContract
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKDurationGroupBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKInviteBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKPollBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.network.model.LiveRoomOperationCrossRoomPKRoomGroupBizModel
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.CrossRoomPkStatReporter
import com.zentezo.hy.live.component.roomOperation.crossRoomPK.util.LiveRoomOperationCrossRoomPKLogUtil
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestGetLivePkTime
import fm.lizhi.hy.live.protocol.service.RequestGetPkFamilyRoom
import fm.lizhi.hy.live.protocol.service.RequestPkOperate
import fm.lizhi.hy.live.protocol.service.RequestPkPolling
import fm.lizhi.hy.live.protocol.service.RequestSearchPkRoom
import fm.lizhi.hy.live.protocol.service.ResponseGetLivePkTime
import fm.lizhi.hy.live.protocol.service.ResponseGetPkFamilyRoom
import fm.lizhi.hy.live.protocol.service.ResponsePkOperate
import fm.lizhi.hy.live.protocol.service.ResponsePkPolling
import fm.lizhi.hy.live.protocol.service.ResponseSearchPkRoom

class LiveRoomOperationCrossRoomPKNetworkService : LiveRoomOperationCrossRoomPKNetworkContract {

    companion object {}

    /**
     * 直播服务协议 [LiveServiceClient]
     */
    private val liveServiceClient by lazy {
        // Created on first request, so withConfig runs once and every later call shares the
        // configured client.
        LiveServiceClient().withConfig()
    }

    /**
     * 直播间 ID 参数检查是否合法
     */
    fun Long.isLiveIdValid(): Boolean {
        // Zero and negative IDs are rejected and logged, and callers then return before sending
        // anything.
        if (this <= 0) {
            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().logInfoWithArgs("LiveRoomOperationCrossRoomPKNetworkService", "checkLiveIdValid", "直播间 ID 参数不合法, liveId = $this")
            return false
        }
        return true
    }

    /**
     * PK ID 参数检查是否合法
     */
    fun Long.isPkIdValid(): Boolean {
        if (this <= 0) {
            LiveRoomOperationCrossRoomPKLogUtil.getLogProvider().logInfoWithArgs("LiveRoomOperationCrossRoomPKNetworkService", "checkPkIdValid", "PK ID 参数不合法, pkId = $this")
            return false
        }
        return true
    }

    /**
     * 发送 PK 的操作协议
     * @param liveId 直播间 ID - 邀请者直播间 ID
     * @param otherLiveId 对端直播间 ID - 被邀请方直播间 ID
     * @param pkId pk ID
     */
    private fun sendPkOperate(
        liveId: Long = 0L,
        otherLiveId: Long = 0L,
        pkId: Long = 0L,
        pkMode: Int = 0,
        operation: Int = 0,
        contract: CommonArchitectureNetworkCallContract<Long>
    ) {
        // live id 和 pk id 都要检查参数合法性
        if (!liveId.isLiveIdValid() || !pkId.isPkIdValid()) return

        // Reaching here means both IDs are positive. When either check above fails, nothing is
        // sent or reported and the contract is never called back.
        val operate = RequestPkOperate(
            liveId,
            otherLiveId,
            pkId,
            pkMode,
            operation
        )

        // 上报PK操作日志
        CrossRoomPkStatReporter.reportPkOperation(liveId, otherLiveId, pkId, pkMode, operation)

        // The report is made before the call, so an operation is reported even if the server later
        // fails it.
        liveServiceClient.pkOperate(operate, PkOperateCallback(contract))
    }

    /**
     * 获取跨场 PK 时长
     * @param liveId 直播间 ID
     * @param call 网络请求回调契约
     */
    override fun getPkDuration(liveId: Long, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKDurationGroupBizModel>) {
        val duration = RequestGetLivePkTime(liveId)
        liveServiceClient.getLivePkTime(duration, PkTimeCallback(call))
    }

    /**
     * 获取 PK 粉丝团房间列表
     * @param liveId 直播间 ID
     * @param call 网络请求回调契约
     */
    override fun getPkFamilyRoom(liveId: Long, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>) {
        val request = RequestGetPkFamilyRoom(liveId)
        liveServiceClient.getPkFamilyRoom(request, PkFamilyRoomCallback(contract = call))
    }

    /**
     * 接受 PK 邀请
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkAccept(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(liveId, pkId = pkId, operation = 3, contract = call)
    }

    /**
     * 取消 PK 邀请
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkCancelInvite(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(liveId, pkId = pkId, operation = 2, contract = call)
    }

    /**
     * 结束 PK
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkEnd(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(liveId, pkId = pkId, operation = 6, contract = call)
    }

    /**
     * 发起 PK 邀请
     * @param liveId 直播间 ID - 发起邀请的直播间 ID
     * @param otherLiveId 对端直播间 ID - 被邀请方直播间 ID
     * @param pkMode PK 模式
     * @param call 网络请求回调契约
     */
    override fun pkInvite(liveId: Long, otherLiveId: Long, pkMode: Int, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKInviteBizModel>) {
        // Invite does not go through sendPkOperate because no PK exists yet: pkId is 0 and would
        // fail isPkIdValid. Only liveId is checked and otherLiveId is sent as given. On an invalid
        // liveId nothing is sent and the contract gets no callback.
        if (!liveId.isLiveIdValid()) return

        // Operation 1 is invite. The other codes used in this class are 2 cancel, 3 accept, 4
        // refuse, 5 surrender, 6 end, 7 on mic and 8 off mic. For all of those, sendPkOperate
        // leaves otherLiveId and pkMode at 0.
        val operate = RequestPkOperate(
            liveId,
            otherLiveId,
            0L,
            pkMode,
            1
        )

        // 上报PK操作日志
        CrossRoomPkStatReporter.reportPkOperation(liveId, otherLiveId, 0L, pkMode, 1)

        // PkInviteCallback turns the reply into an invite model, where the other operations pass
        // on only pkMatchId.
        liveServiceClient.pkOperate(operate, PkInviteCallback(contract = call))
    }

    /**
     * PK 上下麦操作
     * @param onMic true -> 上麦，false -> 下麦
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkMicOperation(onMic: Boolean, liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(
            liveId,
            pkId = pkId,
            operation = if (onMic) 7 else 8,
            contract = call
        )
    }

    /**
     * 获取 PK 轮询数据
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param pollingParam 轮询数据
     * @param call 网络请求回调契约
     */
    override fun pkPolling(liveId: Long, pkId: Long, pollingParam: String?, call: CommonArchitectureNetworkCallbackContract<LiveRoomOperationCrossRoomPKPollBizModel>) {
        // This is the same early return as sendPkOperate. With an invalid ID, no request is made
        // and neither onSuccess nor onFailure is called.
        if (!liveId.isLiveIdValid() || !pkId.isPkIdValid()) return
        // pollingParam may be null and is passed to the request as given.
        val pkJPolling = RequestPkPolling(
            liveId,
            pkId,
            pollingParam
        )
        liveServiceClient.pkPolling(pkJPolling, PkPollingCallback(call))
    }

    /**
     * 拒绝 PK 邀请
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkRefuse(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(liveId, pkId = pkId, operation = 4, contract = call)
    }

    /**
     * 认输 PK
     * @param liveId 直播间 ID
     * @param pkId pk ID
     * @param call 网络请求回调契约
     */
    override fun pkSurrender(liveId: Long, pkId: Long, call: CommonArchitectureNetworkCallContract<Long>) {
        sendPkOperate(liveId, pkId = pkId, operation = 5, contract = call)
    }

    /**
     * 搜索 PK 房间列表
     * @param liveId 直播间 ID
     * @param band 搜索参数
     * @param call 网络请求回调契约
     */
    override fun searchPkRoom(liveId: Long, band: String, call: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>) {
        val searchPkRequest = RequestSearchPkRoom(
            liveId,
            band
        )

        liveServiceClient.searchPkRoom(searchPkRequest, SearchPkRoomCallback(contract = call))
    }

    // region 网络请求结果回调
    class PkTimeCallback(private val contract: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKDurationGroupBizModel>) : CommonIDLMethodCallback<ResponseGetLivePkTime> {
        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onResult(false, code = resultCode, failureReason = msg)
        }

        override fun onResultSuccess(result: ResponseGetLivePkTime) {
            contract.onResult(true, data = LiveRoomOperationCrossRoomPKDurationGroupBizModel.from(result))
        }
    }

    class PkFamilyRoomCallback(private val contract: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>) : CommonIDLMethodCallback<ResponseGetPkFamilyRoom> {

        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onResult(false, code = resultCode, failureReason = msg)
        }

        override fun onResultSuccess(result: ResponseGetPkFamilyRoom) {
            contract.onResult(true, data = LiveRoomOperationCrossRoomPKRoomGroupBizModel.from(result))
        }

    }

    class PkInviteCallback(private val contract: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKInviteBizModel>) : CommonIDLMethodCallback<ResponsePkOperate> {
        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onResult(false, code = resultCode, failureReason = msg)
        }

        override fun onResultSuccess(result: ResponsePkOperate) {
            contract.onResult(true, data = LiveRoomOperationCrossRoomPKInviteBizModel.from(result))
        }

    }

    class PkOperateCallback(private val contract: CommonArchitectureNetworkCallContract<Long>) : CommonIDLMethodCallback<ResponsePkOperate> {
        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onResult(false, code = resultCode, failureReason = msg)
        }

        override fun onResultSuccess(result: ResponsePkOperate) {
            // Only pkMatchId reaches the contract, and the rest of the reply is not passed on.
            contract.onResult(true, data = result.pkMatchId)
        }
    }

    /**
     * Polling reports through onSuccess and onFailure, where the other callbacks use
     * onResult.
     */
    class PkPollingCallback(private val contract: CommonArchitectureNetworkCallbackContract<LiveRoomOperationCrossRoomPKPollBizModel>) : CommonIDLMethodCallback<ResponsePkPolling> {
        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onFailure(resultCode, msg)
        }

        override fun onResultSuccess(result: ResponsePkPolling) {
            val bizModel = LiveRoomOperationCrossRoomPKPollBizModel.from(result)
            // A prompt is shown only when the reply has invite-waiting data that carries a prompt.
            // It is shown before the contract receives the model.
            bizModel.pkInviteWaitingData?.bizPrompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            contract.onSuccess(bizModel)
        }
    }

    class SearchPkRoomCallback(private val contract: CommonArchitectureNetworkCallContract<LiveRoomOperationCrossRoomPKRoomGroupBizModel>) : CommonIDLMethodCallback<ResponseSearchPkRoom> {
        override fun onResultFail(resultCode: Int, msg: String) {
            contract.onResult(false, code = resultCode, failureReason = msg)
        }

        override fun onResultSuccess(result: ResponseSearchPkRoom) {
            contract.onResult(true, data = LiveRoomOperationCrossRoomPKRoomGroupBizModel.from(result))
        }
    }

    // endregion
}

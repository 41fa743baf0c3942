/*
 * Wraps the live room's seat operations (seat layout and call mode, pats, panel banners, mic
 * invites, host permission, mic count, guest and lock actions, waiting-list polling, going up on
 * the mic) behind callback-style methods. Each method gets a request from one of the lazily
 * created repositories or models, or from the service client, and passes the protocol response
 * through SeatResponseMapper before handing the result to the caller. The repositories and models
 * are created on first use and shared by every later call on the same service instance. Rx
 * requests are subscribed with a LiveBaseObserver bound to this service, and the banner request
 * reports back through BannerInfoCallback.
 */
package com.zentezo.hy.live.service.lanmeBex.network

import app.live.convert.SeatResponseMapper
import com.zentezo.hy.common.idl.withConfig
import app.live.seat.LiveFunCallListModel
import app.live.seat.LiveFunModeSeatModel
import app.live.seat.LiveSeatGuestModel
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.basic.utils.PromptUtil
import com.zentezo.hy.live.component.common.base.LiveBaseNetworkService
import com.zentezo.hy.live.component.common.base.LiveBaseObserver
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveFunModeWaitingUsersPollingResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveGuestSeatManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveHandleRoomHostResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallCloseResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveInviteOnCallResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveMicNumOperateResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatGuestManageResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatLockResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.LiveIFunModeRepository
import com.zentezo.hy.live.service.lanmeBex.mvp.repository.impl.LiveFunModeRepository
import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.RoomSeatUpdateRepository
import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.LanmeBexRepository
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService
import com.zentezo.itnet.lthrift.service.ITResponse
import com.zentezo.itnet.lthrift.service.MethodCallback
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPInviteOnCall
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPInviteOnCallClose
import com.zentezo.zalnera.ZalneRaBusiness.ResponseRoomMicNumOperate
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunHandleRoomHost
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeGuestOperation
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeLockSeat
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeManageGuest
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveFunModeWaitingUsersPolling
import fm.lizhi.hy.live.protocol.service.LiveServiceClient
import fm.lizhi.hy.live.protocol.service.RequestLiveGetSeatManagementPanelBanner
import fm.lizhi.hy.live.protocol.service.ResponseLiveGetSeatManagementPanelBanner
import scheduler.SchedulerProvider

/**
 * 麦位相关网络接口服务：上下麦、锁麦、设置主持人权限、邀请连麦等。
 */
class LiveSeatNetworkService : LiveBaseNetworkService(), LiveISeatNetworkService {

    // 抢麦请求仓库
    val mLiveTakeAShotRepository: RoomSeatUpdateRepository by lazy {
        // Created on first access; only fetchTakeAShotAsync uses it here.
        RoomSeatUpdateRepository()
    }

    /**
     * 娱乐模式管理来自麦上用户的请求
     */
    val mLiveFunModeGuestSeatManagerModel: LiveFunModeSeatModel by lazy {
        // Shared by requestLiveFreeCallMicOrChange and requestLiveGuestSeatOperation, so both go
        // through the same model instance.
        LiveFunModeSeatModel()
    }
    /**
     * 主持人请求麦位等待的用户列表
     */
    val mLiveFunModeWaitingUsersPollingModel: LiveFunCallListModel by lazy {
        // Used only by requestLiveWaitingUsersPolling.
        LiveFunCallListModel()
    }

    /**
     * 娱乐模式麦上嘉宾管理（锁麦、管理嘉宾、主持人权限）
     */
    val mLiveFunModeSeatGuestManagerModel: LiveSeatGuestModel by lazy {
        // Shared by requestChangeHostPermission, requestLiveLockSeat and
        // requestLiveManagerSeatGuest.
        LiveSeatGuestModel()
    }
    /**
     * 呼叫模式的数据请求仓库
     */
    val mLiveFunCallModeRepository: LanmeBexRepository by lazy {
        // Supplies the requests for both the seat layout fetch and the call mode fetch.
        LanmeBexRepository()
    }


    /**
     * 娱乐模式请求仓库（邀请上麦、拒绝邀请、上麦操作）
     */
    val mLiveFunModeRepository: LiveIFunModeRepository by lazy {
        // Serves refuseInviteOnCall, requestInviteUpMic and upMicOperation.
        LiveFunModeRepository()
    }

    /**
     * Configured through withConfig on first access and used only by getBannerInfo.
     */
    private val liveServiceClient: LiveServiceClient by lazy {
        LiveServiceClient().withConfig()
    }

    /**
     * Hands the repository request to the inherited fetch helper; the second lambda is empty, so
     * the caller's callback runs only from the success lambda.
     */
    override fun fetchLiveRoomSeatStyleOperate(roomId: Long, mode: Int, callback: (response: LiveSeatStyleResponse) -> Unit) {
        fetch(mLiveFunCallModeRepository.fetchSeatList(roomId, mode), {
            // The response arrives as a builder and must be built before SeatResponseMapper can
            // read it.
            val response = it.build()
            val seatStyleResponse = SeatResponseMapper.convertLayoutOperate(response)
            callback.invoke(seatStyleResponse)
        }, { })
    }

    /**
     * Like the layout operate above, the built response is mapped before the callback gets it.
     */
    override fun fetchLiveSeatCallModeOperate(roomId: Long, mode: Int, callback: (response: LiveSeatCallModeResponse) -> Unit) {
        // Uses fetchSeatInfo rather than fetchSeatList, with the same roomId and mode pair as the
        // layout operate.
        fetch(mLiveFunCallModeRepository.fetchSeatInfo(roomId, mode), { callback.invoke(SeatResponseMapper.convertMicModeOperate(it.build())) },
            { })
    }

    /**
     * The callback type allows a null result, and the mapper output is passed through without a
     * null check.
     */
    override fun fetchTakeAShotAsync(roomId: Long, roomSeatIndex: Int, seat: Long, callback: ((LiveUserRelationPatRecordResponse?) -> Unit)) {
        // Arguments go to requestPat in seat, index, room order, which is the reverse of this
        // method's parameter order.
        fetch(mLiveTakeAShotRepository.requestPat(seat, roomSeatIndex, roomId),
            { callback.invoke(SeatResponseMapper.convertPat(it.build())) }, { })
    }

    companion object {}

    /**
     * The callback is nullable, and BannerInfoCallback checks it before each use.
     */
    override fun getBannerInfo(roomId: Long, callback: ((List<BasicBannerBean>) -> Unit)?) {
        val request = RequestLiveGetSeatManagementPanelBanner(roomId)
        // Results come back through BannerInfoCallback, not through an Rx observer like the other
        // requests.
        liveServiceClient.liveGetSeatManagementPanelBanner(request, BannerInfoCallback(callback))
    }

    override fun refuseInviteOnCall(inviteId: Int, callback: (response: LiveInviteOnCallCloseResponse) -> Unit) {
        // Both subscribing and observing use the scheduler from SchedulerProvider, so the callback
        // runs on that scheduler.
        mLiveFunModeRepository.refuseInviteOnCall(inviteId)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object :
                LiveBaseObserver<ResponsePPInviteOnCallClose>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponsePPInviteOnCallClose) {
                    // Only successful responses that reach handleResponse are mapped; error
                    // handling is left to LiveBaseObserver.
                    callback.invoke(SeatResponseMapper.convertInviteOnCallClose(resp))
                }

            })
    }

    override fun requestChangeHostPermission(roomId: Long, isOpenHostMicPermis: Boolean, callback: (response: LiveHandleRoomHostResponse) -> Unit) {
        // isOpenHostMicPermis is forwarded unchanged; the flag's meaning is decided by the model
        // and the server.
        mLiveFunModeSeatGuestManagerModel.requestChangeHostPermission(roomId, isOpenHostMicPermis)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object :
                LiveBaseObserver<ResponseLiveFunHandleRoomHost>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseLiveFunHandleRoomHost) {
                    callback.invoke(SeatResponseMapper.convertHandleRoomHost(resp))
                }

            })
    }

    /**
     * The callback is optional; when it is null, the request is still sent and the response is
     * discarded.
     */
    override fun requestInviteUpMic(roomId: Long, targetIds: List<Long>, allowToApply: Int, callback: ((response: LiveInviteOnCallResponse) -> Unit)?) {
        // Only the observe scheduler is set here; the subscribe scheduler is whatever the
        // repository's stream uses.
        mLiveFunModeRepository.requestInviteUpMic(roomId, targetIds, allowToApply)
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponsePPInviteOnCall>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponsePPInviteOnCall) {

                    callback?.invoke(SeatResponseMapper.convertInviteOnCall(resp))
                }

            })
    }


    /**
     * operation, num and micMode are passed through to the model exactly as received.
     */
    override fun requestLiveFreeCallMicOrChange(roomId: Long, operation: Int, num: Int, micMode: Int, callback: (response: LiveMicNumOperateResponse) -> Unit) {

        mLiveFunModeGuestSeatManagerModel.fetchLiveFreeCallMicOrChange(roomId, operation, num, micMode)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseRoomMicNumOperate>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseRoomMicNumOperate) {

                    callback.invoke(SeatResponseMapper.convertMicNumOperate(resp))
                }
            })

    }

    override fun requestLiveGuestSeatOperation(roomId: Long, operation: Int, callback: (response: LiveGuestSeatManageResponse) -> Unit) {
        // Goes through the seat model, while upMicOperation sends a request of the same name
        // through mLiveFunModeRepository.
        mLiveFunModeGuestSeatManagerModel.fetchLiveGuestSeatOperation(roomId, operation)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseLiveFunModeGuestOperation>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseLiveFunModeGuestOperation) {

                    callback.invoke(SeatResponseMapper.convertGuestOperation(resp))
                }

            })
    }

    override fun requestLiveLockSeat(roomId: Long, operation: Int, seat: Int, callback: (response: LiveSeatLockResponse) -> Unit) {
        // seat is the seat index as an Int, unlike the Long seat parameter of fetchTakeAShotAsync.
        mLiveFunModeSeatGuestManagerModel.requestLockSeat(roomId, operation, seat)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseLiveFunModeLockSeat>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseLiveFunModeLockSeat) {

                    callback.invoke(SeatResponseMapper.convertLockSeat(resp))
                }

            })

    }

    override fun requestLiveManagerSeatGuest(roomId: Long, operation: Int, guest: Long, callback: (response: LiveSeatGuestManageResponse) -> Unit) {
        // guest identifies the target user as a Long and is forwarded with the operation code.
        mLiveFunModeSeatGuestManagerModel.requestLiveManagerSeatGuest(roomId, operation, guest)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseLiveFunModeManageGuest>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseLiveFunModeManageGuest) {

                    callback.invoke(SeatResponseMapper.convertManageGuest(resp))
                }

            })

    }

    /**
     * This is the only method here that gives the caller optional error and completion hooks
     * besides the result callback.
     */
    override fun requestLiveWaitingUsersPolling(roomId: Long, performanceId: String, seq: Long, callback: (response: LiveFunModeWaitingUsersPollingResponse) -> Unit, errorCallback: ((Throwable) -> Unit)?, completeCallback: (() -> Unit)?) {
        // seq and performanceId are forwarded as given, so each polling round has to supply its
        // own values.
        mLiveFunModeWaitingUsersPollingModel.requestLiveWaitingUsersPolling(roomId, performanceId, seq)
            .subscribeOn(SchedulerProvider.scheduler())
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseLiveFunModeWaitingUsersPolling>(this@LiveSeatNetworkService) {
                override fun handleResponse(resp: ResponseLiveFunModeWaitingUsersPolling) {

                    callback.invoke(SeatResponseMapper.convertWaitingUsersPolling(resp))
                }

                override fun onError(e: Throwable) {
                    // The caller's error hook runs before the base observer's own error handling.
                    errorCallback?.invoke(e)
                    super.onError(e)
                }

                override fun onComplete() {
                    // The completion hook also runs before the base class, so the caller can act
                    // before the base's completion logic.
                    completeCallback?.invoke()
                    super.onComplete()
                }


            })
    }

    /**
     * success runs only when the server returns rcode 0; callback runs on a non-zero rcode or on a
     * stream error, so it works as the failure path.
     */
    override fun upMicOperation(roomId: Long, operation: Int, success: (() -> Unit)?, callback: (() -> Unit)?) {
        mLiveFunModeRepository.requestLiveGuestSeatOperation(roomId, operation)
            .observeOn(SchedulerProvider.scheduler())
            .subscribe(object : LiveBaseObserver<ResponseLiveFunModeGuestOperation>(this@LiveSeatNetworkService) {

                override fun onError(e: Throwable) {
                    // Here the base error handling runs first and the failure callback runs after
                    // it, the reverse of the polling observer's order.
                    super.onError(e)
                    callback?.invoke()
                }

                override fun handleResponse(resp: ResponseLiveFunModeGuestOperation) {
                    val response = SeatResponseMapper.convertGuestOperation(resp)
                    // Any prompt is shown before rcode is checked, so the user sees it whether the
                    // operation succeeded or not.
                    if (response.hasPrompt()) {
                        response.prompt?.showPrompt()
                    }
                    // For example, rcode 0 calls success, and rcode 1 calls callback instead.
                    if (response.rcode == 0) {
                        success?.invoke()
                    } else {
                        callback?.invoke()
                    }
                }
            })
    }

    /**
     * Adapts the service client's MethodCallback to the caller's list callback and logs under the
     * LiveSeatNetworkService tag.
     */
    class BannerInfoCallback(private val callback: ((List<BasicBannerBean>) -> Unit)?) : MethodCallback<ITResponse<ResponseLiveGetSeatManagementPanelBanner>> {
        override fun onError(e: Exception) {
            // Only logs the exception; the caller's callback is not invoked, so a caller waiting
            // for banners gets no answer on a transport error.
            Logz.tag("LiveSeatNetworkService").e("getBannerInfo $e")
        }

        override fun onSuccess(result: ITResponse<ResponseLiveGetSeatManagementPanelBanner>) {
            // Safe calls guard against a null result both here and in the prompt lookup below.
            Logz.tag("LiveSeatNetworkService").i("getBannerInfo code: ${result?.code} msg: ${result?.msg}")
            // A prompt in the data is shown whatever the response code is.
            result?.data?.prompt?.let {
                PromptUtil.getInstance().showPromptFromProto(it)
            }
            // When the code is 0 but data is null, the let block is skipped and the callback is
            // never called.
            if (result != null && result.code == 0) {
                // A null bannerList is treated as empty, so the callback then receives an empty
                // list.
                result.data?.let { response ->
                    Logz.tag("LiveSeatNetworkService").i("getBannerInfo size: ${(response.bannerList ?: emptyList()).size}")
                    val bannerList = arrayListOf<BasicBannerBean>()
                    (response.bannerList ?: emptyList()).forEach {
                        // Each protocol banner becomes one BasicBannerBean, so three banners in
                        // the response give a list of three.
                        bannerList.add(BasicBannerBean.from(it))
                    }
                    callback?.invoke(bannerList)
                }
            } else {
                // A null result or any non-zero code, such as code 5, gives the caller an empty
                // list.
                callback?.invoke(arrayListOf())
            }
        }

    }
}

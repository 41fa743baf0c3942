/*
 * Implements the seat platform contract by forwarding every call, with its arguments and callbacks
 * unchanged, to one of six delegates: a call-mode view model, a call-list presenter, two
 * seat-manager presenters, a take-a-shot view model and a banner view model proxy. Each delegate
 * is built lazily from the same page source, so it exists only once a method routed to it is first
 * called. No state is kept here apart from those delegates. When the page is destroyed, the
 * contract registered for this page source is removed from the shared platform service.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.dispatcher

import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveLanmeBexAnonymousModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatCallModeResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveSeatStyleResponse
import com.zentezo.hy.live.service.lanmeBex.bean.response.LiveUserRelationPatRecordResponse
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveILanmeBexPlatformService
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveICallListPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIGuestSeatManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveISeatGuestManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallListBannerViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallModelViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveITakeAShotViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveCallListPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveGuestSeatManagerPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveSeatGuestManagerPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm.LiveCallModelViewModelWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm.LiveTakeAShotViewModelWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm.LiveCallListBannerViewModelProxy
import platform.LivePlatformService

/**
 * Live 麦位管理相关实现类，做一层分发
 *
 */
class LiveSeatPlatformServiceDispatcher(
    private val pageSource: LivePageSource,
) : LiveBasePlatformService2(pageSource), LiveILanmeBexPlatformService {

    /**
     * Handles the call-mode, seat-layout and anonymous-mode switches; it is created on the first
     * call to any of those three methods and then reused for the life of this dispatcher.
     */
    private val callModelViewModel: LiveICallModelViewModel by lazy {
        LiveCallModelViewModelWrapper(pageSource)
    }

    /**
     * Backs the waiting-user list: polling, the listener, the call index and state, and paging
     * through more items.
     */
    private val callListPresenter: LiveICallListPresenter by lazy {
        LiveCallListPresenterWrapper(pageSource)
    }

    /**
     * Handles the viewer side of taking a seat: applying for the mic, invites, free-apply
     * settings, guest-seat locking and mic-count changes.
     */
    private val guestSeatManagerPresenter: LiveIGuestSeatManagerPresenter by lazy {
        LiveGuestSeatManagerPresenterWrapper(pageSource)
    }

    /**
     * Runs the base cleanup first and then unregisters the contract for this page source, so the
     * shared platform service no longer resolves it. No lazy delegate is created or released here.
     */
    override fun onDestroy() {
        super.onDestroy()
        LivePlatformService.instance.removeContract(pageSource)
    }

    /**
     * Handles per-seat actions taken by a manager: seat guest operations, seat locking and host
     * permission changes.
     */
    private val seatGuestManagerPresenter: LiveISeatGuestManagerPresenter by lazy {
        LiveSeatGuestManagerPresenterWrapper(pageSource)
    }

    /**
     * Used only by fetchTakeAShot.
     */
    private val takeAShotViewModel: LiveITakeAShotViewModel by lazy {
        LiveTakeAShotViewModelWrapper(pageSource)
    }

    /**
     * Used only by getBannerInfo, which passes the live id and the list callback straight through.
     */
    private val bannerViewModel: LiveICallListBannerViewModel by lazy {
        LiveCallListBannerViewModelProxy(pageSource)
    }

    /**
     * Both callbacks are nullable and are handed on as they are; whether they fire is decided by
     * the presenter.
     */
    override fun fetchLiveFunModeApplyMic(liveId: Long, success: (() -> Unit)?, error: (() -> Unit)?) {
        guestSeatManagerPresenter.fetchLiveFunModeApplyMic(liveId, success, error)
    }

    override fun receiverUpMicInvite(liveId: Long) {
        guestSeatManagerPresenter.receiverUpMicInvite(liveId)
    }

    /**
     * Routed to the call-list presenter rather than the guest-seat one, so the polling it starts
     * shares state with getCallIndex, getCallState and the start and stop polling tasks.
     */
    override fun fetchLiveFunModeWaitingUsersPolling() {
        callListPresenter.fetchLiveFunModeWaitingUsersPolling()
    }

    override fun updateLiveFunWaitingUsers(callIndex: Int, callState: Boolean) {
        callListPresenter.updateLiveFunWaitingUsers(callIndex, callState)
    }

    /**
     * Both getters read the presenter's current values on each call, with nothing cached here.
     */
    override fun getCallIndex(): Int = callListPresenter.getCallIndex()

    override fun getCallState(): Int = callListPresenter.getCallState()

    override fun showMoreItems(num: Int) {
        callListPresenter.showMoreItems(num)
    }

    /**
     * The listener type is nested in the concrete call-list wrapper class, so this contract
     * depends on that wrapper and not only on the presenter interface.
     */
    override fun setLiveWaitingUsersPollingListener(listener: LiveCallListPresenterWrapper.LiveIWaitingUsersPollingListener) {
        callListPresenter.setLiveWaitingUsersPollingListener(listener)
    }

    /**
     * Starting and stopping go to the same lazily created presenter, so a stop before any start
     * will create it.
     */
    override fun startLiveWaitingUserPollingTask() {
        callListPresenter.startLiveWaitingUserPollingTask()
    }

    override fun stopLiveWaitingUserPollingTask() {
        callListPresenter.stopLiveWaitingUserPollingTask()
    }

    override fun checkMySelfIsLiveFunModeWaitingUsers(liveId: Long, success: (() -> Unit)?) {
        guestSeatManagerPresenter.checkMySelfIsLiveFunModeWaitingUsers(liveId, success)
    }

    /**
     * Both flag values are passed through as integers; no range check is made here.
     */
    override fun fetchLiveFunModeFreeApplyMic(
        liveId: Long,
        freeAcceptFlower: Int,
        freeApplyMic: Int,
        error: (() -> Unit)?
    ) {
        guestSeatManagerPresenter.fetchLiveFunModeFreeApplyMic(liveId, freeAcceptFlower, freeApplyMic, error)
    }

    override fun fetchLiveGuestSeatOperation(liveId: Long, isLock: Int, callback: LiveIDataCallback<Boolean>?) {
        guestSeatManagerPresenter.fetchLiveGuestSeatOperation(liveId, isLock, callback)
    }

    /**
     * The callback receives the full call-mode response object rather than a flag.
     */
    override fun fetchLiveSeatCallModeOperate(liveId: Long, isLock: Int, error: ((LiveSeatCallModeResponse) -> Unit)?) {
        callModelViewModel.fetchLiveSeatCallModeOperate(liveId, isLock, error)
    }

    /**
     * The view mode and function mode are forwarded as given, and the callback receives an integer
     * value.
     */
    override fun fetchLiveRoomMicNumChange(
        liveId: Long, viewMode: Int, functionMode: Int, error: ((Int) -> Unit)?
    ) {
        guestSeatManagerPresenter.fetchLiveRoomMicNumChange(liveId, viewMode, functionMode, error)
    }

    override fun fetchLiveSeatGuestManager(liveId: Long, operateType: Int, seatId: Long, callback: LiveIDataCallback<Boolean>?) {
        seatGuestManagerPresenter.fetchLiveSeatGuestManager(liveId, operateType, seatId, callback)
    }

    /**
     * Goes to the call-mode view model, the same delegate as the call-mode and anonymous-mode
     * switches.
     */
    override fun fetchLiveSeatLayoutOperate(liveId: Long, hasOperateRightOfMusic: Int, error: ((LiveSeatStyleResponse) -> Unit)?) {
        callModelViewModel.fetchLiveSeatLayoutOperate(liveId, hasOperateRightOfMusic, error)
    }

    override fun fetchLockSeat(liveId: Long, lockState: Int, seatId: Int, callback: LiveIDataCallback<Boolean>?) {
        seatGuestManagerPresenter.fetchLockSeat(liveId, lockState, seatId, callback)
    }

    /**
     * The snapshot id, seat id and live id are passed on in the same order.
     */
    override fun fetchTakeAShot(snapshotId: Long, seatId: Int, liveId: Long, success: ((LiveUserRelationPatRecordResponse) -> Unit)?) {
        takeAShotViewModel.fetchTakeAShot(snapshotId, seatId, liveId, success)
    }

    override fun getBannerInfo(liveId: Long, success: ((List<BasicBannerBean>) -> Unit)?) {
        bannerViewModel.getBannerInfo(liveId, success)
    }

    override fun changeHostPermission(liveId: Long, hostPermission: Boolean, callback: LiveIDataCallback<Boolean>?) {
        seatGuestManagerPresenter.changeHostPermission(liveId, hostPermission, callback)
    }

    /**
     * The anonymous flag is passed as an integer, and the callback gets the mode response object.
     */
    override fun switchLiveAnonymousModeOperate(liveId: Long, isAnonymous: Int, error: ((LiveLanmeBexAnonymousModeResponse) -> Unit)?) {
        callModelViewModel.switchLiveAnonymousModeOperate(liveId, isAnonymous, error)
    }
}

/*
 * Adapts the guest-seat presenter to a callback interface. Most request methods store their
 * callbacks in a holder and then call the matching presenter method. The presenter later reports
 * through this wrapper's view overrides, and each override invokes whichever callback is stored at
 * that moment. fetchLiveGuestSeatOperation and receiverUpMicInvite store nothing: they forward
 * directly to the presenter.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIGuestSeatManagerContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat.LiveGuestSeatManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIGuestSeatManagerPresenter

class LiveGuestSeatManagerPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveIGuestSeatManagerPresenter,
    LiveIGuestSeatManagerContract.IView {

    private val callbackHolderLazy = lazy {
        GuestSeatCallbackHolder()
    }
    /**
     * The presenter is built on first use, and setContractView registers this wrapper, so the
     * presenter's results arrive through the on-prefixed overrides below.
     */
    private val presenterLazy = lazy {
        LiveGuestSeatManagerPresenter().apply {
            setContractView(this@LiveGuestSeatManagerPresenterWrapper)
        }
    }

    private val callbackHolder by callbackHolderLazy
    private val presenter by presenterLazy

    override fun checkMySelfIsLiveFunModeWaitingUsers(liveId: Long, callback: Function0<Unit>?) {
        // The callback is stored before the presenter is called, so a result the presenter reports
        // straight away still finds the new callback.
        callbackHolder.waitingApplyCallback = callback
        presenter.checkMySelfIsLiveFunModeWaitingUsers(liveId)
    }

    override fun fetchLiveFunModeApplyMic(liveId: Long, seatApplySuccessCallback: Function0<Unit>?, seatApplyFailCallback: Function0<Unit>?) {
        callbackHolder.seatApplySuccessCallback = seatApplySuccessCallback
        // Both slots are overwritten together, so passing null for one of them clears any earlier
        // callback of that kind.
        callbackHolder.seatApplyFailCallback = seatApplyFailCallback
        presenter.fetchLiveFunModeApplyMic(liveId)
    }

    override fun fetchLiveFunModeFreeApplyMic(liveId: Long, micNum: Int, emptyMic: Int, callback: (() -> Unit)?) {
        callbackHolder.applyMicAppointPosCallback = callback
        presenter.fetchLiveFunModeFreeApplyMic(liveId, micNum, emptyMic)
    }

    override fun fetchLiveGuestSeatOperation(liveId: Long, operation: Int, callback: LiveIDataCallback<Boolean>?) {
        // There is no holder slot here. The LiveIDataCallback goes to the presenter unchanged, and
        // none of the view overrides in this class invoke it.
        presenter.fetchLiveGuestSeatOperation(liveId, operation, callback)
    }

    override fun fetchLiveRoomMicNumChange(liveId: Long, originMicNum: Int, targetMicNum: Int, callback: Function1<Int, Unit>?) {
        callbackHolder.micNumOperateCallback = callback
        presenter.fetchLiveRoomMicNumChange(liveId, originMicNum, targetMicNum)
    }

    override fun onApplyMicAppointPosSuccess() {
        callbackHolder.applyMicAppointPosCallback?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onMicNumOperateSuccess(micNum: Int) {
        callbackHolder.micNumOperateCallback?.invoke(micNum)
    }

    override fun onSeatApplyFail() {
        callbackHolder.seatApplyFailCallback?.invoke()
    }

    override fun onSeatApplySuccess() {
        callbackHolder.seatApplySuccessCallback?.invoke()
    }

    override fun onWaitingApply() {
        callbackHolder.waitingApplyCallback?.invoke()
    }

    override fun receiverUpMicInvite(liveId: Long) {
        presenter.receiverUpMicInvite(liveId)
    }

    /**
     * Keeps one callback per operation kind. A slot is replaced only by the next request of the
     * same kind and is never cleared, so any later matching presenter event runs it again.
     */
    inner class GuestSeatCallbackHolder {
        var seatApplySuccessCallback: Function0<Unit>? = null
        var seatApplyFailCallback: Function0<Unit>? = null
        var waitingApplyCallback: Function0<Unit>? = null
        var micNumOperateCallback: Function1<Int, Unit>? = null
        var applyMicAppointPosCallback: Function0<Unit>? = null
    }
}

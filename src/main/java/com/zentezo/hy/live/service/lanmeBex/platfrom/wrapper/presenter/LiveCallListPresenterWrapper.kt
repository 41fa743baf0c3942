/*
 * Adapts a call-list presenter to a page-scoped wrapper. Requests from outside, such as starting
 * or stopping polling, fetching, paging and state queries, are forwarded to a
 * LiveCallListPresenter that is built on first use. That presenter reports back through this class
 * as its view, and each callback is relayed to the one registered
 * LiveIWaitingUsersPollingListener. Callbacks that arrive before a listener is set are silently
 * dropped. Each method is bracketed by matching MethodTracer.i and MethodTracer.o calls.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunWaitingUsersBean
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.seat.LiveIFunCallListContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat.LiveCallListPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveICallListPresenter

class LiveCallListPresenterWrapper(pageSource: LivePageSource) : LivePageWrapper(pageSource),
        LiveICallListPresenter, LiveIFunCallListContract.IView {

    /**
     * Runs only on the first read of presenter, and Kotlin's default lazy is synchronized. setView
     * wires the presenter's callbacks back into this wrapper, so they can reach the listener.
     */
    private val presenterLazy = lazy {
        MethodTracer.i(13120)
        MethodTracer.i(13119)
        LiveCallListPresenter().apply {
            setView(this@LiveCallListPresenterWrapper)
        }.apply {
            MethodTracer.o(13119)
            MethodTracer.o(13120)
        }
    }

    /**
     * Every forwarding method reads through this getter, so whichever of them is called first
     * triggers construction of the presenter.
     */
    private val presenter: LiveCallListPresenter
        get() {
            MethodTracer.i(13121)
            return presenterLazy.value.apply {
                MethodTracer.o(13121)
            }
        }

    /**
     * Holds one listener only, and a later set replaces the earlier one. It stays null until set,
     * so the ?. calls below then do nothing.
     */
    private var liveListCallPollingCallback: LiveIWaitingUsersPollingListener? = null

    override fun setLiveWaitingUsersPollingListener(listener: LiveIWaitingUsersPollingListener) {
        MethodTracer.i(13122)
        liveListCallPollingCallback = listener
        MethodTracer.o(13122)
    }

    override fun startLiveWaitingUserPollingTask() {
        MethodTracer.i(13123)
        presenter.startLiveWaitingUserPollingTask()
        MethodTracer.o(13123)
    }

    override fun stopLiveWaitingUserPollingTask() {
        MethodTracer.i(13124)
        presenter.stopLiveWaitingUserPollingTask()
        MethodTracer.o(13124)
    }

    override fun fetchLiveFunModeWaitingUsersPolling() {
        MethodTracer.i(13125)
        presenter.fetchLiveFunModeWaitingUsersPolling()
        MethodTracer.o(13125)
    }

    override fun showMoreItems(listSize: Int) {
        MethodTracer.i(13126)
        presenter.showMoreItems(listSize)
        MethodTracer.o(13126)
    }

    override fun getCallIndex(): Int {
        MethodTracer.i(13127)
        val callIndex = presenter.getCallIndex()
        MethodTracer.o(13127)
        return callIndex
    }

    /**
     * Both arguments pass through unchanged; the presenter alone interprets callState.
     */
    override fun updateLiveFunWaitingUsers(callState: Int, isAnonymousToRoom: Boolean) {
        MethodTracer.i(13129)
        presenter.updateLiveFunWaitingUsers(callState, isAnonymousToRoom)
        MethodTracer.o(13129)
    }

    override fun getCallState(): Int {
        MethodTracer.i(13128)
        val callState = presenter.getCallState()
        MethodTracer.o(13128)
        return callState
    }

    /**
     * From here on, the methods carry the presenter-to-listener direction.
     */
    override fun onCallStatusChanged(callState: Int) {
        MethodTracer.i(13131)
        liveListCallPollingCallback?.onCallStatusChanged(callState)
        MethodTracer.o(13131)
    }

    override fun onDestroy() {
        MethodTracer.i(13130)
        // The presenter is torn down before the base wrapper. Reading presenter here builds it if
        // no other method had used it yet.
        presenter.onDestroy()
        super.onDestroy()
        MethodTracer.o(13130)
    }

    override fun onUpdateCallList(isToRoomAnonymous: Boolean) {
        MethodTracer.i(13133)
        liveListCallPollingCallback?.onUpdateCallList(isToRoomAnonymous)
        MethodTracer.o(13133)
    }

    /**
     * Relays under the listener's name onUpdateItemTotalSize.
     */
    override fun onUpdateTotailSize(totalSize: Int) {
        MethodTracer.i(13134)
        liveListCallPollingCallback?.onUpdateItemTotalSize(totalSize)
        MethodTracer.o(13134)
    }

    override fun setAndUpdateData(bean: LiveFunWaitingUsersBean?) {
        MethodTracer.i(13132)
        // A null bean is dropped here, because the listener's setAndUpdateData accepts only a
        // non-null bean.
        bean?.let {
            liveListCallPollingCallback?.setAndUpdateData(it)
        }
        MethodTracer.o(13132)
    }

    override fun shouldReqLiveUserInfo(liveId: Long, currentGuestUserId: Long, userIds: MutableList<Long>?) {
        MethodTracer.i(13135)
        // The MutableList is handed over as the listener's read-only List<Long>?, and null is
        // passed through as is.
        liveListCallPollingCallback?.shouldReqLiveUserInfo(liveId, currentGuestUserId, userIds)
        MethodTracer.o(13135)
    }

    /**
     * Implemented by whoever calls setLiveWaitingUsersPollingListener, and its methods are called
     * only from the relay methods above.
     */
    interface LiveIWaitingUsersPollingListener {
        fun onUpdateCallList(toRoomAnonymousState: Boolean)
        fun onUpdateItemTotalSize(size: Int)
        fun setAndUpdateData(userIds: LiveFunWaitingUsersBean)
        fun onCallStatusChanged(status: Int)
        fun shouldReqLiveUserInfo(liveId: Long, userId: Long, userIds: List<Long>?)
    }
}

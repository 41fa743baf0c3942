/*
 * Adapts the guest-selection presenter to callbacks for loading seat data and choosing a guest.
 * Each request saves its lambda in a lazily built holder and forwards the ids to the presenter.
 * The presenter replies through setData or onSelectState, which call the saved lambda. The
 * presenter gets this wrapper as its view and no context.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSelectGuestContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentSelectGuestPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSelectGuestPresenter
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat

class LiveHeartbeatMomentSelectGuestPresenterWrapper(
    pageSource: LivePageSource
) : LivePageWrapper(pageSource), LiveIHeartbeatMomentSelectGuestPresenter,
    LiveIHeartbeatMomentSelectGuestContract.IView {

    private val callbacks = lazy { SelectGuestCallbacks() }

    val selectGuestCallbacks by callbacks

    /**
     * The presenter is built on first read of selectGuestPresenter, with only setView applied.
     */
    private val presenter = lazy {
        LiveHeartbeatMomentSelectGuestPresenter().apply {
            setView(this@LiveHeartbeatMomentSelectGuestPresenterWrapper)
        }
    }

    val selectGuestPresenter by presenter




    /**
     * A null dataCallback clears any earlier one, so later data is dropped. The momentId goes to
     * the presenter's fetchLiveFunLikeMomentData.
     */
    override fun fetchLiveHeartbeatMomentData(momentId: Long, dataCallback: ((List<LiveFunSeat>) -> Unit)?) {
        selectGuestCallbacks.dataCallback = dataCallback
        selectGuestPresenter.fetchLiveFunLikeMomentData(momentId)
    }

    /**
     * The callback is saved before the four ids are forwarded in the same order, so a reply that
     * comes back at once reaches it.
     */
    override fun fetchLiveHeartbeatMomentSelectGuest(
        momentId: Long,
        uiSeatIndex: Int,
        guestUserId: Long,
        liveId: Long,
        selectCallback: ((Boolean) -> Unit)?
    ) {
        selectGuestCallbacks.selectStateCallback = selectCallback
        selectGuestPresenter.fetchLiveHeartbeatMomentSelectGuest(
            momentId,
            uiSeatIndex,
            guestUserId,
            liveId
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        selectGuestPresenter.onDestroy()
    }

    /**
     * A null list is ignored. An empty list is still delivered.
     */
    override fun setData(dataList: List<LiveFunSeat>?) {
        dataList?.let {
            selectGuestCallbacks.dataCallback?.invoke(dataList)
        }
    }

    override fun onSelectState(state: Boolean) {
        selectGuestCallbacks.selectStateCallback?.invoke(state)
    }

    /**
     * There is one slot per reply kind, and each slot is overwritten by the next request.
     */
    inner class SelectGuestCallbacks {
        var selectStateCallback: ((select: Boolean) -> Unit)? = null
        var dataCallback: ((data: List<LiveFunSeat>) -> Unit)? = null
    }

}

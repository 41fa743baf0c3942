/*
 * Exposes seat guest management, host mic permission changes and seat locking to the page. It
 * forwards each call, with its callback, straight to one LiveSeatGuestManagerPresenter, which it
 * creates lazily and destroys together with the page wrapper.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.safety.contract.LiveIDataCallback
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.seat.LiveSeatGuestManagerPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveISeatGuestManagerPresenter

class LiveSeatGuestManagerPresenterWrapper constructor(pageSource: LivePageSource) : LivePageWrapper(pageSource),
    LiveISeatGuestManagerPresenter {

    /**
     * Created on first use by any forwarding method, and every later call reuses this same
     * instance.
     */
    private val mLiveSeatGuestManagerPresenter: LiveSeatGuestManagerPresenter  by lazy {
        LiveSeatGuestManagerPresenter()
    }

    fun getGuestManagerPresenter():LiveSeatGuestManagerPresenter{
        return mLiveSeatGuestManagerPresenter
    }

    override fun fetchLiveSeatGuestManager(userId: Long, seatIndex: Int, liveId: Long, callback: LiveIDataCallback<Boolean>?) {
        getGuestManagerPresenter().fetchLiveSeatGuestManager(userId,seatIndex,liveId,callback)
    }

    override fun changeHostPermission(userId: Long, isMicOn: Boolean, callback: LiveIDataCallback<Boolean>?) {
        getGuestManagerPresenter().changeHostPermission(userId,isMicOn,callback)
    }

    override fun fetchLockSeat(roomId: Long, seatIndex: Int, lockType: Int, callback: LiveIDataCallback<Boolean>?) {
        getGuestManagerPresenter().fetchLockSeat(roomId,seatIndex,lockType,callback)
    }

    /**
     * The base wrapper is torn down before the presenter; if no call was ever made,
     * getGuestManagerPresenter creates the presenter here only so that it can be destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        getGuestManagerPresenter().onDestroy()
    }
}

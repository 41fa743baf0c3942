/*
 * Turns the MVP lock presenter into a callback-style API. editRoomLockStatus stores the caller's
 * callback and then starts the request. The presenter, which has this wrapper as its view, reports
 * through onUpdateRoomLockStatusResult, and that method hands the result to the stored callback.
 */
package com.zentezo.hy.live.service.roomInfo.platform.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveRoomLockContract
import com.zentezo.hy.live.service.roomInfo.mvp.presenter.LiveRoomLockPresenter
import com.zentezo.hy.live.service.roomInfo.platform.contract.presenter.LiveIManageLockPresenter

/**
 * 直播间锁定逻辑包装
 * 处理：修改直播间锁定状态
 */
class LiveLockRoomPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource),
    LiveIManageLockPresenter,
    LiveRoomLockContract.IView {

    private val callbackWrapper by lazy { CallbackHolder() }
    private val liveManageLockPresenter: LiveRoomLockContract.IPresenter by lazy {
        LiveRoomLockPresenter().also {
            it.view = this
        }
    }

    override fun editRoomLockStatus(
        roomId: Long,
        newRoomLock: Boolean,
        password: String?,
        callback: ((Boolean, Boolean, String?) -> Unit)?
    ) {
        // Only the latest callback is kept. If a second call comes before the first result, the
        // second callback replaces the first, so the earlier request's result reaches the newer
        // callback.
        callbackWrapper.callback = callback
        liveManageLockPresenter.editRoomLockStatus(roomId, newRoomLock, password)
    }

    override fun onUpdateRoomLockStatusResult(
        newRoomLock: Boolean,
        success: Boolean,
        reason: String?
    ) {
        callbackWrapper.callback?.invoke(newRoomLock, success, reason)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy presenter here creates it first if it was never used.
        liveManageLockPresenter.onDestroy()
    }

    inner class CallbackHolder {
        var callback: ((Boolean, Boolean, String?) -> Unit)? = null
    }

}

/*
 * Edits a room's lock state by passing the request to a lazily created network service and turning
 * the response into a view callback. Bind a view before calling. Responses that arrive after
 * unBindView find a null view and are dropped without notice.
 */
package com.zentezo.hy.live.service.roomInfo.mvp.presenter

import com.zentezo.hy.basic.mvp.presenter.BasePresenter
import com.zentezo.hy.live.service.roomInfo.mvp.contract.LiveRoomLockContract
import com.zentezo.hy.live.service.roomInfo.network.LiveRoomInfoNetworkService

/**
 * desc: 房间锁的逻辑处理
 */
class LiveRoomLockPresenter : BasePresenter(), LiveRoomLockContract.IPresenter {

    var view: LiveRoomLockContract.IView? = null
    /**
     * Lazy creation builds the network service on the first getNetworkService call, not when the
     * presenter is constructed.
     */
    private val networkServiceLazy = lazy { LiveRoomInfoNetworkService() }

    fun bindView(view: LiveRoomLockContract.IView) {
        this.view = view
    }

    override fun bindView(view: Any?) {
        // The cast throws if the argument is null or does not implement IView.
        this.bindView(view as LiveRoomLockContract.IView)
    }

    fun getNetworkService(): LiveRoomInfoNetworkService {
        return networkServiceLazy.value
    }

    override fun editRoomLockStatus(
        liveId: Long,
        isLock: Boolean,
        password: String?
    ) {
        getNetworkService().editRoomLockStatus(liveId, isLock, password, { resp ->
            if (resp.rcode == 0) {
                // On success, the prompt is shown only when unlocking; a prompt sent back for a
                // lock request is ignored.
                if (!isLock && resp.hasPrompt()) {
                    resp.showPrompt()
                }
                // The message is null for every server-reported result; only the error path passes
                // text.
                view?.onUpdateRoomLockStatusResult(isLock, true, null)
            } else {
                // A nonzero rcode shows the prompt and reports the failure to the view.
                if (resp.hasPrompt()) {
                    resp.showPrompt()
                }
                view?.onUpdateRoomLockStatusResult(isLock, false, null)
            }
        }, { msg ->
            view?.onUpdateRoomLockStatusResult(isLock, false, msg)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the view after super lets pending network callbacks finish without reaching a
        // destroyed view.
        unBindView()
    }

    override fun unBindView() {
        this.view = null
    }
}

/*
 * Adapts the moment-switch presenter to callbacks. A fetch saves an update callback and a
 * play-error callback, then forwards momentId and userId. The presenter reports through
 * onUpdateData or onStartPlayError, which call the saved lambdas.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentSwitchContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentSwitchPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSwitchPresenter

class LiveHeartbeatMomentSwitchPresenterWrapper(
    pageSource: LivePageSource
) : LivePageWrapper(pageSource), LiveIHeartbeatMomentSwitchPresenter,
    LiveIHeartbeatMomentSwitchContract.IView {

    private val callbacks = lazy { SwitchCallbacks() }

    val switchCallbacks by callbacks

    /**
     * The presenter is built lazily, with this wrapper set as its view and no context.
     */
    private val presenter = lazy {
        LiveHeartbeatMomentSwitchPresenter().apply {
            setView(this@LiveHeartbeatMomentSwitchPresenterWrapper)
        }
    }

    val switchPresenter by presenter

    /**
     * Both slots are replaced on every call, even with null. So a later call without a play-error
     * callback silences play errors.
     */
    override fun fetchLiveHeartbeatMomentSwitch(
        momentId: Long,
        userId: Int,
        callback: ((Boolean) -> Unit)?,
        playErrorCallback: (() -> Unit)?

    ) {
        switchCallbacks.updateCallback = callback
        switchCallbacks.startPlayErrorCallback = playErrorCallback
        switchPresenter.fetchLiveHeartbeatMomentSwitch(momentId, userId)
    }

    /**
     * If no fetch ever ran, the presenter is created here only to be destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        switchPresenter.onDestroy()
    }

    override fun onUpdateData(updated: Boolean) {
        switchCallbacks.updateCallback?.invoke(updated)
    }

    override fun onStartPlayError() {
        switchCallbacks.startPlayErrorCallback?.invoke()
    }

    /**
     * There is one slot per reply kind, and each holds only the latest request's lambda.
     */
    inner class SwitchCallbacks {
        var updateCallback: ((updated: Boolean) -> Unit)? = null
        var startPlayErrorCallback: (() -> Unit)? = null
    }
}

/*
 * Adapts a heartbeat-moment result presenter to a callback-style interface. Each request stores
 * the caller's lambda in a lazily built holder and then forwards to the presenter. The presenter
 * answers through the IView methods of this class, which call the stored lambda. The presenter is
 * built on first use: it gets the page context first and then this wrapper as its view. Each
 * callback kind has one slot, so a new request made before the last one answers replaces the
 * earlier lambda.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIHeartbeatMomentResultContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentResultPresenter

class LiveHeartbeatMomentResultPresenterWrapper(
    pageSource: LivePageSource
) : LivePageWrapper(pageSource), LiveIHeartbeatMomentResultPresenter,
    LiveIHeartbeatMomentResultContract.IView {
    /**
     * The holder is built on first access, whether by a request or by an incoming result. Its
     * slots start as null, so a result that arrives before any request is dropped by the safe
     * calls below.
     */
    private val callbacks = lazy { ResultCallbacks() }
    val resultCallbacks by callbacks

    /**
     * The lazy delegate runs createPresenter only once, on the first read of resultPresenter.
     */
    private val presenter = lazy { createPresenter() }
    val resultPresenter by presenter

    /**
     * init(context) uses the context from LivePageWrapper and runs before setView registers this
     * wrapper. After that, replies come back through the IView overrides in this class.
     */
    private fun createPresenter(): LiveHeartbeatMomentResultPresenter {
        return LiveHeartbeatMomentResultPresenter().apply {
            init(context)
            setView(this@LiveHeartbeatMomentResultPresenterWrapper)
        }
    }

    override fun setDrawViewCallBack(callback: LiveHeartbeatMomentResultPresenter.DrawViewCallBack) {
        resultPresenter.setDrawViewCallBack(callback)
    }

    /**
     * The callback is stored before the presenter is triggered, so a reply that comes back at once
     * still finds it.
     */
    override fun onShareHeartbeatMomentResult(callback: (success: Boolean, fallback: Boolean) -> Unit) {
        resultCallbacks.shareCallback = callback
        resultPresenter.onShareHeartbeatMomentResult()
    }

    /**
     * This is reached as the presenter's view. It reads whichever share callback was stored last
     * and does nothing if none was set.
     */
    override fun onShareResult(success: Boolean, fallback: Boolean) {
        resultCallbacks.shareCallback?.invoke(fallback, fallback)
    }

    /**
     * data may be null and is passed on unchanged. The presenter decides what a null or empty list
     * produces.
     */
    override fun handleMatchData(data: List<LiveFunGuestLikeMoment>?, callback: (LiveHeartbeatMomentMatchResultBean) -> Unit) {
        resultCallbacks.matchCallback = callback
        resultPresenter.handleMatchData(data)
    }

    override fun handleMatchDataResult(bean: LiveHeartbeatMomentMatchResultBean) {
        resultCallbacks.matchCallback?.invoke(bean)
    }

    /**
     * Reading resultPresenter here creates the presenter if no request ever used it, and then
     * destroys it.
     */
    override fun onDestroy() {
        super.onDestroy()
        resultPresenter.onDestroy()
    }

    fun getContractPresenter(): LiveIHeartbeatMomentResultContract.IPresenter? {
        return null
    }

    fun setContractPresenter(contractPresenter: LiveIHeartbeatMomentResultContract.IPresenter?) {

    }

    override fun getPresenter(): LiveIHeartbeatMomentResultContract.IPresenter? {
        return getContractPresenter()
    }

    override fun setPresenter(p: LiveIHeartbeatMomentResultContract.IPresenter?) {
        setContractPresenter(p as LiveIHeartbeatMomentResultContract.IPresenter?)
    }

    /**
     * Each slot holds only the lambda from the latest request of its kind.
     */
    inner class ResultCallbacks {
        var matchCallback: ((data: LiveHeartbeatMomentMatchResultBean) -> Unit)? = null
        var shareCallback: ((success: Boolean, fallback: Boolean) -> Unit)? = null
    }
}

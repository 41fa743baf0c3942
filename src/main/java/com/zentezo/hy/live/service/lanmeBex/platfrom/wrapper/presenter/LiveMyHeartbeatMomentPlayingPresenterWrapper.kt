/*
 * Adapts HeartbeatMomentPresenter to callbacks for the moment playing screen.
 * handleLiveHeartbeatMomentData saves a step-view visibility callback and a list callback, then
 * hands the moment data to the presenter. The presenter reports back through
 * refreshLiveHeartBeatMomentStepView and refreshDataList, which call the saved lambdas. The
 * presenter is built on first use with this wrapper as its view.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem
import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIMyHeartbeatMomentPlayingContract
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIMyHeartbeatMomentPlayingPresenter
import live.heartbeat.HeartbeatMomentPresenter

class LiveMyHeartbeatMomentPlayingPresenterWrapper(pageSource: LivePageSource) :
    LivePageWrapper(pageSource), LiveIMyHeartbeatMomentPlayingPresenter,
    LiveIMyHeartbeatMomentPlayingContract.IView {
    private val callbacks = lazy { PlayingCallbacks() }
    val playingCallbacks by callbacks

    /**
     * Only setView is applied when the presenter is built; no context is passed.
     */
    private val presenter = lazy {
        HeartbeatMomentPresenter().apply {
            setView(this@LiveMyHeartbeatMomentPlayingPresenterWrapper)
        }
    }
    val playingPresenter by presenter

    /**
     * Both callbacks are stored before the data is forwarded, so replies that come back at once
     * reach them. data may be null and is passed on unchanged.
     */
    override fun handleLiveHeartbeatMomentData(
        data: LiveFunLikeMomentBean?,
        stepViewCallback: ((visible: Boolean) -> Unit)?,
        dataListCallback: ((dataList: List<LiveFunLikeMomentItem>) -> Unit)?
    ) {
        playingCallbacks.stepViewCallback = stepViewCallback
        playingCallbacks.dataListCallback = dataListCallback
        playingPresenter.handleLiveHeartbeatMomentData(data)
    }

    /**
     * Reading playingPresenter creates the presenter if it was never used, and then destroys it.
     */
    override fun onDestroy() {
        super.onDestroy()
        playingPresenter.onDestroy()
    }

    /**
     * This does nothing when no step-view callback has been stored.
     */
    override fun refreshLiveHeartBeatMomentStepView(visible: Boolean) {
        playingCallbacks.stepViewCallback?.invoke(visible)
    }

    /**
     * A null list never reaches the callback, but an empty list does.
     */
    override fun refreshDataList(dataList: List<LiveFunLikeMomentItem>?) {
        dataList?.let {
            playingCallbacks.dataListCallback?.invoke(dataList)
        }
    }

    fun getContractPresenter(): LiveIMyHeartbeatMomentPlayingContract.IPresenter? {
        return null
    }

    fun setContractPresenter(contractPresenter: LiveIMyHeartbeatMomentPlayingContract.IPresenter?) {

    }

    override fun getPresenter(): LiveIMyHeartbeatMomentPlayingContract.IPresenter? {
        return getContractPresenter()
    }

    override fun setPresenter(p: LiveIMyHeartbeatMomentPlayingContract.IPresenter?) {
        setContractPresenter(p as LiveIMyHeartbeatMomentPlayingContract.IPresenter?)
    }

    /**
     * Each slot is overwritten by the next call to handleLiveHeartbeatMomentData, including with
     * null.
     */
    inner class PlayingCallbacks {
        var stepViewCallback: ((visible: Boolean) -> Unit)? = null
        var dataListCallback: ((dataList: List<LiveFunLikeMomentItem>) -> Unit)? = null
    }
}

/*
 * Bridges team war info between the page and a LiveFunTeamWarInfoPresenter that has this wrapper
 * bound as its view. Countdown start and stop, pushed durations and the saved LiveFunTeamWar data
 * all go to that presenter. Durations arriving through updateTeamWarDuration are relayed to a
 * single listener kept in TeamWarCountdownHolder. onDestroy destroys the presenter and clears that
 * listener.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.basic.mvp.presenter.IBasePresenter
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.mvp.contract.play.LiveIFunTeamWarInfoContract
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveFunTeamWarInfoPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveITeamWarInfoPresenter

class LiveTeamWarInfoPresenterWrapper constructor(pageSource: LivePageSource) :
        LivePageWrapper(pageSource), LiveITeamWarInfoPresenter,
        LiveIFunTeamWarInfoContract.IView {

    private val mInnerCallbackWrapper by lazy {
        TeamWarCountdownHolder()
    }

    /**
     * Holds one countdown listener at a time; setting a new one replaces the old one, and setting
     * null turns relaying off.
     */
    inner class TeamWarCountdownHolder {

        private var countdownListener: ((Long, StringBuilder) -> Unit)? = null

        fun getCountdownListener(): ((Long, StringBuilder) -> Unit)? {
            return countdownListener
        }

        fun setCountdownListener(listener: ((Long, StringBuilder) -> Unit)?) {
            countdownListener = listener
        }
    }

    /**
     * bindView(this) runs only once, on first access, so the presenter has this wrapper as its
     * view from then on.
     */
    private val mLiveFunTeamWarInfoPresenter: LiveFunTeamWarInfoPresenter by lazy {
        LiveFunTeamWarInfoPresenter().also {
            it.bindView(this)
        }
    }

    fun getFunPresenter(): LiveFunTeamWarInfoPresenter {
        return mLiveFunTeamWarInfoPresenter
    }

    /**
     * Always returns null, so getPresenter also yields null.
     */
    fun getCountdownPresenter(): LiveIFunTeamWarInfoContract.IPresenter? {
        return null
    }

    // The assigned presenter is ignored; the wrapper uses its own presenter.
    fun setCountdownPresenter(presenter: LiveIFunTeamWarInfoContract.IPresenter?) {
    }

    fun getCountdownHolder(): TeamWarCountdownHolder {
        return mInnerCallbackWrapper
    }

    override fun startTeamWarInfoCountdownTask() {
        getFunPresenter().startCountdownTask()
    }

    override fun stopTeamWarInfoCountdownTask() {
        getFunPresenter().stopCountdownTask()
    }

    override fun setOnTeamWarInfoCountdownListener(listener: ((Long, StringBuilder) -> Unit)?) {
        getCountdownHolder().setCountdownListener(listener)
    }

    /**
     * Pushes a duration into the presenter; updateTeamWarDuration below is the path that hands a
     * duration on to the registered listener.
     */
    override fun updateTeamWarInfoDuration(duration: Long, sb: StringBuilder) {
        getFunPresenter().updateTimeDuration(duration, sb)
    }

    override fun getLiveFunTeamWarData(): LiveFunTeamWar? {
        return getFunPresenter().getLiveFunTeamWarData()
    }

    override fun saveLiveFunTeamWarData(liveFunTeamWar: LiveFunTeamWar?) {
        // Null data is dropped here, so nothing reaches the presenter.
        if (null == liveFunTeamWar) return
        getFunPresenter().saveLiveFunTeamWarData(liveFunTeamWar)
    }


    /**
     * Does nothing if no listener is set, or after onDestroy has cleared it.
     */
    override fun updateTeamWarDuration(duration: Long, sb: StringBuilder) {
        getCountdownHolder().getCountdownListener()?.invoke(duration, sb)
    }

    override fun getPresenter(): LiveIFunTeamWarInfoContract.IPresenter? {
        return getCountdownPresenter()
    }

    /**
     * The cast is to the parameter's own type, and setCountdownPresenter discards the value.
     */
    override fun setPresenter(presenter: LiveIFunTeamWarInfoContract.IPresenter?) {
        setCountdownPresenter(presenter as LiveIFunTeamWarInfoContract.IPresenter?)
    }


    /**
     * Touching getFunPresenter here creates and binds the presenter if it was never used, then
     * destroys it; clearing the listener afterwards stops any later duration from reaching page
     * code.
     */
    override fun onDestroy() {
        super.onDestroy()
        getFunPresenter().onDestroy()
        getCountdownHolder().setCountdownListener(null)
    }

}

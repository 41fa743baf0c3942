/*
 * Implements the switch contract by handing every request to a single LiveTeamWarSwitchPresenter,
 * which is created lazily, and ends that presenter's life in the page wrapper's onDestroy.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LivePageWrapper
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveTeamWarSwitchPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveITeamWarSwitchPresenter

class LiveTeamWarSwitchPresenterWrapper(pageSource: LivePageSource) : LivePageWrapper(pageSource), LiveITeamWarSwitchPresenter {

    /**
     * The presenter is built on first access and then reused, so all fetch calls from this wrapper
     * share one instance.
     */
    private val liveTeamWarSwitchPresenter: Lazy<LiveTeamWarSwitchPresenter> = lazy {
        LiveTeamWarSwitchPresenter()
    }

    fun getLiveTeamWarSwitchPresenter() = liveTeamWarSwitchPresenter.value

    override fun fetchLiveTeamWarSwitch(roomId: Long, roomType: Int, switchStatus: Int, action: ((isSwitchSuccess: Boolean) -> Unit)?) {
        getLiveTeamWarSwitchPresenter().fetchLiveTeamWarSwitch(roomId, roomType, switchStatus, action)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reading the lazy value here creates the presenter if no fetch ever ran, and the parent
        // wrapper's teardown always runs first.
        getLiveTeamWarSwitchPresenter().onDestroy()
    }
}

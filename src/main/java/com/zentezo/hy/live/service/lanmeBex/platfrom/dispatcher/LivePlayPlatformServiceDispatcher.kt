/*
 * Implements LiveIPlayPlatformService by forwarding each play call unchanged to one of six
 * presenter wrappers. Each wrapper is built lazily from the same pageSource on first use, so a
 * feature that is never called never creates its wrapper. Methods that share a wrapper, such as
 * the team war save, countdown and getter, act on one instance and so share whatever state it
 * keeps. onDestroy ends the lifecycle by unregistering this page's contract from the platform
 * service.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.dispatcher

import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunGuestLikeMoment
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunSeat
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunTeamWar
import com.zentezo.hy.live.service.lanmeBex.bean.LiveHeartbeatMomentMatchResultBean
import com.zentezo.hy.live.service.lanmeBex.mvp.presenter.play.LiveHeartbeatMomentResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.LiveIPlayPlatformService
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIClearCharmPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentResultPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSelectGuestPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIHeartbeatMomentSwitchPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveIMyHeartbeatMomentPlayingPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter.LiveITeamWarInfoPresenter
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveClearCharmPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveHeartbeatMomentResultPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveHeartbeatMomentSelectGuestPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveHeartbeatMomentSwitchPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveMyHeartbeatMomentPlayingPresenterWrapper
import com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.presenter.LiveTeamWarInfoPresenterWrapper
import platform.LivePlatformService

/**
 *
 * @description 玩法相关服务分发类，将各玩法接口转发给对应的Presenter
 *
 * @see LiveIPlayPlatformService
 *
 */
class LivePlayPlatformServiceDispatcher(private val pageSource: LivePageSource) : LiveBasePlatformService2(pageSource),
        LiveIPlayPlatformService {

    //region PRESENTER
    /**
     * 团战信息
     */
    private val mLiveTeamWarInfoPresenter: LiveITeamWarInfoPresenter by lazy { LiveTeamWarInfoPresenterWrapper(pageSource) }

    /**
     * 我的心动时刻玩法处理
     */
    private val mLiveMyHeartbeatMomentPlayingPresenter: LiveIMyHeartbeatMomentPlayingPresenter by lazy { LiveMyHeartbeatMomentPlayingPresenterWrapper(pageSource) }

    /**
     * 心动时刻开关
     */
    private val mLiveHeartbeatMomentSwitchPresenter: LiveIHeartbeatMomentSwitchPresenter by lazy { LiveHeartbeatMomentSwitchPresenterWrapper(pageSource) }


    /**
     * 心动时刻选择嘉宾
     */
    private val mLiveHeartbeatMomentSelectGuestPresenter: LiveIHeartbeatMomentSelectGuestPresenter by lazy { LiveHeartbeatMomentSelectGuestPresenterWrapper(pageSource) }

    /**
     *  心动时刻结果处理
     */
    private val mLiveHeartbeatMomentResultPresenter: LiveIHeartbeatMomentResultPresenter by lazy { LiveHeartbeatMomentResultPresenterWrapper(pageSource) }

    /**
     *  清除魅力值
     */
    private val mLiveClearCharmPresenter: LiveIClearCharmPresenter by lazy { LiveClearCharmPresenterWrapper(pageSource) }

    //endregion

    //region LiveIClearCharmPresenter
    override fun fetchLiveFunModeClearCharm(liveId: Long, callback: () -> Unit) {
        // Delegates to the clear-charm wrapper; the first call here constructs it with this page's
        // pageSource.
        mLiveClearCharmPresenter.fetchLiveFunModeClearCharm(liveId, callback)
    }
    //endregion

    //region LiveIHeartbeatMomentResultPresenter
    override fun handleMatchData(moments: List<LiveFunGuestLikeMoment>?, callback: (LiveHeartbeatMomentMatchResultBean) -> Unit) {
        // moments may be null and is not filtered here, so the result wrapper decides how a null
        // or empty list is matched.
        mLiveHeartbeatMomentResultPresenter.handleMatchData(moments,callback)
    }

    override fun onShareHeartbeatMomentResult(callback: (Boolean, Boolean) -> Unit) {
        mLiveHeartbeatMomentResultPresenter.onShareHeartbeatMomentResult(callback)
    }

    override fun setDrawViewCallBack(callback: LiveHeartbeatMomentResultPresenter.DrawViewCallBack) {
        // Goes to the same result wrapper as handleMatchData and onShareHeartbeatMomentResult, so
        // the DrawViewCallBack set here reaches the instance those calls use.
        mLiveHeartbeatMomentResultPresenter.setDrawViewCallBack(callback)
    }
    //endregion

    //region LiveIHeartbeatMomentSelectGuestPresenter
    override fun fetchLiveHeartbeatMomentData(
        liveId: Long,
        callback: ((List<LiveFunSeat>) -> Unit)?
    ) {
        // Shares its wrapper with fetchLiveHeartbeatMomentSelectGuest; a null callback is
        // forwarded as null.
        mLiveHeartbeatMomentSelectGuestPresenter.fetchLiveHeartbeatMomentData(liveId,callback)
    }

    override fun fetchLiveHeartbeatMomentSelectGuest(
        liveId: Long,
        operation: Int,
        targetUserId: Long,
        heartbeatMomentStartTime: Long,
        callback: ((Boolean) -> Unit)?
    ) {
        // Arguments follow the presenter's order, targetUserId before heartbeatMomentStartTime,
        // while LiveIPlayNetworkService takes the start time first; both are Long, so a swapped
        // pair would still compile.
        mLiveHeartbeatMomentSelectGuestPresenter.fetchLiveHeartbeatMomentSelectGuest(liveId,operation,targetUserId,heartbeatMomentStartTime,callback)
    }

    override fun fetchLiveHeartbeatMomentSwitch(
        liveId: Long,
        operation: Int,
        callback: ((Boolean) -> Unit)?,
        onError: (() -> Unit)?
    ) {
        // Both callbacks reach the switch wrapper unchanged; onError here takes no arguments,
        // unlike the network service's Throwable handler, and the dispatcher adds no error mapping
        // of its own.
        mLiveHeartbeatMomentSwitchPresenter.fetchLiveHeartbeatMomentSwitch(liveId,operation,callback, onError)
    }
    //endregion

    //region LiveIMyHeartbeatMomentPlayingPresenter
    override fun handleLiveHeartbeatMomentData(bean: LiveFunLikeMomentBean?, callback: ((Boolean) -> Unit)?, onError: ((List<LiveFunLikeMomentItem>) -> Unit)?) {
        // The third callback receives the refreshed moment list.
        mLiveMyHeartbeatMomentPlayingPresenter.handleLiveHeartbeatMomentData(bean, callback, onError)
    }
    //endregion


    //region LiveITeamWarInfoPresenter
    override fun saveLiveFunTeamWarData(liveFunTeamWar: LiveFunTeamWar?) {
        // All team war methods go to one lazily created wrapper, so saving, the countdown task and
        // the getter act on the same instance.
        mLiveTeamWarInfoPresenter.saveLiveFunTeamWarData(liveFunTeamWar)
    }

    override fun startTeamWarInfoCountdownTask() {
        // Start and stop are forwarded without checks, so any guard against starting twice lies in
        // the wrapper.
        mLiveTeamWarInfoPresenter.startTeamWarInfoCountdownTask()
    }

    override fun stopTeamWarInfoCountdownTask() {
        // Calling stop before any other team war method still constructs the wrapper, because the
        // lazy delegate initializes on first access.
        mLiveTeamWarInfoPresenter.stopTeamWarInfoCountdownTask()
    }

    override fun getLiveFunTeamWarData(): LiveFunTeamWar? {
        return mLiveTeamWarInfoPresenter.getLiveFunTeamWarData()
    }

    override fun updateTeamWarInfoDuration(remainingTime: Long, sb: StringBuilder) {
        // sb is passed by reference, so the wrapper can write the duration text into the caller's
        // own builder.
        mLiveTeamWarInfoPresenter.updateTeamWarInfoDuration(remainingTime, sb)
    }

    override fun setOnTeamWarInfoCountdownListener(callback: ((Long, StringBuilder) -> Unit)?) {
        // A null listener is forwarded as is; the callback type mirrors
        // updateTeamWarInfoDuration's parameters.
        mLiveTeamWarInfoPresenter.setOnTeamWarInfoCountdownListener(callback)
    }
    //endregion

    //region LIFECYCLE
    override fun onDestroy() {
        // Base teardown runs first, then the contract is removed by the same pageSource used to
        // build every wrapper; the wrappers themselves are not touched here.
        super.onDestroy()
        // 销毁时从平台服务中移除本服务
        LivePlatformService.instance.removeContract(pageSource)
    }
    //endregion
}

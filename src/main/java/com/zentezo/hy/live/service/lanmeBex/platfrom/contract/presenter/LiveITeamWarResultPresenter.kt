package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveTeamWarResultUserBean

/**
 * 组队大乱斗结果
 */
interface LiveITeamWarResultPresenter {

    /**
     * 拉取组队大乱斗结果
     *
     * @param liveId            Live id
     * @param listener          Listener 结果成功回调
     */
    fun fetchLiveFunModeTeamWarResult(liveId: Long, listener: ((Int, List<LiveTeamWarResultUserBean>) -> Unit)?)
}

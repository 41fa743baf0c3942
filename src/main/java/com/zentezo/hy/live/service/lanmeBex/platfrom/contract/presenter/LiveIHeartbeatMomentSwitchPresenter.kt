package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

/**
 *
 * @Description 心动时刻开关
 *
 */
interface LiveIHeartbeatMomentSwitchPresenter {

    /**
     * 开启或关闭心动时刻
     */
    fun fetchLiveHeartbeatMomentSwitch(liveId: Long, operation: Int, successCallback: ((Boolean) -> Unit)?, errorCallback: (() -> Unit)?)
}

package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentBean
import com.zentezo.hy.live.service.lanmeBex.bean.LiveFunLikeMomentItem

/**
 *
 * @Description 心动时刻进行中数据处理
 *
 */
interface LiveIMyHeartbeatMomentPlayingPresenter {

    /**
     * 处理心动时刻数据
     */
    fun handleLiveHeartbeatMomentData(momentBean: LiveFunLikeMomentBean?, refreshStepViewCallback: ((Boolean) -> Unit)?, refreshDataListCallback: ((List<LiveFunLikeMomentItem>) -> Unit)?)
}

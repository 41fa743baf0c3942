package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.presenter

/**
 *
 * @Description 清除魅力值
 *
 */
interface LiveIClearCharmPresenter {

    /**
     * 清除魅力值
     */
    fun fetchLiveFunModeClearCharm(liveId: Long, callback: Function0<Unit>)
}

/*
 * Declares how a live room's banner list is requested, with the list delivered through an optional
 * callback.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm

import com.zentezo.hy.basic.bean.BasicBannerBean

interface LiveICallListBannerViewModel {
    /**
     * 获取Banner信息
     */
    fun getBannerInfo(liveId: Long, liveCallback: ((List<BasicBannerBean>) -> Unit)?)
}

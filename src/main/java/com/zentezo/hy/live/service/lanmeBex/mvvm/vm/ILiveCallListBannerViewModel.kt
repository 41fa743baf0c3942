/*
 * Contract for loading a live room's banner list through a nullable callback.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

import com.zentezo.hy.basic.bean.BasicBannerBean

interface ILiveCallListBannerViewModel {
    /**
     * 获取轮播图
     */
    fun getBannerInfo(liveId: Long, liveCallback: ((List<BasicBannerBean>) -> Unit)?)
}

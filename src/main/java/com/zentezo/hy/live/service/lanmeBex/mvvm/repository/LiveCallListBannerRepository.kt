package com.zentezo.hy.live.service.lanmeBex.mvvm.repository

import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.live.service.lanmeBex.network.LiveSeatNetworkService
import com.zentezo.hy.live.service.lanmeBex.network.contract.LiveISeatNetworkService

/**
 * 排麦管理弹窗 banner 数据仓库：banner 列表由麦位网络服务获取。
 */
class LiveCallListBannerRepository {

    /**
     * Created on the first request.
     */
    private val networkService: LiveISeatNetworkService by lazy {
        LiveSeatNetworkService()
    }

    /**
     * A null callback still sends the request; the result is then dropped.
     */
    fun getBannerInfo(liveId: Long, callback: ((List<BasicBannerBean>) -> Unit)?) {
        networkService.getBannerInfo(liveId, callback)
    }
}

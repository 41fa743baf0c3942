/*
 * Implements the decorate data source by passing each request straight to a lazily built network
 * service. It adds no caching or mapping of its own.
 */
package com.zentezo.hy.live.component.lanmeBex.musicPersonal.mvvm.repository

import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.LiveLanmeBexMusicPersonalNetworkService
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.contract.LiveLanmeBexMusicPersonalNetworkContract
import com.zentezo.hy.live.component.lanmeBex.musicPersonal.network.model.LiveLanmeBexMusicPersonalResponseBizModel
import base.BaseViewModel2

class LiveLanmeBexMusicPersonalRepository : BaseViewModel2(),
    LiveLanmeBexMusicPersonalDecorateDataSource {
    companion object {}

    /**
     * Created on first use, so the service and its configured client are built only when a lookup
     * is first made, then reused.
     */
    private val mNetworkContract by lazy {
        LiveLanmeBexMusicPersonalNetworkService()
    }

    private fun getNetworkContract(): LiveLanmeBexMusicPersonalNetworkContract = mNetworkContract

    /**
     * Suspends for the network call and returns its result unchanged, including the default model
     * the service builds for a nonzero code.
     */
    override suspend fun getMusicPersonalDecorate(userID: Long): LiveLanmeBexMusicPersonalResponseBizModel? {
        return getNetworkContract().getMusicPersonalDecorate(userID)
    }
}

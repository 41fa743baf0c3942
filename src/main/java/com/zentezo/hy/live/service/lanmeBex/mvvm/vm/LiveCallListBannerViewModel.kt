/*
 * Banner ViewModel that implements ILiveCallListBannerViewModel by handing each banner request to
 * LiveCallListBannerRepository.
 */
package com.zentezo.hy.live.service.lanmeBex.mvvm.vm

import androidx.compose.runtime.internal.StabilityInferred
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.common.mvvm.v2.viewmodel.BaseV2ViewModel
import com.zentezo.hy.live.service.lanmeBex.mvvm.repository.LiveCallListBannerRepository

/**
 * 轮播图ViewModel
 */
@StabilityInferred(parameters = 0)
class LiveCallListBannerViewModel : BaseV2ViewModel(), ILiveCallListBannerViewModel {

    /**
     * Kotlin's lazy puts off building the repository until getBannerInfo first runs, and by
     * default it synchronizes that first build.
     */
    private val repositoryLazy = lazy {
        LiveCallListBannerRepository()
    }

    private val repository by repositoryLazy

    /**
     * The nullable callback is passed on unchanged, and this method returns nothing itself.
     */
    override fun getBannerInfo(liveId: Long, liveCallback: ((List<BasicBannerBean>) -> Unit)?) {
        repository.getBannerInfo(liveId, liveCallback)
    }

}

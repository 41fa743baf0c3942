/*
 * Passes banner requests from the platform contract on to an MVVM view model obtained through the
 * wrapper's getViewModel, wrapping the call in MethodTracer entry and exit markers. The view model
 * is looked up once, when the proxy is built, and kept in a nullable field.
 */
package com.zentezo.hy.live.service.lanmeBex.platfrom.wrapper.vm

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.basic.bean.BasicBannerBean
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.common.wrapper.LiveViewModelWrapper
import com.zentezo.hy.live.service.lanmeBex.mvvm.vm.LiveCallListBannerViewModel
import com.zentezo.hy.live.service.lanmeBex.platfrom.contract.vm.LiveICallListBannerViewModel

class LiveCallListBannerViewModelProxy(livePageSource: LivePageSource) :
    LiveViewModelWrapper(livePageSource), LiveICallListBannerViewModel {

    private var callListBannerViewModel: LiveCallListBannerViewModel? =
        getViewModel(LiveCallListBannerViewModel::class.java)

    override fun getBannerInfo(id: Long, function: Function1<List<BasicBannerBean>, Unit>?) {
        MethodTracer.i(13233)
        // If the lookup gave null, this call does nothing and function is never invoked.
        callListBannerViewModel?.getBannerInfo(id, function)
        MethodTracer.o(13233)
    }

}

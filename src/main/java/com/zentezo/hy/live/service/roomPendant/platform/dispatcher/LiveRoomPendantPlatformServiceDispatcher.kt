/*
 * Provides the room pendant platform service for one page source. Requests are forwarded to a
 * lazily created presenter wrapper, and the page's pendant cache is released on destroy.
 */
package com.zentezo.hy.live.service.roomPendant.platform.dispatcher

import com.zentezo.hy.live.component.common.base.LiveBasePlatformService2
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.service.roomPendant.bean.LiveOperationActivitys
import com.zentezo.hy.live.service.roomPendant.platform.contract.LiveIRoomPendantPlatformService
import com.zentezo.hy.live.service.roomPendant.platform.wrappers.presenter.LiveRoomPendantPresenterWrapper
import pendantcache.LivePendantCache

/**
 * 直播间坠件服务的必要接口
 */
class LiveRoomPendantPlatformServiceDispatcher(private val pageSource: LivePageSource) :
    LiveBasePlatformService2(pageSource), LiveIRoomPendantPlatformService {

    /**
     * 直播间坠服务接口的业务实现
     */
    private val presenterWrapper by lazy {
        // Created on the first request, so a service that is never asked for data never builds a
        // wrapper.
        LiveRoomPendantPresenterWrapper(pageSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The release runs after the base teardown and is keyed by the same page source the
        // service was built with.
        LivePendantCache.release(pageSource)
    }

    override fun requestLiveOperationActivity(
        liveId: Long,
        clientType: Int,
        callback: ((LiveOperationActivitys) -> Unit)?
    ) {
        presenterWrapper.requestLiveOperationActivity(liveId, clientType, callback)
    }

}

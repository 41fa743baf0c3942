package pendantcache

import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.manager.LiveBasePlatformService
import com.zentezo.hy.live.service.roomPendant.platform.contract.LiveIRoomPendantPlatformService
import com.zentezo.hy.live.service.roomPendant.platform.dispatcher.LiveRoomPendantPlatformServiceDispatcher

/**
 * Room-pendant platform service: hands out one pendant dispatcher per page, kept until the page's
 * dispatcher releases it.
 */
object LivePendantCache : LiveBasePlatformService() {

    /** 创建直播间坠件服务的分发器 */
    fun createRoomPendantService(pageSource: LivePageSource): LiveIRoomPendantPlatformService {
        // Each call builds a new dispatcher for the given page source; the base class caches it.
        return LiveRoomPendantPlatformServiceDispatcher(pageSource)
    }

    override fun createContract(pageSource: LivePageSource): LiveIBasePlatformServiceContract {
        return createRoomPendantService(pageSource)
    }

    /**
     * Drops the page's cached dispatcher, as the dispatcher does when it is destroyed.
     */
    fun release(pageSource: LivePageSource) = removeContract(pageSource)
}

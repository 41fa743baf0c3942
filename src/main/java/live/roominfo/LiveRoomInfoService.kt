/*
 * Supplies the room-info platform contract to LiveBasePlatformService by building a
 * LiveRoomInfoPlatformServiceDispatcher for the given page source. createContract only delegates
 * to createRoomInfoService, so both return the same kind of object.
 */
package live.roominfo

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.manager.LiveBasePlatformService
import com.zentezo.hy.live.service.roomInfo.platform.contract.LiveIRoomInfoPlatformService
import com.zentezo.hy.live.service.roomInfo.platform.dispatcher.LiveRoomInfoPlatformServiceDispatcher

object LiveRoomInfoService : LiveBasePlatformService() {

    override fun createContract(pageSource: LivePageSource): LiveIBasePlatformServiceContract {
        MethodTracer.i(11646)
        val liveIBasePlatformServiceContract = createRoomInfoService(pageSource)
        MethodTracer.o(11646)
        return liveIBasePlatformServiceContract
    }

    /**
     * Builds a new dispatcher on every call with nothing cached, so two calls with the same page
     * source yield two distinct instances.
     */
    fun createRoomInfoService(pageSource: LivePageSource): LiveIRoomInfoPlatformService {
        MethodTracer.i(11645)
        val liveRoomInfoPlatformServiceDispatcher =
            LiveRoomInfoPlatformServiceDispatcher(pageSource)
        MethodTracer.o(11645)
        return liveRoomInfoPlatformServiceDispatcher
    }
}

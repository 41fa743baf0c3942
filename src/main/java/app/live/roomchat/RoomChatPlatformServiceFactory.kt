/*
 * Supplies the room-chat service contract for a page source by overriding the base service's
 * createContract. Each call builds a new LiveRoomChatPlatformServiceDispatcher for that source.
 * The factory caches nothing, so separate calls return separate dispatchers.
 */
package app.live.roomchat

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.manager.LiveBasePlatformService
import com.zentezo.hy.live.service.roomChat.platform.contract.LiveIRoomChatPlatformService
import com.zentezo.hy.live.service.roomChat.platform.dispatcher.LiveRoomChatPlatformServiceDispatcher

object RoomChatPlatformServiceFactory : LiveBasePlatformService() {

    /**
     * Delegates to createDispatcher and returns the dispatcher typed as the base contract. That
     * works because the room-chat service type must be assignable to the base contract.
     */
    override fun createContract(source: LivePageSource): LiveIBasePlatformServiceContract {
        MethodTracer.i(11250)
        val createDispatcher = createDispatcher(source)
        MethodTracer.o(11250)
        return createDispatcher
    }

    /**
     * Public, so callers that need the room-chat service type can get it directly without casting
     * the base contract.
     */
    fun createDispatcher(source: LivePageSource): LiveIRoomChatPlatformService {
        MethodTracer.i(11249)
        val dispatcher = LiveRoomChatPlatformServiceDispatcher(source)
        MethodTracer.o(11249)
        return dispatcher
    }
}

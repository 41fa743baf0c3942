/*
 * Builds the platform contract for a live page. Each createContract call makes a new
 * CompositePlatformService whose seat side and play side are dispatchers created from the same
 * page source, and a shared instance sits in the companion object.
 */
package platform

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.hy.live.component.common.bean.LivePageSource
import com.zentezo.hy.live.component.common.contract.LiveIBasePlatformServiceContract
import com.zentezo.hy.live.service.common.manager.LiveBasePlatformService
import com.zentezo.hy.live.service.lanmeBex.platfrom.dispatcher.LivePlayPlatformServiceDispatcher
import com.zentezo.hy.live.service.lanmeBex.platfrom.dispatcher.LiveSeatPlatformServiceDispatcher

class LivePlatformService : LiveBasePlatformService() {

    companion object {
        /**
         * Created when the companion is first used; the constructor stays public, so other
         * instances can still be made.
         */
        val instance = LivePlatformService()
    }

    override fun createContract(source: LivePageSource): LiveIBasePlatformServiceContract {
        MethodTracer.i(13000)
        val dispatcher = createDispatcher(source)
        MethodTracer.o(13000)
        return dispatcher
    }

    /**
     * Every call builds two new dispatchers and a new composite, so nothing is cached per page
     * source.
     */
    fun createDispatcher(pageSource: LivePageSource): CompositePlatformService {
        MethodTracer.i(12999)
        val service = CompositePlatformService(
            iLanmeBex =
                LiveSeatPlatformServiceDispatcher(pageSource),
            iPlay =
                LivePlayPlatformServiceDispatcher(pageSource)
        )
        MethodTracer.o(12999)
        return service
    }
}

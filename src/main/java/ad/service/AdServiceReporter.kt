/*
 * Posts an RDSAgent event named for ad service initialisation, whose map holds only two entries:
 * the sdkType and the fromChannel passed in.
 */
package ad.service

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.rds.RDSAgent

/**
 * 广告服务上报
 */
object AdServiceReporter {

    /**
     * 广告服务初始化上报
     */
    fun reportServiceInit(sdkType: String, fromChannel: String) {
        MethodTracer.i(145449)
        RDSAgent.postEvent(
            "EVENT_HEIYE_AD_SERVICE_INIT",
            mapOf(
                "sdkType" to sdkType,
                "fromChannel" to fromChannel,
            ),
            true
        )
        MethodTracer.o(145449)
    }
}

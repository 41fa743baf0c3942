/*
 * Keeps one process-wide host business type that starts as shuijingqiu. setHostBusinessType
 * overwrites it and getHostBusinessType returns the last value set.
 */
package app.dolphin.hostconfig

import com.zentezo.bizarch.dolphin.commonui.config.DolphinUIHostBusinessType
import com.zentezo.component.tekiapm.tracer.block.MethodTracer

object HostBusinessConfig {

    private var hostBusinessType = DolphinUIHostBusinessType.shuijingqiu

    /**
     * Each call replaces the earlier value, and nothing restores the default.
     */
    fun setHostBusinessType(hostBusinessType: DolphinUIHostBusinessType) {
        MethodTracer.i(53722)
        this.hostBusinessType = hostBusinessType
        MethodTracer.o(53722)
    }

    fun getHostBusinessType(): DolphinUIHostBusinessType {
        return hostBusinessType
    }

}

/*
 * Posts a fresh CommonUpgradeRedDotEvent on the default EventBus so subscribers re-read red-dot
 * state; the event carries no data.
 */
package com.zentezo.hy.common.service.upgradeDialog.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import org.greenrobot.eventbus.EventBus

class CommonUpgradeRedDotEvent {
    companion object {
        @JvmStatic
        fun post() {
            MethodTracer.i(43522)
            EventBus.getDefault().post(CommonUpgradeRedDotEvent())
            MethodTracer.o(43522)
        }
    }
}

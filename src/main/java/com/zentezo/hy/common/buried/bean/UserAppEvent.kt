/*
 * Pairs an event index with optional JSON text and converts them into a structPPUserAppEvent
 * protocol message for reporting.
 */
package com.zentezo.hy.common.buried.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.zentezo.zalnera.ZalneRaBusiness.structPPUserAppEvent

class UserAppEvent @JvmOverloads constructor(var eventIndex: Int, extraJson: String = "") {

    var extraJson: String = extraJson
        set(value) {
            MethodTracer.i(41486)
            field = value
            MethodTracer.o(41486)
        }

    /**
     * Reads the current field values, so a changed extraJson affects only messages built
     * afterwards.
     */
    fun build( ): structPPUserAppEvent {
        MethodTracer.i(41487)
        return structPPUserAppEvent.newBuilder()
            .setEventIndex(eventIndex)
            .setExtraJson(extraJson)
            .build()
            .apply {
                MethodTracer.o(41487)
            }
    }
}

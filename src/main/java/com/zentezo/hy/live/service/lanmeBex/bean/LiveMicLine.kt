/*
 * Builds a link between two mic seats from a protobuf bond and stores it in a fixed order, so that
 * seat1 is the lower seat and userId1 is the user on it.
 */
package com.zentezo.hy.live.service.lanmeBex.bean

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveMicLine {

    companion object {

        /**
         * A null bond yields the defaults: user ids 0, seats -1 and an empty icon URL.
         */
        fun from(bond: LZModelsPtlbuf.liveMicBond?): LiveMicLine {
            MethodTracer.i(12453)
            val micLine = LiveMicLine()
            bond?.let { b ->
                micLine.iconUrl = b.dynamicImageUrl.takeIf { it.isNotEmpty() } ?: b.iconUrl
                // This swap puts the lower seat first. For example, bond seat1=5 and seat2=2 are
                // stored as seat1=2 with the bond's userId2. Equal seats take the else branch.
                if (b.seat1 < b.seat2) {
                    micLine.userId1 = b.userId1
                    micLine.userId2 = b.userId2
                    micLine.seat1 = b.seat1
                    micLine.seat2 = b.seat2
                } else {
                    micLine.userId1 = b.userId2
                    micLine.userId2 = b.userId1
                    micLine.seat1 = b.seat2
                    micLine.seat2 = b.seat1
                }
            }
            MethodTracer.o(12453)
            return micLine
        }
    }

    var userId1: Long = 0
    var userId2: Long = 0
    var iconUrl: String? = ""

    /**
     * userId1 对应 seat1
     * userId2 对应 seat2
     * seat1 < seat2
     */
    var seat1: Int = -1
    var seat2: Int = -1
}

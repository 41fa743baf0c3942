/*
 * Holds a room tool's show time and delay time as an immutable value built from the protocol's
 * roomToolInfo, with equality and hashing over both fields. Each traced method wraps its body in
 * MethodTracer.i and MethodTracer.o with one shared id.
 */
package com.zentezo.hy.live.service.roomOperation.event

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

class LiveRoomToolInfoEvent(val showTime: Int = 0, val delayTime: Int = 0) {

    companion object {
        @JvmStatic
        fun from(info: LZModelsPtlbuf.roomToolInfo): LiveRoomToolInfoEvent {
            MethodTracer.i(12290)
            // showTime passes through toInt() while delayTime is taken as is.
            val event = LiveRoomToolInfoEvent(info.showTime.toInt(), info.delayTime)
            MethodTracer.o(12290)
            return event
        }
    }

    override fun toString(): String {
        MethodTracer.i(12293)
        val toString = "LiveRoomToolInfoEvent(showTime=$showTime, delayTime=$delayTime)"
        MethodTracer.o(12293)
        return toString
    }

    override fun hashCode(): Int {
        MethodTracer.i(12294)
        var result = showTime
        // Example: showTime 3 and delayTime 5 hash to 31*3+5 = 98.
        result = 31 * result + delayTime
        MethodTracer.o(12294)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LiveRoomToolInfoEvent) return false

        if (showTime != other.showTime) return false
        if (delayTime != other.delayTime) return false

        return true
    }
}

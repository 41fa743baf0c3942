/*
 * Decodes the 0x7E01 push payload into task id, command id, hop count, start time and cost. parse
 * reads a fixed big-endian layout and fills the public fields. The minimum length comes from the
 * mutable dataLen, so changing dataLen changes what parse accepts.
 */
package com.dorvinia.cylavik.itnet.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import net.renvotor.NetEventLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class OPHopperModel(data: ByteArray) : AbstractPushModel(data) {

    var taskId = 0
    var cmdId = 0
    var times = 0
    var startTime: Long = 0
    var cost: Long = 0

    override fun parse(data: ByteArray?): Boolean {
        MethodTracer.i(73325)
        var result = false
        try {
            // Needs at least 13 bytes, and extra trailing bytes are ignored; e.g. 00 05 00 0A 03
            // 00 00 01 F4 00 00 00 64 gives taskId 5, cmdId 10, times 3, startTime 500, cost 100.
            if (data!!.size >= PUSH_OPHOPPER_DATA_LEN) {
                val dataArr = DataInputStream(ByteArrayInputStream(data!!))
                // readShort is signed, so 0xFFFF becomes -1 here and for cmdId.
                taskId = dataArr.readShort().toInt() // 任务id
                cmdId = dataArr.readShort().toInt() // 协议id
                // A single unsigned byte, so the count is always 0..255.
                times = dataArr.read() // 跳动次数
                // The signed int is widened, so values at or above 2^31 come out negative.
                startTime = dataArr.readInt().toLong() // 开始时间
                cost = dataArr.readInt().toLong() // 协议执行耗时
                result = true
            }
        } catch (e: Exception) {
            // A null array throws here, is logged as an error, and parse returns false.
            with(NetEventLog) { logger.logError("parseData", e) }
        }

        MethodTracer.o(73325)
        return result
    }

    override fun getHeaderOp(): Int {
        return 0x7E01
    }

    override fun toString(): String {
        MethodTracer.i(73326)
        val s = "OPHopperModel{" + "mTaskid=" + taskId +
                ", cmdId=" + cmdId +
                ", mTimes=" + times +
                ", mStartTime=" + startTime +
                ", mCost=" + cost + '}'.toString()
        MethodTracer.o(73326)
        return s
    }

    companion object {

        /**
         * Reads dataLen on each access, so it always reflects its current value.
         */
        val PUSH_OPHOPPER_DATA_LEN: Int
            get() {
                MethodTracer.i(73323)
                val b = dataLen
                MethodTracer.o(73323)
                return b
            }
        var dataLen = 2 + 2 + 1 + 4 + 4//taskId+cmdId+times+startTime+cost

    }
}

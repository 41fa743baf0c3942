/*
 * Decodes the 4-byte 0x7E00 push payload into a task id and a command id. parse checks the length
 * against dataLen and then reads two big-endian signed shorts. It reports success through its
 * Boolean result and leaves the fields unchanged on failure.
 */
package com.dorvinia.cylavik.itnet.network

import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import net.renvotor.NetEventLog
import java.io.ByteArrayInputStream
import java.io.DataInputStream

/**
 * 0x7E00推送包
 **/

class ThrowOPModel(data: ByteArray) : AbstractPushModel(data) {

    var taskId = 0
    var cmdId = 0

    override fun parse(data: ByteArray?): Boolean {
        MethodTracer.i(73330)
        var result = false
        try {
            // Extra bytes past the first four are ignored; e.g. 00 01 80 00 gives taskId 1 and
            // cmdId -32768, since the shorts are signed.
            if (data!!.size >= PUSH_THROWOP_DATA_LEN) {
                val dataArr = DataInputStream(ByteArrayInputStream(data!!))
                taskId = dataArr.readShort().toInt() // 任务id
                cmdId = dataArr.readShort().toInt()
                result = true
            }
        } catch (e: Exception) {
            // Failures, including a null array, are logged at info level with only the exception
            // message, and parse returns false.
            with(NetEventLog) { logger.logInfo("parseData,message is " + e.message) }
        }

        MethodTracer.o(73330)
        return result
    }

    override fun getHeaderOp(): Int {
        return 0x7E00
    }


    override fun toString(): String {
        MethodTracer.i(73331)
        val s = "ThrowOPModel{" + "taskId=" + taskId + ", cmdId=" + cmdId + '}'.toString()
        MethodTracer.o(73331)
        return s
    }

    companion object {

        val PUSH_THROWOP_DATA_LEN: Int
            get() {
                MethodTracer.i(73329)
                val b = dataLen
                MethodTracer.o(73329)
                return b
            }

        var dataLen = 2 + 2//taskId+cmdId


    }
}

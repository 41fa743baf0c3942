/*
 * Decodes a push message body into a command id: parse checks the buffer against a shared minimum
 * length, then reads one short, and getHeaderOp returns this model's fixed opcode.
 */
package com.dorvinia.cylavik.itnet.network

import net.renvotor.NetEventLog

import java.io.ByteArrayInputStream
import java.io.DataInputStream

class CancelOPHopperModel(data: ByteArray) : AbstractPushModel(data) {
    var cmdId: Int = 0

    override fun parse(data: ByteArray): Boolean {
        try {
            //check data is enough?
            if (data.size < dataLength) {
                return false
            }

            val disInputStream = DataInputStream(ByteArrayInputStream(data))
            // readShort takes the first two bytes as a signed big-endian value, so bytes 0xFF 0x02
            // give -254, not 65282; any extra bytes are ignored.
            cmdId = disInputStream.readShort().toInt()
        } catch (e: Exception) {
            with(NetEventLog) { logger.logInfo("parseData,the message is " + e.message) }
            return false
        }

        return true
    }

    override fun getHeaderOp(): Int {
        return 0x7E02
    }

    override fun toString(): String {
        return "CancelOPHopperModel{" +
                "cmdId=" + cmdId +
                '}'
    }

    companion object {
        /**
         * Shared by every instance; parse rejects any buffer shorter than this.
         */
        var dataLength = 2

        val PUSH_CANCEL_OPHOPPER_DATA_LEN: Int
            get() = dataLength
    }
}

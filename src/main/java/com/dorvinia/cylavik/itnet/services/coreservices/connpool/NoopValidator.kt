/*
 * Checks a connection by sending a NOOP record and expecting a reply that echoes its task and
 * command ids, and skips the check when the pool is already full. Progress is written to
 * inAddr.rdsTcpRcode: 2 before the write, 3 before the read, 0 on success and 4 on a mismatched
 * reply. The write and the read each get their own timeout, so one call can wait up to twice the
 * timeout.
 */
package com.dorvinia.cylavik.itnet.services.coreservices.connpool

import com.dorvinia.cylavik.itnet.util.print.MemoryDump
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.TAGUtils
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import java.util.Locale
import kotlinx.coroutines.withTimeoutOrNull

object NoopValidator : Validator {
    private val TAG = TAGUtils.TAG_BASE + ".NoopValidator"

    /**
     * Built on first use and then reused by every call; each call overwrites its version before
     * writing.
     */
    private val sendMsgDelegate =
        lazy {
            ITNetRecord(
                32767,
                32512,
                ByteArray(0),
            )
        }

    val sendMsg: ITNetRecord by sendMsgDelegate

    /**
     * Succeeds only when the reply carries ids 32767 and 32512. A write timeout, a read timeout or
     * a mismatched reply all return false with 0.
     */
    override suspend fun validate(
        input: ByteReadChannel,
        output: ByteWriteChannel,
        inAddr: InAddress,
        timeout: Long,
    ): ValidateRecvData {
        if (ValidStatus.isPoolFull()) {
            NetUtil.info(
                NetUtil.logger,
                "$TAG NoopValidator validation isPoolFull=${ValidStatus.isPoolFull()} ,return",
            )

            // 连接池已经满了，无需NOOP连接
            inAddr.rdsTcpRcode = 0
            inAddr.errMsg = "other validate"
            return ValidateRecvData(false, 0L)
        }
        inAddr.rdsTcpRcode = 2
        sendMsg.version = inAddr.ver.toByte()

        withTimeoutOrNull(timeout) {
            with(ITNetRecord) { output.writeRecord(sendMsg) }
            Unit
        } ?: return ValidateRecvData(false, 0L)
        inAddr.rdsTcpRcode = 3
        withTimeoutOrNull(timeout) {
            with(ITNetRecord) { input.readRecord() }
        }?.let { recvRecord ->
            // a valid reply echoes the NOOP task and command ids
            return if (recvRecord.taskId.toInt() == 32767 && recvRecord.cmdId.toInt() == 32512) {
                inAddr.rdsTcpRcode = 0
                ValidStatus.connected = true
                ValidateRecvData(true, 0L)
            } else {
                NetUtil.info(
                    NetUtil.logger,
                    "$TAG connection validation failed, maybe hc corruption",
                )
                inAddr.errMsg = String.format(Locale.ENGLISH, "NOOP DNSValid Error! %s", "$recvRecord")
                // Replaces the message from the line above with the record text plus a hex dump of
                // its body.
                inAddr.errMsg = "Error:$recvRecord/${
                    MemoryDump.dumpHex(
                        recvRecord.body,
                        0,
                        170,
                    )
                }"
                inAddr.rdsTcpRcode = 4
                ValidateRecvData(false, 0L)
            }
        }
        // Reached when the read times out, with rdsTcpRcode still at 3.
        return ValidateRecvData(false, 0L)
    }
}

package com.dorvinia.cylavik.itnet.proxycheck

import com.dorvinia.cylavik.itnet.services.coreservices.connpool.ChannelRegValidator
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.InAddress
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.NoopValidator
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.QueryValidator
import com.dorvinia.cylavik.itnet.services.coreservices.connpool.Validator
import com.dorvinia.cylavik.itnet.util.NetContext
import com.dorvinia.cylavik.weaknetwork.stn.WeakNetworkLogic
import com.dorvinia.socket.network.sockets.Socket
import com.dorvinia.socket.network.util.NetUtil
import com.dorvinia.socket.network.util.RDStatUtils

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.cancel
import io.ktor.utils.io.close

import kotlinx.coroutines.withTimeoutOrNull

import org.json.JSONObject

import java.io.IOException
import java.net.InetSocketAddress

class Connection(addr: InAddress, timeOut: Long) {
    // the address to connect
    var addr: InAddress = addr

    // timeout for connect/validate
    var timeOut: Long = timeOut

    // connection status: 1 after successful validation, 3 otherwise
    var status: Int = 3

    // optional start timestamp
    var startTime: Long = 0L

    // optional connection time timestamp
    var connTime: Long = 0L

    // choose validator based on addr type and version
    val validator: Validator = createValidator(addr)

    var socket: Socket? = null
        private set

    // Ktor channels are set once connSocket() has opened a socket
    var reader: ByteReadChannel? = null
    var writer: ByteWriteChannel? = null

    val isConnected: Boolean
        get() = socket != null

    val isValid: Boolean
        get() = status == 1


    private fun createValidator(addr: InAddress): Validator {
        // The validator is chosen once, at construction. Assigning a new addr later does not
        // change it.
        return if (addr.type == 2) {
            QueryValidator()
        } else if (addr.ver >= 4) {
            ChannelRegValidator
        } else {
            NoopValidator
        }


    }

    fun close() {
        try {
            reader?.cancel()
            writer?.close()
            socket?.close()
        } catch (ex: Exception) {
            NetUtil.warn(NetUtil.logger, "close message is ${ex.message}")
        }
    }

    /**
     * Open socket, open ByteReadChannel and ByteWriteChannel, then validate.
     * Returns 0 when a socket was opened, -1 otherwise.
     */
    suspend fun connSocket(): Int {
        startTime = NetUtil.now()
        val theAddr = addr
        val theTimeOut = timeOut

        // 1. connect socket (with timeout)
        val sk = createSocket(theAddr, theTimeOut)

        // The socket is stored before validation, so close() can release it if validation fails.
        socket = sk
        // 2. open channels and validate
        if (sk != null) {
            reader = with(NetContext) { sk.openReadChannel() }
            writer = with(NetContext) { sk.openWriteChannel(false) }
            // A failed validation closes the channels and sets status to 3, but the result is not
            // checked here.
            validateConn(reader!!, writer!!, addr)
        }

        // 0 means a socket was opened, not that it was validated. Callers need isValid for that.
        return if (socket == null) -1 else 0
    }




    /**
     * Open a TCP socket to [addr.addr]:[addr.port] with [timeOut],
     * post events, or return null on failure.
     */
    @Throws(IOException::class)
    suspend fun createSocket(addr: InAddress, timeOut: Long): Socket? {
        NetUtil.info(
            NetUtil.logger,
            "createSocket   start: addr=$addr,timeout=$timeOut, addr.type=${addr.type}, addr.ver=${addr.ver}"
        )
        addr.rdsTcpRcode = 1

        // 1) Try to open socket
        var socket: Socket? = null
        // Connect time is only measured and reported for type 1 addresses.
        val thisStart = if (addr.type == 1) NetUtil.now() else 0L
        // On timeout withTimeoutOrNull returns null, and the timing and events below still run.
        socket = withTimeoutOrNull(timeOut) {
            NetContext.connectTcpSocket(
                InetSocketAddress(addr.addr, addr.port)
            )
        }
        if (addr.type == 1) {
            addr.connSocketTime =  (NetUtil.now() - thisStart)
            WeakNetworkLogic.onConnectEvent(
                socket != null,
                addr.connSocketTime.toInt(),
                addr.index
            )
            if (addr.index != 0) {
                NetUtil.info(NetUtil.logger, "EVENT_NET  long socket enter weakwork,index is ${addr.index}")
            }
            RDStatUtils.postSocketConnEvent(
                JSONObject(),
                addr.connSocketTime,
                addr.port,
                addr.addr.hostAddress,
                addr.index,
                addr.from.ordinal,
                if (socket != null) 0 else 1
            )
        }


        NetUtil.info(NetUtil.logger, "createSocket connected addr=$addr")
        return socket
    }
    /**
     * Runs the validator on the supplied channels; on success status becomes 1,
     * otherwise the connection is closed and status becomes 3.
     */
    @Throws(Exception::class)
    suspend fun validateConn(
        reader: ByteReadChannel,
        writer: ByteWriteChannel,
        addr: InAddress
    ): Int {
        var status = 1
        // The validator gets the full timeOut again, so connect plus validate can take up to twice
        // timeOut.
        val validateRecvData = validator.validate(reader, writer, addr, timeOut)
        if (!validateRecvData.boolean) {
            NetUtil.info(NetUtil.logger, "EVENT_NET itnet:validate failed, close $addr")
            close()
            status = 3
        } else {
            NetUtil.info(NetUtil.logger, "EVENT_NET  validateConn success")
        }
        // Stores the result in the field, which the local variable of the same name shadows.
        this.status = status
        return status
    }
}

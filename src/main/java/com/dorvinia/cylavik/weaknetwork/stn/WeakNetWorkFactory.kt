package com.dorvinia.cylavik.weaknetwork.stn

import com.dorvinia.cylavik.weaknetwork.listener.DnsListener
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Gives each call a listener that measures it (DNS, TLS, connect and whole-call milliseconds, bytes
 * sent and received) and hands the measures to listener as a ResponseEvent; every event is also
 * passed on to eventListener, and each resolution to dnsListener.
 */
class WeakNetWorkFactory(
    private val listener: IHttpConnListener,
    private val eventListener: EventListener?,
    private val dnsListener: DnsListener?
) : EventListener.Factory {

    companion object {
        /**
         * The status codes of a ResponseEvent (not given in the tree): a stage that failed or was
         * never reached keeps the default 0.
         */
        const val STATUS_FAIL = 0
        const val STATUS_SUCCESS = 1
    }

    override fun create(call: Call): EventListener = CallMeasure()

    private inner class CallMeasure : EventListener() {
        private val builder = ResponseEvent.Builder()
        private var callStartTime = 0L
        private var dnsStartTime = 0L
        private var connStartTime = 0L
        private var secureConnStartTime = 0L
        private var sendSize = 0L
        private var recvSize = 0L

        override fun callStart(call: Call) {
            callStartTime = System.currentTimeMillis()
            val url = call.request().url
            builder.domain(url.host).path(url.encodedPath)
            eventListener?.callStart(call)
        }

        override fun dnsStart(call: Call, domainName: String) {
            dnsStartTime = System.currentTimeMillis()
            eventListener?.dnsStart(call, domainName)
        }

        override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
            val end = System.currentTimeMillis()
            builder.dnsCost(end - dnsStartTime)
            dnsListener?.mark(
                domainName, inetAddressList.firstOrNull()?.hostAddress, inetAddressList.isNotEmpty(),
                false, null, dnsStartTime, end
            )
            eventListener?.dnsEnd(call, domainName, inetAddressList)
        }

        override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) {
            connStartTime = System.currentTimeMillis()
            builder.ip(inetSocketAddress.address?.hostAddress)
            eventListener?.connectStart(call, inetSocketAddress, proxy)
        }

        override fun secureConnectStart(call: Call) {
            secureConnStartTime = System.currentTimeMillis()
            eventListener?.secureConnectStart(call)
        }

        override fun secureConnectEnd(call: Call, handshake: Handshake?) {
            builder.sslCost(System.currentTimeMillis() - secureConnStartTime)
                .sslStatus(if (handshake != null) STATUS_SUCCESS else STATUS_FAIL)
            eventListener?.secureConnectEnd(call, handshake)
        }

        override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
            builder.connCost(System.currentTimeMillis() - connStartTime).connStatus(STATUS_SUCCESS)
            listener.onConnEnd(builder.build())
            eventListener?.connectEnd(call, inetSocketAddress, proxy, protocol)
        }

        override fun connectFailed(
            call: Call,
            inetSocketAddress: InetSocketAddress,
            proxy: Proxy,
            protocol: Protocol?,
            ioe: IOException
        ) {
            builder.connCost(System.currentTimeMillis() - connStartTime).connStatus(STATUS_FAIL).errMsg(ioe.message)
            listener.onConnEnd(builder.build())
            eventListener?.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
        }

        override fun connectionAcquired(call: Call, connection: Connection) {
            // No connect events before this one means a pooled connection was reused.
            if (connStartTime == 0L) {
                builder.isReuse(true).ip(connection.route().socketAddress.address?.hostAddress)
            }
            eventListener?.connectionAcquired(call, connection)
        }

        override fun connectionReleased(call: Call, connection: Connection) {
            eventListener?.connectionReleased(call, connection)
        }

        override fun requestHeadersStart(call: Call) {
            eventListener?.requestHeadersStart(call)
        }

        override fun requestHeadersEnd(call: Call, request: Request) {
            sendSize += request.headers.byteCount()
            eventListener?.requestHeadersEnd(call, request)
        }

        override fun requestBodyStart(call: Call) {
            eventListener?.requestBodyStart(call)
        }

        override fun requestBodyEnd(call: Call, byteCount: Long) {
            sendSize += byteCount
            eventListener?.requestBodyEnd(call, byteCount)
        }

        override fun responseHeadersStart(call: Call) {
            eventListener?.responseHeadersStart(call)
        }

        override fun responseHeadersEnd(call: Call, response: Response) {
            recvSize += response.headers.byteCount()
            eventListener?.responseHeadersEnd(call, response)
        }

        override fun responseBodyStart(call: Call) {
            eventListener?.responseBodyStart(call)
        }

        override fun responseBodyEnd(call: Call, byteCount: Long) {
            recvSize += byteCount
            eventListener?.responseBodyEnd(call, byteCount)
        }

        override fun callEnd(call: Call) {
            endCall(STATUS_SUCCESS, null)
            eventListener?.callEnd(call)
        }

        override fun callFailed(call: Call, ioe: IOException) {
            endCall(STATUS_FAIL, ioe.message)
            eventListener?.callFailed(call, ioe)
        }

        private fun endCall(status: Int, errMsg: String?) {
            builder.callCost(System.currentTimeMillis() - callStartTime).callStatus(status)
                .sendSize(sendSize).recvSize(recvSize)
            if (errMsg != null) builder.errMsg(errMsg)
            listener.onCallEnd(builder.build())
        }
    }
}
